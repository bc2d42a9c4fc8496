/*
 * Shows one row per call in a conference, with the caller's name, an optional circular photo and a
 * decline button. The row count comes from callList, set by setCallList. The contents of each row
 * come from CallManager.getConferenceCallContact by position, so callList and CallManager must
 * list the calls in the same order. Taps on decline report the row position through an optional
 * ItemClickListener.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldenex.mycontacts.databinding.ListItemMangeCallsBinding;
import com.aldenex.mycontacts.helpers.CallManager;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.model.CallContact;

import java.util.ArrayList;
import java.util.List;

public class ManageCallsAdapter extends RecyclerView.Adapter<ManageCallsAdapter.ItemViewHolder> {

    private ItemClickListener itemClickListener;
    private Context context;
    private List<Call> callList = new ArrayList<>();

    public ManageCallsAdapter(Context context) {
        this.context = context;
    }

    public void setCallList(List<Call> callList) {
        this.callList = callList;
        // The new list may be longer or shorter, so every row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ManageCallsAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemMangeCallsBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManageCallsAdapter.ItemViewHolder holder, int position) {

        // The row data is looked up by position in CallManager, not read from callList.
        CallContact callContact = CallManager.getConferenceCallContact(context, position);
        holder.binding.tvCallerName.setText(callContact.getName());
        // Glide is only called for a non-empty URI. The circle-crop option crops the avatar into a
        // circle.
        if (callContact.getPhotoUri() != null &&
                !TextUtils.isEmpty(callContact.getPhotoUri())) {
            Glide.with(context)
                    .load(callContact.getPhotoUri())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.binding.ivCallAvatar);
        }

        holder.binding.relDeclineCall.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(position);
            }
        });

        // Applies the binding changes now instead of on the next frame, so the row has its values
        // when it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return callList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemMangeCallsBinding binding;

        public ItemViewHolder(ListItemMangeCallsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Taps are ignored until a listener is set. The click lambda reads this field when the tap
     * happens.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
