/*
 * Shows a full-width dialog with a number field and OK and Cancel buttons, and reports the typed
 * phone number through ContactDismissListener with no contact attached. setContactDismissListener
 * must be called before OK is pressed, because OK without a listener does nothing.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.FragmentDialogAddNumberBinding;
import com.aldenex.mycontacts.interfaces.ContactDismissListener;
import com.aldenex.mycontacts.utils.AppUtils;

public class DialogAddNumberFragment extends DialogFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";

    FragmentDialogAddNumberBinding binding;
    private ContactDismissListener contactDismissListener;

    private String mParam1;
    private String mParam2;

    public DialogAddNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DialogAddNumberFragment.
     */
    public static DialogAddNumberFragment newInstance(String param1, String param2) {
        DialogAddNumberFragment fragment = new DialogAddNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; the window is stretched to
        // the screen width while the height follows the content.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDialogAddNumberBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.tvOk.setOnClickListener(v -> {
            // Input is trimmed before the check and before reporting, so "  12345 " is reported as
            // "12345", while a field holding only spaces shows the toast.
            if (TextUtils.isEmpty(binding.edtMobileNumber.getText().toString().trim())) {
                AppUtils.showToast(getActivity(), getString(R.string.enter_number_to_block));
            } else {
                // Without a listener, OK neither reports nor closes the dialog; with one, the
                // number is reported with a null contact and the dialog then closes.
                if (contactDismissListener != null) {
                    contactDismissListener.onContactDismiss(null, binding.edtMobileNumber.getText().toString().trim());
                    dismiss();
                }
            }
        });
        // Cancel closes the dialog without reporting anything.
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Must be set before OK is pressed for the number to be reported and the dialog to close.
     */
    public void setContactDismissListener(ContactDismissListener contactDismissListener) {
        this.contactDismissListener = contactDismissListener;
    }
}
