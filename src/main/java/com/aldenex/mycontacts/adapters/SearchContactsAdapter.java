/*
 * Shows contacts and narrows them by a typed query through Android's Filter, matching part of a
 * phone number or part of the display name. performFiltering records the query in mSearchText and
 * builds the subset. publishResults swaps that subset in as contactListFiltered, which the binder
 * reads, and the binder uses mSearchText to choose which number to display. Taps on a row go to
 * the hosting Context as a ContactsClickListener.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemContactsBinding;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;

import java.util.ArrayList;
import java.util.List;

public class SearchContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Written by performFiltering, which Filter runs on a worker thread, and read by
     * onBindViewHolder on the main thread.
     */
    private String mSearchText = "";
    private List<Contact> contactList = new ArrayList<>();
    /**
     * The full list and the current subset; an empty query makes both refer to the same object.
     */
    private List<Contact> contactListFiltered = new ArrayList<>();
    private ContactsClickListener contactsClickListener;

    public SearchContactsAdapter(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        // The context must implement ContactsClickListener, or this cast throws.
        contactsClickListener = (ContactsClickListener) context;
    }

    /**
     * Resets to an unfiltered view of the new list. mSearchText keeps the last query, so rows
     * still prefer a number that matches it.
     */
    public void setContactListFiltered(List<Contact> contacts) {
        contactList = contacts;
        contactListFiltered = contacts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ListItemContactsBinding binding = ListItemContactsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final Contact contact = contactListFiltered.get(position);

        itemViewHolder.binding.ivProfile.setVisibility(View.VISIBLE);
        try {
            DataLoader.loadContactImage(context, contact.getPhotoUri(), itemViewHolder.binding.ivProfile, contact.getDisplaydName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemViewHolder.binding.tvName.setText(contact.getDisplaydName());

        if (contact.getNumbers() != null && contact.getNumbers().size() > 0) {
            if (!mSearchText.isEmpty()) {
                // A contact matched by name alone shows its first number, not a recycled row's.
                itemViewHolder.binding.tvNumber.setText(contact.getNumbers().get(0).elementValue());
                // show the first number matching the search text
                for (NumberContainer numberContainer : contact.getNumbers()) {
                    // Example: for a contact with numbers "1200" and "3456" and the query "45",
                    // the row shows "3456".
                    if (numberContainer.elementValue().contains(mSearchText.toLowerCase())) {
                        itemViewHolder.binding.tvNumber.setText(numberContainer.elementValue());
                        break;
                    }
                }
            } else {
                itemViewHolder.binding.tvNumber.setText(contact.getNumbers().get(0).elementValue());
            }
        } else {
            // The number is cleared so a recycled row does not keep another contact's text.
            itemViewHolder.binding.tvNumber.setText("");
        }

        itemViewHolder.binding.getRoot().setOnClickListener(view -> {
            if (contactsClickListener != null)
                contactsClickListener.onContactSelected(contact);
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                mSearchText = charString;
                List<Contact> result;
                if (charString.isEmpty()) {
                    // The empty query returns the source list itself. publishResults casts the
                    // result to ArrayList, so contactList must be an ArrayList.
                    result = contactList;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact model : contactList) {
                        // Contacts without numbers are skipped entirely, so they never match a
                        // non-empty query, not even by name.
                        if (model.getNumbers() != null && model.getNumbers().size() > 0) {
                            // search with number
                            for (NumberContainer numberContainer : model.getNumbers()) {
                                // Numbers are compared exactly as stored, so a query with spaces
                                // or dashes matches only numbers written the same way.
                                if (numberContainer.elementValue().contains(charString.toLowerCase())) {
                                    filteredList.add(model);
                                    break;
                                }
                            }

                            // Name matching ignores case. A contact already matched by number is not added again.
                            if (!filteredList.contains(model) && model.getDisplaydName().toLowerCase().contains(charString.toLowerCase())) {
                                // search with name
                                filteredList.add(model);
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
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the shown list reference and redraws every row.
                contactListFiltered = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemContactsBinding binding;

        public ItemViewHolder(ListItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ContactsClickListener {
        void onContactSelected(Contact contact);
    }
}
