/*
 * Lists a contact's email addresses in a RecyclerView, one row per EmailContainer, in the
 * two-property row layout. The address goes in the value view and its type label in the type view.
 * RecyclerView sizes the list through getItemCount, inflates rows in onCreateViewHolder and fills
 * them in onBindViewHolder.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.FieldListItemDoublePropBinding;

import prilato.mobilecontactslibrary.ElementContainers.EmailContainer;

import java.util.LinkedList;

public class EmailViewAdapter extends RecyclerView.Adapter<EmailViewAdapter.ViewHolder> {
    private Context context;
    private final LinkedList<EmailContainer> emailList;

    public EmailViewAdapter(Context context, LinkedList<EmailContainer> emailList) {
        this.context = context;
        this.emailList = emailList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters resolve, but attachToRoot stays
        // false since RecyclerView attaches rows itself.
        return new ViewHolder(FieldListItemDoublePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String email=emailList.get(position).getEmail();
        String type=emailList.get(position).getEmailType();

        holder.binding.tvValue.setText(email);
        holder.binding.tvType.setText(type);
    }

    @Override
    public int getItemCount() {
        return emailList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemDoublePropBinding binding;
        public ViewHolder(FieldListItemDoublePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
