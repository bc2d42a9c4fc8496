/*
 * Shows speed-dial entries as tiles in a RecyclerView, each with the contact's name, a favourite
 * marker and a more button. onBindViewHolder reads the SpeedDial at the position and its Contact.
 * A tile shows the contact photo when there is one; otherwise it shows a randomly picked
 * background image over a randomly picked tile colour. Taps on the tile go to the
 * ItemClickListener and taps on more go to the SpeedDialMoreClickListener, both with the row
 * position; either may be unset.
 */
package com.aldenex.mycontacts.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemSpeedDialBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.SpeedDialMoreClickListener;
import com.aldenex.mycontacts.model.SpeedDial;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;
import java.util.Random;

public class SpeedDialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private ArrayList<SpeedDial> speedDials = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private SpeedDialMoreClickListener speedDialMoreClickListener;

    public SpeedDialAdapter(Context context, ArrayList<SpeedDial> speedDials) {
        this.context = context;
        this.speedDials = speedDials;
    }

    /**
     * Rebinds every row, and because the placeholder picks are random on each bind, tiles without
     * photos may change image and colour.
     */
    public void setSpeedDials(ArrayList<SpeedDial> speedDials) {
        this.speedDials = speedDials;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemSpeedDialBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {

        try {
            // Both placeholders are picked on every bind, before the photo check, so a tile
            // scrolled back into view can look different. nextInt(n) yields 0 to n-1; for example,
            // five images give indices 0 to 4.
            TypedArray backImages = context.getResources().obtainTypedArray(R.array.speedDialBackground);
            int randomBackgroundImage = backImages.getResourceId(new Random().nextInt(backImages.length()), 0);
            // The TypedArray must be recycled after use; the resource id read from it stays valid.
            backImages.recycle();

            int[] androidColors = context.getResources().getIntArray(R.array.letter_tile_colors1);
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            // onCreateViewHolder only ever creates ItemViewHolder, so this cast holds for every
            // row.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final SpeedDial speedDial = speedDials.get(i);
            final Contact contact = speedDial.getContact();
            itemViewHolder.binding.ivFavourite.setVisibility(speedDial.isFavourite()?View.VISIBLE:View.GONE);
            itemViewHolder.binding.tvName.setText(contact.getDisplaydName());

            itemViewHolder.binding.more.setOnClickListener(view -> {
                if(speedDialMoreClickListener!=null){
                    speedDialMoreClickListener.onMoreClick(i);
                }
            });

            if(contact.getPhotoUri()!=null && !TextUtils.isEmpty(contact.getPhotoUri())){
                itemViewHolder.binding.ivBackGround.setVisibility(View.GONE);
                Glide.with(context).load(contact.getPhotoUri()).into(itemViewHolder.binding.ivProfile);
            }else {
                // Must be made visible again because a recycled tile may come from a row that had
                // a photo.
                itemViewHolder.binding.ivBackGround.setVisibility(View.VISIBLE);
                itemViewHolder.binding.ivBackGround.setBackgroundColor(randomAndroidColor);
                Glide.with(context).load(randomBackgroundImage).into(itemViewHolder.binding.ivProfile);

            }
            itemViewHolder.binding.getRoot().setOnClickListener(view -> {
                if(itemClickListener!=null){
                    itemClickListener.onItemClicked(i);
                }
            });

        }catch (Exception e){
            // A failure such as a null contact is only logged, leaving the tile with whatever an
            // earlier bind set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return speedDials.size();
    }

    public void setSpeedDialMoreClickListener(SpeedDialMoreClickListener speedDialMoreClickListener) {
        this.speedDialMoreClickListener = speedDialMoreClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class  ItemViewHolder extends RecyclerView.ViewHolder{
        ListItemSpeedDialBinding binding;

        public ItemViewHolder(ListItemSpeedDialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
