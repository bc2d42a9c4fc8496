/*
 * Lists a contact's addresses in a RecyclerView, one row per AddressContainer, using the
 * two-property row layout. The address text goes in the value view and its type label in the type
 * view. RecyclerView takes the row count from getItemCount, builds rows in onCreateViewHolder and
 * fills them in onBindViewHolder from the list handed to the constructor.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.FieldListItemDoublePropBinding;

import prilato.mobilecontactslibrary.ElementContainers.AddressContainer;

import java.util.LinkedList;

public class AddressViewAdapter extends RecyclerView.Adapter<AddressViewAdapter.ViewHolder> {
    private Context context;

    /**
     * Held by reference, so the caller's later edits appear on the next bind, but a notify call is
     * needed to redraw.
     */
    private final LinkedList<AddressContainer> addressList;

    public AddressViewAdapter(Context context, LinkedList<AddressContainer> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(FieldListItemDoublePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String address=addressList.get(position).getAddress();
        String type=addressList.get(position).getAddressType();

        holder.binding.tvValue.setText(address);
        holder.binding.tvType.setText(type);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemDoublePropBinding binding;
        public ViewHolder(FieldListItemDoublePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
