/*
 * Shows one contact decoded from the "contact" extra by a Gson that reads only @Expose fields,
 * fills one list per kind of field, and offers call, text, video and email actions on the first
 * number or email. The edit button sends the contact, encoded the same way, to
 * CreateNewContactActivity. An edited contact comes back through onActivityResult, and showContact
 * redraws everything. The ringtone row opens the system picker, and a picked tone is written to
 * the contact's CUSTOM_RINGTONE column. A listener that another screen sets statically receives
 * the answer to the dialer-role request made under code 1001.
 */
package com.aldenex.mycontacts.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.FieldAdapters.AddressViewAdapter;
import com.aldenex.mycontacts.adapters.FieldAdapters.EmailViewAdapter;
import com.aldenex.mycontacts.adapters.FieldAdapters.EventViewAdaptor;
import com.aldenex.mycontacts.adapters.FieldAdapters.NoteViewAdaptor;
import com.aldenex.mycontacts.adapters.FieldAdapters.NumberViewAdapter;
import com.aldenex.mycontacts.adapters.FieldAdapters.WebsiteViewAdaptor;
import com.aldenex.mycontacts.databinding.ActivityDisplayContactBinding;
import com.aldenex.mycontacts.databinding.ActivityDisplayContactContentBinding;
import com.aldenex.mycontacts.interfaces.DefaultAppHandlerListener;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.List;

/**
 * A contact's details (extra "contact", the contact as JSON of its exposed fields): name, photo,
 * numbers, emails, addresses, events, notes and websites. Sections without entries are hidden.
 */
public class DisplayContactActivity extends AppCompatActivity {
    private static final int REQUEST_DEFAULT_DIALER = 1001;
    private static final int REQUEST_EDIT = 301;
    private static final int REQUEST_RINGTONE = 302;
    /**
     * Static, so it stays set across instances of this screen until another call to
     * setDefaultAppHandlerListener replaces it.
     */
    private static DefaultAppHandlerListener defaultAppHandlerListener;

    ActivityDisplayContactBinding binding;
    Contact contact;
    /**
     * Kept so the call button can reuse the adapter's call logic for the first number.
     */
    NumberViewAdapter numberAdapter;
    /**
     * The current ringtone URI, passed to the picker as the existing choice so the picker opens on
     * it.
     */
    Uri ringtone;

    public static void setDefaultAppHandlerListener(DefaultAppHandlerListener listener) {
        defaultAppHandlerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_contact);
        // Decoded before the listeners are set and before showContact runs, because all of them
        // read this field.
        contact = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(getIntent().getStringExtra("contact"), Contact.class);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.fab.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateNewContactActivity.class);
            intent.putExtra("isEdit", true);
            // Encoded with the same expose-only Gson, so the editor receives the same set of
            // fields this screen received.
            intent.putExtra("contact", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(contact));
            startActivityForResult(intent, REQUEST_EDIT);
        });
        ActivityDisplayContactContentBinding content = binding.content;
        content.llCall.setOnClickListener(v -> {
            // Delegates to the adapter, so this button behaves like tapping the first number in
            // the list.
            if (hasNumber()) numberAdapter.call(0);
        });
        content.llText.setOnClickListener(v -> {
            if (hasNumber()) DataLoader.sendSMS(this, contact.getNumbers().get(0).elementValue());
        });
        content.llVideo.setOnClickListener(v -> {
            if (hasNumber()) DataLoader.callOnDUO(this, contact.getNumbers().get(0).elementValue());
        });
        content.llEmail.setOnClickListener(v -> {
            if (contact.getEmails().isEmpty()) AppUtils.showToast(this, "This contact has no email.");
            else DataLoader.sendEmail(this, contact.getEmails().get(0).getEmail());
        });
        content.relRingtone.setOnClickListener(v -> startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtone), REQUEST_RINGTONE));
        showContact();
    }

    /**
     * The toast is a side effect, so each guarded action tells the user about an empty number list
     * and then does nothing.
     */
    private boolean hasNumber() {
        if (contact.getNumbers().isEmpty()) AppUtils.showToast(this, "This contact has no number.");
        return !contact.getNumbers().isEmpty();
    }

    private Uri contactUri() {
        // Appends the contact id to the Contacts content URI; for example, id 42 gives that URI
        // ending in /42. Both the ringtone query and the ringtone update use it.
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId());
    }

    /** The contact's own ringtone, else the default one. */
    private void showRingtone() {
        // Starts from the system default, so a missing row, a null cursor or a null column all
        // leave the default in place.
        ringtone = Settings.System.DEFAULT_RINGTONE_URI;
        try (Cursor cursor = getContentResolver().query(contactUri(), new String[]{ContactsContract.Contacts.CUSTOM_RINGTONE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) ringtone = Uri.parse(cursor.getString(0));
        }
        Ringtone tone = RingtoneManager.getRingtone(this, ringtone);
        // A ringtone that can't be opened shows its file name.
        binding.content.tvRingtone.setText(tone == null ? ringtone.getLastPathSegment() : tone.getTitle(this));
    }

    /**
     * Called on creation and again after an edit, so it builds every adapter anew from the current
     * contact instead of updating the old ones.
     */
    private void showContact() {
        getSupportActionBar().setTitle(contact.getDisplaydName());
        ActivityDisplayContactContentBinding content = binding.content;
        DataLoader.loadContactImage(this, contact.getPhotoUri(), content.ivProfile, contact.getDisplaydName(), null);
        // Stored in the field because the call button uses it after this method returns.
        numberAdapter = new NumberViewAdapter(this, contact.getNumbers());
        show(content.llNumbers, content.rvNumbers, contact.getNumbers(), numberAdapter);
        show(content.llEmails, content.rvEmail, contact.getEmails(), new EmailViewAdapter(this, contact.getEmails()));
        show(content.llAddress, content.rvAddress, contact.getAddresses(), new AddressViewAdapter(this, contact.getAddresses()));
        show(content.llEvents, content.rvEvent, contact.getEvents(), new EventViewAdaptor(this, contact.getEvents()));
        show(content.llNotes, content.rvNote, contact.getNotes(), new NoteViewAdaptor(this, contact.getNotes()));
        show(content.llWebsites, content.rvWebsite, contact.getWebsites(), new WebsiteViewAdaptor(this, contact.getWebsites()));
        showRingtone();
    }

    /**
     * Hides the section container when items is empty. The RecyclerView inside it still gets a new
     * layout manager and the adapter either way.
     */
    private void show(View section, RecyclerView list, List<?> items, RecyclerView.Adapter<?> adapter) {
        section.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit answers 301 with the saved contact; the list behind this screen then reloads.
        if (requestCode == REQUEST_EDIT && resultCode == 301 && data != null && data.getBooleanExtra("isupdate", false)) {
            contact = new Gson().fromJson(data.getStringExtra("updated_data"), Contact.class);
            showContact();
            // Tells the screen that opened this one that the contact changed, so that screen can
            // reload.
            setResult(RESULT_OK);
        }
        // The picked ringtone becomes the contact's own.
        Uri picked = data == null ? null : data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // The picked URI is read before the request code is checked, which is why data is
        // null-checked there. Afterwards the row is redrawn from the provider, not from picked.
        if (requestCode == REQUEST_RINGTONE && resultCode == RESULT_OK && picked != null) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, picked.toString());
            // Writes the URI string to the contact's row. No selection is needed because the URI
            // already names one contact.
            getContentResolver().update(contactUri(), values, null, null);
            showRingtone();
        }
        // The dialer-role request's answer goes to the number list that asked for it.
        if (requestCode == REQUEST_DEFAULT_DIALER && defaultAppHandlerListener != null) {
            // Any result other than RESULT_OK, including a dismissed prompt, counts as a cancel.
            if (resultCode == RESULT_OK) {
                defaultAppHandlerListener.onAppDefaultSuccess();
            } else {
                defaultAppHandlerListener.onAppDefaultCancel();
            }
        }
    }
}
