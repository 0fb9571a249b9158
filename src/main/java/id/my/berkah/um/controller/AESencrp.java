/*
 * Encrypts strings to uppercase hex and decrypts such hex back, using AES in CBC mode with PKCS5
 * padding and one key and IV held in static fields. init must run before encrypt or decrypt,
 * because it fits the key text to 16 characters, wraps it through generateKey and initialises the
 * shared ciphers. Decryption goes from hex to a bit string via BigInteger, restores the zero bits
 * BigInteger drops, and packs the bits into bytes with fromBinary.
 */
package id.my.berkah.um.controller;

import java.math.BigInteger;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class AESencrp
{
private static final String ALGO = "AES/CBC/PKCS5Padding"; 
private static  String inputKey ;
private static byte[] keyValue;
private static Key key;
private static Cipher decryptor;
private static Cipher encryptor;

public static void init() throws Exception
{
inputKey = "AES_KEY_PLACEHOLDER";
inputKey = validKey(inputKey);
keyValue = inputKey.getBytes();
key = generateKey();

encryptor = Cipher.getInstance(ALGO);
// 32 hex digits decode to 16 bytes, one AES block. Both ciphers share this IV, so a value decrypts
// only with the IV it was encrypted with.
IvParameterSpec iv = new IvParameterSpec(Hex.decodeHex("12345678901234567890123456789012".toCharArray()));
decryptor = Cipher.getInstance(ALGO);

encryptor.init(Cipher.ENCRYPT_MODE, key, iv);
decryptor.init(Cipher.DECRYPT_MODE, key, iv);
System.out.println(encryptor);
System.out.println(decryptor);
}


//AES Encrypt String Data
public static String encrypt(String Data) throws Exception { 
byte[] encVal = encryptor.doFinal(Data.getBytes());
String encryptedValue = byteArrayToHex(encVal);

return encryptedValue.toUpperCase(); 
} 

//AES Decrypt
public static String decrypt(String encryptedData) {
	try
	{	
        // BigInteger drops leading zeros. Hex 0F3C gives 111100111100, which is 12 bits rather
        // than 16, and the steps below restore the missing bits.
        StringBuilder biner=new StringBuilder((new BigInteger(encryptedData,16)).toString(2));
        System.out.println("Biner : " + biner.toString());
		int lengthSb = biner.length();
		System.out.println("Length of Biner : " + lengthSb);
		int less = lengthSb%4;
		int addZero = 4-less;
		System.out.println("less : " + less);
		
		String first = encryptedData.substring(0, 1);
		System.out.println("firstChar : " + first);
		// pad the bit string back to whole hex digits
		if(less != 0)
		{
        // Left-pads to a multiple of four bits. Hex 1A gives 11010, so less is 1 and three zeros
        // make 00011010.
        for(int i=0; i < addZero; i++)
        {
            biner.insert(0, "0");
        }
		}
        // restore the leading zero hex digits dropped by BigInteger
        int totalZeroInFirst = 0;
		int a = 0;
		int b = 1;
		// Counts leading 0 hex digits, each worth four zero bits. For 0F3C one digit is counted,
		// and 0000 is prepended to reach 16 bits.
		while(first.equals("0")){
			first = encryptedData.substring(a,b);
			a++;
			b++;
			if(!first.equals("0")) break;
			totalZeroInFirst++;
			System.out.println("first "+first);
			System.out.println(totalZeroInFirst);
		}
        for(int i=0; i < totalZeroInFirst; i++)
        {
            biner.insert(0, "0000");
        }

        byte[] decodedValue = fromBinary(biner.toString());
        byte[] decValue = decryptor.doFinal(decodedValue);
        String decryptedValue = new String(decValue);
        return decryptedValue;
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	// Any failure, such as empty or non-hex input or bad padding, prints the stack trace and
	// returns this dash string instead of throwing.
	return "----------";
} 

//Generate Key
public static Key generateKey() throws Exception
{
	// Once set, the key is returned unchanged, so later init calls keep the first key.
	if (key  == null) {
		key = new SecretKeySpec(keyValue, "AES");
	}
		
return key;
} 

//For Byte to String
private static String byteArrayToHex(byte[] a) {
   StringBuilder sb = new StringBuilder(a.length * 2);
   for(byte b: a)
      sb.append(String.format("%02x", b & 0xff));
   return sb.toString();
}

//For String to Byte
public static  byte[] fromBinary(String s) {
    int sLen = s.length();
    // Rounds up to whole bytes. Bits fill each byte from 0x80 downward, so a 9-bit string puts its
    // last bit in the top bit of a second byte.
    byte[] toReturn = new byte[(sLen + Byte.SIZE - 1) / Byte.SIZE];
    char c;
    for (int i = 0; i < sLen; i++)
        if ((c = s.charAt(i)) == '1')
            toReturn[i / Byte.SIZE] = (byte) (toReturn[i / Byte.SIZE] | (0x80 >>> (i % Byte.SIZE)));
        else if (c != '0')
            throw new IllegalArgumentException();
    return toReturn;
}

//Valid key
public static String validKey(String inputKey)
{
int lengthKey = inputKey.length();
int less = 16-lengthKey;
if(lengthKey > 16)
{
	inputKey = inputKey.substring(0, 16);
}
else
{
	for (int i = 0; i < less; i++)
	{
	inputKey = "0"+ inputKey;		
	}
}
return inputKey;
}

public static void main(String[] args) throws Exception { 
init();

//AES Encryption
String Data = "4123";

System.out.println("Ini setelah di encrypt " + encrypt(Data));



//AES decryption
String Encdata = "D745C1DA8E838E26C3234C8A560DF093";

System.out.println("Ini setelah di decrypt " + decrypt(Encdata));



} 
}
