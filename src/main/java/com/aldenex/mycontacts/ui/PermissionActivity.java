/*
 * Sends the user to the system overlay-permission screen for this package under request code 103.
 * When that screen returns, this activity reports RESULT_OK or RESULT_CANCELED to its caller,
 * depending on whether overlays are now allowed, and closes.
 */
package com.aldenex.mycontacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityPermissionBinding;

/**
 * Explains the overlay permission and leads the user to its setting; returns to the caller once
 * the setting screen is left.
 */
public class PermissionActivity extends AppCompatActivity {
    ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        binding.tvAllow.setOnClickListener(v -> startActivityForResult(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 103));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            // The settings screen returns no useful result code, so the permission itself is
            // checked here.
            setResult(Settings.canDrawOverlays(this) ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
