/*
 * Builds Intents aimed at AdLoadingService, carrying an optional int command under "cmd", an
 * optional message under "msg" and an optional action, through chained setters ending in build.
 * The static helpers read those extras back from a received Intent, with containsCommand and
 * containsMessage meant to be checked before getCommand and getMessage.
 */
package com.calldorado.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.ad.AdLoadingService;

public class IntentBuilder {
	public static final String KEY_COMMAND = "cmd";
	private static final String KEY_MESSAGE = "msg";
	private Context mContext;
	private String mMessage;
	/**
	 * -1 means "no command", so build never adds a command of -1.
	 */
	private int mCommandId = -1;
	String action = null;

	public IntentBuilder(Context context) {
		mContext = context;
	}

	public static IntentBuilder getInstance(Context context) {
		return new IntentBuilder(context);
	}

	public IntentBuilder setMessage(String message) {
		mMessage = message;
		return this;
	}

	public IntentBuilder setCommand(int commandId) {
		mCommandId = commandId;
		return this;
	}

	public IntentBuilder setAction(String str) {
		action = str;
		return this;
	}

	/**
	 * Only fields that were set become extras or the action, leaving the others absent from the
	 * Intent.
	 */
	public Intent build() {
		Intent intent = new Intent(mContext, AdLoadingService.class);
		if (mCommandId != -1) {
			intent.putExtra(KEY_COMMAND, mCommandId);
		}
		if (mMessage != null) {
			intent.putExtra(KEY_MESSAGE, mMessage);
		}
		if (action != null) {
			intent.setAction(action);
		}
		return intent;
	}

	/**
	 * Returns false instead of failing when the Intent has no extras at all.
	 */
	public static boolean containsCommand(Intent intent) {
		Bundle bundle = intent.getExtras();
		return bundle != null && bundle.containsKey(KEY_COMMAND);
	}

	public static boolean containsMessage(Intent intent) {
		Bundle bundle = intent.getExtras();
		return bundle != null && bundle.containsKey(KEY_MESSAGE);
	}

	/**
	 * Requires extras to exist; an absent key gives Bundle's default of 0.
	 */
	public static int getCommand(Intent intent) {
		Bundle bundle = intent.getExtras();
		return bundle.getInt(KEY_COMMAND);
	}

	/**
	 * Returns null when no message was stored.
	 */
	public static String getMessage(Intent intent) {
		Bundle bundle = intent.getExtras();
		return bundle.getString(KEY_MESSAGE);
	}

}
