/*
 * Tests RequestImplement directly against the database, with Db.reset before each test so every
 * test starts from the same seeded rows. Results are compared as short strings: numbers reduces
 * request lists to their counters, and held joins the wh ids a user holds under a responsibility.
 * The tests cover who sees which request, how the ticks at each stage set request_dtl.dropped, how
 * the status update records who decided, and how final approval grants or replaces access.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.ApprMgrViewModel;
import id.my.berkah.um.model.ApprMgrViewPrmModel;
import id.my.berkah.um.model.ApprUpdateStatusPrmModel;
import id.my.berkah.um.model.FindRequestPrmModel;
import id.my.berkah.um.model.RequestAddPrmReplace;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ApprovalDaoTest {

	RequestImplement dao = new RequestImplement();

	@Before
	public void reset() throws Exception {
		Db.reset();
	}

	/**
	 * Keeps the text from index 11 on: REQ- plus six digits plus a dash is 11 characters, so a
	 * number ending in -00003 gives 00003. The counters are joined in list order, so the
	 * assertions check that order too.
	 */
	static String numbers(List<ApprMgrViewModel> rows) {
		return rows.stream().map(ApprMgrViewModel::getRequestNo).map(n -> n.substring(11)).collect(Collectors.joining(","));
	}

	/**
	 * string_agg ordered by wh_id gives a stable list such as 760,762,764; with no rows it returns
	 * NULL, which the replace test asserts.
	 */
	static String held(int userId, int responsibilityId) throws Exception {
		return Db.value("select string_agg(wh_id::text, ',' order by wh_id) from user_warehouse where user_id = " + userId
				+ " and responsibility_id = " + responsibilityId);
	}

	@Test
	public void theSuperiorSeesTheRequestsSentToTheirMailAndTheOwnerThoseThatReachedThem() {
		assertEquals("siti.supervisor@berkah.my.id", dao.getEmailUser(BigInteger.valueOf(18621)));
		assertNull(dao.getEmailUser(BigInteger.valueOf(18624)));
		ApprMgrViewPrmModel mgr = new ApprMgrViewPrmModel();
		mgr.setEmailMgr("siti.supervisor@berkah.my.id");
		assertEquals("00003,00001", numbers(dao.getApprMgrView(mgr)));
		assertEquals("00004,00001", numbers(dao.getApprOwnView()));

		FindRequestPrmModel find = new FindRequestPrmModel();
		find.setEmailMgr("siti.supervisor@berkah.my.id");
		find.setRequestDateFrom("05-01-2026");
		find.setRequestDateTo("14-01-2026");
		find.setRequestNo("");
		find.setStatusId("2");
		// An empty status means no status filter; moving the end date back one day drops 00003.
		assertEquals("00003", numbers(dao.findListApprMgr(find)));
		find.setStatusId("");
		find.setRequestDateTo("13-01-2026");
		assertEquals("00001", numbers(dao.findListApprMgr(find)));
		assertEquals("00002,00001", numbers(dao.findListApprOwner(find)));
	}

	static BigInteger detailOf3(int whId) throws Exception {
		return new BigInteger(Db.value("select request_dtl_id from request_dtl where request_hdr_id = 3 and wh_id = " + whId));
	}

	@Test
	public void eachApproverChoosesAtTheirOwnStageAndOnlyTheOwnersChoiceIsGranted() throws Exception {
		// The extra detail for wh 761 is never ticked. updateApprMgrList1 marks unticked details
		// dropped = Y and ticked ones N, so ticking 763 gives 761 Y, 763 N, 764 Y.
		Db.exec("insert into request_dtl (request_hdr_id, bu_id, wh_id, gbu_id, sub_gbu_id) values (3, 200, 761, 10, 100)");
		String dropped = "select string_agg(wh_id || ' ' || dropped, ',' order by wh_id) from request_dtl where request_hdr_id = 3";
		dao.updateApprMgrFlag(detailOf3(763));
		dao.updateApprMgrList1(BigInteger.valueOf(3));
		assertEquals("761 Y,763 N,764 Y", Db.value(dropped));
		dao.updateApprMgrFlag(detailOf3(764));
		dao.updateApprMgrList1(BigInteger.valueOf(3));
		assertEquals("761 Y,763 N,764 N", Db.value(dropped));

		// At status 3, updateApprMgrList uses only the latest tick, so 763 turns back to Y, and
		// after apprFinal the requester holds 760,762,764 without 763.
		Db.exec("update request_hdr set status_id = 3 where request_hdr_id = 3");
		dao.updateApprMgrFlag(detailOf3(764));
		dao.updateApprMgrList(BigInteger.valueOf(3));
		assertEquals("761 Y,763 Y,764 N", Db.value(dropped));
		dao.apprFinal(BigInteger.valueOf(3));
		assertEquals("760,762,764", held(18620, 2));
	}

	@Test
	public void statusUpdateStoresWhoDecidedAsSuperiorOrOwner() throws Exception {
		ApprUpdateStatusPrmModel status = new ApprUpdateStatusPrmModel();
		status.setRequestHdrId("3");
		status.setStatusId("3");
		status.setApprBy("MGR");
		status.setUserId("18621");
		// MGR stores the user in mgr_by and OWNER in owner_by; the second call leaves mgr_by as it
		// was.
		dao.updateApprStatus(status);
		status.setStatusId("6");
		status.setApprBy("OWNER");
		status.setUserId("18622");
		dao.updateApprStatus(status);
		assertEquals("6 18621 18622", Db.value("select status_id || ' ' || mgr_by || ' ' || owner_by from request_hdr where request_hdr_id = 3"));
	}

	@Test
	public void finalApprovalAddsTheWarehousesForNewAndReplacesThemForReplace() throws Exception {
		Db.exec("update request_dtl set dropped = 'Y' where request_hdr_id = 3 and wh_id = 763");
		dao.apprFinal(BigInteger.valueOf(3));
		assertEquals("760,762,764", held(18620, 2));

		assertEquals("763", held(18621, 2));
		// For replace request 4, the requester's single 763 is replaced by 760 and 761.
		dao.apprFinal(BigInteger.valueOf(4));
		assertEquals("760,761", held(18621, 2));

		RequestAddPrmReplace replace = new RequestAddPrmReplace();
		replace.setUserId(18620);
		replace.setRspId(2);
		// replaceReq removes every wh of user 18620 under responsibility 2, so held returns null,
		// while responsibility 1 keeps 765.
		dao.replaceReq(replace);
		assertNull(held(18620, 2));
		assertEquals("765", held(18620, 1));
	}
}
