/*
 * Broadcasts configuration data and client identifiers from this app to broadcast receivers found
 * through the package manager. The single-argument constructor builds an encrypted payload from
 * the config holder and a prefs snapshot, then sends it with a fresh random IV. The two-argument
 * constructor sends the client id, a caller-supplied tag and a string read from the context. Every
 * path ends in sendToReceivers, which addresses each matching receiver by explicit component.
 * Helper decoders rebuild names and key strings at run time from the static subkey array and byte
 * table, and both must be filled before any send.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.crypt.EncryptionPool;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

public class BroadcastSender {

	public static int stringTableMarker = 0;

	/**
	 * Eighteen-entry schedule read by decodeTea; entries 0 to 15 feed the rounds and 16 and 17 are
	 * the final whitening words.
	 */
	private static int[] subkeys;
	// Control-flow counters kept in step by every method of this class
	private static int flowCounter = 1;
	/**
	 * Difference-encoded bytes read by decodeName; readContextString also reads seed values from
	 * fixed slots 5 and 38.
	 */
	public static byte[] stringTable = null;
	private static final String TAG;
	private static int flowState;

	static {
		// Both tables are filled before anything else, because every decoder reads them and TAG is
		// assigned only afterwards.
		initSubkeys();
		initStringTable();
		TAG = BroadcastSender.class.getSimpleName();
		int next = flowCounter + 121;
		flowState = next % 128;
		if (next % 2 != 0) {
			int i = 13 / 0;
		}
	}

	/**
	 * The string is only logged; this path always sends the encrypted config snapshot.
	 */
	public BroadcastSender(Context context, String str) {
		DebugLog.d(TAG, "from = ".concat(String.valueOf(str)));
		send(context, null, null, true);
	}

	/**
	 * The first string becomes the tag sent in the EXTRA_5 keys, and the second, when not null, is
	 * the broadcast action.
	 */
	public BroadcastSender(Context context, String str, String str2) {
		DebugLog.d(TAG, "from 2 tag = " + str + ", action = " + str2);
		send(context, str, str2, false);
	}

	private static void send(Context ctxt, String str1, String str2, boolean bool) {
		try {
			DebugLog.i(TAG, "*****************Broadcasting prio change********************");
			Intent intent;
			if (bool) {

				ConfigHolder config = CalldoradoApplication.getInstance(ctxt).getConfigHolderSource()
						.getConfigHolder();
				PrefsSnapshot prefs = CalldoradoApplication.getInstance(ctxt).getConfigs()
						.getSnapshotConfig().getPrefsSnapshot();
				// The payload bundles both config views, and its string form is what gets
				// encrypted.
				PayloadBuilder payload = new PayloadBuilder();
				payload.addConfigHolder(config);
				payload.addPrefsSnapshot(prefs);
				byte[] iv;
				// A new 16-byte IV is drawn on every send and shipped beside the ciphertext, so a
				// receiver needs both extras to decrypt.
				SecureRandom rand = new SecureRandom();
				iv = new byte[16];
				rand.nextBytes(iv);
				int[] t1 = {-415279375, -706160147, -1937999640, -402352641,
						1927041849, 1939329312, -139822538, 963337349, 1420874075,
						151862761, -177066062, -478731508};
				// Group 0 packs to 0, so the sign term is 0 and the first decoded string keeps all
				// 24 of its chars; the max key code is below 65536, so the shift gives 0 and the
				// second key string is also 24 chars.
				long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
				byte[] t0 = EncryptionPool.getEncryption(decodeTea(t1, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24).intern(), (decodeTea(new int[]{
						412214747, 1912156244, -1614442561, 1953327035,
						-938252572, 799988032, -1535880243, 1356776396, 626596101,
						416024296, -1322939727, -2055231847}, 24 + (KeyEvent.getMaxKeyCode() >> 16)).intern()).getBytes(), iv, null)
						.execute(PayloadBuilder.build(payload).toString().getBytes());
				// The same ciphertext, IV and broadcast value go out twice, once under prefixed
				// action and extra names and once under unprefixed ones, so receivers that listen
				// for either set get the data.
				intent = new Intent("com.calldorado.android.intent.PACEMAKER");
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA", t0);
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", iv);

				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", CalldoradoApplication.getInstance(ctxt).getConfigs().getBroadcastConfig()
						.getBroadcastValue());
				sendToReceivers(ctxt, intent);
				intent = new Intent("PACEMAKER");
				intent.putExtra("PACKAGES_EXTRA", t0);
				intent.putExtra("PACKAGES_EXTRA_2", iv);

				intent.putExtra("PACKAGES_EXTRA_3", CalldoradoApplication.getInstance(ctxt).getConfigs().getBroadcastConfig()
						.getBroadcastValue());
				sendToReceivers(ctxt, intent);
				return;
			}
			Configs configs = CalldoradoApplication.getInstance(ctxt).getConfigs();
			// A caller-supplied action replaces both fixed actions, and only one broadcast is
			// sent.
			if (str2 != null) {
				intent = new Intent(str2);
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.getClientConfig()
						.getClientId());
				intent.putExtra("PACKAGES_EXTRA_4", configs.getClientConfig().getClientId());
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", str1);
				intent.putExtra("PACKAGES_EXTRA_5", str1);
				flowCounter = (flowState + 21) % 128;

				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", readContextString(ctxt));

				flowState = (flowCounter + 89) % 128;

				intent.putExtra("PACKAGES_EXTRA_6", readContextString(ctxt));
				sendToReceivers(ctxt, intent);
				return;
			}
			// Without an action, identical extras go to two fixed actions in turn.
			intent = new Intent("com.calldorado.android.intent.CDOID");
			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.getClientConfig()
					.getClientId());
			intent.putExtra("PACKAGES_EXTRA_4", configs.getClientConfig().getClientId());
			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", str1);
			intent.putExtra("PACKAGES_EXTRA_5", str1);

			flowCounter = (flowState + 87) % 128;

			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", readContextString(ctxt));
			flowCounter = (flowState + 3) % 128;

			intent.putExtra("PACKAGES_EXTRA_6", readContextString(ctxt));
			sendToReceivers(ctxt, intent);
			intent = new Intent("WHITELABEL_ID");
			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4", configs.getClientConfig()
					.getClientId());
			intent.putExtra("PACKAGES_EXTRA_4", configs.getClientConfig().getClientId());
			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", str1);
			intent.putExtra("PACKAGES_EXTRA_5", str1);

			flowState = (flowCounter + 13) % 128;
			intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", readContextString(ctxt));
			flowState = (flowCounter + 93) % 128;
			intent.putExtra("PACKAGES_EXTRA_6", readContextString(ctxt));
			sendToReceivers(ctxt, intent);
			int next = flowState + 65;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				Object obj = null;
				obj.hashCode();
			}
		} catch (Throwable th) {

			// Checked exceptions from reflection or encryption are rethrown unchanged instead of
			// being wrapped.
			throw sneakyThrow(th);

		}

	}

	// Resolves a class and a no-argument method from the string table and invokes it on the context
	private static String readContextString(Context context) throws Throwable {
		byte[] table = stringTable;
		try {
			byte seed = (byte) (table[5] - 1);
			byte key = table[38];
			Class<?> target = Class.forName(decodeName(seed, key, key));
			byte methodSeed = table[38];
			byte methodKey = (byte) (methodSeed + 1);
			return (String) target.getMethod(decodeName(methodSeed, methodKey, methodKey), (Class<?>[]) null)
					.invoke(context, (Object[]) null);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		}
	}

	/**
	 * A null receiver list sends nothing, and an empty list logs a count of 0. The same Intent is
	 * reused and its component is overwritten per receiver, so afterwards it still points at the
	 * last receiver.
	 */
	public static void sendToReceivers(Context context, Intent intent) {
		List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager()
				.queryBroadcastReceivers(intent, 0);
		if (queryBroadcastReceivers != null) {
			DebugLog.d(TAG, "receiverMatches="
					+ queryBroadcastReceivers.size());
			DebugLog.d(TAG, "intent=" + intent.toString());
			Iterator<ResolveInfo> it = queryBroadcastReceivers.iterator();
			flowCounter = (flowState + 53) % 128;
			while (it.hasNext()) {
				ResolveInfo next = it.next();
				DebugLog.d(TAG, "resolveInfo=" + next.toString());
				// An explicit component makes each send reach one resolved receiver directly.
				intent.setComponent(new ComponentName(
						next.activityInfo.applicationInfo.packageName,
						next.activityInfo.name));
				context.sendBroadcast(intent);
			}
		}
		flowCounter = (flowState + 57) % 128;


	}

	// Decodes a string packed as pairs of ints, using the subkey table
	private static String decodeTea(int[] params, int index) {
		String var4;
		// The cipher state is held in shared static fields, so the lock keeps concurrent decodes
		// from mixing their rounds.
		synchronized(TeaCipher.LOCK) {
			char[] block = new char[4];
			char[] result = new char[params.length << 1];
			// Works on a copy because expandKey rewrites the schedule, which leaves the static
			// subkeys reusable.
			int[] scheduleCopy = subkeys.clone();
			TeaCipher.round = 0;
			// The loop reads params[round + 1] and advances by 2, so params must have an even
			// length.
			while (TeaCipher.round < params.length) {
				block[0] = (char)(params[TeaCipher.round] >> 16);
				block[1] = (char)params[TeaCipher.round];
				block[2] = (char)(params[TeaCipher.round + 1] >> 16);
				block[3] = (char)params[TeaCipher.round + 1];
				TeaCipher.left = (block[0] << 16) + block[1];
				TeaCipher.right = (block[2] << 16) + block[3];
				TeaCipher.expandKey(scheduleCopy);
				for (int i = 0; i < 16; i++) {
					TeaCipher.left ^= scheduleCopy[i];
					TeaCipher.right = TeaCipher.encryptRound(TeaCipher.left) ^ TeaCipher.right;
					int _tmp = TeaCipher.left;
					TeaCipher.left = TeaCipher.right;
					TeaCipher.right = _tmp;
				}
				// This swap undoes the last in-loop swap before the final whitening.
				int _tmp = TeaCipher.left;
				TeaCipher.left = TeaCipher.right;
				TeaCipher.right = _tmp;
				TeaCipher.right = _tmp ^ scheduleCopy[16];
				TeaCipher.left ^= scheduleCopy[17];
				block[0] = (char)(TeaCipher.left >>> 16);
				block[1] = (char)TeaCipher.left;
				block[2] = (char)(TeaCipher.right >>> 16);
				block[3] = (char)TeaCipher.right;
				TeaCipher.expandKey(scheduleCopy);
				// Each int pair yields four chars at offset round*2, which is why result is twice
				// the length of params.
				result[TeaCipher.round << 1] = block[0];
				result[(TeaCipher.round << 1) + 1] = block[1];
				result[(TeaCipher.round << 1) + 2] = block[2];
				result[(TeaCipher.round << 1) + 3] = block[3];
				TeaCipher.round += 2;
			}
			var4 = new String(result, 0, index);
		}
		return var4;
	}

	// Builds a string from successive differences in the string table
	private static String decodeName(short p1, byte p2, byte p3) {
		int length = 23 - p2 * 9;
		byte[] copy = stringTable;
		int index = p3 * 22 + 4;
		int value = 103 - p1 * 6;
		byte[] result = new byte[length];
		int count;
		if (copy != null) {
			count = 0;
		} else {
			int i = flowCounter + 13;
			flowState = i % 128;
			if (i % 2 != 0) {
				int i5 = 40 / 0;
			}
			count = 0;
			value = index - length - 8;
			index++;
		}
		while (true) {
			int next = count + 1;
			result[count] = (byte) value;
			if (next == length) {
				// With a high byte of 0, this deprecated constructor maps each byte to the char
				// with code 0 to 255.
				String decoded = new String(result, 0);
				int i = flowState + 63;
				flowCounter = i % 128;
				if (i % 2 != 0) {
					return decoded;
				}
				int arrayLength = ((Object[]) null).length;
				return decoded;
			}
			byte b = copy[index];
			count = next;
			value = value - b - 8;
			index++;
		}
	}

	static void initSubkeys() {
		// Exactly 18 words, matching the 16 rounds plus two whitening keys used by decodeTea.
		subkeys = new int[]{1516796454, 866702959, 1996499857, -835643393,
				952608632, 684911293, -1961696830, 2021025679, 463527605,
				-479656337, -1229720177, 1442157517, -412922337, 1293946049,
				2028178002, -1926909828, -380515787, -830474696};
	}
	static void initStringTable() {
		int next = flowCounter + 89;
		flowState = next % 128;
		stringTable = new byte[]{57, 74 , 47 , 93 , -21, 2 , -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20 , 0};

		stringTableMarker = 128;
		int after = flowState + 111;
		flowCounter = after % 128;
		if (after % 2 != 0) {
			return;
		}
		Object obj = null;
		obj.hashCode();
	}

	/**
	 * The unchecked cast lets the caller write throw around a checked Throwable without declaring
	 * it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
