/*
 * Shows one emoji image for each drawable resource in a TypedArray and passes the tapped entry's
 * resource ID to the hosting Context. The TypedArray sets both the item count and each row's
 * image, and the Context also acts as the click listener.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.aldenex.mycontacts.databinding.ListItemProfileEmojisBinding;
import com.aldenex.mycontacts.model.ContactBeen;

import java.util.List;

public class ProfileEmojiListAdapter extends RecyclerView.Adapter<ProfileEmojiListAdapter.ItemViewHolder> {

    private Context context;
    private int[] mMaterialColors;
    private List<ContactBeen> contactList;
    private List<ContactBeen> contactListFiltered;
    TypedArray typedArray;
    EmojiClickListener emojiClickListener;

    /**
     * The context must implement EmojiClickListener, or this cast throws ClassCastException while
     * the adapter is being built.
     */
    public ProfileEmojiListAdapter(Context context, TypedArray typedArray) {
        this.context = context;
        this.contactList = contactList;
        this.typedArray = typedArray;
        emojiClickListener = (EmojiClickListener) context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemProfileEmojisBinding binding = ListItemProfileEmojisBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getResourceId returns -1 when the index holds no resource, and that same -1 then goes to
        // Glide and, on click, to the listener.
        Glide.with(context).load(typedArray.getResourceId(position, -1))
                .into(holder.binding.ivEmoji);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is looked up again at click time from the bound position, so it matches
                // the image loaded above.
                emojiClickListener.onEmojiClick(typedArray.getResourceId(position, -1));
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is one row per TypedArray entry, so the array must stay unrecycled for as long as
        // the adapter is in use.
        return typedArray.length();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ListItemProfileEmojisBinding binding;

        public ItemViewHolder(ListItemProfileEmojisBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface EmojiClickListener {
        void onEmojiClick(int resourceId);
    }
}
