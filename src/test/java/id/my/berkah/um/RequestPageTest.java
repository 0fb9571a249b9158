package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class RequestPageTest extends PageTest {

	static void openRequests(String userId, String userName) {
		open("user_assigned.zul", userId, userName, "2", "INVENTORY USER");
		click("$btnRequest");
		assertTrue(visible("$winRequest"));
	}

	@Test
	public void openRequestsListsThemOrDisablesWithoutSuperior() throws Exception {
		openRequests("18620", "demouser");
		assertFalse(disabled("$tbNew"));
		assertEquals(2, rows("$lstRequest").size());
		assertContains("REQ-202601-00002", rows("$lstRequest").get(0));
		Db.exec("update request_hdr set status_id = 0 where request_hdr_id = 2");
		click("$tbRefresh");
		assertContains("Cancel", rows("$lstRequest").get(0));

		openRequests("18623", "noboss");
		waitText("setting atasan di aplikasi IDM tidak ada");
		for (String button : new String[] { "$tbNew", "$tbEdit", "$tbRefresh", "$tbFind" }) {
			assertTrue(disabled(button));
		}
	}

	static void openNewRequest() {
		openRequests("18620", "demouser");
		click("$tbNew");
		assertEquals("Add Request BU", js("return zk.Widget.$(jq('$winAddRequest')).getTitle()"));
	}

	@Test
	public void pickListsFillTheForm() throws Exception {
		openNewRequest();
		assertEquals("DEMOUSER", value("$txtUserNameAdd"));
		assertEquals("INVENTORY USER", value("$txtResponsibilityNameAdd"));
		assertEquals("2", value("$txtLevelIdAdd"));
		assertEquals(4, rows("$lstAddRequest").size());

		click("$btnLovRspAdd");
		assertEquals(4, rows("$lstLovResponsibility").size());
		typeEnter("$txtKeywordRes", "sales");
		assertEquals(1, rows("$lstLovResponsibility").size());
		doubleClick("$lstLovResponsibility .z-listitem:eq(0)");
		answer("Responsibility belum di mapping !", "OK");
		assertEquals("SALES USER", value("$txtResponsibilityNameAdd"));
		click("$btnExecBU");
		answer("Level tidak boleh kosong !", "OK");

		click("$btnLovRspAdd");
		type("$txtKeywordRes", "purch");
		click("$btnSearchRes");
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
		assertEquals(1, rows("$lstLovBU").size());
		press("$lstLovBU .z-listitem:eq(0)");
		click("$btnLovSubmitBU");
		assertEquals("Bandung Store", value("$txtBUDescAdd"));
		click("$btnLovBUAddx");
		assertEquals("", value("$txtBUDescAdd"));

		click("$btnExecBU");
		assertEquals(2, rows("$lstAddRequest").size());
		click("$rbReplace label");
		assertEquals("", value("$txtGBUDescAdd"));
		assertEquals(4, rows("$lstAddRequest").size());
	}
}
