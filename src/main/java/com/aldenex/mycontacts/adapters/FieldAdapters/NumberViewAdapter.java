/*
 * Lists a contact's phone numbers in a RecyclerView and places a call when a row is tapped. A tap
 * goes through call, which ignores it while the shared preference flag call_is_ongoing is set.
 * Otherwise call stores the number in selectedNumber and runs onAppDefaultSuccess, so a number
 * must be chosen before that method runs. With exactly one SIM, onAppDefaultSuccess places the
 * call through TelecomManager; with more, it shows DialogSimFragment and calls once a SIM is
 * picked. The constructor also registers the adapter with DisplayContactActivity as its
 * DefaultAppHandlerListener.
 */
package com.aldenex.mycontacts.adapters.FieldAdapters;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.FieldListItemDoublePropBinding;
import com.aldenex.mycontacts.interfaces.DefaultAppHandlerListener;
import com.aldenex.mycontacts.interfaces.OpenDefaultAppListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.DisplayContactActivity;
import com.aldenex.mycontacts.ui.fragments.DialogSimFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;

import java.util.LinkedList;

public class NumberViewAdapter extends RecyclerView.Adapter<NumberViewAdapter.ViewHolder> implements DefaultAppHandlerListener {
    private Context context;

    private final LinkedList<NumberContainer> numbersList;
    private OpenDefaultAppListener openDefaultAppListener;
    /**
     * Stays null until the first accepted tap. The call paths read it only at the moment of
     * dialling, so with one SIM a null here ends in the catch block's retry toast.
     */
    private NumberContainer selectedNumber = null;

    public NumberViewAdapter(Context context, LinkedList<NumberContainer> numbersList) {
        this.context = context;
        this.numbersList = numbersList;
        DisplayContactActivity.setDefaultAppHandlerListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FieldListItemDoublePropBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String no=numbersList.get(position).elementValue();
        String type=numbersList.get(position).getNumType();

        holder.binding.tvValue.setText(no);
        holder.binding.tvType.setText(type);
        // The lambda captures the bind-time position; a recycled row is rebound for its new
        // position, so a tap dials the number that row shows.
        holder.binding.getRoot().setOnClickListener(view -> call(position));
    }

    /** Calls the number at the position, as a tap on its row does. */
    public void call(int position) {
        // Ignore taps while a call is already in progress
        if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
            // Kept in a field because the multi-SIM path dials later, from the dialog callback,
            // after this method has returned.
            selectedNumber = numbersList.get(position);
            onAppDefaultSuccess();
        }
    }

    @Override
    public int getItemCount() {
        return numbersList.size();
    }

    @Override
    public void onAppDefaultSuccess() {
        try {
            TelecomManager telecomManager
                    = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // A one-element array, so the anonymous SIM listener can replace the handle despite
            // capturing only effectively final locals. It starts as the default outgoing account
            // for tel, but every branch that dials overwrites it first.
            final PhoneAccountHandle[] phoneAccountHandle
                    = {telecomManager.getDefaultOutgoingPhoneAccount("tel")};
            // With no SIM entries no call is tried, and the else branch shows the
            // no-SIM-or-network toast instead.
            if (DataLoader.getAvailableSIMCardLabels(context).size() > 0) {
                final Bundle bundle = new Bundle();

                if (DataLoader.getAvailableSIMCardLabels(context).size() == 1) {
                    // With exactly one SIM its handle is used without asking, and the bundle
                    // requests a voice call with the speakerphone off.
                    phoneAccountHandle[0] = ((SIMAccount) DataLoader.getAvailableSIMCardLabels(context).get(0)).getHandle();
                    bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                    telecomManager.placeCall(Uri.fromParts("tel", selectedNumber.elementValue(), null), bundle);
                } else {
                    // With two or more SIMs the user picks one in a dialog on the hosting
                    // activity.
                    DialogSimFragment dialogSimFragment = new DialogSimFragment();
                    // Requires the constructor's Context to be a FragmentActivity; any other
                    // Context throws ClassCastException, which the catch reports as a retry toast.
                    dialogSimFragment.show(((FragmentActivity)context).getSupportFragmentManager(),null);
                    dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
                        @Override
                        public void onSimSelect(SIMAccount simAccount) {
                            dialogSimFragment.dismiss();
                            // Fills the captured bundle with the picked SIM's handle and dials
                            // selectedNumber.
                            phoneAccountHandle[0] = simAccount.getHandle();
                            bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle[0]);
                            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
                            telecomManager.placeCall(Uri.fromParts("tel", selectedNumber.elementValue(), null), bundle);
                        }

                        @Override
                        public void onCancel() {
                            dialogSimFragment.dismiss();
                        }
                    });
                }
            } else {
                AppUtils.showToast(context, context.getResources().getString(R.string.sim_network_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(context, context.getResources().getString(R.string.try_again));
        }
    }

    @Override
    public void onAppDefaultCancel() {

    }

    public void setOpenDefaultAppListener(OpenDefaultAppListener openDefaultAppListener) {
        this.openDefaultAppListener = openDefaultAppListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        FieldListItemDoublePropBinding binding;
        public ViewHolder(FieldListItemDoublePropBinding binding) {
            super(binding.getRoot());
            this.binding =binding;
        }
    }
}
