/*
 * Shows the user's starred contacts and the numbers they called most in the last seven days, as
 * two two-column grids, and places a call when an item in either grid is tapped. onCreateView
 * builds both adapters once over the list fields, and onResume runs initView, which reloads both
 * lists in the background and passes the new lists to the adapters. Taps go through makePhoneCall,
 * which dials straight away when there is one SIM account and asks through DialogSimFragment when
 * there are several. Contacts returned from AddToGroupContactActivity are starred in the contacts
 * provider and the grids reload; request code 1001 handles the return from the default-dialer
 * prompt and retries the number kept in selectedNumber.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.FavouriteAdapter;
import com.aldenex.mycontacts.adapters.FrequentAdapter;
import com.aldenex.mycontacts.databinding.FragmentFavouritesBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.SimSelectionListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.model.SIMAccount;
import com.aldenex.mycontacts.ui.AddToGroupContactActivity;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class FavouritesFragment extends Fragment implements ItemClickListener {
  FragmentFavouritesBinding binding;
  /**
   * Replaced by a new list on each load and handed to the adapter again; onItemClicked indexes
   * into this field, so it must hold the same list the favourite grid shows.
   */
  private ArrayList<Contact> contacts = new ArrayList<>();
  /**
   * Swapped for the background task's result in onPostExecute; the frequent grid's click lambda
   * reads this field by position.
   */
  private ArrayList<RecentCall> recentCalls = new ArrayList<>();
  private FavouriteAdapter favouriteAdapter;
  private FrequentAdapter frequentAdapter;
  /**
   * Request code for picking contacts to star; onActivityResult matches on it.
   */
  public static final int REQUEST_ADD_TO_FAVOURITE = 100;

  /**
   * Bounds of the call-log window, set by fillThisWeekDate before GetFrequentCalls reads them.
   */
  private Date firstDate, secondDate;
  /**
   * Last number a call was started for, reused when the default-dialer request returns.
   */
  private String selectedNumber;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentFavouritesBinding.inflate(inflater, container, false);
    // Both adapters are created here, after the binding exists, and keep the same instances; later
    // loads only push new lists into them.
    setFavouriteAdapter();
    setFrequentAdapter();
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Running initView on every resume reloads both grids each time the fragment comes back to the
    // foreground.
    initView();
  }

  private void setFavouriteAdapter() {
    favouriteAdapter = new FavouriteAdapter(getActivity(), contacts);
    favouriteAdapter.setItemClickListener(this);
    binding.rvFavContacts.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    binding.rvFavContacts.setAdapter(favouriteAdapter);
    binding.rvFavContacts.setNestedScrollingEnabled(false);
  }

  private void setFrequentAdapter() {
    frequentAdapter = new FrequentAdapter(getActivity(), recentCalls);
    frequentAdapter.setItemClickListener(position -> {
      // The "call_is_ongoing" preference blocks starting a second call while one is in progress.
      if (!PreferenceManager.getInstance().getBoolean("call_is_ongoing")) {
        selectedNumber = recentCalls.get(position).getPhoneNumber();
        makePhoneCall(selectedNumber);
      }
    });
    binding.rvFrequents.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    binding.rvFrequents.setAdapter(frequentAdapter);
    binding.rvFrequents.setNestedScrollingEnabled(false);
  }

  /**
   * this method is used to fill this week date
   * firstDate and secondDate
   */
  private void fillThisWeekDate() {
    Date curDate = new Date();
    Calendar c = Calendar.getInstance();
    // Calendar.add carries across month and year ends, so on 3 January the window starts on 27
    // December of the year before.
    c.add(Calendar.DAY_OF_YEAR, -7);
    Date minusweekDate = c.getTime();
    firstDate = minusweekDate;
    secondDate = curDate;
  }

  private void initView() {
    fillThisWeekDate();

    // Loads contacts with the "Fav" argument; the callback gets the result after loading finishes.
    new ImportContactsAsync(getActivity(), "Fav", new ImportContactsAsync.PostExecute() {
      public void ExecuteTask(ArrayList<Contact> contactList) {
        contacts = new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
          // Keeps contacts with at least one number and a non-empty name, which onItemClicked
          // relies on when it reads the first number.
          if (contactList.get(i).getNumbers().size() > 0 && contactList.get(i).getDisplaydName().length() > 0)
            contacts.add(contactList.get(i));
        }
        // Case-insensitive order by display name, so "alice" comes before "Bob".
        Collections.sort(contacts, (a, b) -> a.getDisplaydName().compareToIgnoreCase(b.getDisplaydName()));
        if (contacts == null) contacts = new ArrayList<>();
        favouriteAdapter.setContacts(contacts);
      }
    }).execute();
    // Runs alongside the contact import; either grid may update first.
    new GetFrequentCalls().execute();

    binding.tvAdd.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), AddToGroupContactActivity.class), REQUEST_ADD_TO_FAVOURITE));
  }

  /**
   * The calls of this week counted per name, most-called first, for the frequent grid.
   */
  @SuppressLint("StaticFieldLeak")
  private class GetFrequentCalls extends AsyncTask<Void, Void, ArrayList<RecentCall>> {
    protected ArrayList<RecentCall> doInBackground(Void... voids) {
      // Reads the call log between firstDate and secondDate, then DataLoader.getFrequentCalls
      // turns those entries into the list shown in the grid.
      return DataLoader.getFrequentCalls(DataLoader.getCallLogBetween(getActivity(), firstDate, secondDate));
    }

    protected void onPostExecute(ArrayList<RecentCall> frequentCalls) {
      recentCalls = frequentCalls;
      frequentAdapter.setRecentCalls(recentCalls);
    }
  }

  @Override
  public void onItemClicked(int position) {
    boolean isCallOngoing = PreferenceManager.getInstance().getBoolean("call_is_ongoing");
    if (isCallOngoing)
      return;
    // The number is kept so the call can be retried when the default-dialer request returns with
    // code 1001.
    selectedNumber = contacts.get(position).getNumbers().get(0).elementValue();
    makePhoneCall(selectedNumber);
  }

  private void makePhoneCall(String number) {
    TelecomManager telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
    // A one-element array lets the anonymous SIM listener below assign the handle; it starts as
    // the default outgoing account for the "tel" scheme.
    final PhoneAccountHandle[] handle = {(telecomManager.getDefaultOutgoingPhoneAccount("tel"))};

    // No SIM accounts shows a toast, exactly one dials at once, and two or more open the picker.
    if (DataLoader.getAvailableSIMCardLabels(getActivity()).size() > 0) {
      Bundle bundle = new Bundle();
      if (DataLoader.getAvailableSIMCardLabels(getActivity()).size() == 1) {
        handle[0] = (DataLoader.getAvailableSIMCardLabels(getActivity()).get(0).getHandle());
        bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle[0]);
        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
        // Places the call through that SIM, with video and speakerphone off.
        telecomManager.placeCall(Uri.fromParts("tel", number, null), bundle);
      } else {
        DialogSimFragment dialogSimFragment = new DialogSimFragment();
        dialogSimFragment.show(getChildFragmentManager(), null);
        // The listener is set after show; its callbacks run only when the user picks a SIM or
        // cancels.
        dialogSimFragment.setSimSelectionListener(new SimSelectionListener() {
          @Override
          public void onSimSelect(SIMAccount simAccount) {
            dialogSimFragment.dismiss();
            // The chosen account replaces the default handle, and the call is placed with the same
            // extras as in the single-SIM case.
            handle[0] = simAccount.getHandle();
            bundle.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle[0]);
            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
            bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);
            telecomManager.placeCall(Uri.fromParts("tel", number, null), bundle);
          }

          @Override
          public void onCancel() {
            dialogSimFragment.dismiss();
          }
        });
      }
    } else {
      AppUtils.showToast(getActivity(), getResources().getString(R.string.sim_network_not_available));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == FavouritesFragment.REQUEST_ADD_TO_FAVOURITE) {
      if (resultCode == Activity.RESULT_OK) {
        // A result without "isRefresh" set to true leaves favourites and the grids unchanged.
        boolean isRefresh = data.getBooleanExtra("isRefresh", false);
        if (isRefresh) {
          ArrayList<Contact> contacts = data.getExtras().getParcelableArrayList("contact");
          for (int i = 0; i < contacts.size(); i++) {
            // Matching RawContacts by CONTACT_ID stars every raw contact aggregated into the
            // picked contact.
            String selection = ContactsContract.RawContacts.CONTACT_ID + " = ? ";
            String[] selectionArgs = {String.valueOf(contacts.get(i).getId())};

            // Each picked contact gets its own batch holding one update.
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            ops.add(ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(selection, selectionArgs)
                .withValue(ContactsContract.Contacts.STARRED, 1)
                .build());

            try {
              // If a batch fails, the stack trace is printed and the loop moves on to the next
              // contact.
              getActivity().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
              SpeedDialFragment.isFavUpdate = true;
              // Reruns after each successful update, so starring three contacts starts three
              // reloads.
              initView();
            } catch (OperationApplicationException | RemoteException e) {
              e.printStackTrace();
            }
          }
        }
      }
    } else if (requestCode == 1001) {
      // returned from the default dialer request
      if (AppUtils.isDefaultDialer(getActivity()))
        makePhoneCall(selectedNumber);
      else
        AppUtils.showToast(getActivity(), getResources().getString(R.string.make_app_default));
    }
  }

  /**
   * On Android Q and later, requests the dialer role through RoleManager, and does nothing if the
   * role is unavailable or already held; on earlier versions, uses the change-default-dialer
   * intent with this package name. Both paths use request code 1001, which onActivityResult
   * handles.
   */
  public void launchSetDefaultDialerIntent() {
    if (AppUtils.isQPlus()) {
      RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
      if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
        if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
          Intent dialerIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
          startActivityForResult(dialerIntent, 1001);
        }
      }
    } else {
      Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
      intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getActivity().getPackageName());
      // Shows a toast instead when no activity can handle the intent.
      if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
        startActivityForResult(intent, 1001);
      } else {
        AppUtils.showToast(getActivity(), getResources().getString(R.string.app_not_found));
      }
    }
  }
}
