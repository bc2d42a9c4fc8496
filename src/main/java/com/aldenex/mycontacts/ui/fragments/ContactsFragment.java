/*
 * Shows the device contacts as a list sorted by name with sticky section headers. Tapping a
 * contact opens its detail screen, and a multi-selection mode offers an action bar for sharing the
 * selected contacts as vCards or deleting them. initView imports contacts asynchronously, filters
 * them and hands them to setData, which sorts them, fills the adapter and rebuilds the header
 * decoration. The adapter reports taps, long presses and selection counts back through the
 * Listener methods. hasCheckedItems, the adapter's isMultiSelected flag and mActionMode together
 * hold the selection state. The list is reloaded when the detail screen returns RESULT_OK or when
 * MainActivity.isContactUpdate is set on resume, and a broadcast can close the action mode.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.timehop.stickyheadersrecyclerview.ItemVisibilityAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.AnimalsHeadersAdapter;
import com.aldenex.mycontacts.adsProvider.AdmobAdManager;
import com.aldenex.mycontacts.databinding.FragmentContactsBinding;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsFragment extends Fragment implements AnimalsHeadersAdapter.Listener, ItemVisibilityAdapter, ActionMode.Callback {

    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CONTACT_DETAIL = 3001;
    /**
     * Static, so the latest filtered import belongs to the class rather than to one fragment
     * instance; each import replaces the list object instead of clearing it.
     */
    public static ArrayList<Contact> contacts = new ArrayList<>();
    private AnimalsHeadersAdapter contactListAdapter;
    private StickyRecyclerHeadersDecoration headersDecor;
    private ActionMode mActionMode;
    /**
     * True while the user is selecting; it makes onClick toggle selection instead of opening
     * details.
     */
    private boolean hasCheckedItems = false;

    FragmentContactsBinding binding;
    /**
     * Closes the action mode when the "broadcast_close_action_mode" action arrives, and nulls the
     * field so the next selection starts a fresh action mode.
     */
    BroadcastReceiver actionModeCloseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("broadcast_close_action_mode") && mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment instance rather than just its view.
        getActivity().registerReceiver(actionModeCloseReceiver, new IntentFilter("broadcast_close_action_mode"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(actionModeCloseReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentContactsBinding.inflate(inflater, container, false);
        // The adapter must exist before initView, because the import callback feeds it through
        // setData.
        setContactListAdapter();
        initView();

        binding.gallery.customGallery.setOnClickListener(view -> {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=photography"
                                + ".blackgallery.android&gl=us")));
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(getActivity(), getResources().getString(R.string.app_not_found));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one change causes one reimport rather than a
        // reload on every resume.
        if (MainActivity.isContactUpdate) {
            MainActivity.isContactUpdate = false;
            initView();
        }
    }

    private void setContactListAdapter() {
        contactListAdapter = new AnimalsHeadersAdapter(getActivity());
        contactListAdapter.setListener(this);
    }

    private void initView() {
        // Only setData hides the progress bar; an empty import reaches it too and shows an empty
        // list.
        binding.progressBar.setVisibility(View.VISIBLE);
        ArrayList<Contact> mContacts = new ArrayList<>();
        ArrayList accountList = PreferenceManager.getInstance().getAccountList(getActivity());
        // Uses the same filter as the picker dialog. With the hide-without-number preference on, a
        // contact needs at least one number; with it off, it needs a non-empty display name. A
        // null list is ignored and leaves the progress bar showing.
        new ImportContactsAsync(getActivity(), accountList, list -> {
            if (list != null) {
                try {
                    contacts = new ArrayList<>();
                    Contact contact;
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            contact = (Contact) list.get(i);
                            if (PreferenceManager.getInstance().getHideContactWithoutNumber(getActivity())) {
                                if (contact.getNumbers().size() > 0) {
                                    contacts.add(contact);
                                }
                            } else {
                                if (contact.getDisplaydName().length() > 0) {
                                    contacts.add(contact);
                                }
                            }
                        }
                        if (contacts == null) {
                            contacts = new ArrayList<>();
                        }
                    }
                    // Runs even when the import returned nothing, so the adapter and header
                    // decoration are still set up and the progress bar is hidden.
                    setData();
                } catch (Exception e) {
                    // Any failure while filtering or binding is logged, and only the progress bar
                    // is hidden; the adapter keeps its earlier contents.
                    Log.e("TAG", "Failed to show contacts", e);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    public void setData() {

        // Sorts case-insensitively by display name, so "adam" and "Bob" come out as adam, Bob
        // rather than Bob, adam; the sticky headers follow this order.
        Collections.sort(contacts, (contact1, contact2) -> contact1.getDisplaydName().compareToIgnoreCase(contact2.getDisplaydName()));

        contactListAdapter.addAll(contacts);

        binding.rvContactlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The previous decoration is removed first; otherwise a reload would stack a second
        // decoration and draw headers twice.
        if (headersDecor != null) binding.rvContactlist.removeItemDecoration(headersDecor);
        headersDecor = new StickyRecyclerHeadersDecoration(contactListAdapter, this);
        binding.rvContactlist.addItemDecoration(headersDecor);

        // Drops cached header views so the headers match the newly sorted data.
        headersDecor.invalidateHeaders();

        binding.rvContactlist.setAdapter(contactListAdapter);
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public boolean isPositionVisible(int position) {
        // Tells the header decoration whether the position is within the visible range.
        LinearLayoutManager lm = (LinearLayoutManager) binding.rvContactlist.getLayoutManager();
        // For example, with items 4 to 10 on screen, position 7 returns true and position 11
        // returns false; without a layout manager the answer is always false.
        return lm != null && position >= lm.findFirstVisibleItemPosition() && position <= lm.findLastVisibleItemPosition();
    }

    @Override
    public void onClick(final int index) {
        // Either flag means selection mode is active, in which a tap toggles the item; otherwise
        // the tap opens the contact.
        if (contactListAdapter.isMultiSelected || hasCheckedItems) {
            contactListAdapter.toggleSelected(index);
        } else {
            showInterstitialAdWithNavigation(index);
        }
    }

    private void showInterstitialAdWithNavigation(int index) {
        // Navigation waits for the ad's close callback. If setting up the ad throws, it navigates
        // straight away so the tap still opens the contact.
        try {
            AdmobAdManager admobAdManager = new AdmobAdManager(getActivity());
            admobAdManager.loadInterstitialAd(getActivity(),
                    getResources().getString(R.string.interstitial_id), 3, new AdmobAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            navigateToContactDetail(index);
                        }
                    });
        } catch (Exception e) {
            navigateToContactDetail(index);
            e.printStackTrace();
        }
    }

    private void navigateToContactDetail(int index) {
        Intent intent = new Intent(getActivity(), DisplayContactActivity.class);
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked @Expose are written into the JSON passed as the "contact" extra.
        builder.excludeFieldsWithoutExposeAnnotation();
        intent.putExtra("contact", builder.create().toJson(contactListAdapter.getItem(index)));
        // Started for a result, so a RESULT_OK reply from the detail screen triggers a reload
        // through onActivityResult.
        startActivityForResult(intent, REQUEST_CONTACT_DETAIL);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult:Contact " + requestCode + " ???" + REQUEST_CONTACT_DETAIL + " >> + " + resultCode);
        if (requestCode == REQUEST_CONTACT_DETAIL && resultCode == Activity.RESULT_OK) {
            initView();
        }
    }

    @Override
    public void onLongClick(final int index) {
        // A long press enters selection mode and selects the pressed item; later taps toggle items
        // through onClick.
        contactListAdapter.isMultiSelected = true;
        hasCheckedItems = true;
        contactListAdapter.toggleSelected(index);
    }

    @Override
    public void onSelectionChanged(int count) {
        // Receives the adapter's current selected count and starts or ends the action mode
        // accordingly.
        onListItemSelect(count);
    }

    /**
     * Turns selection mode on, starts the action mode if none is running, and shows the adapter's
     * selected count as its title.
     */
    public void methodSelect() {
        if (true) {
            hasCheckedItems = true;
            if (mActionMode == null) {
                mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
            }
        } else {
            if (mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
                contactListAdapter.setDeSelectedIndicesAll();
                hasCheckedItems = false;
                contactListAdapter.isMultiSelected = false;
            }
        }
        if (mActionMode != null)
            mActionMode.setTitle((contactListAdapter.getSelectedCount()) + " selected");
    }

    public void methodSelectAll() {
        // Enters selection mode and asks the adapter to toggle every item at once.
        contactListAdapter.isMultiSelected = true;
        hasCheckedItems = true;
        contactListAdapter.toggleSelectedAll();
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater m = actionMode.getMenuInflater();
        // Inflates menu_main into the action bar; returning true lets the action mode start.
        m.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Use this to access actionmode menu items
        menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Both actions return false after starting their work. deleteContacts only opens a
        // confirmation, and the action mode is finished later by deleteDupes.
        if (itemId == R.id.action_delete) {
            deleteContacts();
            return false;
        } else if (itemId == R.id.action_share) {
            shareContacts();
            return false;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Guarded by mActionMode so the reset runs only while an action mode is recorded; it
        // clears every selection and leaves selection mode, so taps open details again.
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
            contactListAdapter.setDeSelectedIndicesAll();
            contactListAdapter.isMultiSelected = false;
            hasCheckedItems = false;
        }
    }

    private void onListItemSelect(int count) {
        // The first nonzero count starts the action mode and a count of 0 ends it. For example,
        // going from 0 to 1 starts it, 1 to 0 finishes it, and 2 to 3 only updates the title.
        hasCheckedItems = count > 0;
        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            mActionMode = ((AppCompatActivity) getActivity())
                    .startSupportActionMode(this);
        } else if (!hasCheckedItems && mActionMode != null) {
            // there no selected items, finish the actionMode
            mActionMode.finish();
            mActionMode = null;
        }
        if (mActionMode != null)
            mActionMode.setTitle((contactListAdapter.getSelectedCount()) + " selected");
    }

    public void shareContacts() {
        // Makes sure a "Notes" folder exists in external storage before the share intent is built.
        File notes = new File(Environment.getExternalStorageDirectory(), "Notes");
        if (!notes.exists()) {
            notes.mkdirs();
        }

        List<Contact> phones = contactListAdapter.getSelectedIndices();
        ArrayList<Uri> uris = new ArrayList<>();
        Intent share = new Intent("android.intent.action.SEND_MULTIPLE");
        share.setType("text/x-vcard");

        for (Contact contact : phones) {
            // Each selected contact is shared as a vCard URI built from its lookup key. Contacts
            // whose key comes back empty are left out, so the stream list can be shorter than the
            // selection.
            String id = DataLoader.getLookupKey(getActivity(), contact.getId());
            if (!TextUtils.isEmpty(id)) {
                Uri curi = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, id);
                uris.add(curi);
            }
        }
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share.putExtra(Intent.EXTRA_STREAM, uris);
        share.putExtra(Intent.EXTRA_SUBJECT, "Share a contact");

        startActivity(share);
    }

    public void deleteContacts() {

        // Deletion happens only after OK; Cancel closes the dialog and keeps the selection and
        // action mode as they were.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_delete_confirm);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            dialog.dismiss();
            deleteDupes();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void deleteDupes() {
        // One batch per selected contact deletes every raw contact whose CONTACT_ID matches. A
        // failed batch is only logged, and the contact is removed from the adapter either way.
        for (Contact contact : contactListAdapter.getSelectedIndices()) {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();

            String where = ContactsContract.RawContacts.CONTACT_ID + "=?";
            String[] params = new String[]{String.valueOf(contact.getId())};

            ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(where, params)
                    .build());

            // Delete all raw contacts of the selected contact
            try {
                getActivity().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            } catch (RemoteException | OperationApplicationException e) {
                e.printStackTrace();
            }

            contactListAdapter.remove(contact);
        }

        // Clears the selection and ends the action mode so the list returns to normal tap
        // behaviour.
        contactListAdapter.setDeSelectedIndicesAll();
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
            contactListAdapter.setDeSelectedIndicesAll();
        }
    }

}
