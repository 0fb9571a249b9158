/*
 * Browser tests of the owner's approval page for the replace request 00004, run through PageTest
 * helpers. openWaiting selects the first listed request and opens it. The tests then tick details,
 * submit, approve or reject through confirmation boxes and check request_dtl, request_hdr and
 * user_warehouse. The approve test also opens the user assignment page as the requester to see
 * which warehouse was granted.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The owner deciding REQ-202601-00004, a replace request of SUPERVISOR that the superior approved. */
public class ApprOwnerPageTest extends PageTest {

	static void openAsOwner() {
		// Launch parameters of the owner, user 18622 with responsibility 1, in the same order as
		// the owner's query string in ApprMgrPageTest.
		open("appr_owner.zul", "18622", "owner", "1", "UM ADMIN");
	}

	static void openWaiting() {
		openAsOwner();
		press("$lstApprOwn .z-listitem:eq(0)");
		click("$tbEdit");
		assertEquals("REQ-202601-00004", value("$txtRequestNoAdd"));
	}

	@Test
	public void listShowsTheRequestsThatReachedTheOwner() throws Exception {
		openAsOwner();
		assertEquals(2, rows("$lstApprOwn").size());
		// With status 3, the second row reads Waiting Final Approval after a refresh, so the list
		// reads the status again each time.
		Db.exec("update request_hdr set status_id = 3 where request_hdr_id = 1");
		click("$tbRefresh");
		assertContains("Waiting Final Approval", rows("$lstApprOwn").get(1));
	}

	@Test
	public void openEnablesTheDecisionOnlyWhileWaiting() {
		openWaiting();
		assertEquals("SUPERVISOR", value("$txtUserNameAdd"));
		assertEquals("Replace", value("$txtTypeDesc"));
		assertFalse(disabled("$btnApproveAdd"));
		assertFalse(disabled("$btnSubmitAdd"));
		click("$btnCloseAdd");
		// The second row is an approved request, so both decision buttons are disabled.
		doubleClick("$lstApprOwn .z-listitem:eq(1)");
		assertEquals("Approved", value("$txtStatus"));
		assertTrue(disabled("$btnApproveAdd"));
		assertTrue(disabled("$btnRejectAdd"));
	}

	@Test
	public void submitKeepsTheTickedDetailsAndMarksTheirStock() throws Exception {
		openWaiting();
		click("$btnSubmitAdd");
		answer("Anda yakin data akan disubmit ?", "OK");
		answer("Tidak ada data yang akan diSubmit !", "OK");
		// Ticking the first detail and submitting keeps only that detail and enables the stock
		// button.
		press("$lstAddApprOwn .z-listitem:eq(0)");
		click("$btnSubmitAdd");
		answer("Anda yakin data akan disubmit ?", "OK");
		assertEquals(1, rows("$lstAddApprOwn").size());
		assertFalse(disabled("$btnSTRCAdd"));

		press("$lstAddApprOwn .z-listitem:eq(0)");
		click("$btnSTRCAdd");
		// That detail lists three stock items; ticking the third and submitting sets stock_flag =
		// Y on the detail for wh 760.
		assertEquals(3, rows("$lstAddApprOwnTRC").size());
		press("$lstAddApprOwnTRC .z-listitem:eq(2)");
		click("$btnSubmitAOTRC");
		assertEquals("Y", Db.value("select stock_flag from request_dtl where request_hdr_id = 4 and wh_id = 760"));
		click("$btnCloseAOTRC");
		assertFalse(visible("$winAddApprOwnTRC"));
	}

	@Test
	public void approveGrantsTheAccessAndRejectGrantsNothing() throws Exception {
		openWaiting();
		// Only the second detail is ticked, so only that warehouse may be granted.
		press("$lstAddApprOwn .z-listitem:eq(1)");
		click("$btnApproveAdd");
		answer("Anda yakin data akan diapprove ?", "OK");
		assertEquals("Approved", value("$txtStatus"));
		click("$btnCloseAdd");
		assertContains("Approved", rows("$lstApprOwn").get(0));

		// As the requester, the second responsibility shows one bu and exactly one wh, WH-JKT-02,
		// so the unticked detail was not granted.
		open("user_assigned.zul", "18621", "supervisor", "2", "INVENTORY USER");
		press("$lstRespon .z-listitem:eq(1)");
		assertEquals(1, rows("$listBU").size());
		press("$listBU .z-listitem:eq(0)");
		assertContains("WH-JKT-02", rows("$listWH"));
		assertEquals(1, rows("$listWH").size());

		// Deleting the requester's user_warehouse rows first means the count of 0 afterwards shows
		// that reject granted nothing.
		Db.exec("update request_hdr set status_id = 3 where request_hdr_id = 4");
		Db.exec("delete from user_warehouse where user_id = 18621");
		openWaiting();
		click("$btnRejectAdd");
		answer("Anda yakin data akan direject ?", "OK");
		assertEquals("Rejected by Owner", value("$txtStatus"));
		assertEquals("0", Db.value("select count(*) from user_warehouse where user_id = 18621"));
	}

	@Test
	public void findListsTheRequestsOfTheDates() {
		openAsOwner();
		click("$tbFind");
		click("$btnFindI");
		answer("Tanggal tidak boleh koseong", "OK");
		type("$dtFindFrom input", "01-01-2026");
		type("$dtFindTo input", "31-01-2026");
		click("$btnFindI");
		assertFalse(visible("$winFind"));
		assertEquals(4, rows("$lstApprOwn").size());
		click("$tbFind");
		// A filter of 00004 narrows the four rows to one, so a request number filter that gives
		// only the trailing counter still matches.
		type("$txtFindRequestNo", "00004");
		click("$btnFindI");
		assertEquals(1, rows("$lstApprOwn").size());
		click("$tbFind");
		click("$btnCloseI");
		assertFalse(visible("$winFind"));
	}

	@Test
	public void requesterDetailShowsTheEmployee() {
		openWaiting();
		click("$btnUserAppr");
		// The owner's detail window shows the requester's nik, 1002.
		assertEquals("1002", value("$winDetailUserOwner $txtEmploye"));
		click("$btnCloseDetail");
		assertFalse(visible("$winDetailUserOwner"));
	}
}
