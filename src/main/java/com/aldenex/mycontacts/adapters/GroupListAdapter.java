/*
 * Lists contact groups by name with a coloured tile and passes the tapped group to the
 * GroupClickListener given to the constructor. The tile colour is chosen at random from
 * letter_tile_colors1 on every bind. A group's colour can therefore change when its row scrolls
 * back into view or the list refreshes.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemGroupsBinding;
import com.aldenex.mycontacts.model.ContactBeen;

import java.util.ArrayList;
import java.util.Random;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ContactBeen.Group> groupArrayList = new ArrayList<>();
    /**
     * Called without a null check, so the constructor needs a non-null listener.
     */
    GroupClickListener groupClickListener;
    int[] listValue;

    public interface GroupClickListener {
        void onGroupClick(ContactBeen.Group group);
    }

    public GroupListAdapter(Context context, ArrayList<ContactBeen.Group> groupArrayList, GroupClickListener groupClickListener) {
        this.context = context;
        this.groupArrayList = groupArrayList;
        this.groupClickListener = groupClickListener;

        // This array must not be empty: Random.nextInt throws IllegalArgumentException for a bound
        // of 0.
        listValue = context.getResources().getIntArray(R.array.letter_tile_colors1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        return new ItemViewHolder(ListItemGroupsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // random tile color for each bound group
        int rnd = new Random().nextInt(listValue.length);

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // SRC_OVER draws the chosen colour over the tile's image.
            viewHolder.binding.ivGroupColor.setColorFilter(listValue[rnd], PorterDuff.Mode.SRC_OVER);

            viewHolder.binding.tvGroupName.setText(groupArrayList.get(position).gName);


            viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the group at click time using the position captured at bind.
                    groupClickListener.onGroupClick(groupArrayList.get(position));
                }
            });
    }

    @Override
    public int getItemCount() {
        return groupArrayList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemGroupsBinding binding;

        public ItemViewHolder(ListItemGroupsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
