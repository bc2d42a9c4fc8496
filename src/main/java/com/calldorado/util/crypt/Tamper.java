/*
 * Joins the raw bytes of two layout resources into one buffer and hashes it with a MessageDigest,
 * returning the digest as a hex string left-padded with zeros to at least 32 digits.
 * getLayoutChecksum adds the resource IDs, readInAllLayouts streams each resource in list order
 * into one buffer, and calcMd5 hashes that buffer and formats the result.
 */
package com.calldorado.util.crypt;

import android.content.Context;

import ads.DebugLog;

import com.calldorado.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

// this is used to check integrity of our layout files

public class Tamper {
	private static final String TAG = Tamper.class.getSimpleName();

	/**
	 * Never cleared, so each getLayoutChecksum call on one instance appends both IDs again; a
	 * second call hashes each layout twice and yields a different digest.
	 */
	private ArrayList<Integer> cdoLayoutList = new ArrayList<Integer>();

	public String getLayoutChecksum(Context context) {
		cdoLayoutList.add(R.layout.cdo_aftercall);
		cdoLayoutList.add(R.layout.cdo_card_generic_list_item);
		return readInAllLayouts(context);
	}

	private String readInAllLayouts(Context context) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		for (int layout : cdoLayoutList) {
			byte[] buffer;
			InputStream inputStream = null;

			try {
				inputStream = context.getResources().openRawResource(layout);
				// The buffer is sized from available() and filled by one read; bytes are appended
				// in list order, so reordering the list changes the digest.
				buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				byteArrayOutputStream.write(buffer);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return calcMd5(byteArrayOutputStream.toByteArray());
	}

	private String calcMd5(byte[] byteArray) {
		MessageDigest md = null;
		try {
			// If the algorithm lookup throws, md stays null and the method returns null.
			md = MessageDigest.getInstance("");
			md.reset();
			md.update(byteArray);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		if (md == null) {
			DebugLog.log(TAG, "md = null");
			return null;
		}

		byte[] digest = md.digest();
		// Signum 1 reads the digest as a non-negative number; toString(16) then drops leading
		// zeros, so a digest starting with byte 0x0A begins "a" instead of "0a".
		BigInteger bigInt = new BigInteger(1, digest);
		StringBuilder hashtext = new StringBuilder();
		hashtext.append(bigInt.toString(16));

		// Now we need to zero pad it if you actually want the full 32 chars.
		while (hashtext.length() < 32) {
			hashtext.insert(0, "0");
		}

		return hashtext.toString();
	}
}
