package com.aldenex.mycontacts.testing;

import android.provider.BlockedNumberContract;

import org.robolectric.Robolectric;

/**
 * Robolectric has no blocked-numbers provider: this SQLite one serves blocked numbers with the
 * columns the app reads and writes.
 */
public class FakeBlockedNumberProvider extends SqliteTableProvider {
    public FakeBlockedNumberProvider() {
        super("blocked", "CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
    }

    public static FakeBlockedNumberProvider install() {
        return Robolectric.setupContentProvider(FakeBlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }
}
