/*
 * Shows a dialog listing the device's SIM accounts and tells a SimSelectionListener which one the
 * user tapped, or that the dialog closed without a choice. initView loads the list once, the
 * adapter reports taps to onItemClicked, and selectedPosition links a tap to the later onDismiss.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.adapters.SimAdapter;
import com.aldenex.mycontacts.databinding.FragmentDialogSimBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;

public class DialogSimFragment extends DialogFragment implements ItemClickListener {

    private ArrayList<SIMAccount> simAccounts = new ArrayList<>();
    private SimAdapter simAdapter;
    private SimSelectionListener simSelectionListener;
    /**
     * -1 means no choice is recorded; onDismiss calls onCancel only in that state.
     */
    private int selectedPosition = -1;

    FragmentDialogSimBinding binding;

    public DialogSimFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDialogSimBinding.inflate(inflater, container, false);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Retrieve the SIM accounts
        simAccounts = DataLoader.getAvailableSIMCardLabels(getActivity());

        // The adapter gets the same list that onItemClicked indexes into, so tapped positions map
        // directly to accounts.
        simAdapter = new SimAdapter(getActivity(), simAccounts);
        simAdapter.setItemClickListener(this);
        binding.rvSimList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSimList.setAdapter(simAdapter);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (selectedPosition == -1) {
            if (simSelectionListener != null) {
                simSelectionListener.onCancel();
            }
        }
    }

    public void setSimSelectionListener(SimSelectionListener simSelectionListener) {
        this.simSelectionListener = simSelectionListener;
    }

    @Override
    public void onItemClicked(int postion) {
        // The listener receives the account at the tapped position. selectedPosition is set back
        // to -1 right after reporting, so with a listener present a later dismissal still calls
        // onCancel. Only a tap made with no listener set keeps the value.
        selectedPosition = postion;
        if (simSelectionListener != null) {
            simSelectionListener.onSimSelect(simAccounts.get(postion));
            selectedPosition = -1;
        }
    }
}
