/*
 * Shows the live telecom calls as rows with a caller name and a status line. Names come from
 * CallManager by row position, or read "Conference Calls" when a call has no handle. The status
 * line has two modes, chosen by the time field. While time is empty, each row shows a label for
 * its CallManager call state. After setCallTime stores a non-empty string, only the row at
 * updatePosition shows that string. setCallList switches back to state labels by clearing time.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemCallListBinding;
import com.aldenex.mycontacts.helpers.CallManager;
import com.aldenex.mycontacts.model.CallContact;

import java.util.ArrayList;
import java.util.List;

public class OnGoingCallListAdapter extends RecyclerView.Adapter<OnGoingCallListAdapter.ItemViewHolder> {

    private List<Call> callList = new ArrayList<>();
    private Context context;
    /**
     * Empty means state-label mode; setCallTime fills it and setCallList clears it.
     */
    String time = "";
    boolean isSwapCall;
    /**
     * Row that receives the time text: 1 when the calls are not swapped, 0 when they are.
     */
    int updatePosition = 0;

    public OnGoingCallListAdapter(Context context) {
        this.context = context;
    }


    public void setCallList(List<Call> mCallList) {
        time = "";
        this.callList = mCallList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemCallListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        Call mCall = callList.get(position);
        if (mCall.getDetails() != null) {
            if (mCall.getDetails().getHandle() != null) {
                // The contact is looked up in CallManager by row position rather than from mCall,
                // so the name matches only while both lists keep the same order.
                final CallContact mCallContact = CallManager.getCallContact(context, position);
                holder.binding.tvCallerName.setText(mCallContact.getName());
            } else {
                holder.binding.tvCallerName.setText("Conference Calls");
            }
        }

        // State labels need CallManager.callList to be non-empty as well as an empty time. In time
        // mode, rows other than updatePosition keep their previous status text; for example,
        // setCallTime("00:42", false) puts "00:42" on the second row.
        if (CallManager.callList != null && CallManager.callList.size() > 0
                && this.time != null && this.time.isEmpty()) {
            holder.binding.tvCallStatus.setVisibility(View.VISIBLE);
            holder.binding.tvCallStatus.setText(updateCallState(CallManager.getCallState(position)));
        } else if (!TextUtils.isEmpty(this.time) && position == updatePosition) {
            holder.binding.tvCallStatus.setVisibility(View.VISIBLE);
            holder.binding.tvCallStatus.setText(this.time);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return callList.size();
    }


    /**
     * Dialing and connecting map to dialing, ringing maps to is_calling, holding and active keep
     * the initial on_hold, and any other state returns an empty string.
     */
    public String updateCallState(int callState) {
        @StringRes int stringId = R.string.on_hold;

        switch (callState) {
            case Call.STATE_DIALING:
            case Call.STATE_CONNECTING:
                stringId = R.string.dialing;
                break;
            case Call.STATE_RINGING:
                stringId = R.string.is_calling;
                break;
            case Call.STATE_HOLDING:
            case Call.STATE_ACTIVE:
                break;
            default:
                stringId = 0;
                break;
        }

        if (stringId != 0) {
            return context.getString(stringId);
        }
        return "";
    }

    /**
     * Every call rebinds all rows so the new text and position take effect at once.
     */
    public void setCallTime(String time, boolean isSwapCall) {
        this.time = time;
        this.isSwapCall = isSwapCall;
        if (!isSwapCall) {
            updatePosition = 1;
        } else {
            updatePosition = 0;
        }

        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ListItemCallListBinding binding;

        public ItemViewHolder(ListItemCallListBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
