/*
 * Loads contacts from the accounts stored in PreferenceManager in the background, sorts them by
 * display name and shows them in a list that the search field filters. A row click toggles its
 * selection in the adapter, which reports the count back to swap the search bar for the selection
 * bar. The adapter only exists after loading finishes, and Done sends its selection back to the
 * caller.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.AddToGroupContactAdapter;
import com.aldenex.mycontacts.databinding.ActivityAddToGroupContactBinding;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

/**
 * Picks contacts from a searchable list. Done returns RESULT_OK with "isRefresh" and the chosen
 * contacts as the parcelable list "contact": the favourites page stars them, a group screen
 * ("group_id") makes them members.
 */
public class AddToGroupContactActivity extends AppCompatActivity implements AddToGroupContactAdapter.SetOnContactClickListener {
    ActivityAddToGroupContactBinding binding;
    private AddToGroupContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_to_group_contact);
        binding.rvContactList.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivBack1.setOnClickListener(v -> adapter.clearSelected());
        binding.ivDone.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("isRefresh", true);
            // Copies the selection into a new ArrayList because the extra takes an ArrayList; with
            // nothing picked, RESULT_OK still returns with an empty list.
            intent.putParcelableArrayListExtra("contact", new ArrayList<>(adapter.getSelectedItem()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter stays null until loading ends, so text typed before then filters
                // nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts with a zero count so the search bar shows while contacts load.
        showSelection(0);
        loadContacts();
    }

    private void loadContacts() {
        binding.progressBar.setVisibility(View.VISIBLE);
        new ImportContactsAsync(this, PreferenceManager.getInstance().getAccountList(this), contacts -> {
            binding.progressBar.setVisibility(View.GONE);
            // Case-insensitive, so "alice" sorts before "Bob".
            Collections.sort(contacts, (lhs, rhs) -> lhs.getDisplaydName().compareToIgnoreCase(rhs.getDisplaydName()));
            // Each load builds a new adapter and replaces the field that the click handlers above
            // use.
            adapter = new AddToGroupContactAdapter(this, contacts);
            adapter.setListener(new AddToGroupContactAdapter.Listener() {
                @Override
                public void onClick(int index) {
                    // A short click toggles a contact; a long click does nothing.
                    adapter.toggleSelected(index);
                }

                @Override
                public void onLongClick(int index) {
                }

                @Override
                public void onSelectionChanged(int count) {
                    showSelection(count);
                }
            });
            binding.rvContactList.setAdapter(adapter);
        }).execute();
    }

    // The search bar shows until something is picked, then the selection bar with the count.
    private void showSelection(int count) {
        binding.relSelectView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.relSearch.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        // For example, a count of 3 shows "3 Selected"; at zero the text is still set but its bar
        // is hidden.
        binding.tvSelect.setText(count + " Selected");
    }

    @Override
    public void onContactClick(Contact item) {
    }
}
