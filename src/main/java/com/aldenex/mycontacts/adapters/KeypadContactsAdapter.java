/*
 * Shows contacts with an avatar, a name and the first number, and narrows them by search text.
 * contactList holds every contact and contactListFiltered holds the rows on screen. The Filter
 * from getFilter searches contactList in performFiltering, then swaps contactListFiltered in
 * publishResults and redraws. Taps pass the bound Contact to the host, which the constructor casts
 * to ContactsClickListener, so the host must implement it.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemContactsBinding;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class KeypadContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private String mSearchText;
    private Context context;
    private List<Contact> contactList = new ArrayList<>();
    private List<Contact> contactListFiltered = new ArrayList<>();
    private ContactsClickListener contactsClickListener;


    public KeypadContactsAdapter(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
        // Both fields start as the same list, so every contact is shown until a filter runs.
        this.contactListFiltered = contactList;
        contactsClickListener = ((ContactsClickListener) context);
    }

    /**
     * Drops any earlier search: both lists point at the new list until the filter runs again.
     */
    public void setContactListFiltered(List<Contact> contactList) {
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemContactsBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        if (contactListFiltered.size() != 0) {
            Contact contact = contactListFiltered.get(position);
            itemHolder.binding.ivProfile.setVisibility(View.VISIBLE);

            // Image errors are caught so that one bad photo URI does not stop the row from getting
            // its name and number.
            try {
                DataLoader.loadContactImage(context,
                        contact.getPhotoUri(),
                        itemHolder.binding.ivProfile,
                        contact.getDisplaydName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemHolder.binding.tvName.setText(contact.getDisplaydName());
            // Only the first number is shown. With no numbers, tvNumber is cleared.
            if (contactListFiltered.get(position).getNumbers() != null && contactListFiltered.get(position).getNumbers().size() > 0) {
                itemHolder.binding.tvNumber.setText(contact.getNumbers().get(0).elementValue());
            } else {
                itemHolder.binding.tvNumber.setText("");
            }


            // The lambda captures the Contact bound at this position, so a tap reports that
            // contact directly.
            itemHolder.binding.getRoot().setOnClickListener(view -> {
                if (contactsClickListener != null) {
                    contactsClickListener.onContactSelected(contact);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemContactsBinding binding;

        public ItemViewHolder(ListItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs this method off the UI thread and publishResults on the UI
                // thread, so this method only reads contactList and builds a new list.
                String charString = charSequence.toString();
                mSearchText = charString;
                List<Contact> result;
                // An empty query returns the full contactList object itself, not a copy.
                if (charString.isEmpty()) {
                    result = contactList;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contactList) {
                        // Contacts without numbers are never matched, even when the name matches.
                        // The name test ignores case, so "ann" matches "Anna" and the contact is
                        // added without its numbers being checked.
                        if (row.getNumbers() != null && row.getNumbers().size() > 0) {
                            if (!TextUtils.isEmpty(row.getDisplaydName()) &&
                                    row.getDisplaydName()
                                            .toLowerCase().contains(charString
                                            .toLowerCase())) {
                                filteredList.add(row);
                                continue;
                            }

                            // With several numbers, the row is added once, at the first matching
                            // number, and the break prevents duplicates. Each number is tested in
                            // both its normalized and its displayed form. For example, the query
                            // "5550" matches a number shown as "555-0100" through a normalized
                            // form such as "+15550100".
                            if (row.getNumbers() != null && row.getNumbers().size() > 1) {
                                for (int i = 0; i < row.getNumbers().size(); i++) {
                                    if (row.getNumbers().get(i).getNormalizedNumber().contains(charString.toLowerCase()) ||
                                            row.getNumbers().get(i).elementValue().contains(charString.toLowerCase())) {
                                        filteredList.add(row);
                                        break;
                                    }
                                }
                            } else {
                                // Handles the single-number case with the same two-form test.
                                if (row.getNumbers() != null && row.getNumbers().size() != 0) {
                                    if (row.getNumbers().get(0).getNormalizedNumber().contains(charString.toLowerCase()) ||
                                            row.getNumbers().get(0).elementValue().contains(charString.toLowerCase())) {
                                        filteredList.add(row);
                                    }
                                }
                            }

                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After an empty query, this assignment makes contactListFiltered the same object
                // as contactList again.
                contactListFiltered = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ContactsClickListener {
        void onContactSelected(Contact contact);
    }
}
