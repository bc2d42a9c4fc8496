/*
 * Shows a call log report for one call type, read from the launching intent, over a chosen period:
 * the last seven days, a single day, a date range, a month or a year. Each period choice sets
 * firstDate and secondDate and calls setData, which empties the list, installs a fresh adapter and
 * loads rows through DataLoader on an RxJava IO thread, delivering them on the main thread.
 * Tapping a summary row switches to a detail report for that row's phone number, and back returns
 * to the summary for the same period. isCallDetailReport, number and reportDisposable are shared
 * by the loaders, back handling, row taps and PDF export, and each new load disposes the previous
 * subscription first.
 */
package com.aldenex.mycontacts.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.CallLogReportAdapter;
import com.aldenex.mycontacts.databinding.ActivityCallReportBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.interfaces.PdfMakerListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.CallReportDetailPdfMaker;
import com.aldenex.mycontacts.utils.CallReportPdfMaker;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.DateUtil;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Implements ItemClickListener so row taps in CallLogReportAdapter arrive in onItemClicked.
 */
public class CallReportActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Intent extra holding the call type; when it is absent the default of -1 makes onCreate close
     * the screen.
     */
    public static final String EXTRA_CALL_TYPE = "call_type";
    ActivityCallReportBinding binding;
    /**
     * Created anew by showProgressDialog on each PDF export, so it stays null until the first
     * export starts.
     */
    ProgressDialog progressDialog;

    /**
     * Lower bound of the report period. Together with secondDate it is read by the loaders when
     * the subscription runs on the IO thread, and by createPdf for the PDF heading.
     */
    private Date firstDate;
    private Date secondDate;
    /**
     * Rows currently on screen. It is always replaced by a new list rather than changed in place,
     * so the adapter has to be given each new list through setRecentCalls.
     */
    private ArrayList<RecentCall> recentCalls = new ArrayList<>();
    private CallLogReportAdapter callLogReportAdapter;
    /**
     * Period option last chosen, 1 to 5 in the same order as setButtonBg; only the This Week
     * button reads it, to skip a reload when it is already active.
     */
    private int lastSelected = 1;
    /**
     * Call type code passed to every DataLoader query; it also picks the title in getToolBarTitle.
     */
    private int callLogType;
    /**
     * True while a single number's detail is shown. It decides what back does, whether row taps
     * are handled, which PDF maker runs and which mode the adapter shows.
     */
    private boolean isCallDetailReport = false;
    /**
     * Phone number of the tapped summary row, used only by the detail loader and reset to "" when
     * back leaves the detail view.
     */
    private String number = "";
    /**
     * Subscription of the most recent load, stored by either observer's onSubscribe. It is
     * disposed before each new load so the earlier chain stops delivering rows to the screen.
     */
    private Disposable reportDisposable;

    /**
     * minCal gets its lower bound in setDateReport. maxCal keeps the time the activity was created
     * and is the latest selectable day and the starting day of the date picker.
     */
    Calendar minCal = Calendar.getInstance();
    Calendar maxCal = Calendar.getInstance();

    /**
     * Day last picked in the single date picker, month zero-based, so the picker reopens on it; it
     * starts as the creation day.
     */
    int
            lastDateYear = maxCal.get(Calendar.YEAR), lastDateMonth = maxCal.get(Calendar.MONTH),
            lastDateDay = maxCal.get(Calendar.DAY_OF_MONTH);


    // for month picker
    int
            lastSelectedMonthYear = Calendar.getInstance().get(Calendar.YEAR),
            lastSelectedMonth = Calendar.getInstance().get(Calendar.MONTH)
                    // for year picker
            , cYear = Calendar.getInstance().get(Calendar.YEAR),
            lastSelectedYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * The extra is checked before any view wiring. The This Week highlight and dates are set
     * before setData so the first load covers the last seven days.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_report);
        callLogType = getIntent().getIntExtra(EXTRA_CALL_TYPE, -1);
        // With no call type, finish and return so no listeners are attached and no query is
        // started.
        if (callLogType == -1) {
            finish();
            return;
        }
        setButtonBg(1);
        fillThisWeekDate();
        initView();
        setData();
    }

    /**
     * Builds a new adapter over the current list, which callers have just emptied, so old rows
     * vanish at once while the next load runs. It is called by setData, by back in detail mode and
     * by a row tap.
     */
    private void setRecentCallAdapter() {
        callLogReportAdapter = new CallLogReportAdapter(this, recentCalls);
        callLogReportAdapter.setRecentCalls(recentCalls);
        callLogReportAdapter.setItemClickListener(this);
        callLogReportAdapter.notifyDataSetChanged();
        binding.rvCallLogs.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCallLogs.setAdapter(callLogReportAdapter);
    }

    /**
     * Wires the toolbar and the five period buttons. Each button first highlights itself through
     * setButtonBg.
     */
    private void initView() {
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getToolBarTitle());
        binding.tvTitle.setText(getToolBarTitle());

        // Goes through onBackPressed so that in detail mode the on-screen back arrow returns to
        // the summary rather than closing the screen.
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.layoutOptions.relCancel.setOnClickListener(v -> finish());
        binding.layoutOptions.relCreatePdf.setOnClickListener(v -> createPdf());
        // This Week reloads only when another option was active. Date, range, month and year
        // reopen their picker on every tap, because a new value may be chosen.
        binding.layoutOptions.relThisWeek.setOnClickListener(v -> {
            if (lastSelected != 1) {
                setButtonBg(1);
                fillThisWeekDate();
                setData();
                lastSelected = 1;
            }
        });
        // The highlight and lastSelected change as soon as the picker opens; firstDate and
        // secondDate change only when a value is picked, so dismissing the picker keeps the
        // previous period.
        binding.layoutOptions.relDate.setOnClickListener(v -> {
            setButtonBg(2);
            setDateReport();
            lastSelected = 2;
        });
        binding.layoutOptions.relDateRange.setOnClickListener(v -> {
            setButtonBg(3);
            setDateRangeReport();
            lastSelected = 3;
        });
        binding.layoutOptions.relMonth.setOnClickListener(v -> {
            setButtonBg(4);
            setMonthReport();
            lastSelected = 4;
        });

        binding.layoutOptions.relYear.setOnClickListener(v -> {
            setButtonBg(5);
            setYearReport();
            lastSelected = 5;
        });
    }

    /**
     * Exports the shown rows to PDF with the heading "first to second" built from the current
     * bounds. The detail maker is used in detail mode and the summary maker otherwise. The
     * listener's callbacks go through showProgressDialog and dismissProgress, which post to the UI
     * thread, so the maker may call them from any thread.
     */
    private void createPdf() {
        String firstDate = DateUtil.getCallReportDateTime(this.firstDate);
        String secondDate = DateUtil.getCallReportDateTime(this.secondDate);

        PdfMakerListener pdfMakerListener = new PdfMakerListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onError() {
                dismissProgress();
                AppUtils.showToast(CallReportActivity.this, "Something went wrong while generating PDF.");
            }

            @Override
            public void onComplete() {
                dismissProgress();
                AppUtils.showToast(CallReportActivity.this, "PDF generated successfully.");
            }
        };

        // With no rows only a toast is shown, and no maker or listener callback runs.
        if (recentCalls.size() == 0)
            AppUtils.showToast(this, "Nothing to print.");
        else if (isCallDetailReport) {
            new CallReportDetailPdfMaker(this).createFile(firstDate + " to " + secondDate, recentCalls,
                    getToolBarTitle(), pdfMakerListener);
        } else {
            new CallReportPdfMaker(this).createFile(firstDate + " to " + secondDate, recentCalls,
                    getToolBarTitle(), pdfMakerListener);
        }
    }

    /**
     * Lets the user pick one day and reports from 00:00:00 to 23:59:59 of that day, parsed in the
     * default time zone.
     */
    private void setDateReport() {

        // Only the date fields of minCal are set, so its time of day stays the activity's creation
        // time.
        minCal.set(Calendar.YEAR, 2000);
        minCal.set(Calendar.MONTH, Calendar.JANUARY);
        minCal.set(Calendar.DAY_OF_MONTH, 1);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    // The picker reports zero-based months, so 1 is added for the text. For day 5
                    // of month index 2 the strings end in "-3-5 00:00:00" and "-3-5 23:59:59".
                    // lastDateMonth later subtracts 1 again to restore the picker's numbering.
                    month = month + 1;
                    int day = dayOfMonth;

                    String newDate1 = year + "-" + month + "-" + day + " 00:00:00";
                    String newDate2 = year + "-" + month + "-" + day + " 23:59:59";
                    // The pattern parses unpadded numbers such as "-3-5" because each numeric
                    // field is followed by a separator or the end of the date part.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    try {
                        Date dateObj1 = dateFormat.parse(newDate1);
                        Date dateObj2 = dateFormat.parse(newDate2);
                        firstDate = dateObj1;
                        secondDate = dateObj2;
                        setData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    lastDateYear = year;
                    lastDateMonth = month - 1;
                    lastDateDay = day;
                }, lastDateYear, lastDateMonth, lastDateDay);

        // for min max date

        datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        // The latest selectable day is the activity's creation time, not the moment the dialog
        // opens.
        datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        datePickerDialog.show();
        // Dialog buttons are only available after show(), so the colouring has to follow that
        // call.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_500));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_500));
    }

    /**
     * Lets the user pick a start and end day. The range runs from midnight of the start day to
     * 23:59:59 of the end day, with no day later than today and years from 2000 to the current
     * one.
     */
    private void setDateRangeReport() {
        SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                (view, yearStart, monthStart,
                 dayStart, yearEnd, monthEnd,
                 dayEnd) -> {
                    // Both months are treated as zero-based, like the single date picker, and
                    // shifted to 1-based before they are put into the parsed text.
                    monthStart = monthStart + 1;
                    monthEnd = monthEnd + 1;

                    String newDate1 = yearStart + "-" + monthStart + "-" + dayStart + " 00:00:00";
                    String newDate2 = yearEnd + "-" + monthEnd + "-" + dayEnd + " 23:59:59";
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    try {
                        Date dateObj1 = dateFormat.parse(newDate1);
                        Date dateObj2 = dateFormat.parse(newDate2);
                        firstDate = dateObj1;
                        secondDate = dateObj2;
                        setData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                });
        smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
        smoothDateRangePickerFragment.setYearRange(2000, Calendar.getInstance().get(Calendar.YEAR));
        smoothDateRangePickerFragment.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Month picker opened on the last chosen month and year. The chosen month becomes the first to
     * last day range described inside the callback.
     */
    private void setMonthReport() {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                (selectedMonth, selectedYear) -> {
                    // The month runs from the 1st to its last day. getActualMaximum gives 28 to
                    // 31, e.g. 29 for February in a leap year. The range runs from midnight of the
                    // 1st to 23:59:59 of the last day in the default time zone.
                    Calendar calendar1 = new GregorianCalendar(selectedYear, selectedMonth, 1);
                    int day = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                    Calendar calendar2 = new GregorianCalendar(selectedYear, selectedMonth, day, 23, 59, 59);
                    Date dateObj1 = calendar1.getTime();
                    Date dateObj2 = calendar2.getTime();
                    firstDate = dateObj1;
                    secondDate = dateObj2;
                    setData();
                    // Remembered so the next opening starts on this month.
                    lastSelectedMonthYear = selectedYear;
                    lastSelectedMonth = selectedMonth;

                }, lastSelectedMonthYear, lastSelectedMonth);
        builder
                .setActivatedMonth(lastSelectedMonth)
                .setActivatedYear(lastSelectedMonthYear)
                .setYearRange(2000, Calendar.getInstance().get(Calendar.YEAR))
                .setOnYearChangedListener(selectedYear -> {
                    // When the current year is selected, the last selectable month is the current
                    // one so later months cannot be chosen. Other years allow months up to
                    // December.
                    builder.setMonthRange(
                            Calendar.JANUARY,
                            (selectedYear == Calendar.getInstance().get(Calendar.YEAR)) ?
                                    Calendar.getInstance().get(Calendar.MONTH) : Calendar.DECEMBER);

                })
                .build().show();
    }

    /**
     * Year-only picker; the month argument of the callback is not used, and the range always spans
     * the whole selected year. The upper year is cYear, taken when the activity was created.
     */
    private void setYearReport() {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                (selectedMonth, selectedYear) -> {
                    // Months 0 and 11 are January and December in Calendar's zero-based numbering.
                    // The range runs from midnight of Jan 1 to 23:59:59 of Dec 31.
                    Calendar calendar1 = new GregorianCalendar(selectedYear, 0, 1);
                    Calendar calendar2 = new GregorianCalendar(selectedYear, 11, 31, 23, 59, 59);
                    Date dateObj1 = calendar1.getTime();
                    Date dateObj2 = calendar2.getTime();
                    firstDate = dateObj1;
                    secondDate = dateObj2;
                    setData();
                    lastSelectedYear = selectedYear;

                }, lastSelectedYear, 0);
        builder
                .showYearOnly()
                .setYearRange(2000, cYear)
                .build().show();
    }

    /**
     * Maps the call type codes 1, 2, 3 and 5 to their string resources. Any other code, including
     * 4, falls back to the fixed "Call Log Report" text.
     */
    private String getToolBarTitle() {
        String result;
        switch (callLogType) {
            case 1:
                result = getResources().getString(R.string.incoming_calls);
                break;
            case 2:
                result = getResources().getString(R.string.outgoing_calls);
                break;
            case 3:
                result = getResources().getString(R.string.missed_calls);
                break;
            case 5:
                result = getResources().getString(R.string.rejected_calls);
                break;
            default:
                result = "Call Log Report";
        }
        return result;
    }

    /**
     * Resets all five period buttons to the unchecked background with black text, then marks only
     * the button at pos. A pos outside 1 to 5 leaves every button unchecked.
     */
    public void setButtonBg(int pos) {
        binding.layoutOptions.relThisWeek.setBackgroundResource(R.drawable.layout_bg_dialog_btn_unchecked);
        binding.layoutOptions.relDate.setBackgroundResource(R.drawable.layout_bg_dialog_btn_unchecked);
        binding.layoutOptions.relDateRange.setBackgroundResource(R.drawable.layout_bg_dialog_btn_unchecked);
        binding.layoutOptions.relMonth.setBackgroundResource(R.drawable.layout_bg_dialog_btn_unchecked);
        binding.layoutOptions.relYear.setBackgroundResource(R.drawable.layout_bg_dialog_btn_unchecked);

        int blackTextColor = ContextCompat.getColor(this, R.color.black);
        int whiteTextColor = ContextCompat.getColor(this, R.color.white);
        binding.layoutOptions.tvThisWeek.setTextColor(blackTextColor);
        binding.layoutOptions.tvDate.setTextColor(blackTextColor);
        binding.layoutOptions.tvDateRange.setTextColor(blackTextColor);
        binding.layoutOptions.tvMonth.setTextColor(blackTextColor);
        binding.layoutOptions.tvYear.setTextColor(blackTextColor);

        switch (pos) {
            case 1:
                binding.layoutOptions.relThisWeek.setBackgroundResource(R.drawable.layout_bg_dialog_btn_checked);
                binding.layoutOptions.tvThisWeek.setTextColor(whiteTextColor);
                break;
            case 2:
                binding.layoutOptions.relDate.setBackgroundResource(R.drawable.layout_bg_dialog_btn_checked);
                binding.layoutOptions.tvDate.setTextColor(whiteTextColor);
                break;
            case 3:
                binding.layoutOptions.relDateRange.setBackgroundResource(R.drawable.layout_bg_dialog_btn_checked);
                binding.layoutOptions.tvDateRange.setTextColor(whiteTextColor);
                break;
            case 4:
                binding.layoutOptions.relMonth.setBackgroundResource(R.drawable.layout_bg_dialog_btn_checked);
                binding.layoutOptions.tvMonth.setTextColor(whiteTextColor);
                break;
            case 5:
                binding.layoutOptions.relYear.setBackgroundResource(R.drawable.layout_bg_dialog_btn_checked);
                binding.layoutOptions.tvYear.setTextColor(whiteTextColor);
                break;
        }
    }

    /**
     * Posted to the UI thread because the PDF maker may report onStart from a worker thread. Each
     * call creates a new dialog and overwrites the field.
     */
    private void showProgressDialog() {

        runOnUiThread(() -> {
            progressDialog = new ProgressDialog(CallReportActivity.this);
            progressDialog.setMessage("Generating Report...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        });
    }

    /**
     * The null and isShowing checks make this a no-op when no dialog was created or it is already
     * gone.
     */
    private void dismissProgress() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        });
    }

    /**
     * Sets the range from exactly seven days before now to now, keeping the current time of day,
     * unlike the other options, which use midnight and 23:59:59 bounds. Called at 15:00, the range
     * starts at 15:00 seven days earlier.
     */
    private void fillThisWeekDate() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        Date sevenDaysAgo = cal.getTime();

        firstDate = sevenDaysAgo;
        secondDate = now;
    }

    /**
     * Shows an empty list and the spinner, then starts a summary load for the current bounds.
     * Picking a period while in detail mode therefore goes back to the summary.
     */
    private void setData() {
        recentCalls = new ArrayList<>();
        recentCalls.clear();
        setRecentCallAdapter();
        binding.progressBar.setVisibility(View.VISIBLE);
        getCallLogReport();
    }

    // rx java

    private void getCallLogReport() {
        // The flag is set before subscribing so onNext hands the summary mode to the adapter.
        isCallDetailReport = false;
        if (reportDisposable != null) reportDisposable.dispose();
        // The query runs on an IO thread and the observer runs on the main thread, where the views
        // are changed.
        getCallLogReportObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCallLogReportObserver());
    }

    /**
     * Reads firstDate, secondDate and callLogType when the subscription runs on the IO thread, not
     * when the Observable is built. It emits the single loaded list, and an exception from
     * DataLoader is passed to onError.
     */
    private Observable<ArrayList<RecentCall>> getCallLogReportObservable() {
        return new Observable<ArrayList<RecentCall>>() {
            @Override
            protected void subscribeActual(@io.reactivex.rxjava3.annotations.NonNull Observer<? super ArrayList<RecentCall>> observer) {
                ArrayList<RecentCall> result;
                try {
                    result = DataLoader.getCallLogReport(CallReportActivity.this, firstDate, secondDate, callLogType);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(result);
            }
        };
    }

    /**
     * Copies the loaded rows, sorts them, hands them to the adapter in summary mode and toggles
     * the empty state.
     */
    private Observer<ArrayList<RecentCall>> getCallLogReportObserver() {
        return new Observer<ArrayList<RecentCall>>() {

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                reportDisposable = d;
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull ArrayList<RecentCall> recentCallArrayList) {
                recentCalls = new ArrayList<>();
                recentCalls.addAll(recentCallArrayList);
                // Sorts ascending by the size of each row's neighbour ID list. The sort is stable,
                // so rows of equal size keep DataLoader's order; sizes 3, 0, 1 become 0, 1, 3.
                Collections.sort(recentCalls, (o1, o2) -> {
                    int o1Size = o1.getNeighbourIDs().size(),
                            o2Size = o2.getNeighbourIDs().size();
                    return o1Size - o2Size;
                });
                callLogReportAdapter.setRecentCalls(recentCalls);
                callLogReportAdapter.setCallDetailReport(isCallDetailReport);
                callLogReportAdapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
                // With no rows the "not found" text shows and the list becomes INVISIBLE, which
                // keeps its space in the layout.
                if (recentCalls.size() == 0) {
                    binding.tvNotFound.setVisibility(View.VISIBLE);
                    binding.rvCallLogs.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvNotFound.setVisibility(View.GONE);
                    binding.rvCallLogs.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Same flow as getCallLogReport, but for the tapped number. The flag is set to true first so
     * back, taps and PDF export act in detail mode.
     */
    private void getCallLogDetailReport() {
        isCallDetailReport = true;
        if (reportDisposable != null) reportDisposable.dispose();
        getCallLogDetailReportObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCallLogDetailReportObserver());
    }

    /**
     * Also reads number when the subscription runs, so number must be set before
     * getCallLogDetailReport is called.
     */
    private Observable<ArrayList<RecentCall>> getCallLogDetailReportObservable() {
        return new Observable<ArrayList<RecentCall>>() {
            @Override
            protected void subscribeActual(@io.reactivex.rxjava3.annotations.NonNull Observer<? super ArrayList<RecentCall>> observer) {
                ArrayList<RecentCall> result;
                try {
                    result = DataLoader.getCallLogDetailReport(CallReportActivity.this,
                            number, firstDate, secondDate, callLogType);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(result);
            }
        };
    }

    /**
     * Unlike the summary observer it does not sort, so rows stay in DataLoader's order.
     */
    private Observer<ArrayList<RecentCall>> getCallLogDetailReportObserver() {
        return new Observer<ArrayList<RecentCall>>() {

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                reportDisposable = d;
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull ArrayList<RecentCall> recentCallArrayList) {
                recentCalls = new ArrayList<>();
                recentCalls.addAll(recentCallArrayList);
                callLogReportAdapter.setCallDetailReport(isCallDetailReport);
                callLogReportAdapter.setRecentCalls(recentCalls);
                callLogReportAdapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
                if (recentCalls.size() == 0) {
                    binding.tvNotFound.setVisibility(View.VISIBLE);
                    binding.rvCallLogs.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvNotFound.setVisibility(View.GONE);
                    binding.rvCallLogs.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // As in the summary observer, only the spinner is hidden and the empty list stays.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar home button goes through onBackPressed so it follows the detail-to-summary rule.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * In detail mode, back clears the number and reloads the summary for the same period instead
     * of closing the screen; in summary mode the activity closes as usual.
     */
    @Override
    public void onBackPressed() {
        if (isCallDetailReport) {
            isCallDetailReport = false;
            number = "";
            recentCalls = new ArrayList<>();
            recentCalls.clear();
            setRecentCallAdapter();
            binding.progressBar.setVisibility(View.VISIBLE);
            getCallLogReport();
        } else super.onBackPressed();
    }

    /**
     * Handled only in summary mode and only for a real position while rows are loaded. The number
     * is read from the current list before that list is replaced by an empty one, and then the
     * detail load starts.
     */
    @Override
    public void onItemClicked(int pos) {
        if (!isCallDetailReport && pos != -1 && recentCalls.size() > 0) {
            number = recentCalls.get(pos).getPhoneNumber();
            recentCalls = new ArrayList<>();
            recentCalls.clear();
            setRecentCallAdapter();
            binding.progressBar.setVisibility(View.VISIBLE);
            getCallLogDetailReport();
        }

    }
}
