/*
 * Checks the monitoring queries of RequestImplement against the seeded requests. One test starts
 * with every filter empty and narrows the result one filter at a time. The other checks the pick
 * lists behind the find window.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.MonitoringModel;
import id.my.berkah.um.model.prmMonitoringGBUModel;
import id.my.berkah.um.model.prmMonitoringLovUserModel;
import id.my.berkah.um.model.prmMonitoringModel;

import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class MonitoringDaoTest {

	RequestImplement dao = new RequestImplement();

	/**
	 * BeforeClass rather than Before: both tests only read, so one reload serves them both.
	 */
	@BeforeClass
	public static void reset() throws Exception {
		Db.reset();
	}

	/**
	 * Empty strings, not nulls, stand for "no filter" in every field.
	 */
	static prmMonitoringModel noFilter() {
		prmMonitoringModel prm = new prmMonitoringModel();
		prm.setReqNo("");
		prm.setReqDateFrom("");
		prm.setReqDateTo("");
		prm.setUserId("");
		prm.setStatus("");
		prm.setGbuId("");
		return prm;
	}

	/**
	 * Joins the request numbers returned by the find query, each cut after its first 11
	 * characters: "REQ-202601-00003" becomes "00003". An empty result gives "".
	 */
	String numbers(prmMonitoringModel prm) {
		return dao.getMonitoringResultFind(prm).stream().map(MonitoringModel::getReqNo).map(n -> n.substring(11))
				.collect(Collectors.joining(","));
	}

	@Test
	public void emptyFiltersGiveEveryRequestAndEachFilterNarrowsIt() {
		assertEquals(4, dao.getMonitoringResult(noFilter()).size());
		prmMonitoringModel prm = noFilter();
		prm.setUserId("18620");
		// Results come with the highest number first, and each added filter keeps a subset of the
		// previous result.
		assertEquals("00003,00002,00001", numbers(prm));
		prm.setGbuId("10");
		assertEquals("00002,00001", numbers(prm));
		// Dates are DD-MM-YYYY strings; this range keeps only request 00002, and status 4 then
		// empties the result.
		prm.setReqDateFrom("06-01-2026");
		prm.setReqDateTo("12-01-2026");
		assertEquals("00002", numbers(prm));
		prm.setStatus("4");
		assertEquals("", numbers(prm));
		prm = noFilter();
		prm.setReqNo("00004");
		assertEquals("owen.owner@berkah.my.id", dao.getMonitoringResultFind(prm).get(0).getEmailMgr());
	}

	@Test
	public void pickListsFollowTheFindWindow() {
		assertEquals(4, dao.getLOVMonitoringReq("").size());
		// The lower-case number still matches one request, so this lookup ignores case.
		assertEquals(1, dao.getLOVMonitoringReqFind("req-202601-00002").size());

		prmMonitoringLovUserModel user = new prmMonitoringLovUserModel();
		user.setReqNo("");
		user.setReqDateF("15-01-2026");
		user.setReqDateT("31-01-2026");
		user.setUserDesc("");
		// For the user lookup, a date range with an empty keyword filters by date, and a keyword
		// with empty dates filters by name.
		assertEquals("SUPERVISOR", dao.getLOVMonitoringUser(user).get(0).getUserName());
		user.setReqDateF("");
		user.setReqDateT("");
		user.setUserDesc("demo");
		assertEquals(1, dao.getLOVMonitoringUser(user).size());

		prmMonitoringGBUModel gbu = new prmMonitoringGBUModel();
		gbu.setReqNo("");
		gbu.setStatus("2");
		gbu.setGbuDesc("");
		assertEquals("Retail", dao.getLOVMonitoringGBU(gbu).get(0).getGbuDesc());
		gbu.setStatus("");
		gbu.setGbuDesc("dist");
		assertEquals("10", dao.getLOVMonitoringGBU(gbu).get(0).getGbuId());
	}
}
