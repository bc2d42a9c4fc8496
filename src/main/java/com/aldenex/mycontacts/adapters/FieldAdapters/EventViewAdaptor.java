/*
 * Lists a contact's events in a RecyclerView, one row per EventContainer, using the two-property
 * row layout. Only the event's start date is shown, in the value view, with the event type in the
 * type view. RecyclerView takes the count from getItemCount and refills recycled rows through
 * onBindViewHolder.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.FieldListItemDoublePropBinding;

import prilato.mobilecontactslibrary.ElementContainers.EventContainer;

import java.util.LinkedList;

public class EventViewAdaptor extends RecyclerView.Adapter<EventViewAdaptor.ViewHolder> {
    private Context context;
    private final LinkedList<EventContainer> eventList;

    public EventViewAdaptor(Context context, LinkedList<EventContainer> eventList) {
        this.context = context;
        this.eventList = eventList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FieldListItemDoublePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // LinkedList.get walks the list from the nearer end, so each lookup costs time in
        // proportion to the position, and the two lookups here repeat that walk.
        String eventDate=eventList.get(position).getEventStartDate();
        String type=eventList.get(position).getEventType();

        holder.binding.tvValue.setText(eventDate);
        holder.binding.tvType.setText(type);
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemDoublePropBinding binding;
        public ViewHolder(FieldListItemDoublePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
