/*
 * Checks the request queries and writes of RequestImplement against a database reloaded before
 * each test. It covers the candidate warehouse lists for new and replace requests and the
 * business-unit pick list. It also covers "-1" used as no filter, an insert-then-clear round trip
 * checked with SQL through Db, and the date range of the request find.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.FindRequestPrmModel;
import id.my.berkah.um.model.LovBUModel;
import id.my.berkah.um.model.LovBUPrmModel;
import id.my.berkah.um.model.RequestClearModel;
import id.my.berkah.um.model.RequestInsertDtlModelAll;
import id.my.berkah.um.model.RequestInsertHdrModel;
import id.my.berkah.um.model.RequestListResultModel;
import id.my.berkah.um.model.RequestListResultPrmModel;
import id.my.berkah.um.model.RequestViewPrmModel;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class RequestDaoTest {

	RequestImplement dao = new RequestImplement();

	/**
	 * Runs before each test because one test inserts and clears a request.
	 */
	@Before
	public void reset() throws Exception {
		Db.reset();
	}

	/**
	 * Builds candidate parameters for user 18620 with responsibility 2. Callers pass "-1" or ""
	 * for a GBU or BU they leave unset.
	 */
	static RequestListResultPrmModel candidates(String gbuId, String buId) {
		RequestListResultPrmModel prm = new RequestListResultPrmModel();
		prm.setGbuId(gbuId);
		prm.setBuId(buId);
		prm.setUserId("18620");
		prm.setResponsibilityId("2");
		return prm;
	}

	/**
	 * Joins the warehouse ids in the order returned, so the assertions also check that order.
	 */
	static String warehouses(List<RequestListResultModel> rows) {
		return rows.stream().map(RequestListResultModel::getWhId).collect(Collectors.joining(","));
	}

	@Test
	public void newCandidatesAreTheWarehousesNotHeldAndReplaceTheHeldOnes() {
		// For the same GBU, the new candidates (761) and the replace candidates (760, 762) don't
		// overlap. For replace, an empty BU applies no BU filter, while BU 200 narrows the list to
		// 760.
		assertEquals("761", warehouses(dao.getRequestListResult(candidates("10", "-1"))));
		assertEquals("760,762", warehouses(dao.getRequestListResultReplace(candidates("10", ""))));
		assertEquals("760", warehouses(dao.getRequestListResultReplace(candidates("10", "200"))));
		// A GBU of "-1" drops the GBU filter as well, which adds three more warehouses ahead of
		// 761.
		assertEquals("763,764,765,761", warehouses(dao.getRequestListResult(candidates("-1", "-1"))));

		LovBUPrmModel lov = new LovBUPrmModel();
		lov.setUserId("18620");
		lov.setResponsibilityId("2");
		lov.setGbuId("10");
		// Keyword "-1" means no keyword. NEW then lists one BU and REPLACE lists two, and the
		// keyword "surabaya" keeps one of them.
		lov.setKeyword("-1");
		lov.setReqType("NEW");
		assertEquals("BU-JKT", dao.getLovBU(lov).stream().map(LovBUModel::getBuCode).collect(Collectors.joining(",")));
		lov.setReqType("REPLACE");
		assertEquals("BU-JKT,BU-SBY", dao.getLovBU(lov).stream().map(LovBUModel::getBuCode).collect(Collectors.joining(",")));
		lov.setKeyword("surabaya");
		assertEquals(1, dao.getLovBU(lov).size());
	}

	@Test
	public void minusOneMeansNoFilterAndNoValue() {
		RequestViewPrmModel view = new RequestViewPrmModel();
		view.setUserId("-1");
		view.setRequestHdrId("-1");
		// User "-1" and header "-1" apply no filter and list all four requests; real ids narrow
		// the list to one request.
		assertEquals(4, dao.getRequestView(view).size());
		view.setUserId("18620");
		view.setRequestHdrId("1");
		assertEquals("REQ-202601-00001", dao.getRequestView(view).get(0).getRequestNo());
		// getNIK returns "-1" for user 18624, while getLevelId returns null for responsibility 4.
		assertEquals("-1", dao.getNIK(BigInteger.valueOf(18624)));
		assertEquals("2", dao.getLevelId(BigInteger.valueOf(2)));
		assertNull(dao.getLevelId(BigInteger.valueOf(4)));
	}

	@Test
	public void selectAllStoresEveryCandidateAndClearingEmptiesTheRequest() throws Exception {
		RequestInsertHdrModel hdr = new RequestInsertHdrModel();
		hdr.setUserId("18620");
		hdr.setResponsibilityId("2");
		hdr.setReqMode("R");
		hdr.setLevelId("2");
		hdr.setGbuId("10");
		hdr.setBuId("");
		// The new header starts at status 1; mode "R" with an empty BU.
		String id = dao.insertRequestHdr(hdr).getRequestHdrId();
		assertEquals("1", Db.value("select status_id from request_hdr where request_hdr_id = " + id));

		RequestInsertDtlModelAll all = new RequestInsertDtlModelAll();
		all.setRequestHdrId(id);
		all.setUserId("18620");
		all.setResponsibilityId("2");
		all.setGbuId("10");
		all.setBuId("");
		all.setReqMode("R");
		// Select all stores every replace candidate of GBU 10, warehouses 760 and 762, which
		// matches what getRequestListResultReplace returns. The two details hold four sub-detail
		// rows between them.
		dao.insertRequestDtlAll(all);
		assertEquals("760,762", Db.value("select string_agg(wh_id::text, ',' order by wh_id) from request_dtl where request_hdr_id = " + id));
		assertEquals("4", Db.value("select count(*) from request_sub_dtl join request_dtl using (request_dtl_id) where request_hdr_id = " + id));
		assertEquals(2, dao.listBUContent(new BigInteger(id)).size());

		RequestClearModel clear = new RequestClearModel();
		clear.setRequestHdrId(id);
		clear.setResponsibilityId("3");
		clear.setGbuId("11");
		clear.setBuId("");
		clear.setLevelId("2");
		// Clearing deletes all details and moves the header to the responsibility passed in.
		dao.clearRequest(clear);
		assertEquals("0", Db.value("select count(*) from request_dtl where request_hdr_id = " + id));
		assertEquals("3", Db.value("select responsibility_id from request_hdr where request_hdr_id = " + id));
	}

	@Test
	public void findTakesTheDatesInclusiveAndTheOptionalNumberAndStatus() {
		FindRequestPrmModel find = new FindRequestPrmModel();
		find.setUserId("18620");
		// The start date is inclusive: moving it from the 5th to the 6th drops one request.
		find.setRequestDateFrom("05-01-2026");
		find.setRequestDateTo("12-01-2026");
		find.setRequestNo("");
		find.setStatusId("");
		assertEquals(2, dao.findListRequest(find).size());
		find.setRequestDateFrom("06-01-2026");
		assertEquals(1, dao.findListRequest(find).size());
		find.setRequestDateFrom("01-01-2026");
		// The request number matches as a fragment, and adding status 1 then removes the match.
		find.setRequestNo("00001");
		assertEquals("REQ-202601-00001", dao.findListRequest(find).get(0).getRequestNo());
		find.setStatusId("1");
		assertEquals(0, dao.findListRequest(find).size());
	}
}
