/*
 * Lists local files by name and reports taps by row position through an optional
 * ItemClickListener. The adapter holds the list reference it was given, so the caller maps the
 * reported position back to a File in that same list. setFileArrayList swaps the list and redraws
 * all rows.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemImportVcfFileBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

public class ImportLocalFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<File> fileArrayList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public ImportLocalFileAdapter(Context context, ArrayList<File> fileArrayList) {
        this.context = context;
        this.fileArrayList = fileArrayList;
    }

    public void setFileArrayList(ArrayList<File> fileArrayList) {
        this.fileArrayList = fileArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemImportVcfFileBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.binding.tvFilename.setText(fileArrayList.get(position).getName());

        // Only the position is reported. Taps are ignored until a listener is set.
        itemHolder.binding.getRoot().setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return fileArrayList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemImportVcfFileBinding binding;

        public ItemViewHolder(ListItemImportVcfFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Can be called before or after rows are bound, because the click lambda reads the field when
     * the tap happens.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
