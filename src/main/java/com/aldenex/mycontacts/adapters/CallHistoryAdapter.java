/*
 * Lists one number's call history with number, timestamp, duration, optional SIM id and a
 * call-type icon. Tapping a row asks the listener to open the default app, unless a call is
 * flagged as ongoing in preferences.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.CallhistroylistRowlistBinding;
import com.aldenex.mycontacts.interfaces.OpenDefaultAppListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.DateUtil;
import com.aldenex.mycontacts.utils.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();

    private Context context;
    private OpenDefaultAppListener openDefaultAppListener;

    public CallHistoryAdapter(Context context, ArrayList<RecentCall> recentCalls) {
        this.context = context;
        // Holds the caller's list directly, so changes made to it outside the adapter appear on
        // the next bind.
        this.recentCalls = recentCalls;
    }

    public void setRecentCalls(ArrayList<RecentCall> recentCalls) {
        // Does not notify RecyclerView; the caller must call a notify method for rows to refresh.
        this.recentCalls = recentCalls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallHistoryAdapter.ItemViewHolder(CallhistroylistRowlistBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Two-digit day, short month name, four-digit year, then 12-hour time with an AM/PM
            // marker, in the default locale; startTS is read as epoch milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy | hh:mm a");
            RecentCall recentCall = recentCalls.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.binding.tvNumber.setText(recentCall.getPhoneNumber());
            String time = sdf.format(new Date(recentCall.getStartTS()));
            itemViewHolder.binding.tvDateTime.setText(time);

            itemViewHolder.binding.tvDuration.setText(DateUtil.getFormattedDuration(recentCall.getDuration(), false));

            // The SIM label is written only when several SIMs are present; otherwise the text is
            // left unchanged.
            if (DataLoader.areMultipleSIMsAvailable(context)) {
                itemViewHolder.binding.tvSimId.setText(String.valueOf(recentCall.getSimID()));
            }


            // Call types other than these four leave the icon's visibility and image as they were.
            switch (recentCall.getType()) {
                case CallLog.Calls.INCOMING_TYPE:
                    itemViewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.ivCallType.setImageResource(R.drawable.ic_incoming_call);
                    break;

                case CallLog.Calls.OUTGOING_TYPE:
                    itemViewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.ivCallType.setImageResource(R.drawable.ic_outgoing_call);
                    break;

                case CallLog.Calls.MISSED_TYPE:
                    itemViewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.ivCallType.setImageResource(R.drawable.ic_call_missed);
                    break;

                case CallLog.Calls.REJECTED_TYPE:
                    itemViewHolder.binding.ivCallType.setVisibility(View.GONE);
                    break;
            }


            itemViewHolder.binding.getRoot().setOnClickListener(view -> {
                // Taps are ignored while the "call_is_ongoing" preference is true.
                if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                    if (openDefaultAppListener != null) {
                        openDefaultAppListener.openDefaultApp();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while binding is printed, and the row keeps whatever it had already been
            // given.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return recentCalls.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        CallhistroylistRowlistBinding binding;

        public ItemViewHolder(@NonNull CallhistroylistRowlistBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void setOpenDefaultAppListener(OpenDefaultAppListener openDefaultAppListener) {
        this.openDefaultAppListener = openDefaultAppListener;
    }
}
