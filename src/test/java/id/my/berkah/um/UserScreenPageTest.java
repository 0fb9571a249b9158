/*
 * Drives the user-management ZUL pages in a browser through the PageTest helpers, checking what
 * each screen shows for a given user and responsibility. Every test first opens its own page,
 * either for the demo user or with explicit launch values. It then finds widgets by their ZK id
 * selectors, presses or double-clicks rows and dismisses message boxes by their text. Rows and
 * values are read back as strings and compared with the seeded data.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class UserScreenPageTest extends PageTest {

	@Test
	public void accountShowsTheUserOfTheLaunch() {
		open("user_assigned.zul", "18623", "noboss", "2", "INVENTORY USER");
		assertEquals("NOBOSS", value("$txtUser"));
		assertEquals("Nobo Dy", value("$txtFullname"));
		assertEquals("01-06-2021", value("$txtActive"));
		assertEquals("31-12-2030", value("$txtInactive"));
		// A radio's checked state is not shown as text, so it is read through the ZK client
		// widget, and the script's result is cast to Boolean.
		assertTrue((Boolean) js("return zk.Widget.$(jq('$rbLock')).isChecked()"));
		assertTrue((Boolean) js("return zk.Widget.$(jq('$rbTime30')).isChecked()"));
	}

	@Test
	public void responsibilitiesLeadToTheirBusinessUnitsAndWarehouses() {
		openAsDemoUser("user_assigned.zul");
		assertEquals(4, rows("$lstRespon").size());
		assertEquals(4, rows("$listBU").size());
		// The eq index is zero-based, so this selects the second responsibility and narrows the
		// units from four to two.
		press("$lstRespon .z-listitem:eq(1)");
		List<String> units = rows("$listBU");
		assertEquals(2, units.size());
		assertContains("Jakarta Branch", units.get(0));
		press("$listBU .z-listitem:eq(0)");
		assertEquals(1, rows("$listWH").size());
		assertContains("WH-JKT-01", rows("$listWH").get(0));
		// The fourth responsibility has no units, so its message box must be answered before the
		// emptied list can be checked.
		press("$lstRespon .z-listitem:eq(3)");
		answer("Tidak ada BU untuk di tampilkan", "OK");
		assertEquals(0, rows("$listBU").size());

		// With the page reopened, the first unit of the unfiltered list has no warehouses and
		// brings up its own message.
		openAsDemoUser("user_assigned.zul");
		press("$listBU .z-listitem:eq(0)");
		answer("Tidak ada Warehouse untuk di tampilkan", "OK");
	}

	@Test
	public void doubleClickOnAWarehouseShowsItsStock() {
		openAsDemoUser("user_assigned.zul");
		press("$lstRespon .z-listitem:eq(1)");
		press("$listBU .z-listitem:eq(0)");
		// A double-click, not a single press, opens the stock window; the first unit's warehouse
		// holds three stock rows.
		doubleClick("$listWH .z-listitem:eq(0)");
		assertTrue(visible("$winlovUser"));
		assertEquals(3, rows("$winlovUser $listUser").size());
		click("$winlovUser .z-window-close");
		assertFalse(visible("$winlovUser"));
		// The second unit's first warehouse holds a single stock row, TRC-002.
		press("$listBU .z-listitem:eq(1)");
		doubleClick("$listWH .z-listitem:eq(0)");
		assertTrue(visible("$winlovUser"));
		assertContains("TRC-002", rows("$winlovUser $listUser").get(0));
		assertEquals(1, rows("$winlovUser $listUser").size());
	}

	@Test
	public void userDetailShowsTheEmployee() {
		openAsDemoUser("user_assigned.zul");
		click("$btnDetailUser");
		assertEquals("1001", value("$txtEmploye"));
		assertEquals("Staff Inventory", value("$txtPosition"));
		assertEquals("14-05-1990", value("$dtBoxReqto"));
		assertEquals("Inventory", value("$txtDepartment"));
		// The email field is looked up inside the detail window.
		assertEquals("demo.user@berkah.my.id", value("$winDetailUser $txtEmail"));
		click("$btnCloseDetail");
		assertFalse(visible("$winDetailUser"));
		// Opening the detail a second time after closing it must show the user again.
		click("$btnDetailUser");
		assertEquals("Demo User", value("$winDetailUser $txtFullName"));
	}

	@Test
	public void userSearchListsMatchingNamesAndDescriptions() {
		openAsDemoUser("user_assigned.zul");
		typeEnter("$txtFindUser", "er");
		// The child selector picks the page's own user list and excludes the $listUser inside the
		// stock window.
		assertEquals(3, rows("$winUserAssigned > $listUser").size());
		typeEnter("$txtFindUser", "supervisor");
		// The term is typed in lower case, yet the upper-case name is listed.
		assertContains("SUPERVISOR", rows("$winUserAssigned > $listUser"));
	}

	@Test
	public void stockPageShowsWarehouse760ToTheSignedInUserOnly() {
		openAsDemoUser("stok_trc.zul");
		// The stock page opens with a message box that has to be dismissed before its list can be
		// read.
		answer("Ini WH ID 760", "OK");
		assertEquals(3, rows("$listUser").size());
		// The same warehouse shows no stock rows for user 18621.
		open("stok_trc.zul", "18621", "supervisor", "2", "INVENTORY USER");
		answer("Ini WH ID 760", "OK");
		assertEquals(0, rows("$listUser").size());
	}

	@Test
	public void findApprovalWindowCloses() {
		openAsDemoUser("find_approval.zul");
		click("$btnCloseFind");
		assertFalse(visible("$winFindApproval"));
	}
}
