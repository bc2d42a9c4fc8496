/*
 * Shows blocked phone numbers as rows with an avatar drawn from the number and a check icon for
 * selected entries. Callers supply the list through setBlockedNumbers and receive taps and long
 * presses by position through the two listeners.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemBlockNumberBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.ItemLongClickListener;
import com.aldenex.mycontacts.model.BlockedNumber;
import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;

public class BlockNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BlockedNumber> blockedNumbers = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    private Context mContext;

    public BlockNumbersAdapter(Context context) {
        mContext = context;
    }

    public void setBlockedNumbers(ArrayList<BlockedNumber> blockedNumbers) {
        // Keeps the caller's list reference and rebinds every row.
        this.blockedNumbers = blockedNumbers;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemBlockNumberBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BlockedNumber blockedNumber = blockedNumbers.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // An empty photo URI is passed, so the avatar is built from the number text alone.
            DataLoader.loadContactImage(mContext, "", itemViewHolder.binding.ivProfile, blockedNumber.getNumber(), null);
            itemViewHolder.binding.tvBlockNumber.setText(blockedNumber.getNumber());

            // Listeners are reattached on every bind and capture the position as it was when
            // bound.
            itemViewHolder.binding.getRoot().setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(position);
                }
            });

            itemViewHolder.binding.getRoot().setOnLongClickListener(view -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClicked(position);
                    // The long press is consumed only when a listener is set; otherwise it falls
                    // through.
                    return true;
                }
                return false;
            });

            // Selection adds the check icon; the avatar stays visible in both branches.
            if (blockedNumber.isSelected()){
                itemViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
                itemViewHolder.binding.ivProfile.setVisibility(View.VISIBLE);
            }
            else{
                itemViewHolder.binding.ivCheck.setVisibility(View.GONE);
                itemViewHolder.binding.ivProfile.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure during binding is printed, leaving the row partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return blockedNumbers.size();
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemBlockNumberBinding binding;

        public ItemViewHolder(@NonNull ListItemBlockNumberBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
