/*
 * Shows a searchable list of contacts for adding to a group, where rows can be picked by long
 * press. The Filter narrows the full list `contacts` into `contactListFiltered`, and every row
 * position refers to that filtered list. Selected contacts are kept as objects in
 * `selectedIndices`, so a selection survives re-filtering. Clicks, long presses and selection
 * counts go out through `Listener`. The constructing Context must also implement
 * `SetOnContactClickListener`.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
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

public class AddToGroupContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Listener callback;
    /**
     * Set to true by the first long press; nothing in this class sets it back to false.
     */
    boolean isMultiSelected = false;
    /**
     * Holds the last query passed to performFiltering, including an empty one.
     */
    String mSearchText;
    private ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Rows are bound and counted from this list, so every adapter position indexes it rather than
     * `contacts`.
     */
    ArrayList<Contact> contactListFiltered = new ArrayList<>();
    /**
     * Holds Contact objects rather than positions, so membership checks use Contact.equals.
     */
    private List<Contact> selectedIndices = new ArrayList<>();
    private Context context;
    SetOnContactClickListener setOnContactClickListener;

    public AddToGroupContactAdapter(Context context, ArrayList<Contact> contactList) {
        this.context = context;
        contacts.addAll(contactList);
        contactListFiltered.addAll(contactList);
        // Throws ClassCastException unless the Context passed in implements
        // SetOnContactClickListener.
        setOnContactClickListener = (SetOnContactClickListener) context;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        // Both fields end up pointing at the caller's list. The filtered view is reset to show
        // everything, and any active query is not reapplied.
        this.contacts = contacts;
        contactListFiltered = contacts;
        notifyDataSetChanged();
    }

    public ArrayList<Contact> getFilterdContacts() {
        return contactListFiltered;
    }

    public void setListener(Listener listener) {
        this.callback = listener;

    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                mSearchText = charString;

                ArrayList<Contact> result;
                // An empty query hands back the `contacts` list itself, not a copy.
                if (charString.isEmpty()) {
                    result = contacts;
                } else {
                    ArrayList<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contacts) {

                        // here we are looking for name or phone number match
                        if (row.getNumbers() != null) {
                            if (row.getNumbers().size() > 0) {
                                // Only the first number's normalized form is checked; names match
                                // case-insensitively. For example, "ann" matches "Joanna" by name,
                                // and "555" matches a first number containing 555.
                                if (row.getNumbers().get(0).getNormalizedNumber().contains(charString.toLowerCase()) ||
                                        row.getDisplaydName().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(row);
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
                // Runs on the main thread and replaces the list that rows index; the cast relies
                // on performFiltering always storing an ArrayList.
                contactListFiltered = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ListItemContactsBinding binding;

        public ItemViewHolder(@NonNull ListItemContactsBinding b) {
            super(b.getRoot());
            binding = b;

            b.getRoot().setOnClickListener(this);
            b.getRoot().setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                // May pass RecyclerView.NO_POSITION (-1) if the row is mid-removal.
                callback.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The row's selection is toggled before the callback fires. The press counts as
            // consumed only when a Listener is set.
            isMultiSelected = true;
            toggleSelected(getAdapterPosition());
            if (callback != null) {
                callback.onLongClick(getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemContactsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Contact job = contactListFiltered.get(position);

        // A selected row shows the check icon in place of the avatar and skips loading the image.
        if (selectedIndices.contains(contactListFiltered.get(position))) {
            itemViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
            itemViewHolder.binding.ivProfile.setVisibility(View.GONE);
        } else {

            itemViewHolder.binding.ivCheck.setVisibility(View.GONE);
            itemViewHolder.binding.ivProfile.setVisibility(View.VISIBLE);

            // An image load failure is printed, and the name is still set below.
            try {
                DataLoader.loadContactImage(context, job.getPhotoUri(), itemViewHolder.binding.ivProfile, job.getDisplaydName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        itemViewHolder.binding.tvName.setText(job.getDisplaydName());


    }


    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    public void clearSelected() {
        // Returning early avoids a full rebind and a redundant onSelectionChanged(0) when nothing
        // is selected.
        if (selectedIndices.isEmpty()) {
            return;
        }
        selectedIndices.clear();
        notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged(0);
        }
    }

    public void toggleSelected(int position) {

        // Toggling the same row twice adds and then removes its contact, reporting counts 1 then
        // 0.
        if (selectedIndices.contains(contactListFiltered.get(position))) {

            selectedIndices.remove(contactListFiltered.get(position));

        } else {
            selectedIndices.add(contactListFiltered.get(position));
        }
        // Swaps in a fresh list when empty, so a caller still holding the list from
        // getSelectedItem keeps the old instance.
        if (selectedIndices.size() == 0) {
            selectedIndices = new ArrayList<>();
        }
        notifyItemChanged(position);
        if (callback != null) {
            callback.onSelectionChanged(selectedIndices.size());
        }
    }


    public List<Contact> getSelectedItem() {
        // Returns the live selection list, so later toggles show through it.
        return selectedIndices;
    }

    public int getSelectedCount() {
        return selectedIndices.size();
    }

    public interface Listener {
        void onClick(int index);

        void onLongClick(int index);

        void onSelectionChanged(int count);
    }

    public interface SetOnContactClickListener {
        void onContactClick(Contact item);
    }

}
