/*
 * Dialer screen: each key inserts its character at the cursor of the number field, and each text
 * change filters a name-sorted contact list shown below the keypad. Contacts come from the static
 * list in ContactsFragment when it is non-empty, otherwise from an async import whose callback
 * rebuilds the adapter. Both the call button and a contact tap end in makePhoneCall, which places
 * the call on the only SIM or lets the user pick one in a dialog. When started with the
 * "is_new_call" extra, the screen returns RESULT_OK and closes after a call is placed. The keypad
 * panel slides away on list scroll or a down-arrow tap, and only the arrow brings it back.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.KeypadContactsAdapter;
import com.aldenex.mycontacts.databinding.ActivityKeypadBinding;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.MyRecyclerScroll;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements the adapter's click listener, so a tap on a row in the contact list arrives in
 * onContactSelected.
 */
public class KeypadActivity extends AppCompatActivity implements KeypadContactsAdapter.ContactsClickListener {
    private ArrayList<Contact> contacts = new ArrayList<>();
    private KeypadContactsAdapter keypadContactsAdapter;
    /**
     * number holds only the tag of the last key pressed, not the whole field; callNumber keeps the
     * last number dialled so onActivityResult can retry it after the default-dialer prompt.
     */
    private String number = "", callNumber = "";
    ActivityKeypadBinding binding;
    /**
     * Vibration length in milliseconds for every key and backspace press; it is static, so a
     * change applies to all instances.
     */
    public static int vibratorTime = 50;
    /**
     * Set from the "is_new_call" intent extra; when true, a placed call ends this screen with
     * RESULT_OK.
     */
    private boolean isForNewCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keypad);
        isForNewCall = getIntent().getBooleanExtra("is_new_call", false);
        // Builds an empty adapter before initView so the text watcher always has an adapter to
        // filter, even while the async import is still running.
        setKeypadContactsAdapter();
        initView();
        // INVISIBLE keeps the add-contact button's space in the layout while hiding it, and its
        // word, for new-call use.
        binding.ivAddContact.setVisibility(isForNewCall ? View.INVISIBLE : View.VISIBLE);
        // The add-contact label copies the button's visibility, so both are hidden together in
        // new-call mode.
        findViewById(R.id.tvAddContactWord).setVisibility(binding.ivAddContact.getVisibility());
    }

    private void initView() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The saved account list is passed to the import to choose which accounts' contacts are
        // loaded.
        ArrayList<String> accountArrayList = PreferenceManager.getInstance().getAccountList(this);
        // Reuses the contact list already loaded by ContactsFragment and skips a second import; an
        // empty or null list falls through to the async load.
        if (ContactsFragment.contacts != null && ContactsFragment.contacts.size() != 0) {
            contacts.addAll(ContactsFragment.contacts);
            setKeypadContactsAdapter();
        } else {
            // The callback replaces the list; with hide-without-number on it keeps contacts that
            // have at least one number, even with an empty name, otherwise it keeps contacts with
            // a non-empty display name, whether or not they have a number.
            ImportContactsAsync importContactsAsync = new ImportContactsAsync(KeypadActivity.this, accountArrayList, contactsList -> {
                contacts = new ArrayList<>();
                if (contactsList != null && contactsList.size() != 0) {
                    for (int i = 0; i < contactsList.size(); i++) {
                        if (PreferenceManager.getInstance().getHideContactWithoutNumber(KeypadActivity.this)) {
                            if (contactsList.get(i).getNumbers().size() > 0) {
                                contacts.add(contactsList.get(i));
                            }
                        } else {
                            if (contactsList.get(i).getDisplaydName().length() > 0) {
                                contacts.add(contactsList.get(i));
                            }
                        }
                    }
                }
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                // Rebuilds the adapter with the imported list, which also hides the progress bar.
                setKeypadContactsAdapter();
            });
            importContactsAsync.execute();
        }
        // Only hide does anything: scrolling the list slides the keypad away, and it comes back
        // only through the down arrow.
        binding.rvContactList.addOnScrollListener(new MyRecyclerScroll() {
            @Override
            public void show() {
            }

            @Override
            public void hide() {
                binding.llKeypad.animate().translationY(binding.llKeypad.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
                binding.llKeypad.setVisibility(View.GONE);
                binding.ivDown.setRotation(180);
            }
        });

        // Each key's view tag holds the character it types, so all twelve keys share setNumber.
        binding.tv0.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel1.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel2.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel3.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel4.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel5.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel6.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel7.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel8.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.rel9.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.tvStar.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.tvHash.setOnClickListener(v -> {
            setNumber(v);
        });
        binding.ivBackspace.setOnClickListener(v -> {
            onClickBackspace();
        });
        binding.ivBackspace.setOnLongClickListener(view -> {
            onLongBackSpace();
            return true;
        });
        // Stops the system keyboard from opening on focus, so the field takes input only from the
        // on-screen keys while still showing a cursor.
        binding.tvNumber.setShowSoftInputOnFocus(false);
        binding.ivDown.setOnClickListener(v -> {
            onClickDown();
        });
        binding.ivAddContact.setOnClickListener(v -> {
            onClickCreateContact();
        });
        binding.ivCall.setOnClickListener(v -> {
            onClickCall();
        });
        binding.tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, whether typed, deleted or cleared, re-runs the adapter's filter on
                // the full current text.
                keypadContactsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setKeypadContactsAdapter() {
        // Sorts in place, ignoring case, so "bob" comes before "Carl"; a new adapter and layout
        // manager replace the old ones on every call.
        Collections.sort(contacts, (lhs, rhs) -> lhs.getDisplaydName().compareToIgnoreCase(rhs.getDisplaydName()));
        keypadContactsAdapter = new KeypadContactsAdapter(this, contacts);
        binding.rvContactList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContactList.setAdapter(keypadContactsAdapter);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void addChar(String str) {
        // Inserts at the cursor rather than appending: with "1234" and the cursor after "12",
        // pressing 5 gives "12534". With a selection, the text is inserted before it and nothing
        // is replaced.
        int start = binding.tvNumber.getSelectionStart();
        binding.tvNumber.getText().insert(start, str);
    }

    private void setNumber(View v) {
        // Overwrites number with this key alone; it never accumulates the typed digits.
        number = v.getTag().toString();
        addChar(number);
        setVibrator();
    }

    public void setVibrator() {
        // API 26 and later use a one-shot VibrationEffect at default amplitude; older versions use
        // the plain millisecond overload.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibratorTime, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(vibratorTime);
        }

        // With key sound on, each press creates its own MediaPlayer, which releases itself when
        // the clip completes.
        if (PreferenceManager.getInstance().getKeyPedSound(getApplicationContext())) {
            MediaPlayer mediaPlayer1 = MediaPlayer.create(this, R.raw.button_click_sound);
            mediaPlayer1.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer1.start();
        }
    }

    public void onClickBackspace() {
        // Deletes the character just before the cursor: "12345" with the cursor at 3 becomes
        // "1245" with the cursor at 2. setText moves the cursor, so it is restored explicitly; at
        // position 0 nothing is deleted, but the phone still vibrates.
        StringBuilder sb = new StringBuilder(binding.tvNumber.getText().toString());
        int i = binding.tvNumber.getSelectionStart();
        if (i - 1 >= 0) {
            sb.deleteCharAt(i - 1);
            binding.tvNumber.setText(sb.toString());
            binding.tvNumber.setSelection(i - 1);
        }
        setVibrator();
    }

    public void onLongBackSpace() {
        // Clears the field only when number holds a key from an earlier press, and then empties
        // number too, so a second long press does nothing until another key is typed.
        if (number.length() > 0) {
            number = "";
            binding.tvNumber.setText(number);
        }
        setVibrator();
    }

    public void onClickDown() {
        // Acts as a toggle: a shown keypad slides down by its own height and the arrow turns 180
        // degrees; a hidden one is made visible before sliding back to 0.
        if (binding.llKeypad.isShown()) {
            binding.llKeypad.animate().translationY(binding.llKeypad.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
            binding.llKeypad.setVisibility(View.GONE);
            binding.ivDown.setRotation(180);
        } else {
            binding.llKeypad.setVisibility(View.VISIBLE);
            binding.llKeypad.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            binding.ivDown.setRotation(0);
        }
    }

    public void onClickCreateContact() {
        // Passes the trimmed field text to the create-contact screen and closes this one.
        startActivity(new Intent(this, CreateNewContactActivity.class).putExtra("number", binding.tvNumber.getText().toString().trim()));
        finish();
    }

    public void onClickCall() {
        // The text is trimmed first, so a field holding only spaces counts as empty and only shows
        // the toast.
        if (!TextUtils.isEmpty(binding.tvNumber.getText().toString().trim())) {
            callNumber = binding.tvNumber.getText().toString().trim();
            // With no SIM labels it shows an insert-SIM dialog instead of calling.
            if (DataLoader.getAvailableSIMCardLabels(this).size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.in_app_name))
                        .setMessage(getResources().getString(R.string.insert_sim))
                        .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            } else {
                makePhoneCall(callNumber);
            }
        } else {
            AppUtils.showToast(KeypadActivity.this, "Please enter number to make phone call.");
        }
    }

    private void finishScreenIfNewCall() {
        // In new-call mode the caller gets RESULT_OK with an empty intent; otherwise the keypad
        // stays open after dialling.
        if (isForNewCall) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onContactSelected(Contact contact) {
        Contact selectedContactObj = contact;
        // Tapping a contact does nothing while the "call_is_ongoing" flag is set or when it has no
        // number. Otherwise it dials the contact's first stored number.
        if (selectedContactObj != null && selectedContactObj.getNumbers().size() > 0 && !PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
            // Only the first stored number is dialled; the contact's other numbers are ignored.
            NumberContainer numberContainer = selectedContactObj.getNumbers().get(0);
            callNumber = (numberContainer.elementValue());
            if (DataLoader.getAvailableSIMCardLabels(this).size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.in_app_name))
                        .setMessage(getResources().getString(R.string.insert_sim))
                        .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            } else {
                makePhoneCall(callNumber);
            }
        }
    }

    private void makePhoneCall(String callNumber) {
        TelecomManager tm = (TelecomManager) getSystemService(TELECOM_SERVICE);
        // One-element array so the anonymous SIM listener can replace the handle; both call
        // branches overwrite the default outgoing account before it is used.
        PhoneAccountHandle[] phoneAccountHandleList = {tm.getDefaultOutgoingPhoneAccount("tel")};
        // The SIM count is checked again here because onActivityResult calls this method without
        // the caller's check.
        if (DataLoader.getAvailableSIMCardLabels(this).size() > 0) {
            Bundle bundle = new Bundle();
            if (DataLoader.getAvailableSIMCardLabels(this).size() == 1) {
                // Exactly one SIM: the call goes straight out on its handle, with video and
                // speakerphone off.
                phoneAccountHandleList[0] = DataLoader.getAvailableSIMCardLabels(this).get(0).getHandle();
                bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList[0]);
                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                tm.placeCall(Uri.fromParts("tel", callNumber, null), bundle);
                finishScreenIfNewCall();
            } else {
                // Several SIMs: the call waits for the user's choice in the dialog, and the bundle
                // is filled only in onSimSelect. Cancelling closes the whole screen, whether or
                // not it is in new-call mode.
                DialogSimFragment dialogSimFragment = new DialogSimFragment();
                dialogSimFragment.show(getSupportFragmentManager(), null);
                dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                    @Override
                    public void onSimSelect(SIMAccount sim) {
                        dialogSimFragment.dismiss();
                        phoneAccountHandleList[0] = sim.getHandle();
                        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList[0]);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                        tm.placeCall(Uri.fromParts("tel", callNumber, null), bundle);
                        finishScreenIfNewCall();
                    }

                    @Override
                    public void onCancel() {
                        dialogSimFragment.dismiss();
                        finish();
                    }
                });
            }
        } else {
            // Reached only when no SIM labels are found at the time of the call.
            AppUtils.showToast(KeypadActivity.this, getResources().getString(R.string.sim_network_not_available));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: request code of the default dialer prompt
        if (requestCode == 1001) {
            // If the user made this app the default dialer, the last callNumber is dialled again;
            // otherwise a toast asks them to make it the default.
            if (AppUtils.isDefaultDialer(this)) {
                makePhoneCall(callNumber);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.make_app_default));
            }
        }
    }

    /**
     * On Android Q and later, a dialer role request starts only when the role exists and is not
     * already held; otherwise nothing starts and no result comes back. Older versions use the
     * change-default-dialer intent. Both use request 1001, so onActivityResult can resume the
     * call.
     */
    public void launchSetDefaultDialerIntent() {
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                startActivityForResult(roleRequestIntent, 1001);
            }
        } else {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1001);
            } else {
                AppUtils.showToast(KeypadActivity.this, getResources().getString(R.string.app_not_found));
            }
        }
    }

    /**
     * Overrides only the two-argument variant, which the platform calls for activities with a
     * persistable mode; the one-argument onSaveInstanceState is inherited unchanged.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

}
