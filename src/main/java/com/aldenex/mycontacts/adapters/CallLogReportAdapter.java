/*
 * Shows a list of RecentCall records in one of two row layouts, chosen for the whole list by the
 * isCallDetailReport flag rather than per item. getItemViewType turns the flag into a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back and
 * fills it from recentCalls at the same position. Summary rows show photo, name, number and
 * duration and pass taps to an optional ItemClickListener. Detail rows show number, formatted
 * start time, duration and a call-direction icon. Neither setter notifies the RecyclerView, so
 * callers have to trigger a refresh after using them.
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
import com.aldenex.mycontacts.databinding.ListItemCallReportBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallLogReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; all three places have to agree.
     */
    private static final int VIEW_TYPE_CALL_REPORT = 1;
    private static final int VIEW_TYPE_CALL_DETAIL_REPORT = 2;
    private Context context;
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();
    private ItemClickListener itemClickListener;
    /**
     * True makes every row use the detail layout; false, the default, gives the summary layout.
     */
    private boolean isCallDetailReport = false;

    public CallLogReportAdapter(Context context, ArrayList<RecentCall> recentCalls) {
        this.context = context;
        this.recentCalls = recentCalls;
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the shown rows change only
     * at the next refresh.
     */
    public void setRecentCalls(ArrayList<RecentCall> recentCalls) {
        this.recentCalls = recentCalls;
    }

    /**
     * View types are read per bind, so a change here shows only once the adapter is refreshed.
     */
    public void setCallDetailReport(boolean callDetailReport) {
        isCallDetailReport = callDetailReport;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type falls through to null; getItemViewType only produces the two
        // constants.
        if (viewType == VIEW_TYPE_CALL_REPORT) {
            return new ItemViewHolder(ListItemCallReportBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_CALL_DETAIL_REPORT) {
            return new ItemDetailViewHolder(CallhistroylistRowlistBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {

            // The type is read again here rather than from the holder, so the cast below relies on
            // the holder having been created for this same type.
            int viewType = getItemViewType(position);

            if (viewType == VIEW_TYPE_CALL_REPORT) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                RecentCall recentCall = recentCalls.get(position);

                DataLoader.loadContactImage(context, recentCall.getPhotoUri(), viewHolder.binding.ivProfile, recentCall.getName(), null);

                viewHolder.binding.tvName.setText(recentCall.getName());
                viewHolder.binding.tvNumber.setText(recentCall.getPhoneNumber());
                viewHolder.binding.tvDuration.setText(DateUtil.getFormattedDuration(recentCall.getDuration(), false));
                // The listener is checked at click time, so one set after binding still receives
                // clicks; the reported position is the one captured at bind.
                viewHolder.binding.getRoot().setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(position);
                    }
                });
            } else if (viewType == VIEW_TYPE_CALL_DETAIL_REPORT) {
                // Day, short month name and year, then 12-hour time with an AM/PM marker,
                // separated by " | "; month and marker text follow the device's default locale.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM yyyy | hh:mm a");
                RecentCall recentCall = recentCalls.get(position);
                ItemDetailViewHolder viewHolder = (ItemDetailViewHolder) holder;

                String number = recentCall.getPhoneNumber();

                viewHolder.binding.tvNumber.setText(number);
                // The Date constructor treats getStartTS as milliseconds since the epoch.
                String date_string = dateFormatter.format(new Date(recentCall.getStartTS()));
                viewHolder.binding.tvDateTime.setText(date_string);

                viewHolder.binding.tvDuration.setText(DateUtil.getFormattedDuration(recentCall.getDuration(), false));

                // Types with no case here leave the icon as the holder's previous bind set it.
                switch (recentCall.getType()) {
                    case CallLog.Calls.INCOMING_TYPE:
                        viewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                        viewHolder.binding.ivCallType.setImageResource(R.drawable.ic_incoming_call);
                        break;

                    case CallLog.Calls.OUTGOING_TYPE:
                        viewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                        viewHolder.binding.ivCallType.setImageResource(R.drawable.ic_outgoing_call);
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        viewHolder.binding.ivCallType.setVisibility(View.VISIBLE);
                        viewHolder.binding.ivCallType.setImageResource(R.drawable.ic_call_missed);
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        // Rejected calls show no icon at all instead of a fourth image.
                        viewHolder.binding.ivCallType.setVisibility(View.GONE);

                        break;
                }

            }
        } catch (Exception ex) {
            // Any exception while binding is only logged, so the row can stay partly filled.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recentCalls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: the result depends only on the flag.
        int viewType = VIEW_TYPE_CALL_REPORT;


        if (isCallDetailReport) {
            viewType = VIEW_TYPE_CALL_DETAIL_REPORT;
        } else {
            viewType = VIEW_TYPE_CALL_REPORT;
        }
        return viewType;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class ItemDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the detail row layout, kept so bind can reach its views without
         * lookups.
         */
        CallhistroylistRowlistBinding binding;


        public ItemDetailViewHolder(CallhistroylistRowlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the summary row layout.
         */
        ListItemCallReportBinding binding;

        public ItemViewHolder(ListItemCallReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
