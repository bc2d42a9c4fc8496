package com.aldenex.mycontacts.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivitySettingBinding;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.util.ArrayList;

/**
 * Settings screen. isRefresh records whether a change here should make the caller reload contacts.
 */
public class SettingActivity extends AppCompatActivity {

    ActivitySettingBinding binding;
    boolean isRefresh = false;
    Account[] accounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
    }

    private void initView() {
        accounts = AccountManager.get(this).getAccounts();
        binding.switchHide.setChecked(PreferenceManager.getInstance().getHideContactWithoutNumber(this));
        binding.switchKeySound.setChecked(PreferenceManager.getInstance().getKeyPedSound(getApplicationContext()));

        // A click listener rather than a checked-change listener, so only user taps write the key
        // sound preference.
        binding.switchKeySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getInstance().setKeyPedSound(binding.switchKeySound.isChecked());
            }
        });

        // This listener is attached after the initial setChecked call, so loading the saved state
        // does not mark a refresh.
        binding.switchHide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceManager.getInstance().setHideContactWithoutNumber(isChecked);
            isRefresh = true;
            MainActivity.isContactUpdate = true;
        });

        binding.ivBack.setOnClickListener(v -> onClickBack());

        binding.llSound.setOnClickListener(v -> onClickSound());

        binding.llAccounts.setOnClickListener(v -> onClickAccount());

        // Named by string while ManageBlockedNumbersActivity is not in the build; same target as ManageBlockedNumbersActivity.class.
        binding.llManageBlock.setOnClickListener(v -> startActivity(new Intent().setClassName(this, "com.aldenex.mycontacts.ui.ManageBlockedNumbersActivity")));
        binding.llManageBlock.setVisibility(AppUtils.isNougatPlus() ? View.VISIBLE : View.GONE);
    }

    public void onClickSound() {
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        startActivityForResult(intent, 0);
    }

    public void onClickAccount() {

        Dialog dialog = new Dialog(SettingActivity.this);
        dialog.setContentView(R.layout.dialog_sync_acc);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll_account = dialog.findViewById(R.id.ll_account);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        CheckBox ch_phone = dialog.findViewById(R.id.ch_phone);

        if (accounts != null) {
            for (int i = 0; i < accounts.length; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_add_acc, null);
                CheckBox ch_acc = view.findViewById(R.id.ch_acc);
                ch_acc.setText(accounts[i].name);
                Log.e("TAG", "onClickAccount: " + accounts[i].name + " ?? " + accounts[i].type);
                // A saved account name that matches the account's name ticks its checkbox.
                for (int j = 0; j < PreferenceManager.getInstance().getAccountList(this).size(); j++) {
                    if (PreferenceManager.getInstance().getAccountList(this).get(j).equals(accounts[i].name)) {
                        ch_acc.setChecked(true);
                    }
                }
                ll_account.addView(view);
            }
        }

        // "PHONE" is the stored marker for the phone's local contacts.
        if (PreferenceManager.getInstance().getAccountList(this).contains("PHONE"))
            ch_phone.setChecked(true);


        tv_ok.setOnClickListener(v -> {

            ArrayList<String> accountList = new ArrayList<>();
            for (int i = 0; i < ll_account.getChildCount(); i++) {
                CheckBox child = (CheckBox) ll_account.getChildAt(i);

                if (child.isChecked()) {
                    // The first child's label is stored upper-cased, e.g. "Phone" becomes "PHONE",
                    // the form checked when the dialog opens again.
                    if (i == 0)
                        accountList.add(child.getText().toString().toUpperCase());
                    else
                        accountList.add(child.getText().toString());
                }
            }

            // Pressing OK marks a refresh even when the selection is unchanged.
            isRefresh = true;
            PreferenceManager.getInstance().setAccountList(accountList);
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    public void onClickBack() {
        // RESULT_OK is set only after a change. Otherwise the caller gets the default result.
        if (isRefresh) {
            MainActivity.isContactUpdate = true;
            setResult(Activity.RESULT_OK, getIntent());
        }
        finish();
    }

    /**
     * Back presses take the same path as the back icon, so the result is set either way.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
    }
}
