/*
 * Shows a full-width picker dialog that lists device contacts and reports the contact and phone
 * number the user picks through ContactDismissListener. onCreateView inflates the layout, and
 * initView wires the adapter, starts the asynchronous import and hooks up the cancel button. The
 * adapter calls back onContactPicked. That method either reports a single number at once or opens
 * a radio-button chooser when the contact has several. Every pick closes the dialog, so
 * setContactDismissListener must be called beforehand, or a pick only closes it.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.DialogContactsAdapter;
import com.aldenex.mycontacts.databinding.FragmentContactDialogBinding;
import com.aldenex.mycontacts.interfaces.ContactDismissListener;
import com.aldenex.mycontacts.interfaces.ContactPickedListener;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;
import java.util.LinkedList;

public class ContactDialogFragment extends DialogFragment implements ContactPickedListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";

    FragmentContactDialogBinding binding;
    /**
     * Backing list for the adapter. It starts empty so the list can be drawn before the import
     * finishes, and it is swapped for a new filtered list when the import does finish.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    private DialogContactsAdapter dialogContactsAdapter;
    private ContactDismissListener contactDismissListener;

    private String mParam1;
    private String mParam2;
    /**
     * Chooser opened for contacts with several numbers; kept in a field so each radio button's
     * click listener can close it.
     */
    private AlertDialog alertDialog;

    public ContactDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ContactDialogFragment.
     */
    public static ContactDialogFragment newInstance(String param1, String param2) {
        ContactDialogFragment fragment = new ContactDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        binding = FragmentContactDialogBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume because the dialog window exists by then. It widens the window to the
        // screen width while the height follows the content. getAttributes returns
        // WindowManager.LayoutParams, which is why the cast back is valid.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    private void initView() {
        // The adapter is given the still-empty list first, and it reports taps to onContactPicked
        // on this fragment.
        dialogContactsAdapter = new DialogContactsAdapter(getActivity());
        dialogContactsAdapter.setContacts(contacts);
        dialogContactsAdapter.setContactPickedListener(this);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContacts.setAdapter(dialogContactsAdapter);

        ArrayList<Contact> mContacts = new ArrayList<>();
        ArrayList accountList = PreferenceManager.getInstance().getAccountList(getActivity());
        // The import runs asynchronously over the accounts saved in preferences, and its callback
        // rebuilds the list. With the hide-without-number preference on, a contact is kept only if
        // it has at least one number, whatever its name. With it off, only a non-empty display
        // name counts. For example, a nameless contact with one number is kept when the option is
        // on and dropped when it is off.
        new ImportContactsAsync(getActivity(), accountList, list -> {
            contacts = new ArrayList<>();
            Contact contact;
            for (int i = 0; i < list.size(); i++) {
                contact = (Contact) list.get(i);
                if (PreferenceManager.getInstance().getHideContactWithoutNumber(getActivity())) {
                    if (contact.getNumbers().size() > 0) {
                        contacts.add(contact);
                    }
                } else {
                    if (contact.getDisplaydName().length() > 0) {
                        contacts.add(contact);
                    }
                }
            }
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            // The adapter must be handed the new list object because the field was replaced rather
            // than filled in place.
            dialogContactsAdapter.setContacts(contacts);

            // Show the list or the empty view once the contacts are loaded
            if (contacts.size() == 0) {
                binding.rvContacts.setVisibility(View.GONE);
                binding.tvNoDataFound.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoDataFound.setVisibility(View.GONE);
                binding.rvContacts.setVisibility(View.VISIBLE);
            }
        }).execute();

        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    public void onContactPicked(Contact contact) {
        if (contact != null) {
            final boolean[] isNumberSelected = {false};
            // Several numbers open a chooser; contacts with zero or one number take the else
            // branch below.
            if (contact.getNumbers().size() > 1) {
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_phone_number, null);
                RadioGroup radioGroup = dialogView.findViewById(R.id.select_number_radio_group);
                final LinkedList<NumberContainer> numbers = contact.getNumbers();

                if (numbers.size() == 1) {
                    if (contactDismissListener != null) {
                        contactDismissListener.onContactDismiss(contact, numbers.get(0).elementValue());
                    }
                    dismiss();
                } else {
                    // One radio button per number; finalI captures the loop index so each button
                    // reports its own number.
                    for (int i = 0; i < numbers.size(); i++) {
                        RadioButton radioButton = new RadioButton(getActivity());
                        radioButton.setText(numbers.get(i).elementValue());
                        radioGroup.addView(radioButton, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        int finalI = i;
                        // A click closes the chooser, reports the number and then closes the
                        // picker itself, so one tap finishes the whole flow.
                        radioButton.setOnClickListener(view -> {
                            isNumberSelected[0] = true;
                            alertDialog.dismiss();
                            if (contactDismissListener != null) {
                                contactDismissListener.onContactDismiss(contact, numbers.get(finalI).elementValue());
                            }
                            dismiss();
                        });
                    }
                    // Built after the loop but before any button can be clicked, so alertDialog is
                    // already set when a radio listener uses it.
                    alertDialog = new AlertDialog.Builder(getActivity())
                            .setView(dialogView)
                            .create();

                    alertDialog.show();
                }
            } else {
                // Reports the first number directly, if there is one, without showing the chooser.
                if (contactDismissListener != null && contact.getNumbers().size() > 0) {
                    contactDismissListener.onContactDismiss(contact, contact.getNumbers().get(0).elementValue());
                }
                // Runs even when nothing was reported, so tapping a contact with no numbers just
                // closes the picker.
                dismiss();
            }
        }
    }

    /**
     * Must be set before the user picks; without it the chooser and picker still close but nothing
     * is reported.
     */
    public void setContactDismissListener(ContactDismissListener contactDismissListener) {
        this.contactDismissListener = contactDismissListener;
    }
}
