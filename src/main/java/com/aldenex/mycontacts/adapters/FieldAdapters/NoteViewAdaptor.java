/*
 * Lists a contact's notes in a RecyclerView, one row per NoteContainer. It uses the
 * single-property row layout, which has only a value view, so no type is shown. RecyclerView sizes
 * the list with getItemCount and fills each reused row in onBindViewHolder.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.FieldListItemSinglePropBinding;

import prilato.mobilecontactslibrary.ElementContainers.NoteContainer;

import java.util.LinkedList;

public class NoteViewAdaptor extends RecyclerView.Adapter<NoteViewAdaptor.ViewHolder> {
    private Context context;
    private final LinkedList<NoteContainer> noteList;

    public NoteViewAdaptor(Context context, LinkedList<NoteContainer> noteList) {
        this.context = context;
        this.noteList = noteList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FieldListItemSinglePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String note=noteList.get(position).getNote();
        holder.binding.tvValue.setText(note);
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }
    /**
     * Keeps the generated binding so onBindViewHolder reaches tvValue directly instead of
     * searching the row's views on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemSinglePropBinding binding;
        public ViewHolder(FieldListItemSinglePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
