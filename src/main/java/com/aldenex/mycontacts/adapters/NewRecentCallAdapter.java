/*
 * Binds a list of recent calls to RecyclerView rows. A null entry becomes a load-more spinner, and
 * any other entry becomes a call row with contact image, name, start time, up to three call-type
 * icons and a count. Each row's overflow button opens a popup for calling on a chosen SIM, video
 * call, SMS, details, copying, deleting and blocking, while a plain row tap calls through the SIM
 * chooser. Click handlers record the chosen call in selectedRecentCall and set one of three SIM
 * flags. onAppDefaultSuccess then reads both to place the call through TelecomManager, and clears
 * the flags afterwards. The delete action edits the same list object the adapter was given.
 */
package com.aldenex.mycontacts.adapters;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemRecentCallBinding;
import com.aldenex.mycontacts.databinding.LoadMoreBinding;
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

public class NewRecentCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DefaultAppHandlerListener {
    /**
     * View types come from getItemViewType: a null list entry is a loader row, and every other
     * entry, header rows included, is bound as an item row.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADER = 2;
    private Context context;
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();
    private OpenDefaultAppListener openDefaultAppListener;
    /**
     * Call-target flags: each click handler sets exactly one of the three to true before calling
     * onAppDefaultSuccess, which checks them in the order both, first, second and clears all three
     * when it is done.
     */
    boolean isForFirstSim = false;
    boolean isForSecondSim = false;
    boolean isForBothSim = false;
    /**
     * Call that the popup or the row tap last acted on; onAppDefaultSuccess reads its number,
     * including later inside the SIM chooser callback.
     */
    private RecentCall selectedRecentCall = null;
    /**
     * Adapter position of the row whose popup was last opened, or -1 before any popup; the delete
     * confirmation works from this stored index rather than from the row's current position.
     */
    private int sPosition = -1;

    /**
     * The given list is held by reference, not copied, so removals made by the delete action also
     * show up in the caller's list. Each construction also hands this adapter to
     * CallLogsFragment.setDefaultAppHandlerListener.
     */
    public NewRecentCallAdapter(Context context, ArrayList<RecentCall> mCallList) {
        this.context = context;
        this.recentCalls = mCallList;
        CallLogsFragment.setDefaultAppHandlerListener(this);
    }

    /**
     * Replaces the list reference without copying and rebinds all rows, since any row may have
     * changed.
     */
    public void setRecentCalls(ArrayList<RecentCall> mRecentCalls) {
        this.recentCalls = mRecentCalls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two view types produced by getItemViewType reach here; the null return covers
        // any other value.
        if (viewType == VIEW_TYPE_LOADER) {
            return new LoaderViewHolder(
                    LoadMoreBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == VIEW_TYPE_ITEM) {
            return new ItemViewHolder(
                    ListItemRecentCallBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception while binding is printed and leaves the row showing whatever it held
        // before, because the holder may have been recycled from another position.
        try {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case VIEW_TYPE_LOADER:
                    LoaderViewHolder loaderViewHolder = (LoaderViewHolder) viewHolder;
                    loaderViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case VIEW_TYPE_ITEM:

                    ItemViewHolder mViewHolder = (ItemViewHolder) viewHolder;
                    // Non-null here, because getItemViewType routed null entries to the loader
                    // case.
                    RecentCall call = recentCalls.get(position);

                    //Load Profile Image
                    DataLoader.loadContactImage(context,
                            call.getPhotoUri(), mViewHolder.binding.ivProfile,
                            call.getName(), null);

                    //Load Name and details
                    mViewHolder.binding.tvName.setText(call.getName());

                    // getStartTS is taken as milliseconds since the epoch. The pattern gives a
                    // two-digit day, short month name, four-digit year, three spaces, then 12-hour
                    // time with an AM/PM marker in the default locale.
                    Date date = new Date(call.getStartTS());
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy   hh:mm a");
                    String strDate = formatter.format(date);
                    mViewHolder.binding.txtCallTime.setText(strDate);

                    try {
                        // Entries are compared with CallLog.Calls types, so each holds the type of
                        // one grouped call. Only three icons exist, so the total is printed only
                        // beyond three; for example, five entries show "(5)," beside three icons.
                        if (call.getNeighbourIDs().size() > 3) {
                            mViewHolder.binding.txtCallCount.setVisibility(View.VISIBLE);
                            mViewHolder.binding.txtCallCount.setText("(" + call.getNeighbourIDs().size() + "),");
                        } else {
                            mViewHolder.binding.txtCallCount.setVisibility(View.GONE);
                        }

                        // Only indices 0 to 2 do anything. Each pass hides icons 1 and 2 and then
                        // re-shows every icon up to the current index, so for n of at least one,
                        // the first min(n, 3) icons end up visible. For n = 2: pass 0 shows icon 0
                        // and hides 1 and 2; pass 1 sets icon 1 and shows 0 and 1, leaving 2
                        // hidden.
                        for (int i = 0; i < call.getNeighbourIDs().size(); i++) {

                            if (i < 3) {
                                int callType = call.getNeighbourIDs().get(i);
                                if (i == 0) {
                                    // Outgoing and incoming calls get their own icons; every other
                                    // type gets the missed-call icon.
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        mViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        mViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        mViewHolder.binding.ivCallType0.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    mViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                }
                                mViewHolder.binding.ivCallType1.setVisibility(View.GONE);
                                mViewHolder.binding.ivCallType2.setVisibility(View.GONE);

                                if (i == 1) {
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        mViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        mViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        mViewHolder.binding.ivCallType1.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    mViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                    mViewHolder.binding.ivCallType1.setVisibility(View.VISIBLE);
                                }
                                mViewHolder.binding.ivCallType2.setVisibility(View.GONE);

                                if (i == 2) {
                                    if (callType == CallLog.Calls.OUTGOING_TYPE) {
                                        mViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_outgoing_call);
                                    } else if (callType == CallLog.Calls.INCOMING_TYPE) {
                                        mViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_incoming_call);
                                    } else {
                                        mViewHolder.binding.ivCallType2.setImageResource(R.drawable.ic_call_missed);
                                    }
                                    mViewHolder.binding.ivCallType0.setVisibility(View.VISIBLE);
                                    mViewHolder.binding.ivCallType1.setVisibility(View.VISIBLE);
                                    mViewHolder.binding.ivCallType2.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }

                    // The lambda keeps this bind's position and call. They are copied to adapter
                    // fields so that the delete dialog and the SIM buttons, which outlive this
                    // click, can use them.
                    mViewHolder.binding.more.setOnClickListener(view -> {
                        sPosition = position;
                        selectedRecentCall = call;
                        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                        telecomManager.getDefaultOutgoingPhoneAccount("tel");

                        // Focusable and outside-touchable, together with a background drawable,
                        // let a tap outside the popup dismiss it; the transparent background keeps
                        // the layout's own look.
                        PopupWindow popupWindow = new PopupWindow(view.getContext());
                        View layout = ((LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.call_log_popup_dialog, null);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setContentView(layout);
                        int[] location = new int[2];

                        mViewHolder.binding.more.getLocationInWindow(location);
                        // Get the y location of the button's view on the screen
                        int y = location[1];
                        // The popup is moved up when the button sits in the lower third of the
                        // screen. With heightPixels 1920 the limit is 1280, so a button at y =
                        // 1500 gets a -320 px vertical offset, shifting the popup 320 px upward
                        // from its usual drop-down spot.
                        int maximumHeight = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;

                        if (y > maximumHeight) {
                            popupWindow.showAsDropDown(mViewHolder.binding.more, 0, -320);
                        } else {
                            popupWindow.showAsDropDown(mViewHolder.binding.more);
                        }
                        ImageView sim1Button, sim2Button, videoCallButton, smsButton;
                        MyTextView detailsButton, copyButton, deleteButton, blockButton;

                        sim1Button = layout.findViewById(R.id.iv_call1);
                        sim2Button = layout.findViewById(R.id.iv_call2);
                        videoCallButton = layout.findViewById(R.id.iv_vcall);
                        smsButton = layout.findViewById(R.id.iv_sms);
                        detailsButton = layout.findViewById(R.id.tv_call_details);
                        copyButton = layout.findViewById(R.id.tv_copy_numb);
                        deleteButton = layout.findViewById(R.id.tv_delete);
                        blockButton = layout.findViewById(R.id.tv_block);

                        // The label reflects the blocked state at the moment the popup opens.
                        boolean isBlocked = DataLoader.isNumberBlocked(context, call.getPhoneNumber(),
                                DataLoader.getBlockNumbers(context));
                        if (isBlocked) {
                            blockButton.setText("UnBlock");
                        } else {
                            blockButton.setText("Block");
                        }

                        // The block action is shown only when AppUtils.isNougatPlus() returns
                        // true.
                        blockButton.setVisibility(AppUtils.isNougatPlus() ? View.VISIBLE : View.GONE);

                        // No SIM labels hides both call buttons, one label leaves only the first,
                        // and two or more show both, so the second-SIM button is offered only when
                        // index 1 exists at popup time.
                        if (DataLoader.getAvailableSIMCardLabels(context).size() > 0) {
                            if (DataLoader.getAvailableSIMCardLabels(context).size() > 1) {
                                sim2Button.setVisibility(View.VISIBLE);
                            } else {
                                sim2Button.setVisibility(View.GONE);
                            }
                        } else {
                            sim1Button.setVisibility(View.GONE);
                            sim2Button.setVisibility(View.GONE);
                        }

                        // While the "call_is_ongoing" preference is true, the SIM buttons and the
                        // row tap do nothing and the popup stays open. Unlike the row tap, these
                        // buttons call onAppDefaultSuccess without checking whether this app is
                        // the default dialer.
                        sim1Button.setOnClickListener(view1 -> {
                            if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                                isForFirstSim = true;
                                isForSecondSim = false;
                                isForBothSim = false;
                                onAppDefaultSuccess();
                                popupWindow.dismiss();
                            }
                        });
                        sim2Button.setOnClickListener(view12 -> {
                            if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                                isForFirstSim = false;
                                isForSecondSim = true;
                                isForBothSim = false;
                                onAppDefaultSuccess();
                                popupWindow.dismiss();
                                popupWindow.dismiss();
                            }
                        });
                        videoCallButton.setOnClickListener(v -> {
                            popupWindow.dismiss();
                            DataLoader.callOnDUO(context, call.getPhoneNumber());
                        });
                        smsButton.setOnClickListener(v -> {
                            popupWindow.dismiss();
                            DataLoader.sendSMS(context, call.getPhoneNumber());
                        });
                        detailsButton.setOnClickListener(v -> {
                            Intent intent = new Intent(context, CallHistoryDetailActivity.class);
                            intent.putExtra("number", call.getPhoneNumber());
                            context.startActivity(intent);
                            popupWindow.dismiss();
                        });
                        copyButton.setOnClickListener(view13 -> {
                            Log.e("TAG", "onClick: tv_copy_numb");
                            popupWindow.dismiss();
                            AppUtils.copyClipBoard(context, call.getPhoneNumber());
                        });
                        // The popup is dismissed right after the dialog is shown; the dialog's Yes
                        // handler still has this popup's call and the sPosition it stored.
                        deleteButton.setOnClickListener(view14 -> {

                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            alert.setTitle(context.getResources().getString(R.string.in_app_name));
                            alert.setMessage("Are you sure you want to delete?");
                            alert.setPositiveButton("Yes", (dialog, whichButton) -> {

                                // Nothing is removed when the list is empty or when no popup has
                                // set sPosition.
                                if (recentCalls.size() != 0 && sPosition != -1) {

                                    try {
                                        // Storage is updated first. If it throws, the outer catch
                                        // skips all list edits and the rebind, though the dialog
                                        // is still dismissed afterwards.
                                        DataLoader.deleteCallLogByNumber(context, call.getPhoneNumber());

                                        // For the last row, a header directly above it is removed
                                        // too, since its section would be empty. The higher index
                                        // is removed first so sPosition - 1 still points at the
                                        // header. The only row has nothing above it.
                                        if (sPosition == recentCalls.size() - 1) {

                                            //if previous item is header, delete header also..
                                            if (sPosition > 0 && recentCalls.get(sPosition - 1).isHeader()) {
                                                recentCalls.remove(sPosition);
                                                recentCalls.remove(sPosition - 1);
                                            } else {
                                                recentCalls.remove(sPosition);
                                            }
                                        } else {

                                            try {
                                                // A middle row takes its header with it only when
                                                // headers sit on both sides, meaning it was the only
                                                // item in its section. Row 0 and a load-more
                                                // neighbour never count as being between headers.
                                                if (sPosition > 0 && recentCalls.get(sPosition + 1) != null && recentCalls.get(sPosition - 1) != null
                                                        && recentCalls.get(sPosition + 1).isHeader() && recentCalls.get(sPosition - 1).isHeader()) {
                                                    // Example: in [H, A, H, B, H, C], deleting B at 3
                                                    // finds headers at 2 and 4, so index 3 and then
                                                    // index 2 are removed, giving [H, A, H, C]; in [H,
                                                    // A, H, B, C] only B is removed.
                                                    recentCalls.remove(sPosition);
                                                    recentCalls.remove(sPosition - 1);
                                                } else {
                                                    recentCalls.remove(sPosition);
                                                }
                                            } catch (Exception ignored) {
                                            }

                                        }

                                        // other rows of the same number were deleted from storage too
                                        for (int i = recentCalls.size() - 1; i >= 0; i--) {
                                            // Walking from the end means each remove(i) shifts
                                            // only rows already checked, so no row is skipped;
                                            // null loader entries and headers are kept.
                                            RecentCall rc = recentCalls.get(i);
                                            if (rc != null && !rc.isHeader() && Objects.equals(rc.getPhoneNumber(), call.getPhoneNumber())) {
                                                recentCalls.remove(i);
                                            }
                                        }

                                        // The full rebind refreshes every row, which also
                                        // re-captures the correct position in each row's click
                                        // handlers after the shift.
                                        notifyDataSetChanged();
                                    } catch (Exception ignored) {
                                    }
                                    dialog.dismiss();
                                }
                            });

                            alert.setNegativeButton("No", null);
                            alert.show();
                            popupWindow.dismiss();

                        });
                        // Reads the blocked state again rather than reusing isBlocked, so the
                        // toggle adds or removes the number according to the state at click time.
                        blockButton.setOnClickListener(v -> {
                            if (DataLoader.isNumberBlocked(context, call.getPhoneNumber(), DataLoader.getBlockNumbers(context))) {
                                DataLoader.deleteBlockedNumber(context, call.getPhoneNumber());
                            } else {
                                DataLoader.addBlockedNumber(context, call.getPhoneNumber());
                            }
                            popupWindow.dismiss();
                        });
                    });

                    // A row tap sets the both-SIM flag. onAppDefaultSuccess then uses the only
                    // account directly, or asks which one to use when there are several; when
                    // this app is not the default dialer, it runs once the role is granted.
                    mViewHolder.binding.getRoot().setOnClickListener(v -> {
                        if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
                            selectedRecentCall = call;
                            isForFirstSim = false;
                            isForSecondSim = false;
                            isForBothSim = true;
                            if (AppUtils.isDefaultDialer(context)) {
                                onAppDefaultSuccess();
                            } else {
                                // openDefaultAppListener is used without a null check, so
                                // setOpenDefaultAppListener must have been called before any row
                                // tap while the app is not the default dialer.
                                openDefaultAppListener.openDefaultApp();
                            }
                        }
                    });
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header rows and null loader entries, each of which takes up a row.
        return recentCalls.size();
    }

    @Override
    public int getItemViewType(int position) {
        return recentCalls.get(position) == null ? VIEW_TYPE_LOADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onAppDefaultSuccess() {
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            final PhoneAccountHandle[] mHandle = {telecomManager.getDefaultOutgoingPhoneAccount("tel")};
            Bundle bundle = new Bundle();
            if (DataLoader.getAvailableSIMCardLabels(context).size() > 0) {
                // If none of the three flags is set, no call is placed and the flags are simply
                // cleared.
                if (isForBothSim) {

                    // With one SIM, the call goes straight out on it. With more, DialogSimFragment
                    // asks which one to use, and the call is placed later in onSimSelect, after
                    // this method has already cleared the flags; that callback reads only
                    // selectedRecentCall and the chosen account, not the flags.
                    if (DataLoader.getAvailableSIMCardLabels(context).size() == 1) {
                        mHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(0).getHandle();
                        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, mHandle[0]);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                        telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), bundle);
                    } else {
                        DialogSimFragment dialogSimFragment = new DialogSimFragment();
                        // The context must be a FragmentActivity; otherwise the cast throws and
                        // the catch below shows the try-again toast.
                        dialogSimFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                        dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                            @Override
                            public void onSimSelect(SIMAccount simAccount) {
                                dialogSimFragment.dismiss();
                                mHandle[0] = simAccount.getHandle();
                                bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, mHandle[0]);
                                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                                bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                                telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), bundle);
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    dialogSimFragment.dismiss();
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }

                } else if (isForFirstSim) {
                    // First SIM means index 0 of getAvailableSIMCardLabels and second SIM means
                    // index 1.
                    mHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(0).getHandle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, mHandle[0]);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                    telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), bundle);
                } else if (isForSecondSim) {
                    mHandle[0] = DataLoader.getAvailableSIMCardLabels(context).get(1).getHandle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, mHandle[0]);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                    telecomManager.placeCall(Uri.fromParts("tel", selectedRecentCall.getPhoneNumber(), null), bundle);
                }
            } else {
                // An empty SIM list shows a toast and places no call, whichever flag is set.
                AppUtils.showToast(context, context.getResources().getString(R.string.sim_network_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(context, context.getResources().getString(R.string.try_again));
        }
        // Clearing after every attempt, whether it succeeded or failed, keeps a later callback
        // from acting on a stale choice.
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

    /**
     * Needed for row taps made while this app is not the default dialer.
     */
    public void setOpenDefaultAppListener(OpenDefaultAppListener openDefaultAppListener) {
        this.openDefaultAppListener = openDefaultAppListener;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        ListItemRecentCallBinding binding;

        public ItemViewHolder(ListItemRecentCallBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        LoadMoreBinding binding;

        public LoaderViewHolder(LoadMoreBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
