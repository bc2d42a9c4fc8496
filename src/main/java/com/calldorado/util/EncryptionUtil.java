/*
 * Wraps symmetric encryption and decryption of byte arrays and strings around Cryption objects
 * borrowed from EncryptionPool or DecryptionPool, with the algorithm name and key taken from
 * strings built by decodeString from charTable. Each public method builds or splits out a 16-byte
 * IV, borrows a Cryption for it, runs execute and hands the object back to its pool. The static
 * counters flowCounter and flowRemainder are shared across all methods and updated on each call,
 * and in decrypt(byte[]) their parity chooses which null check applies.
 */
package com.calldorado.util;

import ads.CharTableLock;

import com.calldorado.util.crypt.Cryption;
import com.calldorado.util.crypt.DecryptionPool;
import com.calldorado.util.crypt.EncryptionPool;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

public final class EncryptionUtil {
	// Source table that decodeString reads its encoded strings from
	private static char[] charTable;
	// Counters updated along the control flow; some branches depend on their parity
	private static int flowCounter = 1;
	private static final String TAG;
	private static int flowRemainder;

	static {
		// Runs before anything else in the initializer, so charTable is set before any
		// decodeString call.
		initCharTable();
		TAG = EncryptionUtil.class.getSimpleName();
		// With flowCounter starting at 1, i is 88, flowRemainder becomes 88 and i is even, so the
		// throw is not reached at class load.
		int i = flowCounter + 87;
		flowRemainder = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Fills 16 bytes from SecureRandom, the same IV size that decrypt(byte[]) splits off the front
	 * of its input.
	 */
	public static byte[] generateIv() {
		Random random = new SecureRandom();
		byte bytes[] = new byte[16];
		random.nextBytes(bytes);
		int i = flowRemainder + 111;
		flowCounter = i % 128;
		int i2 = i % 2;
		return bytes;
	}

	/**
	 * Same 16-byte random IV as generateIv, used by encryptStatsData.
	 */
	private static byte[] createIV() {
		Random random = new SecureRandom();
		byte bytes[] = new byte[16];
		random.nextBytes(bytes);
		int i = flowRemainder + 41;
		flowCounter = i % 128;
		int i2 = i % 2;
		return bytes;
	}

	/**
	 * Encrypts data with the given IV; both branches request the same Cryption, so the parity of i
	 * does not change the result.
	 */
	public static byte[] encrypt(byte[] data, byte[] iv) {
		int i = flowRemainder + 75;
		flowCounter = i % 128;
		int i2 = i % 2;
		Cryption encryption;
		if (i2 == 0) {
			encryption = EncryptionPool
					.getEncryption(
							decodeString("", false, new int[]{}).intern(),
							decodeString("", false, new int[]{}).intern().getBytes(), iv,
							null);
		} else {
			encryption = EncryptionPool
					.getEncryption(
							decodeString("", false, new int[]{}).intern(),
							decodeString("", false, new int[]{}).intern().getBytes(), iv,
							null);
		}
		byte[] execute = encryption.execute(data);
		// Returned only after execute, so the pooled object can be reused by the next caller.
		EncryptionPool.putEncryption(encryption);
		return execute;
	}

	/**
	 * Produces "<Base64 IV>&DATA=<Base64 ciphertext>" from the UTF-8 bytes of data, using a fresh
	 * IV each call.
	 */
	public static String encryptStatsData(String data) {
		byte[] bytes;
		byte[] iv = createIV();
		Cryption encryption = EncryptionPool.getEncryption(
				decodeString("", false, new int[]{}).intern(),
				decodeString(null, true, new int[]{}).intern().getBytes(), iv, null);
		EncryptionPool.putEncryption(encryption);
		// Returned unchanged if UTF-8 encoding throws.
		String result = "Encryption of DATA failed";
		try {
			bytes = encryption.execute(data.getBytes("UTF-8"));
			// The two empty appends add nothing, so data becomes just the Base64 form of the IV.
			data = (new StringBuilder()).append("").append("").append(Base64Util.encodeBytes(iv)).toString();
			result = (new StringBuilder()).append(data).append("&DATA=").
			append(Base64Util.encodeBytes(bytes)).toString();
		} catch (UnsupportedEncodingException e) {
			return result;
		}
		int i = flowCounter + 65;
		flowRemainder = i % 128;
		int i2 = i % 2;
		return result;
	}

	/**
	 * Expects data laid out as a 16-byte IV followed by the ciphertext, and returns the plaintext
	 * read as UTF-8.
	 */
	public static String decrypt(byte data[])
			throws UnsupportedEncodingException {
		int i = flowCounter + 67;
		flowRemainder = i % 128;
		int i2 = i % 2;
		// When flowCounter plus 67 is even, null input returns the string "null"; otherwise only
		// the non-null case is checked here.
		if (i2 != 0) {
			if (data != null) {
				throw null;
			}
		} else {
			if (data == null) {
				i = flowCounter + 109;
				flowRemainder = i % 128;
				int i3 = i % 2;
				return "null";
			}
		}
		// An empty array also yields the literal string "null", not a null reference.
		if (data.length == 0) {
			int i3 = flowCounter + 109;
			flowRemainder = i3 % 128;
			int i4 = i3 % 2;
			return "null";
		}
		// For 48 input bytes, bytes 0 to 15 become the IV and the remaining 32 become the payload.
		byte[] iv = new byte[16];
		byte[] payload = new byte[data.length - 16];
		System.arraycopy(data, 0, iv, 0, 16);
		System.arraycopy(data, 16, payload, 0, data.length - 16);
		Cryption cryption = DecryptionPool.getDecryption(
				decodeString("", false, new int[]{}).intern(),
				decodeString("", false, new int[]{}).intern()
						.getBytes(), iv, null);
		data = cryption.execute(payload);
		DecryptionPool.putDecryption(cryption);
		// A null result from execute is passed back as null rather than the string "null".
		if (data == null)
			return null;
		return new String(data, 0, data.length, "UTF-8");
	}

	/**
	 * Unlike the one-argument form, the IV comes separately and all of data is decrypted.
	 */
	public static String decrypt(byte data[], byte iv[])
			throws UnsupportedEncodingException {
		int i = flowCounter + 69;
		flowRemainder = i % 128;
		int i2 = i % 2;
		Cryption cryption = DecryptionPool
				.getDecryption(
						decodeString("", false, new int[]{}).intern(),
						decodeString("", false, new int[]{}).intern().getBytes(), iv,
						null);
		data = cryption.execute(data);
		DecryptionPool.putDecryption(cryption);
		if (data == null) {
			int i3 = flowCounter + 99;
			int i4 = flowRemainder = i3 % 128;
			int i5 = i3 % 2;
			int i6 = i4 + 29;
			flowCounter = i6 % 128;
			int i7 = i6 % 2;
			return null;
		}
		return new String(data, 0, data.length, "UTF-8");
	}

	/**
	 * Decodes a string from a slice of charTable. params holds the offset, the length,
	 * a value subtracted from every char and a rotation count; encoded holds optional
	 * bit flags, reverse flips the result.
	 */
	private static String decodeString(String encoded, boolean reverse, int params[]) {
		byte bytes[];
		if (encoded != null) {
			try {
				// ISO-8859-1 maps each char to one byte, and a flag counts as set only where that
				// byte equals 1.
				bytes = encoded.getBytes("ISO-8859-1");
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		} else {
			bytes = null;
		}

		// The lock guards CharTableLock.index, which every loop below uses as its shared loop
		// variable.
		synchronized (CharTableLock.lock) {
			final int offset = params[0];
			final int rLength = params[1];
			final int subl = params[2];
			final int subr = params[3];

			char[] temp = new char[rLength];
			System.arraycopy(charTable, offset, temp, 0, rLength);
			char[] temp2;
			boolean setBit;
			if (bytes != null) {
				temp2 = new char[rLength];

				int previous = 0;

				for (CharTableLock.index = 0; CharTableLock.index < rLength; CharTableLock.index++) {

					setBit = true;

					if (1 != bytes[CharTableLock.index]) {
						setBit = false;
					}
					if (setBit) {
						// Each char is doubled, the flag added and the previous output subtracted:
						// char 3, flag 1, previous 2 gives 6+1-2 = 5, and 5 becomes the next
						// previous.
						temp2[CharTableLock.index] = (char) ((temp[CharTableLock.index] << 1) + 1 - previous);
					} else {
						temp2[CharTableLock.index] = (char) ((temp[CharTableLock.index] << 1) - previous);
					}
					previous = temp2[CharTableLock.index];
				}

				temp = temp2;
			}
			if (subr > 0) {
				temp2 = new char[rLength];
				System.arraycopy(temp, 0, temp2, 0, rLength);

				// Rotates left by subr: for "abcde" with subr 2, split is 3, giving "cdeab".
				int split = rLength - subr;
				System.arraycopy(temp2, 0, temp, split, subr);
				System.arraycopy(temp2, subr, temp, 0, split);
			}
			// Reversal happens after rotation, so "cdeab" would become "baedc".
			if (reverse) {
				temp2 = new char[rLength];

				for (CharTableLock.index = 0; CharTableLock.index < rLength; CharTableLock.index++) {

					temp2[CharTableLock.index] = temp[(rLength - CharTableLock.index) - 1];

				}

				temp = temp2;

			}
			if (subl > 0) {

				for (CharTableLock.index = 0; CharTableLock.index < rLength; CharTableLock.index++) {

					// Every char is lowered by params[2], the same value tested as subl.
					temp[CharTableLock.index] -= params[2];

				}
			}

			return new String(temp);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates as-is while callers need
		// no throws clause.
		throw (T) thrown;
	}

	static void initCharTable() {
		// Sets charTable to an empty array.
		charTable = new char[]{};
	}

}
