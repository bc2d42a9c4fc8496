/*
 * Builds a two-column grid of speed-dial entries: favourites first, sorted by name, then contacts
 * called during the last seven days. Loading runs as a chain. The favourites import callback
 * starts the import of all contacts for the stored accounts, whose callback starts
 * GetFrequentCallLogs, whose onPostExecute builds the adapter. The fields speedDials, contacts,
 * tempContacts, firstDate and secondDate are handed along this chain. A tap calls the entry's
 * first number through TelecomManager, and the more button opens DisplayContactActivity with the
 * contact as JSON.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.SpeedDialAdapter;
import com.aldenex.mycontacts.databinding.FragmentSpeedDialBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.interfaces.SpeedDialMoreClickListener;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.model.SpeedDial;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * The fragment is both listeners of the adapter it creates, so every position it receives is an
 * index into speedDials.
 */
public class SpeedDialFragment extends Fragment implements ItemClickListener, SpeedDialMoreClickListener {
    FragmentSpeedDialBinding binding;
    private SpeedDialAdapter speedDialAdapter;
    /**
     * All contacts of the stored accounts, set by the second import and read by
     * GetFrequentCallLogs on its background thread.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Scratch list for each loading phase: first the filtered favourites, later the frequent-call
     * result; each phase replaces it before use.
     */
    private ArrayList<Contact> tempContacts = new ArrayList<>();
    /**
     * Favourite entries come first, then non-duplicate frequent entries; adapter positions index
     * this list.
     */
    private ArrayList<SpeedDial> speedDials = new ArrayList<>();
    /**
     * Call-log window: firstDate is seven days back and secondDate is now, both set by
     * fillThisWeekDate at the start of every load.
     */
    private Date firstDate, secondDate;
    /**
     * Remembered so onActivityResult can retry the same call after the default-dialer request
     * returns.
     */
    private int selectedPosition;
    /**
     * Static, so any code can ask every instance to reload; onResume clears it before reloading,
     * so one set triggers one reload.
     */
    public static boolean isFavUpdate = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpeedDialBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView already loads once, so a plain resume keeps the current list and only a set
        // flag rebuilds it.
        if (isFavUpdate) {
            isFavUpdate = false;
            initView();
        }
    }

    private void initView() {
        // A fresh list keeps a reload from appending to the previous entries; the old adapter
        // stays on screen until setSpeedDialAdapter runs at the end of the chain.
        speedDials = new ArrayList<>();
        binding.progressBar.setVisibility(View.VISIBLE);

        fillThisWeekDate();
        // Read on the main thread before any async work, then handed to the second import inside
        // the callback.
        ArrayList<String> accountList = PreferenceManager.getInstance().getAccountList(getActivity());

        new ImportContactsAsync(getActivity(), "Fav", contactList -> {
            tempContacts = new ArrayList<>();
            // If the favourites result is null, nothing further starts, so the progress bar stays
            // visible and no adapter is set.
            if (contactList != null) {
                try {
                    for (int i = 0; i < contactList.size(); i++) {
                        // Only contacts with at least one number and a non-empty name are kept.
                        // makePhoneCall reads getNumbers().get(0), and the de-duplication compares
                        // names.
                        if ((((Contact) contactList.get(i)).getNumbers()).size() > 0
                                && (((Contact) contactList.get(i)).getDisplaydName()).length() > 0) {
                            tempContacts.add((Contact) contactList.get(i));
                        }
                    }
                    // Case-insensitive name order, e.g. "bob", "Carol", "dave" stay in that order,
                    // while plain compareTo would put "Carol" first.
                    Collections.sort(tempContacts, (u1, u2) -> {
                        String name1 = u1.getDisplaydName();
                        String name2 = u2.getDisplaydName();
                        int sComp = name1.compareToIgnoreCase(name2);
                        return sComp;
                    });
                    if (tempContacts == null) {
                        tempContacts = new ArrayList<>();
                    }
                    // Each favourite is flagged true and appended in sorted order, so favourites
                    // occupy the first positions of the grid.
                    for (int i = 0; i < tempContacts.size(); i++) {
                        SpeedDial speedDial = new SpeedDial();
                        speedDial.setFavourite(true);
                        speedDial.setContact((Contact) tempContacts.get(i));
                        speedDials.add(speedDial);
                    }

                    // Started only after the favourites are in speedDials, because the call-log
                    // step de-duplicates against them. The call log is matched against all
                    // contacts of the chosen accounts.
                    new ImportContactsAsync(getActivity(), accountList, allContacts -> {
                        contacts = allContacts;
                        new GetFrequentCallLogs().execute();
                    }).execute();


                } catch (Exception e) {
                }
            }
        }).execute();


    }


    /**
     * Non-static inner task that reads the fragment's fields in the background and writes
     * speedDials back on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetFrequentCallLogs extends AsyncTask<Void, Void, ArrayList<Contact>> {
        protected ArrayList<Contact> doInBackground(Void... voids) {
            // Gets the week window and the full contact list set earlier in the chain; the list it
            // returns becomes the non-favourite entries.
            return DataLoader.getFrequentCallLog(getActivity(), firstDate, secondDate, contacts);
        }

        protected void onPostExecute(ArrayList<Contact> frequentContacts) {
            super.onPostExecute(frequentContacts);
            // Cleared so the favourites from the first phase are not counted again.
            tempContacts = new ArrayList<>();
            binding.progressBar.setVisibility(View.GONE);

            tempContacts.addAll(frequentContacts);

            // Each frequent contact is compared by name, ignoring case, with every entry already
            // in speedDials, including frequent entries added earlier in this loop. Favourites
            // ["Ann"] with frequent ["ann", "Bo", "BO"] end as ["Ann", "Bo"].
            for (int i = 0; i < tempContacts.size(); i++) {
                boolean isDup = false;
                SpeedDial speedDial = new SpeedDial();
                speedDial.setFavourite(false);
                speedDial.setContact(tempContacts.get(i));


                // With no favourites, the first frequent contact goes in unchecked; later ones are
                // still compared with those already added.
                if (speedDials != null && speedDials.size() != 0) {
                    for (SpeedDial tempSpeedDial : speedDials) {
                        if ((tempSpeedDial.getContact().getDisplaydName()).equalsIgnoreCase(speedDial.getContact().getDisplaydName())) {
                            isDup = true;
                            break;
                        }
                    }
                }
                if (!isDup) {
                    if (speedDials == null)
                        speedDials = new ArrayList<>();

                    speedDials.add(speedDial);
                }
            }

            // The adapter is built only here, after both phases, so the grid never shows
            // favourites alone.
            setSpeedDialAdapter();
        }
    }

    /**
     * Builds a new adapter on every load and switches between the empty-state view and the grid by
     * whether speedDials has any entries.
     */
    private void setSpeedDialAdapter() {
        speedDialAdapter = new SpeedDialAdapter(getActivity(), speedDials);
        speedDialAdapter.setItemClickListener(this);
        speedDialAdapter.setSpeedDialMoreClickListener(this);
        binding.rvFavContacts.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvFavContacts.setAdapter(speedDialAdapter);
        if (speedDials.size() > 0) {
            binding.linNoData.setVisibility(View.GONE);
            binding.rvFavContacts.setVisibility(View.VISIBLE);
        } else {
            binding.linNoData.setVisibility(View.VISIBLE);
            binding.rvFavContacts.setVisibility(View.GONE);
        }

    }

    /**
     * Subtracting via DAY_OF_YEAR rolls across month and year boundaries, e.g. January 3 gives
     * December 27 of the previous year.
     */
    private void fillThisWeekDate() {
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -7);
        firstDate = cal.getTime();
        secondDate = currentDate;
    }

    @Override
    public void onItemClicked(int position) {
        // Taps are ignored while the "call_is_ongoing" preference is true; otherwise the position
        // is kept for a possible retry.
        if (!(PreferenceManager.getInstance().getBoolean("call_is_ongoing"))) {
            selectedPosition = position;
            makePhoneCall(position);
        }
    }

    @Override
    public void onMoreClick(int pos) {
        // Only fields marked @Expose in Contact are serialized, and the JSON string travels as the
        // "contact" extra.
        Intent intent = new Intent(getActivity(), DisplayContactActivity.class);
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        intent.putExtra("contact", gson.toJson(speedDials.get(pos).getContact()));
        startActivity(intent);
    }

    /**
     * The handle sits in a one-element array so the anonymous SIM listener can assign it. The
     * default outgoing account is only its first value, since every branch that places a call
     * replaces it.
     */
    private void makePhoneCall(int pos) {
        final TelecomManager telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
        final PhoneAccountHandle[] handle = {telecomManager
                .getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL)};

        // With no SIM available, no call is attempted and a toast is shown instead.
        if (DataLoader.getAvailableSIMCardLabels(getActivity()).size() > 0) {
            final Bundle bundle = new Bundle();

            // With exactly one SIM, the call goes out at once on that SIM's handle, without video
            // or speakerphone, to the contact's first number.
            if (DataLoader.getAvailableSIMCardLabels(getActivity()).size() == 1) {
                handle[0] = ((SIMAccount) DataLoader.getAvailableSIMCardLabels(getActivity()).get(0)).getHandle();
                bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle[0]);
                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                Log.d("makePhoneCall", "makePhoneCall: " + speedDials.get(pos).getContact().getNumbers().get(0).elementValue());

                telecomManager.placeCall(Uri.fromParts(
                        PhoneAccount.SCHEME_TEL,
                        speedDials.get(pos).getContact().getNumbers().get(0).elementValue(),
                        null), bundle);
            } else {
                // With several SIMs, the call is placed only from onSimSelect; cancelling just
                // closes the dialog.
                final DialogSimFragment dialogSimFragment = new DialogSimFragment();
                dialogSimFragment.show(getChildFragmentManager(), null);
                dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                    @Override
                    public void onSimSelect(SIMAccount simAccount) {
                        dialogSimFragment.dismiss();

                        handle[0] = simAccount.getHandle();
                        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle[0]);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                        telecomManager.placeCall(Uri.fromParts(
                                PhoneAccount.SCHEME_TEL,
                                speedDials.get(pos).getContact().getNumbers().get(0).elementValue(),
                                null), bundle);
                    }

                    @Override
                    public void onCancel() {
                        dialogSimFragment.dismiss();
                    }
                });
            }
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.sim_network_not_available) );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001: result of the default dialer request
        if (requestCode == 1001) {
            if (AppUtils.isDefaultDialer(getActivity())) {
                makePhoneCall(selectedPosition);
            }else {
                AppUtils.showToast(getActivity(), getResources().getString(R.string.make_app_default));
            }
        }
    }

    /**
     * When AppUtils.isQPlus() is true, it asks RoleManager for the dialer role, and only if that
     * role exists and is not yet held. Otherwise it sends ACTION_CHANGE_DEFAULT_DIALER with this
     * package. Both use request code 1001.
     */
    public void launchSetDefaultDialerIntent() {
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                if (!(roleManager.isRoleHeld(RoleManager.ROLE_DIALER))) {
                    Intent roleIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                    startActivityForResult(roleIntent, 1001);
                }
            }
        } else {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getActivity().getPackageName());

            // A toast is shown when no activity can handle the change-dialer intent.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 1001);
            } else {
                AppUtils.showToast(getActivity(), getResources().getString(R.string.app_not_found));
            }
        }
    }

}
