/*
 * Lists recent calls grouped under header rows, and makes each call row a starting point for
 * calling back, messaging, viewing history, copying, deleting or blocking the number. Tapping a
 * row, or a SIM button in the row's popup, sets one of three SIM flags and then calls
 * onAppDefaultSuccess. That method reads the flags to pick a phone account, places the call
 * through TelecomManager, and clears the flags. The fields selectedRecentCall and sPosition carry
 * the chosen row from the click handlers into that method and into the delete dialog. The adapter
 * also registers itself as CallLogsFragment's DefaultAppHandlerListener.
 */
package com.aldenex.mycontacts.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListHeaderItemBinding;
import com.aldenex.mycontacts.databinding.ListItemRecentCallBinding;
import com.aldenex.mycontacts.interfaces.DefaultAppHandlerListener;
import com.aldenex.mycontacts.interfaces.OpenDefaultAppListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.CallHistoryDetailActivity;
import com.aldenex.mycontacts.ui.fragments.CallLogsFragment;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;
import com.aldenex.mycontacts.view.MyTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class RecentCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DefaultAppHandlerListener {

    private Context context;
    /**
     * These are the view type codes returned by getItemViewType; each row's isHeader flag decides
     * which one it gets.
     */
    private static final int HEADER_VIEW = 1;
    private static final int ITEM_VIEW = 2;
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();

    /**
     * At most one of these flags is true, from a click until the end of onAppDefaultSuccess. They
     * tell that method whether to ask for a SIM, use the first SIM or use the second SIM.
     */
    boolean isForFirstSim = false;
    boolean isForSecondSim = false;
    boolean isForBothSim = false;

    /**
     * Set by the row's "more" button and by row taps. onAppDefaultSuccess dials
     * selectedRecentCall's number, and the delete dialog removes the row at sPosition, which is
     * the position captured when the row was bound.
     */
    private RecentCall selectedRecentCall = null;
    private int sPosition = -1;

    public RecentCallAdapter(Context context, ArrayList<RecentCall> recentCalls) {
        this.context = context;
        this.recentCalls = recentCalls;
        CallLogsFragment.setDefaultAppHandlerListener(this);
    }

    /**
     * Replaces the list by reference and redraws every row; later deletions edit this same list
     * object.
     */
    public void setRecentCalls(ArrayList<RecentCall> recentCalls) {
        this.recentCalls = recentCalls;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            ListHeaderItemBinding binding = ListHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == ITEM_VIEW) {
            ListItemRecentCallBinding binding = ListItemRecentCallBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ItemViewHolder(binding);
        }
        // getItemViewType returns only HEADER_VIEW or ITEM_VIEW, so this return is not reached for
        // rows from recentCalls.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, which leaves the row partly bound
        // instead of crashing the list.
        try {
            int viewType = getItemViewType(position);

            switch (viewType) {
                case HEADER_VIEW: {
                    // custom header view

                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    // Header rows keep their section title in the name field, trimmed here.
                    headerViewHolder.binding.headerTitle.setText(recentCalls.get(position).getName().trim());
                    break;
                }
                case ITEM_VIEW:
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                    final RecentCall recentCall = recentCalls.get(position);

                    // The name is passed along with the photo URI so the loader has it alongside
                    // the image source.
                    DataLoader.loadContactImage(context, recentCall.getPhotoUri(), itemViewHolder.binding.ivProfile, recentCall.getName(), null);
                    itemViewHolder.binding.tvName.setText(recentCall.getName());

                    Date date = new Date(recentCall.getStartTS());
                    // getStartTS is read as milliseconds, as the Date constructor expects. The
                    // pattern gives a two-digit day, a short month name and a four-digit year,
                    // then three spaces and a 12-hour time with an AM/PM marker, in the device's
                    // default locale.
                    SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy   hh:mm a");
                    itemViewHolder.binding.txtCallTime.setText(df2.format(date));
                    try {
                        // show call count
                        if (recentCall.getNeighbourIDs().size() > 3) {
                            itemViewHolder.binding.txtCallCount.setVisibility(View.VISIBLE);
                            itemViewHolder.binding.txtCallCount.setText("(" + recentCall.getNeighbourIDs().size() + "),");
                        } else {
                            itemViewHolder.binding.txtCallCount.setVisibility(View.GONE);
                        }

                        // show up to three call type icons
                        for (int j = 0; j < recentCall.getNeighbourIDs().size(); j++) {
                            if (j < 3) {
                                int callType = recentCall.getNeighbourIDs().get(j);
                                if (j == 0) {
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        itemViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        itemViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        itemViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    itemViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                }
                                itemViewHolder.binding.ivCallType1.setVisibility(View.GONE);
                                itemViewHolder.binding.ivCallType2.setVisibility(View.GONE);

                                if (j == 1) {
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        itemViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        itemViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        itemViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    itemViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                    itemViewHolder.binding.ivCallType1.setVisibility(View.VISIBLE);
                                }

                                itemViewHolder.binding.ivCallType2.setVisibility(View.GONE);

                                if (j == 2) {
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        itemViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        itemViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        itemViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    itemViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                    itemViewHolder.binding.ivCallType1.setVisibility(View.VISIBLE);
                                    itemViewHolder.binding.ivCallType2.setVisibility(View.VISIBLE);

                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // open call log menu
                    itemViewHolder.binding.more.setOnClickListener(view -> {
                        // The row is remembered here so the popup's call buttons and delete dialog
                        // act on it after this listener returns.
                        sPosition = position;
                        selectedRecentCall = recentCall;
                        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                        PhoneAccountHandle phoneAccountHandle = telecomManager.getDefaultOutgoingPhoneAccount("tel");

                        final PopupWindow window = new PopupWindow(view.getContext());
                        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.call_log_popup_dialog, null);
                        // A focusable, outside-touchable popup with a transparent background
                        // closes when the user touches anywhere outside it.
                        window.setFocusable(true);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setOutsideTouchable(true);
                        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setContentView(layout);

                        int[] location = new int[2];
                        itemViewHolder.binding.more.getLocationInWindow(location);
                        // Example: on a display 1920 px tall, height1 is 1280. An anchor at y 1500
                        // is in the lower third, so the popup is shifted 320 px up instead of
                        // dropping below the anchor.
                        int height = context.getResources().getDisplayMetrics().heightPixels;
                        int height1 = (height * 2) / 3;
                        // show the popup above the anchor when it is in the lower third of the screen
                        if (location[1] > height1) {
                            window.showAsDropDown(itemViewHolder.binding.more, 0, -320);
                        } else {
                            window.showAsDropDown(itemViewHolder.binding.more);
                        }

                        ImageView ivCall1 = layout.findViewById(R.id.iv_call1);
                        ImageView ivCall2 = layout.findViewById(R.id.iv_call2);
                        ImageView ivVcall = layout.findViewById(R.id.iv_vcall);
                        ImageView ivSms = layout.findViewById(R.id.iv_sms);
                        MyTextView tvCallDetails = layout.findViewById(R.id.tv_call_details);
                        MyTextView tvCopyNumb = layout.findViewById(R.id.tv_copy_numb);
                        MyTextView tvDelete = layout.findViewById(R.id.tv_delete);
                        MyTextView tvBlock = layout.findViewById(R.id.tv_block);

                        // The label shows the block state at the moment the popup opens; the
                        // tvBlock handler checks the state again before acting.
                        if (DataLoader.isNumberBlocked(context, recentCall.getPhoneNumber(), DataLoader.getBlockNumbers(context))) {
                            tvBlock.setText("UnBlock");
                        } else {
                            tvBlock.setText("Block");
                        }

                        // The block option shows only where AppUtils.isNougatPlus reports true.
                        tvBlock.setVisibility(AppUtils.isNougatPlus() == true ? View.VISIBLE : View.GONE);


                        // The second-SIM button appears only with two or more SIM labels, and both
                        // call buttons are hidden when there are none.
                        if (DataLoader.getAvailableSIMCardLabels(context).size() > 0) {
                            if (DataLoader.getAvailableSIMCardLabels(context).size() > 1) {
                                ivCall2.setVisibility(View.VISIBLE);
                            } else {
                                ivCall2.setVisibility(View.GONE);
                            }
                        } else {
                            ivCall1.setVisibility(View.GONE);
                            ivCall2.setVisibility(View.GONE);
                        }

                        ivCall1.setOnClickListener(v1 -> {
                            // Taps are ignored while the "call_is_ongoing" preference is set. The
                            // flags must be set before onAppDefaultSuccess, which reads them and
                            // then clears them.
                            if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                                isForFirstSim = true;
                                isForSecondSim = false;
                                isForBothSim = false;
                                onAppDefaultSuccess();
                                window.dismiss();
                            }
                        });

                        ivCall2.setOnClickListener(v12 -> {
                            // This works like the first-SIM button, but onAppDefaultSuccess takes
                            // the SIM handle at index 1 instead.
                            if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                                isForFirstSim = false;
                                isForSecondSim = true;
                                isForBothSim = false;
                                onAppDefaultSuccess();
                                window.dismiss();
                                window.dismiss();
                            }
                        });

                        ivVcall.setOnClickListener(v13 -> {
                            window.dismiss();
                                DataLoader.callOnDUO(context, recentCall.getPhoneNumber());
                        });

                        ivSms.setOnClickListener(v14 -> {
                            window.dismiss();
                                DataLoader.sendSMS(context, recentCall.getPhoneNumber());
                        });
                        tvCallDetails.setOnClickListener(v15 -> {
                            Intent intent = new Intent(context, CallHistoryDetailActivity.class);
                            intent.putExtra("number", recentCall.getPhoneNumber());
                            context.startActivity(intent);
                            window.dismiss();
                        });

                        tvCopyNumb.setOnClickListener(v16 -> {
                            Log.e("TAG", "onClick: tv_copy_numb");
                            window.dismiss();
                             AppUtils.copyClipBoard(context, recentCall.getPhoneNumber());
                        });

                        // The popup closes right away; deletion happens only when the dialog's Yes
                        // button is pressed.
                        tvDelete.setOnClickListener(v17 -> {
                            new AlertDialog.Builder(context)
                                    .setTitle(context.getResources().getString(R.string.in_app_name))
                                    .setMessage("Are you sure you want to delete?")
                                    .setPositiveButton("Yes", (dialog, which) -> {
                                        // Storage is deleted first; the list edits below keep the
                                        // shown rows in step with it without a reload.
                                        DataLoader.deleteCallLogByNumber(context, recentCall.getPhoneNumber());

                                        // also remove the header when its section becomes empty
                                        if (sPosition == recentCalls.size() - 1) {
                                            // Example: for [H, A, H, B] with B at sPosition 3, B
                                            // is last and has a header just above it, so both are
                                            // removed and the list becomes [H, A]. Removing
                                            // sPosition before sPosition - 1 keeps the second
                                            // index valid.
                                            if (sPosition > 0 && recentCalls.get(sPosition - 1).isHeader()) {
                                                recentCalls.remove(sPosition);
                                                recentCalls.remove(sPosition - 1);
                                            } else {
                                                recentCalls.remove(sPosition);
                                            }
                                        } else {
                                            // A row followed by a header is the last in its
                                            // section; it leaves that section empty only if a
                                            // header also sits directly above it.
                                            if (recentCalls.get(sPosition + 1).isHeader()) {
                                                if (recentCalls.get(sPosition - 1).isHeader()) {
                                                    recentCalls.remove(sPosition);
                                                    recentCalls.remove(sPosition - 1);
                                                } else {
                                                    recentCalls.remove(sPosition);
                                                }
                                            } else {
                                                recentCalls.remove(sPosition);
                                            }
                                        }

                                        // other rows of the same number were deleted from storage too
                                        for (int i = recentCalls.size() - 1; i >= 0; i--) {
                                            RecentCall rc = recentCalls.get(i);
                                            // Objects.equals also treats two null numbers as
                                            // equal, so rows without a number match a deleted row
                                            // without a number.
                                            if (!rc.isHeader() && Objects.equals(rc.getPhoneNumber(), recentCall.getPhoneNumber())) {
                                                recentCalls.remove(i);
                                            } else if (rc.isHeader() && (i == recentCalls.size() - 1 || recentCalls.get(i + 1).isHeader())) {
                                                recentCalls.remove(i);
                                            }
                                        }

                                        // Every row is redrawn because rows may have been removed
                                        // from several places in the list.
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    })
                                    .setNegativeButton("No", null)
                                    .show();
                            window.dismiss();
                        });

                        tvBlock.setOnClickListener(v17 -> {
                            // The block list is checked again on click, so the action toggles
                            // whatever state the number has at that moment.
                            if (DataLoader.isNumberBlocked(context, recentCall.getPhoneNumber(), DataLoader.getBlockNumbers(context))) {
                                // unblock
                                DataLoader.deleteBlockedNumber(context, recentCall.getPhoneNumber());
                            } else {
                                // block
                                DataLoader.addBlockedNumber(context, recentCall.getPhoneNumber());
                            }

                            window.dismiss();
                        });

                    });

                    // Tapping the row itself uses the both-SIM path, which asks for a SIM only
                    // when more than one is available.
                    itemViewHolder.binding.getRoot().setOnClickListener(view -> {
                        if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                            selectedRecentCall = recentCall;
                            isForFirstSim = false;
                            isForSecondSim = false;
                            isForBothSim = true;
                            onAppDefaultSuccess();
                        }
                    });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return recentCalls.size();
    }

    @Override
    public int getItemViewType(int position) {
        return recentCalls.get(position).isHeader() ? HEADER_VIEW : ITEM_VIEW;
    }

    /**
     * Each branch puts the chosen phone account handle into the extras, with video and
     * speakerphone off. It then places a call to selectedRecentCall's number as a "tel" URI, so
     * that field must be set before this runs.
     */
    @Override
    public void onAppDefaultSuccess() {
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // A one-element array lets the SIM-selection callback below assign the handle from
            // inside an anonymous class. The default outgoing account is only its starting value.
            PhoneAccountHandle phoneAccountHandle[] = new PhoneAccountHandle[]{
                    telecomManager.getDefaultOutgoingPhoneAccount("tel")
            };
            if (DataLoader.getAvailableSIMCardLabels(context).size() > 0) {
                Bundle b = new Bundle();
                if (isForBothSim) {
                    // Example: with one SIM label, the call goes out at once on that SIM. With two
                    // labels, DialogSimFragment opens and the call waits for onSimSelect.
                    if (DataLoader.getAvailableSIMCardLabels(context).size() == 1) {
                        // single sim, don't ask to choose sim
                        phoneAccountHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(0).getHandle();
                        b.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                        b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                        b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                        telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), b);
                    } else {
                        // ask for sim selection
                        DialogSimFragment dialogSimFragment = new DialogSimFragment();
                        // The context must be a FragmentActivity for this cast. Bundle b is filled
                        // only after a SIM is picked.
                        dialogSimFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                        dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                            @Override
                            public void onSimSelect(SIMAccount simAccount) {
                                dialogSimFragment.dismiss();
                                phoneAccountHandle[0] = simAccount.getHandle();
                                b.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                                b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                                b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                                telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), b);
                            }

                            @Override
                            public void onCancel() {
                                dialogSimFragment.dismiss();
                            }
                        });
                    }
                } else if (isForFirstSim) {
                    // call with the first sim
                    phoneAccountHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(0).getHandle();
                    b.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                    b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                    telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), b);
                } else if (isForSecondSim) {
                    // call with the second sim
                    phoneAccountHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(1).getHandle();
                    b.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                    b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    b.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                    telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), b);
                }

            } else {
                // sim and network not available
                AppUtils.showToast(context, context.getResources().getString(R.string.sim_network_not_available));
            }
        } catch (Exception e) {
            // Any exception in the dialing steps is printed and reported with a try-again toast.
            e.printStackTrace();
            AppUtils.showToast(context, context.getResources().getString(R.string.try_again));
        }
        // The flags are cleared on each path through the try, including the dialog path, whose SIM
        // callback does not read them.
        isForFirstSim = false;
        isForSecondSim = false;
        isForBothSim = false;
    }

    @Override
    public void onAppDefaultCancel() {
        isForFirstSim = false;
        isForSecondSim = false;
        isForBothSim = false;
        AppUtils.showToast(context, context.getResources().getString(R.string.make_app_default));
    }

    private OpenDefaultAppListener openDefaultAppListener;

    public void setOpenDefaultAppListener(OpenDefaultAppListener openDefaultAppListener) {
        this.openDefaultAppListener = openDefaultAppListener;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemRecentCallBinding binding;

        public ItemViewHolder(ListItemRecentCallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListHeaderItemBinding binding;

        public HeaderViewHolder(ListHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
