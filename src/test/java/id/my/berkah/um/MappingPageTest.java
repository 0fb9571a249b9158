/*
 * Drives the level-to-responsibility mapping page in the browser as user 18622 with responsibility
 * 1, after the base class has reloaded the database. The tests cover the main list with its
 * requery and exit, the add window with its responsibility pick list and level combobox, the find
 * window, and the expiry window with its date checks. Each step clicks through the page, then
 * checks the rendered rows, a widget value or the stored rows read through Db.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class MappingPageTest extends PageTest {

	static void openMapping() {
		open("mapping_ltr.zul", "18622", "owner", "1", "UM ADMIN");
	}

	@Test
	public void listShowsEveryMapping() throws Exception {
		openMapping();
		assertEquals(3, rows("$listMappingLTR").size());
		assertContains("1 1 UM ADMIN", rows("$listMappingLTR").get(0));
		// A detail inserted straight into the database shows up after requery, taking the list
		// from 3 to 4 rows.
		Db.exec("insert into ltr_detail (ltrhdr_id, responsibility_id) values (1, 4)");
		click("$btnRequery");
		assertEquals(4, rows("$listMappingLTR").size());
		click("$btnExit");
		// Exit asks for confirmation first, and the main window is hidden only after OK.
		answer("Anda akan keluar aplikasi", "OK");
		assertFalse(visible("$winMainMappingLTR"));
	}

	@Test
	public void addStoresTheLevelWithTheTickedResponsibilities() throws Exception {
		openMapping();
		click("$btnNew");
		click("$btnSaveLTR");
		// Saving with no level chosen is refused with a message before anything is stored.
		answer("level Id tidak boleh kosong !", "OK");

		click("$btnLovResponsibility");
		assertEquals(4, rows("$listResponsibility").size());
		click("$btnLovSubmit");
		answer("Silahkan pilih dulu Responsibility", "OK");
		// Enter in the keyword box filters the same way the search button does: "sal" leaves one
		// row and "s" leaves three.
		typeEnter("$txtKeywordResponsibility", "sal");
		assertEquals(1, rows("$listResponsibility").size());
		type("$txtKeywordResponsibility", "s");
		click("$btnSearchResponsibility");
		assertEquals(3, rows("$listResponsibility").size());
		// Double-clicking the third row picks it. The pick fills both the name box and the find
		// box, which narrows the add list to that one responsibility.
		doubleClick("$listResponsibility .z-listitem:eq(2)");
		assertEquals("SALES USER", value("$rspName"));
		assertEquals("SALES USER", value("$txtFindRspName"));
		assertEquals(1, rows("$listLTR").size());
		click("$btnLovResponsibility");
		click("$btnLovClose");
		assertFalse(visible("$winLovResponsibility"));

		// Picking the third combobox item reloads the list with four rows. Rows 2 and 3 are then
		// pressed to tick them before saving; the stored rows are later checked under level 3.
		click("$ComboLevel .z-combobox-button");
		press(".z-combobox-popup .z-comboitem:eq(2)");
		assertEquals(4, rows("$listLTR").size());
		press("$listLTR .z-listitem:eq(2)");
		press("$listLTR .z-listitem:eq(3)");
		click("$btnSaveLTR");
		answer("Data tersimpan..", "OK");
		assertFalse(visible("$winAddMapping"));
		// Saving two ticked details grows the main list from 3 to 5 rows and closes the add
		// window.
		assertEquals(5, rows("$listMappingLTR").size());
		assertEquals("SALES USER,UM ADMIN", Db.value("select string_agg(responsibility_name, ',' order by responsibility_name)"
				+ " from ltr_header join ltr_detail using (ltrhdr_id) join responsibility using (responsibility_id) where level_id = 3"));

		// Reopening the add window starts with an empty name, so nothing carries over from the
		// previous add.
		click("$btnNew");
		assertEquals("", value("$rspName"));
		click("$btnClose");
		assertFalse(visible("$winAddMapping"));
	}

	@Test
	public void findListsTheMappingsOfTheLevelAndName() {
		openMapping();
		click("$btnFind");
		click("$btnRspLov");
		// The find window's pick list shows three responsibilities, one fewer than the add
		// window's four.
		assertEquals(3, rows("$listResponsibility").size());
		doubleClick("$listResponsibility .z-listitem:eq(0)");
		assertEquals("INVENTORY USER", value("$txtFindRspName"));
		click("$btnFindLTR");
		assertFalse(visible("$winFindMapping"));
		// Finding by name alone gives one mapping. Reopening the find window clears the name, and
		// then level 2 alone gives two mappings.
		assertEquals(1, rows("$listMappingLTR").size());
		click("$btnFind");
		assertEquals("", value("$txtFindRspName"));
		type("$txtFindLevel", "2");
		click("$btnFindLTR");
		assertEquals(2, rows("$listMappingLTR").size());
		click("$btnFind");
		click("$btnCloseLTR");
		assertFalse(visible("$winFindMapping"));
	}

	@Test
	public void expireSetsTheDateOfTheSelectedMapping() throws Exception {
		openMapping();
		click("$btnShowWinExpiredLTR");
		// Without a selected row, opening the expiry window is refused.
		answer("tidak ada data yang akan diexpired !", "OK");
		press("$listMappingLTR .z-listitem:eq(1)");
		click("$btnShowWinExpiredLTR");
		assertEquals("INVENTORY USER", value("$txtRspName"));
		click("$btnSaveExpLTR");
		answer("Tanggal tidak boleh kosong", "OK");
		// A past date is rejected with a message, and the window closes.
		type("$dbDateExp input", "01-01-2020");
		click("$btnSaveExpLTR");
		answer("Tanggal Salah", "OK");
		assertFalse(visible("$winExpiredMapping"));

		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		press("$listMappingLTR .z-listitem:eq(1)");
		click("$btnShowWinExpiredLTR");
		type("$dbDateExp input", today);
		click("$btnSaveExpLTR");
		// After the save, the test waits for the confirmation text. The row then shows the date
		// and the expiring user's name, while the database keeps the user id.
		waitText("Expired Date : " + today);
		assertContains(today + " OWNER", rows("$listMappingLTR").get(1));
		doubleClick("$listMappingLTR .z-listitem:eq(1)");
		// An expired row can't be opened again by double-click.
		answer("Data ini telah di expired !", "OK");
		assertFalse(visible("$winExpiredMapping"));
		assertEquals("18622", Db.value("select expired_by from ltr_detail where responsibility_id = 2"));
	}
}
