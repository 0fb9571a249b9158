/*
 * Checks the data-access methods of RequestImplement against a database prepared once for the
 * whole class. The tests cover a log write, user lookups, a user count and the chain from business
 * units to warehouses to stock, each filtered by user and responsibility. Each test builds its
 * parameter model, calls one request method and compares sizes or single fields of the returned
 * lists.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.BUPrmModel;
import id.my.berkah.um.model.LogUsmanModel;
import id.my.berkah.um.model.fndUserModel;
import id.my.berkah.um.model.prmBUModel;
import id.my.berkah.um.model.prmTRCModel;
import id.my.berkah.um.model.prmUserModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserDaoTest {

	RequestImplement dao = new RequestImplement();

	/**
	 * BeforeClass runs once before all tests of the class, not before each one, so every test sees
	 * the state earlier tests leave.
	 */
	@BeforeClass
	public static void reset() throws Exception {
		Db.reset();
	}

	/** RequestImplement closes its sessions without commit: the write must be stored all the same. */
	@Test
	public void writeWithoutCommitIsStored() throws Exception {
		dao.checkLogUsman(new LogUsmanModel());
		// Counting only rows logged in the last minute keeps rows from earlier runs out of the
		// expected count of exactly one.
		assertEquals("1", Db.value("select count(*) from log_usman where log_time > now() - interval '1 minute'"));
	}

	@Test
	public void getUserGivesTheAccountOrNothing() {
		assertEquals("Siti Supervisor", dao.getUser("18621").get(0).getUserDescription());
		assertEquals(0, dao.getUser("99999").size());
	}

	@Test
	public void countUserGivesOneInteger() {
		// The expected list holds an Integer, so the method must return its count as Integer; a
		// Long 5 would not be equal.
		assertEquals(java.util.Arrays.asList(5), dao.getCountUser(new prmUserModel()));
	}

	@Test
	public void businessUnitsWarehousesAndStockFollowTheUsersAccess() {
		prmBUModel bu = new prmBUModel();
		// "-1" for both user and responsibility gives all four units, while a real user id narrows
		// them to three.
		bu.setUserId("-1");
		bu.setResponId("-1");
		assertEquals(4, dao.getBUResult(bu).size());
		bu.setUserId("18620");
		assertEquals(3, dao.getBUResult(bu).size());
		// The same model is reused, so this call still carries user 18620 and only adds
		// responsibility 1.
		bu.setResponId("1");
		assertEquals("BU-HO", dao.getBUResult(bu).get(0).getBuCode());

		BUPrmModel wh = new BUPrmModel();
		wh.setUserId("18620");
		wh.setResponId("2");
		wh.setBuId("200");
		assertEquals("760", dao.getWHResult(wh).get(0).getWhId());
		// Business unit 200 leads to warehouse 760, while unit 202 has none and must give an empty
		// list, not an error.
		wh.setBuId("202");
		assertEquals(0, dao.getWHResult(wh).size());

		prmTRCModel trc = new prmTRCModel();
		trc.setUserId("18620");
		trc.setResponId("2");
		trc.setWhId("760");
		assertEquals(3, dao.getTrcResult(trc).size());
		trc.setWhId("761");
		assertEquals(0, dao.getTrcResult(trc).size());
	}

	@Test
	public void userWhereMatchesNameOrDescriptionIgnoringCase() {
		fndUserModel find = new fndUserModel();
		// Name and description get the same term, and "owen" finds the user named OWNER, so
		// matching is by substring and ignores case.
		find.setUserName("owen");
		find.setUserDescription("owen");
		assertEquals("OWNER", dao.getUserWhere(find).get(0).getUserName());
		find.setUserName("xyz");
		find.setUserDescription("xyz");
		assertEquals(0, dao.getUserWhere(find).size());
	}
}
