package id.my.berkah.um;

import static org.junit.Assert.assertEquals;

import id.my.berkah.um.controller.AESencrp;

import org.junit.Test;

public class AESencrpTest {

	/** The header id of the approval link survives the round trip, leading zero digits included. */
	@Test
	public void decryptGivesBackWhatEncryptHid() throws Exception {
		AESencrp.init();
		for (int id = 1; id <= 300; id++) {
			assertEquals(String.valueOf(id), AESencrp.decrypt(AESencrp.encrypt(String.valueOf(id))));
		}
	}
}
