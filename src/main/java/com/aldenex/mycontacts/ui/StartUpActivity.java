/*
 * Runs the first-launch consent screen. On creation it marks the Calldorado SDK's EULA and
 * privacy-policy conditions as accepted and builds a tappable privacy-policy link. If the stored
 * "accept_terms" flag is already set, it goes straight to MainActivity. Otherwise the Get Started
 * button works only with the checkbox ticked: it stores the flag, then either opens MainActivity
 * or sends the user through PermissionActivity until the draw-over-other-apps permission is
 * granted, re-checking each time that activity returns with request code 103.
 */
package com.aldenex.mycontacts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calldorado.Calldorado;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityStartUpBinding;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class StartUpActivity extends AppCompatActivity {
    ActivityStartUpBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the splash screen's static open flag as soon as this screen is reached.
        SplashScreenActivity.isSplashOpen = false;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_start_up);

        // Acceptance is sent to the SDK on every launch, before the user ticks anything; an
        // exception from the SDK is only printed, so the screen still builds.
        eulaAccepted();
        initView();

        // Returning users skip this screen; openMainScreen finishes this activity, so Back does
        // not come back here.
        if(PreferenceManager.getInstance().getBoolean("accept_terms")){
            openMainScreen();
        }
    }


    private void eulaAccepted() {
        try {
            HashMap<Calldorado.Condition, Boolean> conditions = new HashMap<>();
            conditions.put(Calldorado.Condition.EULA, true);
            conditions.put(Calldorado.Condition.PRIVACY_POLICY, true);
            Calldorado.acceptConditions(this, conditions);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initView(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.get_started_privacy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(StartUpActivity.this, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTextSize(getResources().getDimension(R.dimen._13sdp));
                ds.setColor(ContextCompat.getColor(StartUpActivity.this,R.color.purple_500));
            }
        };

        // The span covers characters 30 up to but not including 44 of get_started_privacy; setSpan
        // throws IndexOutOfBoundsException if the string, or a translation of it, is shorter than
        // 44 characters, so these bounds must follow the resource text.
        ss.setSpan(clickableSpan, 30, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacyPolicy.setText(ss);
        // LinkMovementMethod is what makes the ClickableSpan react to taps; a highlight colour of
        // 0 removes the pressed-state background.
        binding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyPolicy.setHighlightColor(0);

        binding.tvGetStarted.setOnClickListener(view -> {
            if(binding.checkPrivacy.isChecked()){
                // The flag is saved before the overlay check, so the next launch goes to
                // MainActivity from onCreate even if the permission was never granted.
                PreferenceManager.getInstance().putBoolean("accept_terms",true);
                if (!Settings.canDrawOverlays(this)) {
                    requestForOverLayPermission();
                }else {
                    openMainScreen();
                }
            }else {
                AppUtils.showToast(this,"Accept privacy policy first!");
            }
        });

    }

    private void openMainScreen(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request's result is handled; if the permission is still missing,
        // PermissionActivity is launched again, so the user stays in this loop until it is
        // granted.
        if(requestCode == 103){
            if(Settings.canDrawOverlays(this)){
                openMainScreen();
            }else {
                requestForOverLayPermission();
            }
        }
    }

    private void requestForOverLayPermission() {
        // When the permission is already held nothing is launched, and no result comes back to
        // onActivityResult.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(getApplicationContext(), PermissionActivity.class);
            startActivityForResult(intent, 103);
        }
    }

    /**
     * Acts only when the SDK reports an EULA entry set to false: it then re-accepts both
     * conditions and opens the main screen. A missing or true entry leaves everything unchanged.
     */
    public void checkCallerSDkPermission() {
        Map<Calldorado.Condition, Boolean> conditions = Calldorado.getAcceptedConditions(this);
        if (conditions.containsKey(Calldorado.Condition.EULA) && !conditions.get(Calldorado.Condition.EULA)) {
            HashMap<Calldorado.Condition, Boolean> conditionsNew = new HashMap<>();
            conditionsNew.put(Calldorado.Condition.EULA, true);
            conditionsNew.put(Calldorado.Condition.PRIVACY_POLICY, true);
            Calldorado.acceptConditions(this, conditionsNew);
            openMainScreen();
        }
    }
}
