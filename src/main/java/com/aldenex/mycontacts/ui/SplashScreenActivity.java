/*
 * Startup gate. It accepts the EULA and privacy conditions through acceptConditions and starts
 * loading an interstitial ad. It then routes to StartUpActivity when "accept_terms" is unset, or
 * to MainActivity once overlay permission is granted. Without that permission it opens the system
 * overlay screen, checks again in onActivityResult, and asks again until the permission is
 * granted.
 */
package com.aldenex.mycontacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.calldorado.Calldorado;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adsProvider.AdmobAdManager;
import com.aldenex.mycontacts.databinding.ActivitySplashScreenBinding;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.util.HashMap;

public class SplashScreenActivity extends AppCompatActivity {
    public static boolean isSplashOpen = true;
    ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set true again on every create.
        isSplashOpen = true;
        setUpGoogleAdMobPreRequisite();
        new AdmobAdManager(this).loadInterstitialAd(this, getResources().getString(R.string.interstitial_id));
        eulaAccepted();
        navigateToMainScreen();
    }

    private void eulaAccepted() {
        try {
            HashMap<Calldorado.Condition, Boolean> map = new HashMap<>();
            map.put(Calldorado.Condition.EULA, true);
            map.put(Calldorado.Condition.PRIVACY_POLICY, true);

            Calldorado.acceptConditions(this, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToMainScreen() {
        Intent intent;
        // With terms accepted, the overlay permission is checked next; otherwise the startup
        // screen opens.
        if (PreferenceManager.getInstance().getBoolean("accept_terms")) {
            if (!Settings.canDrawOverlays(this)) {
                requestForOverLayPermission();
                return;
            } else {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }

        } else {
            intent = new Intent(this, StartUpActivity.class);
            startActivity(intent);
        }

        // Except while waiting for the overlay permission, the splash finishes right after its start request.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void setUpGoogleAdMobPreRequisite() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 103 is the request code used by requestForOverLayPermission.
        if (requestCode == 103) {

            if (Settings.canDrawOverlays(this)) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                requestForOverLayPermission();
            }
        }
    }

    private void requestForOverLayPermission() {
        // The "package:" URI opens the overlay setting for this app itself.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 103);
    }
}
