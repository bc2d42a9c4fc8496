/*
 * Lists a contact's websites in a RecyclerView, one row per WebsiteContainer. It uses the
 * single-property row layout, where the website text fills the value view and no type is shown.
 * RecyclerView reads the count from getItemCount and fills rows in onBindViewHolder from the list
 * passed to the constructor.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.FieldListItemSinglePropBinding;

import prilato.mobilecontactslibrary.ElementContainers.WebsiteContainer;

import java.util.LinkedList;

public class WebsiteViewAdaptor extends RecyclerView.Adapter<WebsiteViewAdaptor.ViewHolder> {
    private Context context;
    private final LinkedList<WebsiteContainer> websiteList;

    public WebsiteViewAdaptor(Context context, LinkedList<WebsiteContainer> websiteList) {
        this.context = context;
        this.websiteList = websiteList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FieldListItemSinglePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so the text must be set on every bind or a reused row would keep an
        // older website.
        String note=websiteList.get(position).getWebsite();
        holder.binding.tvValue.setText(note);
    }

    @Override
    public int getItemCount() {
        return websiteList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemSinglePropBinding binding;
        public ViewHolder(FieldListItemSinglePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
