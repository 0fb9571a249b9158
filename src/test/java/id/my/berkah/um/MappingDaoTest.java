/*
 * Exercises the level-to-responsibility mapping queries of RequestImplement directly against the
 * test database. Db.reset reloads that database before every test, so each test starts from the
 * same seeded rows. One test creates a header, adds a detail and reads the level back. One moves
 * the expiry date of a seeded detail and then runs the batch expiry over the headers. One checks
 * the find query and the responsibility lookups, whose counts come from the seeded data.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LtrDtlModel;
import id.my.berkah.um.model.LtrExpiredModel;
import id.my.berkah.um.model.LtrHdrModel;
import id.my.berkah.um.model.LtrModel;
import id.my.berkah.um.model.LovResponsibilityLtrPrmModel;

import java.math.BigInteger;

import org.junit.Before;
import org.junit.Test;

public class MappingDaoTest {

	RequestImplement dao = new RequestImplement();

	/**
	 * Runs before each test because the tests insert and expire rows, which would shift the counts
	 * the other tests assert.
	 */
	@Before
	public void reset() throws Exception {
		Db.reset();
	}

	@Test
	public void aNewMappingGivesTheResponsibilityItsLevel() {
		LtrHdrModel hdr = new LtrHdrModel();
		hdr.setLevelId("3");
		hdr.setUserId("18622");
		// The header insert reports success as out error "0" and carries back the generated header
		// id, which the detail insert needs next.
		LtrHdrModel out = (LtrHdrModel) dao.insertLTRHeader(hdr);
		assertEquals("0", out.getOutError());
		LtrDtlModel dtl = new LtrDtlModel();
		dtl.setLtrhdrId(out.getLtrhdrId());
		dtl.setResponsibilityId("4");
		assertEquals("0", ((LtrDtlModel) dao.insertLTRDetail(dtl)).getOutError());
		// Once the detail links responsibility 4 to the new header, the level lookup for
		// responsibility 4 returns the header's level "3", and the level count is 3.
		assertEquals("3", dao.getLevelId(BigInteger.valueOf(4)));
		assertEquals(Integer.valueOf(3), dao.getLevelCount());
	}

	@Test
	public void anExpiredMappingGivesNoLevelOnceItsDateHasPassed() throws Exception {
		LtrExpiredModel exp = new LtrExpiredModel();
		exp.setLtrdtlId(Db.value("select ltrdtl_id from ltr_detail where responsibility_id = 2"));
		// The date is built by the database as DD-MM-YYYY, the form expiredLTRHeader takes. With
		// today's date the lookup still finds level 2, so the mapping stays in force on its expiry
		// day.
		exp.setExpiredDate(Db.value("select to_char(current_date, 'DD-MM-YYYY')"));
		exp.setUserId("18622");
		dao.expiredLTRHeader(exp);
		assertEquals("2", dao.getLevelId(BigInteger.valueOf(2)));
		// With yesterday's date the same lookup returns null.
		exp.setExpiredDate(Db.value("select to_char(current_date - 1, 'DD-MM-YYYY')"));
		dao.expiredLTRHeader(exp);
		assertNull(dao.getLevelId(BigInteger.valueOf(2)));
		// The second mapping row reports the expiring user by name in upper case, while the call
		// was given the user id.
		assertEquals("OWNER", dao.getLTRAll().get(1).getExpiredBy());

		// The first batch run leaves header 2 at "N". After the detail of responsibility 3 is
		// expired as well, the second run marks header 2 "Y" and leaves header 1 "N".
		dao.expiredLTRHeader1();
		assertEquals("N", Db.value("select expired from ltr_header where ltrhdr_id = 2"));
		exp.setLtrdtlId(Db.value("select ltrdtl_id from ltr_detail where responsibility_id = 3"));
		dao.expiredLTRHeader(exp);
		dao.expiredLTRHeader1();
		assertEquals("Y N", Db.value("select (select expired from ltr_header where ltrhdr_id = 2) || ' ' || (select expired from ltr_header where ltrhdr_id = 1)"));
	}

	@Test
	public void findFiltersOnLevelAndNameAndTheFindListsOnMappedResponsibilities() {
		LtrModel find = new LtrModel();
		find.setLevelId("2");
		find.setResponsibilityName("");
		// An empty name applies no name filter, so level 2 alone gives two rows. The name "purch"
		// is matched as a lower-case fragment, and an empty level drops the level filter.
		assertEquals(2, dao.findLTR(find).size());
		find.setResponsibilityName("purch");
		assertEquals("3", dao.findLTR(find).get(0).getResponsibilityId());
		find.setLevelId("");
		find.setResponsibilityName("admin");
		assertEquals("1", dao.findLTR(find).get(0).getLevelId());

		// The full list has 4 responsibilities and the find list has 3. For keyword "sales", the
		// plain lookup finds one and the find variant finds none.
		assertEquals(4, dao.getResponsibilityAll().size());
		assertEquals(3, dao.getResponsibilityFind().size());
		LovResponsibilityLtrPrmModel prm = new LovResponsibilityLtrPrmModel();
		prm.setResponsibilityKeyword("sales");
		assertEquals(1, dao.getResponsibilityWhere(prm).size());
		assertEquals(0, dao.getResponsibilityWhereFind(prm).size());
		// Id "-1" matches nothing and gives an empty list, which size() can read without a null
		// check.
		prm.setResponsibilityId("-1");
		assertEquals(0, dao.getResponsibilitybyId(prm).size());
		prm.setResponsibilityId("4");
		assertEquals("SALES USER", dao.getResponsibilitybyId(prm).get(0).getResponsibilityName());
	}
}
