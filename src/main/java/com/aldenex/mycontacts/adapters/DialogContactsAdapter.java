/*
 * Lists device contacts with photo, name and first phone number, and reports a tapped contact to
 * an optional ContactPickedListener. setContacts replaces the whole list and refreshes. Rows for
 * contacts with no numbers get no click handler, so only contacts with at least one number can be
 * picked.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemContactsBinding;
import com.aldenex.mycontacts.interfaces.ContactPickedListener;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;

public class DialogContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setContacts is called.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ContactPickedListener contactPickedListener;

    public DialogContactsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        // Keeps the caller's list itself; the caller's later changes appear at the next refresh.
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemContactsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            Contact contact = contacts.get(position);

            DataLoader.loadContactImage(mContext, contact.getPhotoUri(), viewHolder.binding.ivProfile, contact.getDisplaydName(), null);
            viewHolder.binding.tvName.setText(contact.getDisplaydName());
            // A contact with no numbers shows none and can't be picked.
            if (contact.getNumbers().isEmpty()) {
                viewHolder.binding.tvNumber.setText("");
                // Clearing matters because holders are recycled: a row that earlier showed a
                // contact with a number would otherwise keep that contact's click handler.
                viewHolder.binding.getRoot().setOnClickListener(null);
                return;
            }
            // Only the first number is shown.
            viewHolder.binding.tvNumber.setText(contact.getNumbers().get(0).elementValue());

            viewHolder.binding.getRoot().setOnClickListener(v -> {
                // Checked at click time, so a listener set after binding still works.
                if (contactPickedListener != null) {
                    contactPickedListener.onContactPicked(contact);
                }
            });


            // Applies pending binding changes now instead of waiting for the next frame; the early
            // return above skips this step.
            viewHolder.binding.executePendingBindings();
        } catch (Exception e) {
            // Errors are only logged, leaving the row as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void setContactPickedListener(ContactPickedListener contactPickedListener) {
        this.contactPickedListener = contactPickedListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemContactsBinding binding;

        public ItemViewHolder(ListItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
