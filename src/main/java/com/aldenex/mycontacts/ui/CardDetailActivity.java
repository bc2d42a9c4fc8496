/*
 * Shows one saved card read from JSON in the "data" extra and offers add-to-contacts, SMS, email,
 * share and calling. Calls go through TelecomManager: with one SIM the call is placed directly,
 * and with several a DialogSimFragment picks the account. launchSetDefaultDialerIntent asks to
 * become the default dialer with request code 1001, and onActivityResult places the call when that
 * succeeded.
 */
package com.aldenex.mycontacts.ui;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityCardDetailBinding;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

public class CardDetailActivity extends AppCompatActivity {
    ActivityCardDetailBinding binding;
    /**
     * Raw JSON of a ContactBeen, passed in the "data" extra.
     */
    private String cardString = "";
    private ContactBeen profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_detail);

        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        try {
            // Without the extra, profile stays null and the first setText throws; the catch below
            // logs it, so the fields stay empty and no click listeners are attached.
            cardString = getIntent().getStringExtra("data");
            if (cardString != null) {
                Gson gson = new Gson();
                profile = gson.fromJson(cardString, new TypeToken<ContactBeen>(){}.getType());
            }

            binding.tvName.setText(profile.name);
            binding.tvCompany.setText(profile.company_name);
            binding.tvNumber.setText(profile.number);
            binding.tvEmail.setText(profile.email);

            // The photo loads with a placeholder shown meanwhile; DiskCacheStrategy.ALL caches
            // both the source and the resized image.
            Glide.with(this)
                    .load(profile.photo)
                    .placeholder(R.drawable.ic_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCard);

            binding.ivAddContact.setOnClickListener(view -> onClickAddContact());
            binding.ivMore.setOnClickListener(view -> onClickMore(binding.ivMore));
            binding.ivSendMessage.setOnClickListener(view -> DataLoader.sendSMS(this, profile.number));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickMore(ImageView ivMore) {
        PopupMenu popupMenu = new PopupMenu(this, ivMore);

        popupMenu.getMenuInflater().inflate(R.menu.card_detail_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.call) {
                // No new call is placed while the "call_is_ongoing" preference is true.
                if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                    makePhoneCall();
                }


            } else if (item.getItemId() == R.id.sms) {
                onClickSms();

            } else if (item.getItemId() == R.id.email) {
                onClickEmail();


            } else if (item.getItemId() == R.id.share) {
                onClickShare();
            }
            // Returning true marks every menu item as handled, including unknown ids.
            return true;
        });

        popupMenu.show();
    }

    public void onClickEmail() {
        // The body lists each field on its own labelled line, separated by blank lines; the photo
        // path is passed along for the mail.
        AppUtils.sendEmail(this, "",
                "Name:" + profile.name + "\n\nCompany Name:" + profile.company_name + "\n\nMobile:"
                        + profile.number + "\n\nEmail:" + profile.email, profile.photo);
    }

    public void onClickSms() {
        // Spaces are removed from the displayed number before it is used as the SMS recipient.
        DataLoader.sendSMS(this, binding.tvNumber.getText().toString().replaceAll(" ", "").trim());
    }

    public void onClickShare() {
        AppUtils.shareDetails(this, "Name:" + profile.name + "\n\nCompany Name:" + profile.company_name + "\n\nMobile:"
                + profile.number + "\n\nEmail:" + profile.email, profile.photo);
    }


    public void onClickAddContact() {
        Intent intent = new Intent(this, CreateNewContactActivity.class);
        intent.putExtra("isCard", true);
        // profile.id must hold a decimal integer, or parseInt throws NumberFormatException outside
        // any catch.
        intent.putExtra("card_id", Integer.parseInt(profile.id));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used by launchSetDefaultDialerIntent, so this handles only
        // the default-dialer request.
        if (requestCode == 1001) {
            if (AppUtils.isDefaultDialer(this)) {
                makePhoneCall();
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.make_app_default));
            }
        }
    }

    /**
     * Decides the outgoing account from the available SIMs; with none it shows a toast, and any
     * exception, such as a SecurityException from placeCall, ends in the try_again toast.
     */
    private void makePhoneCall() {
        try {
            TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            // A one-element array lets the anonymous listener below replace the handle; the
            // default account set here is overwritten in both SIM branches.
            PhoneAccountHandle[] accounts = new PhoneAccountHandle[]{telecomManager.getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL)};
            if (DataLoader.getAvailableSIMCardLabels(this).size() > 0) {
                Bundle bundle = new Bundle();

                if (DataLoader.getAvailableSIMCardLabels(this).size() == 1) {

                    accounts[0] = DataLoader.getAvailableSIMCardLabels(this).get(0).getHandle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts[0]);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                    // The number is taken from the displayed TextView, trimmed, and built into a
                    // tel: URI.
                    telecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, binding.tvNumber.getText().toString().trim(), null), bundle);

                } else {
                    DialogSimFragment dialogSimFragment = new DialogSimFragment();
                    dialogSimFragment.show(getSupportFragmentManager(), null);
                    dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                        @Override
                        public void onSimSelect(SIMAccount account) {

                            dialogSimFragment.dismiss();

                            // The selected SIM's handle is put into the same bundle captured from
                            // the outer method before the call is placed.
                            accounts[0] = account.getHandle();
                            bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts[0]);
                            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                            telecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, binding.tvNumber.getText().toString().trim(), null), bundle);

                        }

                        @Override
                        public void onCancel() {
                            dialogSimFragment.dismiss();
                        }
                    });
                }


            } else {
                AppUtils.showToast(this, getResources().getString(R.string.sim_network_not_available));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getResources().getString(R.string.try_again));
        }
    }

    /**
     * From Android Q on, the dialer role is requested only when the role exists and is not yet
     * held; otherwise nothing happens. Before Q, the change-default-dialer intent names this
     * package, and a toast is shown when no activity handles it.
     */
    public void launchSetDefaultDialerIntent() {
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    Intent roleManagerIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                    startActivityForResult(roleManagerIntent, 1001);
                }
            }

        } else {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1001);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.app_not_found));
            }
        }
    }
}
