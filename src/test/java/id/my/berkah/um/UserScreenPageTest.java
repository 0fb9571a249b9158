package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UserScreenPageTest extends PageTest {

	@Test
	public void accountShowsTheUserOfTheLaunch() {
		openAsDemoUser("user_assigned.zul");
		assertEquals("DEMOUSER", value("$txtUser"));
		assertEquals("Demo User", value("$txtFullname"));
		assertEquals("01-01-2020", value("$txtActive"));
		assertEquals("31-12-2030", value("$txtInactive"));
		assertTrue((Boolean) js("return zk.Widget.$(jq('$rbUnlock')).isChecked()"));
		assertTrue((Boolean) js("return zk.Widget.$(jq('$rbTime90')).isChecked()"));
	}
}
