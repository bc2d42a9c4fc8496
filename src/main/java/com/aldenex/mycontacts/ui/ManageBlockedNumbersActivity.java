/*
 * Shows the stored blocked numbers in a list and lets the user add or remove them, working only
 * while the app holds the default dialer role. initView builds the adapter over an empty list,
 * then, if the role is held, loads the numbers from DataLoader on an io thread and shows them on
 * the main thread; otherwise it shows a panel that requests the role. Adding goes through a
 * chooser dialog to one of two dialog fragments, which report back through onContactDismiss. A
 * long press starts an action mode in which taps toggle each BlockedNumber's selected flag, and
 * delete removes the selected numbers. Every change ends by calling initView again, so the screen
 * is always rebuilt from storage.
 */
package com.aldenex.mycontacts.ui;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.BlockNumbersAdapter;
import com.aldenex.mycontacts.databinding.ActivityManageBlockedNumbersBinding;
import com.aldenex.mycontacts.interfaces.ContactDismissListener;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.ItemLongClickListener;
import com.aldenex.mycontacts.model.BlockedNumber;
import com.aldenex.mycontacts.ui.fragments.ContactDialogFragment;
import com.aldenex.mycontacts.ui.fragments.DialogAddNumberFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;

public class ManageBlockedNumbersActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener,
        ContactDismissListener {

    /**
     * True only while the action mode is open; onItemClicked toggles selection only when this is
     * set, and onDestroyActionMode clears it.
     */
    private boolean isItemSelected;
    /**
     * Non-null while the action mode is shown, so repeated long presses reuse it instead of
     * starting a second one.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;
    private boolean isSelectAll;
    ActivityManageBlockedNumbersBinding binding;
    private BlockNumbersAdapter blockNumbersAdapter;
    /**
     * Both the adapter and the selection logic use this list, and each BlockedNumber carries its
     * own selected flag, so it must be the same instance the adapter was given.
     */
    private ArrayList<BlockedNumber> blockedNumbers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_blocked_numbers);
        actionModeCallback = new ActionModeCallback();
        initView();
    }

    /**
     * Runs from onCreate and again after each add, delete or role-request result, so it drops the
     * old adapter and list and reloads from storage each time.
     */
    private void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.manage_blocked_numbers));
        blockedNumbers = new ArrayList<>();
        blockNumbersAdapter = new BlockNumbersAdapter(this);
        blockNumbersAdapter.setBlockedNumbers(blockedNumbers);
        blockNumbersAdapter.setItemClickListener(this);
        blockNumbersAdapter.setItemLongClickListener(this);
        binding.rvBlockNumbers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBlockNumbers.setAdapter(blockNumbersAdapter);

        // Numbers are loaded only when this app is the default dialer; otherwise the list is
        // hidden and the set-default panel takes its place.
        if (AppUtils.isDefaultDialer(this)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.relSetDefault.setVisibility(View.GONE);
            getBlockContacts();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.rvBlockNumbers.setVisibility(View.INVISIBLE);
            binding.tvNotFound.setVisibility(View.GONE);
            binding.relSetDefault.setVisibility(View.VISIBLE);
        }

        binding.tvSetDefault.setOnClickListener(view -> launchSetDefaultDialerIntent());

        // Adding is only offered to the default dialer; without the role, the add button requests
        // the role instead.
        binding.ivAdd.setOnClickListener(view -> {
            if(AppUtils.isDefaultDialer(this)) {
                selectContactPicker();
            } else {
                launchSetDefaultDialerIntent();
            }
        });
    }

    private void getBlockContacts() {
        getBlockContactsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getBlockContactsObserver());
    }

    /**
     * Emits one list through onNext; because getBlockContacts subscribes on Schedulers.io(), the
     * DataLoader read runs off the main thread.
     */
    private Observable<ArrayList<BlockedNumber>> getBlockContactsObservable() {
        return new Observable<ArrayList<BlockedNumber>>() {
            @Override
            protected void subscribeActual(Observer<? super ArrayList<BlockedNumber>> observer) {
                observer.onNext(DataLoader.getBlockNumbers(ManageBlockedNumbersActivity.this));
            }
        };
    }

    private Observer<ArrayList<BlockedNumber>> getBlockContactsObserver() {
        return new Observer<ArrayList<BlockedNumber>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ArrayList<BlockedNumber> strings) {
                blockedNumbers = new ArrayList<>();
                blockedNumbers.addAll(strings);
                blockNumbersAdapter.setBlockedNumbers(blockedNumbers);
                binding.progressBar.setVisibility(View.GONE);

                if(blockedNumbers.size() == 0) {
                    binding.tvNotFound.setVisibility(View.VISIBLE);
                    binding.rvBlockNumbers.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvNotFound.setVisibility(View.GONE);
                    binding.rvBlockNumbers.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                binding.progressBar.setVisibility(View.GONE);
                Log.e("e---->", "onError: "+e.getLocalizedMessage() );
            }

            @Override
            public void onComplete() {

            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that both branches of launchSetDefaultDialerIntent use;
        // initView re-checks the role whatever the result code was.
        if (requestCode == 1001) {
            initView();
        }
    }

    private void launchSetDefaultDialerIntent() {
        // On Q and above, RoleManager is asked for the dialer role; if the role is unavailable or
        // already held, nothing is launched.
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                    startActivityForResult(intent, 1001);
                }
            }
        } else {
            // Below Q, the telecom change-default-dialer screen is asked to select this package,
            // and a toast is shown if no activity can handle the intent.
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1001);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.app_not_found));
            }
        }
    }

    /**
     * Shows a two-option chooser; each option opens its own dialog fragment and then closes the
     * chooser.
     */
    private void selectContactPicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_from_contact, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.show();

        AppCompatTextView tvFromContacts = view.findViewById(R.id.tvFromContacts);
        AppCompatTextView tvCustomNumber = view.findViewById(R.id.tvCustomNumber);

        tvFromContacts.setOnClickListener(view1 -> {
            showContactDialogPicker();
            alertDialog.dismiss();
        });

        tvCustomNumber.setOnClickListener(view1 -> {
            showCustomMobileNumberDialog();
            alertDialog.dismiss();
        });

    }

    /**
     * Both this fragment and the contact picker report their result to onContactDismiss, because
     * this activity is set as their listener.
     */
    private void showCustomMobileNumberDialog() {
        DialogAddNumberFragment addNumberFragment = new DialogAddNumberFragment();
        addNumberFragment.setContactDismissListener(this);
        addNumberFragment.show(getSupportFragmentManager(), "");
    }

    private void showContactDialogPicker() {
        ContactDialogFragment dialogFragment = new ContactDialogFragment();
        dialogFragment.setContactDismissListener(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onContactDismiss(Contact contact, String number) {
        // Only a non-empty number is saved; after saving, initView reloads the list so the new
        // entry appears.
        if (number != null && !TextUtils.isEmpty(number)) {
            DataLoader.addBlockedNumber(this, number);
            initView();
        }
    }

    @Override
    public void onItemClicked(int position) {
        if(isItemSelected) {
            if(blockedNumbers.get(position).isSelected()) {
                blockedNumbers.get(position).setSelected(false);
            } else {
                blockedNumbers.get(position).setSelected(true);
            }
            blockNumbersAdapter.notifyItemChanged(position);
            setMoreOptions();
        }
    }

    @Override
    public void onItemLongClicked(int position) {
        enableActionMode(position);
    }

    /**
     * Starts the action mode if it is not already open, then marks the pressed row, redraws the
     * whole list and turns on selection mode.
     */
    private void enableActionMode(int position) {
        if(actionMode == null) {
            actionMode = startActionMode(actionModeCallback);
        }
        if(blockedNumbers == null || blockedNumbers.size() == 0) {
            return;
        }

        blockedNumbers.get(position).setSelected(true);
        blockNumbersAdapter.notifyDataSetChanged();
        isItemSelected = true;
        setMoreOptions();
    }

    /**
     * Counts the selected flags to set the title as selected/total; for example, 2 selected out of
     * 5 numbers gives "2/5".
     */
    private void setMoreOptions() {
        int selectedCount = 0;
        for(int i = 0; i < blockedNumbers.size(); i++) {
            if(blockedNumbers.get(i).isSelected()) {
                selectedCount++;
            }
        }
        if(actionMode != null) {
            actionMode.setTitle(selectedCount+"/"+blockedNumbers.size());
        }
    }

    /**
     * Clears every flag so rows are drawn unselected after the action mode closes; an empty list
     * returns early.
     */
    public void unSelectAll() {
        if (blockedNumbers == null || blockedNumbers.size() == 0) {
            return;
        }
        for (int i = 0; i < blockedNumbers.size(); i++) {
            blockedNumbers.get(i).setSelected(false);
        }
        blockNumbersAdapter.notifyDataSetChanged();
        setMoreOptions();
    }
    /**
     * Deletes each selected number from storage by its number string, then rebuilds from storage
     * rather than editing the list in memory.
     */
    private void removeFromBlockList(ArrayList<BlockedNumber> list) {
        for (BlockedNumber contact : list) {
            DataLoader.deleteBlockedNumber(this, contact.getNumber());
        }
        initView();
    }
    /**
     * Returns a new list of the selected entries, which is empty when nothing is selected or the
     * list is empty.
     */
    private ArrayList<BlockedNumber> getSelectedItems() {
        ArrayList<BlockedNumber> list = new ArrayList<>();
        if (blockedNumbers == null || blockedNumbers.size() == 0) {
            return list;
        }
        for (int i = 0; i < blockedNumbers.size(); i++) {
            if (blockedNumbers.get(i).isSelected()) {
                list.add(blockedNumbers.get(i));
            }
        }
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts as back; every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return true;
    }

    /**
     * Drives the selection mode started by enableActionMode: it inflates the delete menu and, on
     * close, clears the selection and resets the mode fields.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.block_number_menu, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // Deletion runs before finish, because finish triggers onDestroyActionMode,
                    // which clears the selected flags that getSelectedItems reads.
                    removeFromBlockList(getSelectedItems());
                    actionMode.finish();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            unSelectAll();
            ManageBlockedNumbersActivity.this.actionMode = null;
            isItemSelected = false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }
    }
}
