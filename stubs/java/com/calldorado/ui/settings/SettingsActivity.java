// Stand-in for the caller-id SDK's settings screen: its title only.
package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Caller ID settings");
    }
}
