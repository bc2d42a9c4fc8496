/*
 * Holds one shared-preferences file behind a static instance that init fills. It reads and writes
 * booleans and a newline-joined account list in that file, and each setter saves at once.
 */
package com.aldenex.mycontacts.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's stored settings, one shared-preferences file. ContactsApp initialises it at start.
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        // The name packageName_preferences matches the file that Android's default shared
        // preferences use.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static void init(Context context) {
        // The application context keeps the lasting instance from holding on to a screen.
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        // Null until init has run.
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory now and writes the file in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The account names whose contacts are shown; "PHONE" stands for the phone's own contacts. */
    public ArrayList<String> getAccountList(Context context) {
        String saved = preferences.getString("account_list", "");
        ArrayList<String> list = new ArrayList<>();
        // Without this check, the empty default would split into [""] and give one empty name.
        if (!saved.isEmpty()) {
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    public void setAccountList(ArrayList<String> accountList) {
        // Names are joined with newlines and getAccountList splits on them, so a name must not
        // contain one.
        preferences.edit().putString("account_list", String.join("\n", accountList)).apply();
    }

    public boolean getHideContactWithoutNumber(Context context) {
        return preferences.getBoolean("hide_contact_without_number", false);
    }

    public void setHideContactWithoutNumber(boolean hide) {
        preferences.edit().putBoolean("hide_contact_without_number", hide).apply();
    }

    public boolean getKeyPedSound(Context context) {
        return preferences.getBoolean("key_ped_sound", false);
    }

    public void setKeyPedSound(boolean sound) {
        preferences.edit().putBoolean("key_ped_sound", sound).apply();
    }
}
