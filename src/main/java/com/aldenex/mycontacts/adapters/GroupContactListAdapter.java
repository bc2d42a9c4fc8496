/*
 * Lists contacts with photo and name and hands a tapped contact to ContactsSelectListener. The
 * constructor gets that listener by casting the Context. Rows are read from contactListFiltered,
 * which starts as the same list object as contactList. addAll therefore appends to each distinct
 * list only once.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemContactsBinding;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class GroupContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public  boolean isDeleteEnable =  false;
    String groupId;

    private Context context;
    private List<Contact> contactList;
    private int[] mMaterialColors;
    private List<Contact> contactListFiltered;
    private ContactsSelectListener listener;

    public GroupContactListAdapter(Context context, ArrayList<Contact> contactList, String groupId) {
        this.context = context;
        this.contactList = contactList;
        // Both fields start as one list, so the lists are identical until something assigns a
        // different filtered list.
        this.contactListFiltered = contactList;
        // A context that does not implement ContactsSelectListener throws ClassCastException here.
        this.listener = (ContactsSelectListener) context;
        mMaterialColors = context.getResources().getIntArray(R.array.colors1);
        this.groupId = groupId;
    }



    public void addAll(ArrayList<Contact> list) {
        // This grows the list passed to the constructor, so the caller sees the new contacts too.
        this.contactList.addAll(list);
        // both fields may refer to the same list
        if (this.contactListFiltered != this.contactList) {
            this.contactListFiltered.addAll(list);
        }
        // Example: with one shared list of 5 contacts, adding 3 gives 8 rows, not the 11 that
        // adding to both references would give.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemContactsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // Rows and getItemCount both use the filtered list, so positions index that list.
        final Contact contact = contactListFiltered.get(position);

        viewHolder.binding.ivProfile.setVisibility(View.VISIBLE);

        // Only the image load is guarded; if it fails, the name and click handler are still set.
        try {
            DataLoader.loadContactImage(context, contact.getPhotoUri(), viewHolder.binding.ivProfile, contact.getDisplaydName(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        viewHolder.binding.tvName.setText(contact.getDisplaydName());

        viewHolder.binding.getRoot().setOnClickListener(v -> {
            // Checked at click time; the contact is the one captured at bind.
            if (listener != null) {
                listener.onContactSelected(contact);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    public interface ContactsSelectListener {
        void onContactSelected(Contact contact);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemContactsBinding binding;

        public ItemViewHolder(ListItemContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
