/*
 * Drives the BU request pages in the browser, starting from user_assigned.zul with responsibility
 * 2 and opening the request window from there. The tests cover the request list and how it locks
 * out a user with no superior. They also cover the add window's pick lists and candidate list,
 * saving ticked rows or all rows, editing and re-saving a draft, marking stock lines, applying a
 * draft, and finding by dates and status.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class RequestPageTest extends PageTest {

	/**
	 * Every test starts from the portal page and opens the request window from it.
	 */
	static void openRequests(String userId, String userName) {
		open("user_assigned.zul", userId, userName, "2", "INVENTORY USER");
		click("$btnRequest");
		assertTrue(visible("$winRequest"));
	}

	@Test
	public void openRequestsListsThemOrDisablesWithoutSuperior() throws Exception {
		openRequests("18620", "demouser");
		assertFalse(disabled("$tbNew"));
		assertEquals(3, rows("$lstRequest").size());
		assertContains("REQ-202601-00003", rows("$lstRequest").get(0));
		// A status set to 0 in the database shows as Cancel after refresh.
		Db.exec("update request_hdr set status_id = 0 where request_hdr_id = 3");
		click("$tbRefresh");
		assertContains("Cancel", rows("$lstRequest").get(0));

		// For user 18623, the page warns that no superior is set up and disables the four toolbar
		// buttons.
		openRequests("18623", "noboss");
		waitText("setting atasan di aplikasi IDM tidak ada");
		for (String button : new String[] { "$tbNew", "$tbEdit", "$tbRefresh", "$tbFind" }) {
			assertTrue(disabled(button));
		}
	}

	static void openNewRequest() {
		openRequests("18620", "demouser");
		click("$tbNew");
		// The window title is what tells the add mode from the edit mode of the same window.
		assertEquals("Add Request BU", js("return zk.Widget.$(jq('$winAddRequest')).getTitle()"));
	}

	@Test
	public void pickListsFillTheForm() throws Exception {
		openNewRequest();
		// The form starts from the opening user and responsibility, with level 2 and four
		// candidate rows.
		assertEquals("DEMOUSER", value("$txtUserNameAdd"));
		assertEquals("INVENTORY USER", value("$txtResponsibilityNameAdd"));
		assertEquals("2", value("$txtLevelIdAdd"));
		assertEquals(4, rows("$lstAddRequest").size());

		click("$btnLovRspAdd");
		assertEquals(4, rows("$lstLovResponsibility").size());
		typeEnter("$txtKeywordRes", "sales");
		assertEquals(1, rows("$lstLovResponsibility").size());
		// Picking SALES USER warns that it is not mapped but still fills the name. Running the
		// candidate query then stops because the level is empty.
		doubleClick("$lstLovResponsibility .z-listitem:eq(0)");
		answer("Responsibility belum di mapping !", "OK");
		assertEquals("SALES USER", value("$txtResponsibilityNameAdd"));
		click("$btnExecBU");
		answer("Level tidak boleh kosong !", "OK");

		click("$btnLovRspAdd");
		type("$txtKeywordRes", "purch");
		click("$btnSearchRes");
		// Pressing a row and submitting picks it the same way a double-click does; PURCHASING USER
		// brings level 2.
		press("$lstLovResponsibility .z-listitem:eq(0)");
		click("$btnLovSubmitRes");
		assertEquals("PURCHASING USER", value("$txtResponsibilityNameAdd"));
		assertEquals("2", value("$txtLevelIdAdd"));
		click("$btnExecBU");
		answer("Group BU tidak boleh kosong !", "OK");

		click("$btnLovGBUAdd");
		assertEquals(2, rows("$lstLovGBU").size());
		typeEnter("$txtKeywordGBU", "retail");
		doubleClick("$lstLovGBU .z-listitem:eq(0)");
		assertEquals("Retail", value("$txtGBUDescAdd"));
		assertFalse(visible("$winLovGBU"));

		click("$btnLovBUAdd");
		// With GBU Retail picked, the BU pick list has one entry. The x button clears the picked
		// BU again.
		assertEquals(1, rows("$lstLovBU").size());
		press("$lstLovBU .z-listitem:eq(0)");
		click("$btnLovSubmitBU");
		assertEquals("Bandung Store", value("$txtBUDescAdd"));
		click("$btnLovBUAddx");
		assertEquals("", value("$txtBUDescAdd"));

		// With Retail and no BU, the run gives two candidates. Switching to Replace clears the
		// GBU, and the list shows four rows.
		click("$btnExecBU");
		assertEquals(2, rows("$lstAddRequest").size());
		click("$rbReplace label");
		assertEquals("", value("$txtGBUDescAdd"));
		assertEquals(4, rows("$lstAddRequest").size());
	}

	/** A new request of the Distribution GBU for the ticked candidate rows. */
	static void saveNewRequest(int... tickedRows) {
		openNewRequest();
		click("$btnLovGBUAdd");
		doubleClick("$lstLovGBU .z-listitem:eq(0)");
		click("$btnExecBU");
		// Rows are ticked in the order given. The save confirmation is answered here, and any
		// message after it is left for the caller.
		for (int row : tickedRows) {
			press("$lstAddRequest .z-listitem:eq(" + row + ")");
		}
		click("$btnSaveAdd");
		answer("Anda yakin akan menyimpan data ?", "OK");
	}

	@Test
	public void saveStoresTheTickedRowsOrAllOfThem() throws Exception {
		saveNewRequest();
		// With no row ticked, the save is refused after the confirmation.
		answer("Pilih dahulu data list request BU !", "OK");

		// Ticking the first row saves a Draft with a new REQ- number, today's date as dd-MM-yyyy
		// and one detail, and leaves apply enabled.
		saveNewRequest(0);
		answer("Data baru telah disimpan !", "OK");
		assertEquals("Draft", value("$txtStatus"));
		assertContains("REQ-", value("$txtRequestNoAdd"));
		assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()), value("$txtRequestDateAdd"));
		List<String> details = rows("$lstAddRequest");
		assertEquals(1, details.size());
		assertContains("WH-JKT-02", details.get(0));
		assertFalse(disabled("$btnApplyAdd"));

		openNewRequest();
		click("$btnLovGBUAdd");
		doubleClick("$lstLovGBU .z-listitem:eq(1)");
		// Select all stores every candidate of the second GBU without any ticking, which gives two
		// details.
		click("$rbSelectAll label");
		click("$btnExecBU");
		click("$btnSaveAdd");
		answer("Anda yakin akan menyimpan data ?", "OK");
		answer("Data baru telah disimpan !", "OK");
		assertEquals(2, rows("$lstAddRequest").size());
		// The saved number is read back from the form to find the stored header.
		assertEquals("2", Db.value("select count(*) from request_dtl d join request_hdr h using (request_hdr_id) where h.request_no = '"
				+ value("$txtRequestNoAdd") + "'"));
	}

	/** Opens the seeded Draft request REQ-202601-00002 by double-click. */
	static void openDraft() {
		openRequests("18620", "demouser");
		// The second row of the list is the seeded draft.
		doubleClick("$lstRequest .z-listitem:eq(1)");
		assertEquals("Edit Request BU", js("return zk.Widget.$(jq('$winAddRequest')).getTitle()"));
		assertEquals("REQ-202601-00002", value("$txtRequestNoAdd"));
	}

	@Test
	public void editOpensARequestAndResavingADraftReplacesItsDetails() throws Exception {
		openRequests("18620", "demouser");
		click("$tbEdit");
		answer("Tidak ada data yang dipilih !", "OK");
		// The third row is an approved request: it opens with save and apply disabled.
		press("$lstRequest .z-listitem:eq(2)");
		click("$tbEdit");
		assertEquals("Approved", value("$txtStatus"));
		assertTrue(disabled("$btnSaveAdd"));
		assertTrue(disabled("$btnApplyAdd"));
		click("$btnCloseAdd");

		doubleClick("$lstRequest .z-listitem:eq(1)");
		assertEquals("Draft", value("$txtStatus"));
		assertFalse(disabled("$btnApplyAdd"));
		// The whole row list is checked through its string form.
		assertContains("WH-JKT-02", rows("$lstAddRequest"));
		click("$btnLovGBUAdd");
		// Re-saving the draft with one ticked row of the second GBU keeps the draft's number and
		// replaces its details, so only warehouse 763 remains.
		doubleClick("$lstLovGBU .z-listitem:eq(1)");
		click("$btnExecBU");
		press("$lstAddRequest .z-listitem:eq(0)");
		click("$btnSaveAdd");
		answer("Anda yakin akan menyimpan data ?", "OK");
		answer("Data baru telah disimpan !", "OK");
		assertEquals("REQ-202601-00002", value("$txtRequestNoAdd"));
		assertEquals(1, rows("$lstAddRequest").size());
		assertContains("WH-BDG-01", rows("$lstAddRequest").get(0));
		assertEquals("763", Db.value("select string_agg(wh_id::text, ',') from request_dtl where request_hdr_id = 2"));
	}

	@Test
	public void selectAllSaveOfAnEmptyListLeavesTheDraftAsItWas() throws Exception {
		openDraft();
		click("$btnLovRspAdd");
		typeEnter("$txtKeywordRes", "admin");
		doubleClick("$lstLovResponsibility .z-listitem:eq(0)");
		// The admin responsibility brings level 1, and GBU-HO then gives no candidates.
		assertEquals("1", value("$txtLevelIdAdd"));
		click("$btnLovGBUAdd");
		doubleClick("$lstLovGBU .z-listitem:eq(0)");
		assertEquals("GBU-HO", value("$txtGBUCodeAdd"));
		click("$rbSelectAll label");
		click("$btnExecBU");
		assertEquals(0, rows("$lstAddRequest").size());
		click("$btnSaveAdd");
		answer("Anda yakin akan menyimpan data ?", "OK");
		// A select-all save of the empty list is refused after the confirmation, and the stored
		// draft still holds warehouse 761, responsibility 2 and GBU 10.
		answer("Pilih dahulu data list request BU !", "OK");
		assertEquals("761 2 10", Db.value("select string_agg(d.wh_id || ' ' || h.responsibility_id || ' ' || h.gbu_id, ',')"
				+ " from request_hdr h join request_dtl d using (request_hdr_id) where h.request_hdr_id = 2"));
	}

	@Test
	public void stockLinesOfADetailAreMarked() throws Exception {
		openDraft();
		press("$lstAddRequest .z-listitem:eq(0)");
		click("$btnSTRCAdd");
		assertTrue(visible("$winAddRequestTRC"));
		assertEquals("WH-JKT-02", value("$txtWHCodeTRC"));
		// The stock window lists two lines for the pressed detail, and submitting with none ticked
		// is refused.
		assertEquals(2, rows("$lstAddRequestTRC").size());
		click("$btnSubmitTRC");
		answer("Tidak ada data yang akan diSubmit !", "OK");
		press("$lstAddRequestTRC .z-listitem:eq(0)");
		click("$btnSubmitTRC");
		assertContains("TRC-001", rows("$lstAddRequestTRC").get(0));
		// After submit, the first line ends with flag Y and a number, and the detail row gets
		// stock_flag Y.
		assertTrue(rows("$lstAddRequestTRC").get(0).matches(".* Y \\d+"));
		assertEquals("Y", Db.value("select stock_flag from request_dtl where request_hdr_id = 2"));
		click("$btnCloseTRC");
		assertFalse(visible("$winAddRequestTRC"));
	}

	@Test
	public void applySendsTheDraftToTheSuperior() throws Exception {
		openDraft();
		// Without a NIK the apply fails and the draft stays as it was. The NIK is put back before
		// the second try.
		Db.exec("update fnd_user set nik = null where user_id = 18620");
		click("$btnApplyAdd");
		answer("Anda yakin data akan disimpan ?", "OK");
		answer("Request BU gagal, NIK tidak ditemukan !", "OK");
		Db.exec("update fnd_user set nik = '1001' where user_id = 18620");

		click("$btnApplyAdd");
		answer("Anda yakin data akan disimpan ?", "OK");
		waitText("telah di kirim ke siti.supervisor@berkah.my.id");
		// A successful apply records the mail in mail_outbox and the superior's login on the
		// header, moves the status to Waiting Head Approval and disables apply. The list shows the
		// new status after the window is closed.
		assertEquals("Waiting Head Approval", value("$txtStatus"));
		assertTrue(disabled("$btnApplyAdd"));
		assertEquals("siti.supervisor@berkah.my.id", Db.value("select mail_to from mail_outbox where request_hdr_id = 2"));
		assertEquals("SUPERVISOR", Db.value("select login_mgr from request_hdr where request_hdr_id = 2"));
		click("$btnCloseAdd");
		assertContains("Waiting Head Approval", rows("$lstRequest").get(1));
	}

	@Test
	public void findListsTheRequestsOfTheDates() throws Exception {
		openRequests("18620", "demouser");
		click("$tbFind");
		click("$btnFind");
		// Find with no dates is refused.
		answer("Tanggal tidak boleh koseong", "OK");
		type("$dtFindFrom input", "01-01-2026");
		type("$dtFindTo input", "12-01-2026");
		click("$btnFind");
		assertFalse(visible("$winFind"));
		assertEquals(2, rows("$lstRequest").size());
		click("$tbFind");
		type("$cbxStatusFind input", "Draft");
		// The dates stay in the form, which is why this find is not refused; the status Draft
		// narrows the two results to one.
		click("$btnFind");
		assertEquals(1, rows("$lstRequest").size());
		assertContains("REQ-202601-00002", rows("$lstRequest").get(0));
		click("$tbFind");
		click("$btnClose");
		assertFalse(visible("$winFind"));
	}
}
