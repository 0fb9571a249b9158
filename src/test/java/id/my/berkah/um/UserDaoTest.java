package id.my.berkah.um;

import static org.junit.Assert.assertEquals;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LogUsmanModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserDaoTest {

	RequestImplement dao = new RequestImplement();

	@BeforeClass
	public static void reset() throws Exception {
		Db.reset();
	}

	/** RequestImplement closes its sessions without commit: the write must be stored all the same. */
	@Test
	public void writeWithoutCommitIsStored() throws Exception {
		dao.checkLogUsman(new LogUsmanModel());
		assertEquals("1", Db.value("select count(*) from log_usman where log_time > now() - interval '1 minute'"));
	}

	@Test
	public void getUserGivesTheAccountOrNothing() {
		assertEquals("Siti Supervisor", dao.getUser("18621").get(0).getUserDescription());
		assertEquals(0, dao.getUser("99999").size());
	}
}
