/*
 * Shows the device call log in a paged RecyclerView filtered by four tabs (All, Missed, Incoming,
 * Outgoing). Each tab tap resets the shared ContactsApp.recentCallLogsOffset to 0, replaces the
 * list and adapter, and loads through DataLoader.getCallLogByType on an RxJava io thread,
 * delivering the result on the main thread to an observer that appends it. Scrolling to the last
 * row appends a null placeholder, advances the offset by 50 and loads again; the observer then
 * removes the placeholder. A "refresh_recents" broadcast reloads from offset 0, and the adapter
 * can ask this fragment to request the default-dialer role, with the outcome reported to a static
 * DefaultAppHandlerListener.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.NewRecentCallAdapter;
import com.aldenex.mycontacts.adsProvider.AdmobAdManager;
import com.aldenex.mycontacts.databinding.FragmentCallLogsBinding;
import com.aldenex.mycontacts.interfaces.DefaultAppHandlerListener;
import com.aldenex.mycontacts.interfaces.OpenDefaultAppListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.ContactsApp;
import com.aldenex.mycontacts.utils.DataLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CallLogsFragment extends Fragment implements OpenDefaultAppListener {
    FragmentCallLogsBinding binding;
    /**
     * Rows the adapter shows; setRecentCallAdapter replaces it with a new list, and while a page
     * loads it ends with a null placeholder.
     */
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();
    /**
     * Each batch received in onNext is appended here as well.
     */
    private ArrayList<RecentCall> searchStoreCalls = new ArrayList<>();
    private LinearLayout custom_gallery;
    private Date firstDate;
    private Date secondDate;
    /**
     * Passed to DataLoader.getCallLogByType; the tabs set 0 for All, 3 for Missed, 1 for Incoming
     * and 2 for Outgoing.
     */
    private int callLogType = 0;
    /**
     * Set when scrolling starts a page request, which blocks further requests. onNext uses it to
     * drop the placeholder, then leaves it true only when a batch comes back empty, which stops
     * paging until a later load returns rows.
     */
    private boolean isLoading = false;
    private NewRecentCallAdapter recentCallAdapter;
    /**
     * Set only by the refresh broadcast; it tells onNext to clear existing rows before appending,
     * and onNext resets it.
     */
    private boolean isFromReceiver = false;
    /**
     * Set only by the ad callback; until then every non-empty load schedules another interstitial
     * attempt.
     */
    private boolean isAdShown = false;
    /**
     * Static, so one listener is shared by all instances and outlives them; if it is null when the
     * dialer-role result arrives, the result is ignored.
     */
    private static DefaultAppHandlerListener defaultAppHandlerListenerThis;

    public static void setDefaultAppHandlerListener(DefaultAppHandlerListener listener) {
        defaultAppHandlerListenerThis = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so the receiver spans the
        // fragment's whole life rather than its view's.
        getActivity().registerReceiver(refreshRecentsReceiver, new IntentFilter("refresh_recents"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshRecentsReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCallLogsBinding.inflate(inflater,container,false);

        // Each new view starts paging from the first record.
        ContactsApp.recentCallLogsOffset = 0;
        setSelectTab(1);
        loadData();

        return binding.getRoot();
    }

    BroadcastReceiver refreshRecentsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("refresh_recents")) {
                // Waits 1.5 s and skips the reload if the fragment has detached by then;
                // isFromReceiver makes onNext replace rows instead of appending them.
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) return;
                    ContactsApp.recentCallLogsOffset = 0;
                    isFromReceiver = true;
                    loadData();
                }, 1500);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops each resume from stacking another paging listener on the same
        // RecyclerView.
        binding.rvRecentCalls.clearOnScrollListeners();
        binding.rvRecentCalls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvRecentCalls.getLayoutManager();
                // Triggers when the last real row is visible and no request is pending; for
                // example, with 50 rows loaded, making position 49 visible starts the next page.
                if (!recentCalls.isEmpty() && linearLayoutManager.findLastVisibleItemPosition() == recentCalls.size() - 1 && !isLoading) {
                    isLoading = true;
                    // The null entry is the loading row; onNext removes the last element while
                    // isLoading is set.
                    recentCalls.add(null);
                    try {
                        recentCallAdapter.notifyItemInserted(recentCalls.size() - 1);
                    } catch (Exception e) {

                    }
                    // The offset is static state in ContactsApp and is shared with every reader of
                    // it.
                    ContactsApp.recentCallLogsOffset = ContactsApp.recentCallLogsOffset + 50;
                    getAllRecentContacts();
                }
            }
        });
    }

    /**
     * A new list and adapter discard any rows and any pending placeholder from the previous tab.
     */
    private void setRecentCallAdapter() {
        recentCalls = new ArrayList<>();
        recentCallAdapter = new NewRecentCallAdapter(getActivity(), recentCalls);
        binding.rvRecentCalls.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvRecentCalls.setAdapter(recentCallAdapter);
    }

    /**
     * Sets a range from 00:00:00 yesterday to now; called at 15:20 on the 10th, it gives the 9th
     * 00:00:00 to the 10th 15:20.
     */
    private void fillDefaultDate() {
        recentCalls = new ArrayList<>();
        recentCalls.clear();
        Date current_date = new Date();
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        firstDate = calendar.getTime();
        secondDate = current_date;
    }

    /**
     * Turns firstDate's day into the end of a range: secondDate becomes 23:59:59 that day and
     * firstDate becomes 00:00:00 seven days earlier, so a firstDate on the 9th gives the 2nd
     * 00:00:00 to the 9th 23:59:59.
     */
    private void changeFirstDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(firstDate.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        firstDate = calendar.getTime();
        secondDate = firstDate;
        Log.e("secondDate--->", "changeFirstDate: " + secondDate);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(firstDate.getTime());
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.add(Calendar.DATE, -7);
        firstDate = calendar1.getTime();
        Log.e("firstDate--->", "changeFirstDate: " + firstDate);
    }

    /**
     * Rebuilds the click listeners and the adapter, then loads at the current offset, so callers
     * reset the offset before calling it.
     */
    private void loadData(){
        initView();

        getAllRecentContacts();
    }

    private void initView() {
        // The spinner stays visible until onNext or onError hides it.
        binding.progressBar.setVisibility(View.VISIBLE);

        setRecentCallAdapter();
        binding.gallery.customGallery.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=photography.blackgallery.android&gl=us")));
            } catch (ActivityNotFoundException e) {
                // If no installed app can open the link, a toast is shown instead of letting
                // ActivityNotFoundException escape.
                AppUtils.showToast(getActivity(), getResources().getString(R.string.app_not_found));
            }
        });

        // Every tab handler follows the same order: show progress, set the type, reset the offset,
        // highlight the tab, create a fresh adapter, then load. The type and offset must be set
        // before getAllRecentContacts, because the load reads them.
        binding.relAll.setOnClickListener(view -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            callLogType = 0;
            ContactsApp.recentCallLogsOffset = 0;
            setSelectTab(1);
            setRecentCallAdapter();
            getAllRecentContacts();
        });

        binding.relMissed.setOnClickListener(view -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            callLogType = 3;
            setSelectTab(2);
            ContactsApp.recentCallLogsOffset = 0;
            setRecentCallAdapter();
            getAllRecentContacts();
        });


        binding.relIncoming.setOnClickListener(view -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            callLogType = 1;
            setSelectTab(3);
            ContactsApp.recentCallLogsOffset = 0;
            setRecentCallAdapter();
            getAllRecentContacts();
        });

        binding.relOutGoing.setOnClickListener(view -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            callLogType = 2;
            setSelectTab(4);
            ContactsApp.recentCallLogsOffset = 0;
            setRecentCallAdapter();
            getAllRecentContacts();
        });

    }

    /**
     * Resets all four tabs to unchecked, then highlights one. Tab numbers 1 to 4 mean All, Missed,
     * Incoming and Outgoing, not callLogType values; any other number leaves every tab unchecked.
     */
    public void setSelectTab(int tab) {
        binding.relAll.setBackgroundResource(R.drawable.layout_bg_unchecked);
        binding.relMissed.setBackgroundResource(R.drawable.layout_bg_unchecked);
        binding.relIncoming.setBackgroundResource(R.drawable.layout_bg_unchecked);
        binding.relOutGoing.setBackgroundResource(R.drawable.layout_bg_unchecked);

        binding.tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        binding.tvMissed.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        binding.tvIncoming.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        binding.tvOutGoing.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        switch (tab) {
            case 1:
                binding.relAll.setBackgroundResource(R.drawable.layout_bg_checked);
                binding.tvAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            case 2:
                binding.relMissed.setBackgroundResource(R.drawable.layout_bg_checked);
                binding.tvMissed.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            case 3:
                binding.relIncoming.setBackgroundResource(R.drawable.layout_bg_checked);
                binding.tvIncoming.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
            case 4:
                binding.relOutGoing.setBackgroundResource(R.drawable.layout_bg_checked);
                binding.tvOutGoing.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                break;
        }
    }

    private void getAllRecentContacts() {
        // The call-log query runs on the io scheduler, and results arrive on the main thread so
        // the observer can touch views.
        getAllRecentContactsObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAllRecentContactsObserver());
    }

    private Observable<ArrayList<RecentCall>> getAllRecentContactsObservable() {
        return new Observable<ArrayList<RecentCall>>() {
            @Override
            protected void subscribeActual(Observer<? super ArrayList<RecentCall>> observer) {
                ArrayList<RecentCall> calls;
                try {
                    calls = DataLoader.getCallLogByType(getActivity(), callLogType);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(calls);
                observer.onComplete();
            }
        };
    }

    private Observer<ArrayList<RecentCall>> getAllRecentContactsObserver() {
        return new Observer<ArrayList<RecentCall>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("TAG", "onSubscribe: " + d.toString());
            }

            @Override
            public void onNext(ArrayList<RecentCall> recentCallArrayList) {
                Log.e("TAG", "onNext: " + recentCallArrayList.size());

                // Drop the loading placeholder appended while paging
                if (isLoading && recentCalls.size() != 0) {
                    // notifyItemRemoved receives the size after removal, which equals the removed
                    // index; with 51 entries, index 50 is removed and 50 is reported.
                    recentCalls.remove(recentCalls.size() - 1);
                    recentCallAdapter.notifyItemRemoved(recentCalls.size());
                }
                // A non-empty batch clears isLoading so paging can continue; an empty one keeps it
                // true, so the scroll listener makes no further requests.
                isLoading = recentCallArrayList.size() != 0 ? false : true;
                if (isFromReceiver){
                    recentCalls.clear();
                    isFromReceiver = false;
                }
                recentCalls.addAll(recentCallArrayList);
                searchStoreCalls.addAll(recentCallArrayList);
                // The current list is passed each time, because setRecentCallAdapter may have
                // replaced it since the adapter was built.
                recentCallAdapter.setRecentCalls(recentCalls);
                recentCallAdapter.setOpenDefaultAppListener(CallLogsFragment.this);
                recentCallAdapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
                // An empty result shows the not-found text; an interstitial is tried only when
                // there are rows.
                if (recentCalls.size() == 0) {
                    binding.tvNotFound.setVisibility(View.VISIBLE);
                    binding.rvRecentCalls.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvNotFound.setVisibility(View.GONE);
                    binding.rvRecentCalls.setVisibility(View.VISIBLE);
                    showInterstitialAd();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "onError: " + e.getMessage());
                // Only the spinner is hidden; rows and isLoading are left as they were.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                Log.e("TAG", "onComplete: ");
            }
        };
    }

    /**
     * Loads an interstitial one second later on the UI thread, and skips it if the fragment has
     * detached by then. isAdShown becomes true only through the ad manager's callback.
     */
    private void showInterstitialAd() {
        try {
            if (!isAdShown) {
                AdmobAdManager admobAdManager = new AdmobAdManager(getActivity());
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> admobAdManager.loadInterstitialAd(getActivity(), getResources().getString(R.string.interstitial_id), 1, () -> {
                        isAdShown = true;
                    }));
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches of launchSetDefaultDialerIntent use code 1001. The outcome comes from
        // checking again whether this app is the default dialer, not from resultCode.
        if (requestCode == 1001){
            if (defaultAppHandlerListenerThis != null){
                if (AppUtils.isDefaultDialer(getActivity())){
                    defaultAppHandlerListenerThis.onAppDefaultSuccess();
                }else {
                    defaultAppHandlerListenerThis.onAppDefaultCancel();
                }
            }
        }
    }

    @Override
    public void openDefaultApp() {
        launchSetDefaultDialerIntent();
    }

    public void launchSetDefaultDialerIntent() {
        // On Q and later the request goes through RoleManager, and nothing is launched if the
        // dialer role is unavailable or already held, so no result comes back.
        if (AppUtils.isQPlus()) {
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                startActivityForResult(intent, 1001);
            }
        } else {
            // Before Q the system change-default-dialer screen is asked to select this package; if
            // no activity handles it, a toast is shown.
            final Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getActivity().getPackageName());
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 1001);
            }else {
                AppUtils.showToast(getActivity(),getResources().getString(R.string.app_not_found));
            }
        }
    }
}
