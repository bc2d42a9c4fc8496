package com.aldenex.mycontacts.ui;

import android.content.Intent;
import android.os.Bundle;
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
    private static DefaultAppHandlerListener defaultAppHandlerListener;

    ActivityDisplayContactBinding binding;
    Contact contact;

    public static void setDefaultAppHandlerListener(DefaultAppHandlerListener listener) {
        defaultAppHandlerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_contact);
        contact = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(getIntent().getStringExtra("contact"), Contact.class);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.fab.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateNewContactActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("contact", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(contact));
            startActivityForResult(intent, REQUEST_EDIT);
        });
        showContact();
    }

    private void showContact() {
        getSupportActionBar().setTitle(contact.getDisplaydName());
        ActivityDisplayContactContentBinding content = binding.content;
        DataLoader.loadContactImage(this, contact.getPhotoUri(), content.ivProfile, contact.getDisplaydName(), null);
        show(content.llNumbers, content.rvNumbers, contact.getNumbers(), new NumberViewAdapter(this, contact.getNumbers()));
        show(content.llEmails, content.rvEmail, contact.getEmails(), new EmailViewAdapter(this, contact.getEmails()));
        show(content.llAddress, content.rvAddress, contact.getAddresses(), new AddressViewAdapter(this, contact.getAddresses()));
        show(content.llEvents, content.rvEvent, contact.getEvents(), new EventViewAdaptor(this, contact.getEvents()));
        show(content.llNotes, content.rvNote, contact.getNotes(), new NoteViewAdaptor(this, contact.getNotes()));
        show(content.llWebsites, content.rvWebsite, contact.getWebsites(), new WebsiteViewAdaptor(this, contact.getWebsites()));
    }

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
            setResult(RESULT_OK);
        }
        // The dialer-role request's answer goes to the number list that asked for it.
        if (requestCode == REQUEST_DEFAULT_DIALER && defaultAppHandlerListener != null) {
            if (resultCode == RESULT_OK) {
                defaultAppHandlerListener.onAppDefaultSuccess();
            } else {
                defaultAppHandlerListener.onAppDefaultCancel();
            }
        }
    }
}
