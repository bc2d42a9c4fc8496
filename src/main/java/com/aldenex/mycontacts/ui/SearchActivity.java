/*
 * Searches contacts as the user types: each text change filters a RecyclerView adapter. The
 * contact list comes from the static ContactsFragment list, or, when that is null or empty, from
 * an async import of the accounts saved in preferences. Tapping a result opens
 * DisplayContactActivity with the contact as JSON. The class also has a default-dialer flow:
 * launchSetDefaultDialerIntent asks under request code 1001, and onActivityResult then calls the
 * selected contact's first number if this app is now the default dialer, asking which SIM to use
 * when there is more than one.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.SearchContactsAdapter;
import com.aldenex.mycontacts.databinding.ActivitySearchBinding;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchContactsAdapter.ContactsClickListener {
    ActivitySearchBinding binding;
    private SearchContactsAdapter searchContactsAdapter;
    /**
     * Backing list for the adapter. The import callback replaces it with a new list, so that list
     * is handed to the adapter with setContactListFiltered.
     */
    private ArrayList<Contact> searchContactArrayList = new ArrayList<>();
    /**
     * Set by onContactSelected and read by makePhoneCall for the number to dial, so a call needs a
     * contact to have been selected first.
     */
    private Contact selectedContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        initView();
    }

    private void initView() {

        searchContactsAdapter = new SearchContactsAdapter(this, searchContactArrayList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvContactList.setLayoutManager(linearLayoutManager);

        binding.rvContactList.setAdapter(searchContactsAdapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Filtering runs on every change, including when the text is cleared to "".
                searchContactsAdapter.getFilter().filter(charSequence);
                // The list becomes visible once typing starts.
                binding.rvContactList.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        getContacts();
    }

    public void getContacts() {

        // Account names saved in settings, handed to the importer.
        ArrayList<String> accountList = PreferenceManager.getInstance().getAccountList(this);

        // The list already loaded by ContactsFragment is reused; an import runs only when that
        // list is null or empty.
        if (ContactsFragment.contacts == null || ContactsFragment.contacts.size() == 0) {
            ImportContactsAsync contactsAsync = new ImportContactsAsync(this, accountList, allContacts -> {

                searchContactArrayList = new ArrayList<>();
                if (allContacts != null) {
                    for (int i = 0; i < allContacts.size(); i++) {
                        // The preference is read for each contact. With hiding on, only contacts
                        // with at least one number are kept; otherwise only contacts with a
                        // non-empty display name. For example, "Bob" with no numbers is dropped
                        // with hiding on and kept with it off.
                        if (PreferenceManager.getInstance().getHideContactWithoutNumber(this)) {
                            if (allContacts.get(i).getNumbers().size() > 0) {
                                searchContactArrayList.add(allContacts.get(i));
                            }
                        } else {
                            if (allContacts.get(i).getDisplaydName().length() > 0) {
                                searchContactArrayList.add(allContacts.get(i));
                            }
                        }
                    }
                }
                if (searchContactArrayList == null) {
                    searchContactArrayList = new ArrayList<>();
                }

                searchContactsAdapter.setContactListFiltered(searchContactArrayList);
                // The keyboard is toggled and the field focused only once the list has been given
                // to the adapter.
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.toggleSoftInputFromWindow(binding.etSearch.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                binding.etSearch.requestFocus();
            });
            contactsAsync.execute();
        } else {
            // Appends the shared contacts to the current list and then gives it to the adapter.
            searchContactArrayList.addAll(ContactsFragment.contacts);
            searchContactsAdapter.setContactListFiltered(searchContactArrayList);
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.toggleSoftInputFromWindow(binding.etSearch.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            binding.etSearch.requestFocus();
        }

    }

    @Override
    public void onContactSelected(Contact contact) {
        selectedContact = contact;
        Intent intent = new Intent(getApplicationContext(), DisplayContactActivity.class);
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with @Expose are written into the "contact" extra.
        builder.excludeFieldsWithoutExposeAnnotation();
        intent.putExtra("contact", builder.create().toJson(contact));
        // The NEW_TASK flag is added because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used by launchSetDefaultDialerIntent; the call is placed only
        // if the app now is the default dialer.
        if (requestCode == 1001) {
            if (AppUtils.isDefaultDialer(this))
                makePhoneCall();
            else
                AppUtils.showToast(this, getResources().getString(R.string.make_app_default));
        }
    }

    private void makePhoneCall() {

        try {

            TelecomManager tm = (TelecomManager) getSystemService(TELECOM_SERVICE);
            // A one-element array, so the SIM listener below can replace the handle; it starts as
            // the system's default outgoing account for tel.
            PhoneAccountHandle[] phoneAccountHandleList = {tm.getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL)};

            int simSize = DataLoader.getAvailableSIMCardLabels(this).size();

            // With one SIM the call goes out at once on that SIM's handle; with two or more,
            // DialogSimFragment picks one; with none, a toast is shown.
            if (simSize > 0) {
                Bundle extras = new Bundle();
                if (DataLoader.getAvailableSIMCardLabels(this).size() == 1) {

                    phoneAccountHandleList[0] = ((SIMAccount) DataLoader.getAvailableSIMCardLabels(this).get(0)).getHandle();
                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList[0]);
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                    // Dials the selected contact's first number; an empty number list throws here,
                    // and the catch below shows the "try again" toast.
                    Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, selectedContact.getNumbers().get(0).elementValue(), null);
                    tm.placeCall(uri, extras);

                } else {
                    DialogSimFragment dialogSimFragment = new DialogSimFragment();
                    dialogSimFragment.show(getSupportFragmentManager(), null);
                    // The listener is set after show. Its callbacks run when the user picks, after
                    // makePhoneCall has returned, so the try/catch around this code does not cover
                    // them.
                    dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                        @Override
                        public void onSimSelect(SIMAccount sim) {

                            dialogSimFragment.dismiss();

                            phoneAccountHandleList[0] = sim.getHandle();
                            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList[0]);
                            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                            Uri uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, selectedContact.getNumbers().get(0).elementValue(), null);
                            tm.placeCall(uri, extras);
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

    public void launchSetDefaultDialerIntent() {
        // On Android Q and later, RoleManager is asked for the dialer role only when the role is
        // available and not already held; otherwise nothing happens. Earlier versions use the
        // change-default-dialer intent if some activity can handle it, and show a toast if none
        // can.
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                startActivityForResult(intent, 1001);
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
