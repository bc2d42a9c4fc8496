/*
 * Lists the device's SIM accounts in a RecyclerView so one can be chosen. Each row shows the SIM's
 * label, its phone number or the text UnKnown, and a one-based index. Tapping a row passes its
 * zero-based position to the ItemClickListener set through setItemClickListener.
 */
package com.aldenex.mycontacts.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ItemSimListBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.model.SIMAccount;

import java.util.ArrayList;

public class SimAdapter extends RecyclerView.Adapter<SimAdapter.ItemViewHolder>{
    private Context context;
    private ItemClickListener itemClickListener;
    private ArrayList<SIMAccount> simAccounts = new ArrayList<>();

    public SimAdapter(Context context,ArrayList<SIMAccount> simAccounts) {
        this.context = context;
        this.simAccounts = simAccounts;
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged tells RecyclerView
     * nothing about what changed.
     */
    public void setSimAccounts(ArrayList<SIMAccount> simAccounts) {
        this.simAccounts = simAccounts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemSimListBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.binding.tvSimName.setText(simAccounts.get(i).getLabel());
        // Null and empty numbers both get the placeholder. The else branch is needed because a
        // recycled row would otherwise keep the previous SIM's number.
        if(simAccounts.get(i).getPhoneNumber()!=null && !TextUtils.isEmpty(simAccounts.get(i).getPhoneNumber())){
            holder.binding.tvSimNo.setText(simAccounts.get(i).getPhoneNumber());
        }else {
            holder.binding.tvSimNo.setText("UnKnown");
        }
        // The index shown is one-based, so position 0 displays 1 and position 1 displays 2.
        holder.binding.tvSimIndex.setText(String.valueOf(i+1));
        holder.binding.getRoot().setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still gets clicks; with
            // none set, taps do nothing.
            if(itemClickListener!=null){
                itemClickListener.onItemClicked(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return simAccounts.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        ItemSimListBinding binding;
        public ItemViewHolder(ItemSimListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
