/*
 * Browser tests of the superior's approval page, run through PageTest helpers against the seeded
 * database. Each test opens the page with the superior's launch parameters and reaches the waiting
 * request through openWaiting or the list. It then drives buttons and confirmation boxes and
 * checks both the screen and the request_hdr and request_dtl tables. Steps inside a test depend on
 * their order: later checks read statuses that earlier clicks changed, and some tests set
 * status_id back with Db.exec so the same request can be decided again.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.my.berkah.um.controller.AESencrp;

import org.junit.Test;

/** The superior of the demo employee: SUPERVISOR, to whom the seeded request REQ-202601-00003 was applied. */
public class ApprMgrPageTest extends PageTest {

	/**
	 * The four strings follow the order of the userId, userName, responId and responName query
	 * parameters that the owner's tab in the list test builds by hand.
	 */
	static void openAsSuperior(String page) {
		open(page, "18621", "supervisor", "2", "INVENTORY USER");
	}

	/** Opens the waiting request REQ-202601-00003 with its two details. */
	static void openWaiting() {
		openAsSuperior("appr_mgr.zul");
		// The first row must be selected before tbEdit opens it; the assertion below fails at once
		// if the list ever puts another request first.
		press("$lstApprMgr .z-listitem:eq(0)");
		click("$tbEdit");
		assertEquals("REQ-202601-00003", value("$txtRequestNoAdd"));
	}

	@Test
	public void listShowsTheRequestsSentToTheSuperior() throws Exception {
		openAsSuperior("appr_mgr.zul");
		assertEquals(2, rows("$lstApprMgr").size());
		assertContains("Waiting Head Approval", rows("$lstApprMgr").get(0));
		// After a refresh, status 5 shows as Rejected by Atasan, so the refresh must read
		// request_hdr again rather than reuse the rows it first loaded.
		Db.exec("update request_hdr set status_id = 5 where request_hdr_id = 3");
		click("$tbRefresh");
		assertContains("Rejected by Atasan", rows("$lstApprMgr").get(0));

		// OWNER, the superior of SUPERVISOR's own request 00004, opens the page in another tab
		String first = driver.getWindowHandle();
		driver.switchTo().newWindow(org.openqa.selenium.WindowType.TAB);
		// This tab shares the browser's session and opens with the owner's parameters, yet the
		// refresh below must still list the superior's two requests with 00003 first.
		driver.get("http://localhost:" + port + "/um/appr_mgr.zul?userId=18622&userName=owner&responId=1&responName=UM%20ADMIN");
		// waitFor keeps polling the script until the owner's list has its single row, so the tab
		// is closed only after that page has loaded.
		waitFor("return window.zk && jq('$lstApprMgr .z-listitem').length == 1");
		driver.close();
		driver.switchTo().window(first);
		click("$tbRefresh");
		assertEquals(2, rows("$lstApprMgr").size());
		assertContains("REQ-202601-00003", rows("$lstApprMgr").get(0));
		click("$tbFind");
		type("$dtFindFrom input", "01-01-2026");
		type("$dtFindTo input", "31-01-2026");
		click("$btnFind");
		assertContains("REQ-202601-00001", rows("$lstApprMgr").get(1));
	}

	@Test
	public void openEnablesTheDecisionOnlyWhileWaiting() {
		openWaiting();
		assertEquals("DEMOUSER", value("$txtUserNameAdd"));
		assertEquals(2, rows("$lstAddApprMgr").size());
		assertFalse(disabled("$btnApproveAdd"));
		assertFalse(disabled("$btnRejectAdd"));
		// While the request waits, approve, reject and submit are all enabled.
		assertFalse(disabled("$btnSubmitAdd"));
		click("$btnCloseAdd");
		assertFalse(visible("$winAddApprMgr"));
		// The second row is an already approved request: opening it disables approve and submit
		// but leaves close usable.
		doubleClick("$lstApprMgr .z-listitem:eq(1)");
		assertEquals("Approved", value("$txtStatus"));
		assertTrue(disabled("$btnApproveAdd"));
		assertTrue(disabled("$btnSubmitAdd"));
		assertFalse(disabled("$btnCloseAdd"));
	}

	@Test
	public void submitKeepsTheTickedDetailsAndMarksTheirStock() throws Exception {
		openWaiting();
		// Submitting with no detail ticked asks for confirmation and then reports that there is
		// nothing to submit, and both rows stay.
		click("$btnSubmitAdd");
		answer("Anda yakin data akan disubmit ?", "OK");
		answer("Tidak ada data yang akan diSubmit !", "OK");
		// With only the second row ticked, submitting keeps that detail and marks the unticked
		// one, wh 763, as dropped = Y, so one row remains.
		press("$lstAddApprMgr .z-listitem:eq(1)");
		click("$btnSubmitAdd");
		answer("Anda yakin data akan disubmit ?", "OK");
		assertEquals(1, rows("$lstAddApprMgr").size());
		assertContains("WH-BDG-02", rows("$lstAddApprMgr").get(0));
		assertEquals("Y", Db.value("select dropped from request_dtl where wh_id = 763 and request_hdr_id = 3"));

		// The stock dialog opens for the remaining detail, wh 764; ticking its first item and
		// submitting sets stock_flag = Y on that detail.
		press("$lstAddApprMgr .z-listitem:eq(0)");
		click("$btnSTRCAdd");
		assertEquals("WH-BDG-02", value("$txtWHCodeAMTRC"));
		press("$lstAddApprMgrTRC .z-listitem:eq(0)");
		click("$btnSubmitAMTRC");
		assertContains("TRC-005 Wheel Balancer Weight 500.00 Y", rows("$lstAddApprMgrTRC").get(0));
		assertEquals("Y", Db.value("select stock_flag from request_dtl where wh_id = 764 and request_hdr_id = 3"));
		click("$btnCloseAMTRC");
		assertFalse(visible("$winAddApprMgrTRC"));
	}

	@Test
	public void approveSendsTheTickedDetailsOnAndRejectEndsTheRequest() throws Exception {
		openWaiting();
		// Both details are ticked, so approval moves the header to status 3, stores the superior's
		// id in mgr_by and keeps both rows.
		press("$lstAddApprMgr .z-listitem:eq(0)");
		press("$lstAddApprMgr .z-listitem:eq(1)");
		click("$btnApproveAdd");
		answer("Anda yakin data akan diapprove ?", "OK");
		assertEquals("Waiting Final Approval", value("$txtStatus"));
		assertEquals(2, rows("$lstAddApprMgr").size());
		assertEquals("3 18621", Db.value("select status_id || ' ' || mgr_by from request_hdr where request_hdr_id = 3"));

		// Setting status_id back to 2 makes the request wait again so it can be rejected; reject
		// stores status 5 and disables approve.
		Db.exec("update request_hdr set status_id = 2 where request_hdr_id = 3");
		openWaiting();
		click("$btnRejectAdd");
		answer("Anda yakin data akan direject ?", "OK");
		assertEquals("5", Db.value("select status_id from request_hdr where request_hdr_id = 3"));
		assertTrue(disabled("$btnApproveAdd"));
	}

	@Test
	public void findListsTheRequestsOfTheDates() {
		openAsSuperior("appr_mgr.zul");
		click("$tbFind");
		click("$btnFind");
		// Find with empty dates shows the date-must-not-be-empty message; with a date range and
		// status Approved, only 00001 is listed and the find window closes.
		answer("Tanggal tidak boleh kosong", "OK");
		type("$dtFindFrom input", "01-01-2026");
		type("$dtFindTo input", "31-01-2026");
		type("$cbxStatusFind input", "Approved");
		click("$btnFind");
		assertFalse(visible("$winFind"));
		assertEquals(1, rows("$lstApprMgr").size());
		assertContains("REQ-202601-00001", rows("$lstApprMgr").get(0));
		click("$tbFind");
		click("$btnClose");
		assertFalse(visible("$winFind"));
	}

	@Test
	public void requesterDetailShowsTheEmployee() throws Exception {
		openWaiting();
		click("$btnUserAppr");
		assertEquals("1001", value("$winDetailUserAppr $txtEmploye"));
		assertEquals("Demo User", value("$winDetailUserAppr $txtFullName"));
		click("$btnCloseDetail");
		assertFalse(visible("$winDetailUserAppr"));

		// With nik set to null the field comes back empty and the js check counts no message box,
		// so a missing nik must not open an error dialog.
		Db.exec("update fnd_user set nik = null where user_id = 18620");
		click("$btnUserAppr");
		assertEquals("", value("$winDetailUserAppr $txtEmploye"));
		assertEquals(0L, js("return jq('.z-messagebox-window').length"));
	}

	@Test
	public void mailLinkShowsTheRequestAndOpensItForTheRightCredential() throws Exception {
		// Both properties are set before AESencrp.init and before the page opens; the login below
		// fails with admin and succeeds with s3cret.
		System.setProperty("approval.user", "admin");
		System.setProperty("approval.password", "s3cret");
		AESencrp.init();
		// The Id parameter carries header id 3 in encrypted form, and the page shows it decrypted
		// in txtReqhdrDecrypt.
		openAsSuperior("appr_mgr.zul?Id=" + AESencrp.encrypt("3"));
		assertEquals("3", value("$txtReqhdrDecrypt"));
		type("$txtUser", "admin");
		// A wrong password shows the access-denied box and then the decrypt message; the right one
		// shows only the decrypt message and opens the request.
		type("$txtPassword", "admin");
		click("$btnlogin");
		answer("Akses di tolak", "OK");
		answer("Decrypt Header Id 3", "OK");
		type("$txtPassword", "s3cret");
		click("$btnlogin");
		answer("Decrypt Header Id 3", "OK");
		assertTrue(visible("$winAddApprMgr"));
		assertEquals("REQ-202601-00003", value("$txtRequestNoAdd"));
		assertEquals(2, rows("$lstAddApprMgr").size());
		click("$btnApproveAdd");
		answer("Anda yakin data akan diapprove ?", "OK");
		// Approving through the link stores status 3, the same result as approving from the list.
		assertEquals("3", Db.value("select status_id from request_hdr where request_hdr_id = 3"));
	}
}
