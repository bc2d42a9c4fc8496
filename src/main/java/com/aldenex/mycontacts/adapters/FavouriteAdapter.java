/*
 * Shows favourite contacts with photo and name; a tap reports the position to an optional
 * ItemClickListener and a long press opens a menu from menu_fav_contacts. Unfavourite calls
 * DataLoader.removeFromFavourite with the contact id as a string. On success it sets
 * SpeedDialFragment.isFavUpdate, removes the row and shows a toast; otherwise it shows the generic
 * error toast. Show detail opens DisplayContactActivity with the contact serialized to JSON.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemFavouriteBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.fragments.SpeedDialFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public FavouriteAdapter(Context context, ArrayList<Contact> contacts) {
        this.context = context;
        // Holds the caller's list reference, so removeFav also removes from the caller's list.
        this.contacts = contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemFavouriteBinding.inflate(LayoutInflater.from(context), parent, false));


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            Contact contact = contacts.get(position);

            DataLoader.loadContactImage(context, contact.getPhotoUri(), viewHolder.binding.ivProfile, contact.getDisplaydName(), null);
            viewHolder.binding.tvName.setText(contact.getDisplaydName());

            // Returning true consumes the long press, so the tap listener below does not also
            // fire.
            viewHolder.binding.getRoot().setOnLongClickListener(v -> {
                PopupMenu menu = new PopupMenu(context, v);
                menu.getMenuInflater().inflate(R.menu.menu_fav_contacts, menu.getMenu());
                menu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.show_unfav) {
                        if (makeUnFavorite(String.valueOf(contact.getId()))) {
                            // Static flag shared with SpeedDialFragment; it is set only after a
                            // removal succeeded.
                            SpeedDialFragment.isFavUpdate = true;
                            // Uses the position captured at bind; the full refresh in removeFav
                            // rebinds the remaining rows so their captured positions shift down.
                            removeFav(position);
                            AppUtils.showToast(context, "Unfavorite successfully");
                        } else {
                            AppUtils.showToast(context, context.getResources().getString(R.string.something_went_wrong));
                        }
                    } else if (item.getItemId() == R.id.show_detail) {
                        Intent resultViewIntent = new Intent(context, DisplayContactActivity.class);

                        GsonBuilder builder = new GsonBuilder();
                        // Only fields marked with Gson's @Expose are written, so the extra carries
                        // just those fields of Contact.
                        builder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = builder.create();
                        resultViewIntent.putExtra("contact", gson.toJson(contact));

                        context.startActivity(resultViewIntent);
                    }

                    // Every menu item counts as handled.
                    return true;
                });
                menu.show();
                return true;
            });
            viewHolder.binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(position);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public boolean makeUnFavorite(String cid) {
        // The caller treats true as a successful removal.
        return DataLoader.removeFromFavourite(context, cid);
    }

    public void removeFav(int position) {
        // Index-based removal followed by a full redraw.
        contacts.remove(position);
        notifyDataSetChanged();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemFavouriteBinding binding;

        public ItemViewHolder(ListItemFavouriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
