/*
 * Drives the monitoring page in the browser as user 18622 with responsibility 1, on a database
 * reloaded before each test. It checks the full request list and its refresh, the resend mail
 * window, the three pick lists that fill the find window, and the find itself. Mail sending is
 * checked through the mail_outbox row it leaves.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MonitoringPageTest extends PageTest {

	static void openMonitoring() {
		open("monitoring.zul", "18622", "owner", "1", "UM ADMIN");
	}

	@Test
	public void listShowsEveryRequest() throws Exception {
		openMonitoring();
		assertEquals(4, rows("$lstMonitoring").size());
		// The highest-numbered request comes first. Its row text joins the columns with single
		// spaces, as rows() normalises them.
		assertEquals("REQ-202601-00004 Replace 15-01-2026 INVENTORY USER SUPERVISOR Distribution Waiting Final Approval owen.owner@berkah.my.id",
				rows("$lstMonitoring").get(0));
		// A status changed in the database shows after refresh; status 0 is shown as Cancel.
		Db.exec("update request_hdr set status_id = 0 where request_hdr_id = 4");
		click("$tbRefresh");
		assertContains("Cancel", rows("$lstMonitoring").get(0));
	}

	@Test
	public void resendSendsTheMailOfARequestWaitingForItsSuperior() throws Exception {
		openMonitoring();
		// Resend with no row selected is refused.
		click("$tbResend");
		answer("Data belum di pilih", "OK");
		press("$lstMonitoring .z-listitem:eq(1)");
		click("$tbResend");
		assertTrue(visible("$winResendMail"));
		assertEquals("REQ-202601-00003", value("$winResendMail $txtRequestNo"));
		click("$btnResend");
		// A message box naming the header id comes before the sent text. It must be answered
		// before the test can wait for that text.
		answer("hdr id 3", "OK");
		waitText("telah di kirim ke siti.supervisor@berkah.my.id");
		assertEquals("siti.supervisor@berkah.my.id", Db.value("select mail_to from mail_outbox where request_hdr_id = 3"));
		click("$btnCloseResend");
		assertFalse(visible("$winResendMail"));
		// The first row is waiting for final approval; it opens the same window with resend
		// disabled.
		doubleClick("$lstMonitoring .z-listitem:eq(0)");
		assertTrue(visible("$winResendMail"));
		assertTrue(disabled("$btnResend"));
	}

	@Test
	public void pickListsFillTheFindWindow() {
		openMonitoring();
		click("$tbFind");
		click("$btnFRequest");
		assertEquals(4, rows("$listRequest").size());
		// A keyword that matches nothing leaves the list empty, and double-clicking the empty body
		// reports that no number was picked.
		typeEnter("$txtFindReq", "zzz");
		doubleClick("$listRequest .z-listbox-body");
		answer("Tidak ada Request No yang di pilih", "OK");
		type("$txtFindReq", "00003");
		click("$btnFindReq");
		doubleClick("$listRequest .z-listitem:eq(0)");
		assertEquals("REQ-202601-00003", value("$txtFindRequestNo"));
		assertFalse(visible("$winlovReq"));

		type("$dtFindFrom input", "01-01-2026");
		click("$btnFUser");
		// The user pick list needs both dates; with only the from date set, it is refused.
		answer("Tanggal tidak boleh kosong", "OK");
		type("$dtFindTo input", "31-01-2026");
		click("$btnFUser");
		assertEquals(1, rows("$listUser").size());
		doubleClick("$listUser .z-listitem:eq(0)");
		assertEquals("DEMOUSER", value("$winFind $txtFindUser"));
		// The picked user also sets the user id label, which is read through the widget API.
		assertEquals("18620", js("return zk.Widget.$(jq('$lblUserId')).getValue()"));

		type("$txtFindRequestNo", "");
		click("$btnFGBU");
		assertEquals(2, rows("$listGBU").size());
		type("$txtFindGBu", "retail");
		click("$btnFindGBu");
		assertEquals(1, rows("$listGBU").size());
		// Enter in the keyword box searches the same way the search button does.
		typeEnter("$txtFindGBu", "distri");
		assertEquals(1, rows("$listGBU").size());
		doubleClick("$listGBU .z-listitem:eq(0)");
		assertEquals("Distribution", value("$winFind $txtGBU"));
		click("$btnFGBU");
		click("$btnCloseGBU");
		assertFalse(visible("$winlovGBu"));
	}

	@Test
	public void findListsTheMatchingRequests() {
		openMonitoring();
		click("$tbFind");
		// Only one request is Draft. After the status is cleared, the date range alone gives two
		// requests.
		type("$cbxStatusFind input", "Draft");
		click("$btnFind");
		assertFalse(visible("$winFind"));
		assertEquals(1, rows("$lstMonitoring").size());
		click("$tbFind");
		type("$cbxStatusFind input", "");
		type("$dtFindFrom input", "13-01-2026");
		type("$dtFindTo input", "31-01-2026");
		click("$btnFind");
		assertEquals(2, rows("$lstMonitoring").size());
		click("$tbFind");
		click("$btnClose");
		assertFalse(visible("$winFind"));
	}
}
