/*
 * Shows recent call entries as tiles with photo and name only, passing taps to an optional
 * ItemClickListener as a position. setRecentCalls replaces the list and refreshes. makeUnFavorite
 * delegates to DataLoader, and removeFav drops one entry by index and redraws.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemFavouriteBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;

public class FrequentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public FrequentAdapter(Context context, ArrayList<RecentCall> recentCalls) {
        this.context = context;
        // Holds the caller's list reference, so removeFav changes the caller's list too.
        this.recentCalls = recentCalls;
    }

    public void setRecentCalls(ArrayList<RecentCall> recentCalls) {
        this.recentCalls = recentCalls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the favourite row binding, so these rows look like favourite tiles.
        return new ItemViewHolder(ListItemFavouriteBinding.inflate(LayoutInflater.from(context), parent, false));


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            RecentCall recentCall = recentCalls.get(position);

            DataLoader.loadContactImage(context, recentCall.getPhotoUri(), viewHolder.binding.ivProfile, recentCall.getName(), null);
            viewHolder.binding.tvName.setText(recentCall.getName());

            viewHolder.binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Reports the position captured at bind; the listener is read at click time.
                    itemClickListener.onItemClicked(position);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recentCalls.size();
    }

    public boolean makeUnFavorite(String cid) {
        // Passes the id string to DataLoader.removeFromFavourite and returns its result unchanged.
        return DataLoader.removeFromFavourite(context, cid);
    }

    public void removeFav(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        recentCalls.remove(position);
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
