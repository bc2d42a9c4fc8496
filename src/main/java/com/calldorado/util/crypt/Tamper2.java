/*
 * Inflates two layouts under a fixed theme, walks each view tree appending fully qualified view
 * class names to one shared builder, and hashes that text with a MessageDigest, returning the
 * digest in Base64. getMd5OfLayouts is the entry point: it calls printFullTree, which runs
 * recursiveLoopChildren on each root, then passes the combined text to getMd5Base64.
 */
package com.calldorado.util.crypt;

import android.content.Context;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.DebugLog;

import com.calldorado.android.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tamper2 {
	private static final String TAG = Tamper2.class.getSimpleName();
	/**
	 * Never reset, so repeated getMd5OfLayouts calls on one instance append both trees again and
	 * produce a different hash.
	 */
	private StringBuilder sb = new StringBuilder();

	private String printFullTree(Context context) {
		LayoutInflater li = (LayoutInflater) new ContextThemeWrapper(context, R.style.CdoAppTheme)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = li.inflate(R.layout.cdo_aftercall, null);
		View view2 = li.inflate(R.layout.cdo_card_generic_list_item, null);
		// Order matters: the first layout's class names always precede the second's in the hashed
		// text.
		recursiveLoopChildren(view, true);
		recursiveLoopChildren(view2, true);
		final String subString = sb.toString();
		DebugLog.log(TAG, "Combined layouts = " + subString);
		return subString;
	}

	/**
	 * Only the root is named here (className true); each child is named by its parent's loop
	 * before recursing with false, so every view appears once in pre-order. A layout root holding
	 * one text view yields the root's class name, then the child's.
	 */
	private void recursiveLoopChildren(View v, boolean className) {
		if (v == null) {
			return;
		}
		if (className) {
			sb.append(v.getClass().getName());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View view = ((ViewGroup) v).getChildAt(i);
				sb.append(view.getClass().getName());
				recursiveLoopChildren(view, false);
			}
		}
	}

	private String getMd5Base64(byte[] byteArray) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(byteArray);
			// trim drops the trailing line break that Base64.DEFAULT adds to its output.
			String digestBase64 = Base64.encodeToString(digest, Base64.DEFAULT).trim();
			return digestBase64;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getMd5OfLayouts(Context context) {
		String fullTree = printFullTree(context);
		// getBytes uses the platform default charset, so the hash depends on that encoding of the
		// class names.
		return getMd5Base64(fullTree.getBytes());
	}
}
