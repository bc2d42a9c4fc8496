/*
 * Robolectric tests that open the call report from the Reports page of the main screen and check
 * its rows, its period filters, the drill-down into one number and the PDF it writes and prints.
 * Calls go into a fake call log provider and RxJava io work runs inline, so each TestSetup.idle()
 * leaves the screen up to date. RecordingPrintManager replaces PrintManager.print and only
 * captures the adapter; printedBytes later makes that adapter write, so a test can compare the
 * printed bytes with the saved file. setUp clears the captured adapter because it is static and
 * would otherwise survive between tests.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.CallLog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeCallLogProvider;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.fragments.ReportFragment;
import com.aldenex.mycontacts.utils.DriveUtils;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reports page -> call report: the period options, the drill-down and the PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallReportTest.RecordingPrintManager.class)
public class CallReportTest {
    /**
     * Short names for the call types used when adding calls.
     */
    private static final int IN = CallLog.Calls.INCOMING_TYPE;
    private static final int OUT = CallLog.Calls.OUTGOING_TYPE;
    private FakeCallLogProvider calls;

    /** The print service: keeps the last job handed to it. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test reads the
         * adapter through the class.
         */
        static PrintDocumentAdapter printed;

        @Implementation
        protected Object print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            printed = adapter;
            // Returns no print job; nothing is written until printedBytes calls onWrite on the
            // captured adapter.
            return null;
        }
    }

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        calls = FakeCallLogProvider.install();
        FakeContactsProvider.install();
        RecordingPrintManager.printed = null;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static long daysAgo(int days) {
        // 24L makes the product a long, so one day is 86,400,000 ms and large day counts cannot
        // overflow int.
        return System.currentTimeMillis() - days * 24L * 3600 * 1000;
    }

    /** Opens the Reports page of the main screen and taps one of its rows. */
    private CallReportActivity openReport(int row) {
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int page = 0;
        // Scans pages in order until one holds a ReportFragment; there is no upper bound, so the
        // main screen must have such a page.
        while (!(main.getFragment(page) instanceof ReportFragment)) {
            page++;
        }
        main.getFragment(page).getView().findViewById(row).performClick();
        // The tapped row starts CallReportActivity; its intent is replayed into a new activity so
        // the extras that choose the report type reach it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CallReportActivity report = Robolectric.buildActivity(CallReportActivity.class, intent).setup().get();
        TestSetup.idle();
        return report;
    }

    /** Each shown row's texts: name | number | duration, or date-time | duration | number for the detail rows. */
    private static List<String> rows(CallReportActivity report) {
        RecyclerView list = report.binding.rvCallLogs;
        // Passing 0 as both specs measures with no size limit, and the 1000x4000 layout leaves
        // room for every row these tests add.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvName);
            TextView dateTime = row.findViewById(R.id.tvDateTime);
            // Summary rows have tvName while detail rows have tvDateTime instead, so the first
            // field is whichever of the two the row holds.
            rows.add((name != null ? name.getText() : dateTime.getText()) + " | "
                    + ((TextView) row.findViewById(R.id.tvNumber)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tvDuration)).getText());
        }
        return rows;
    }

    private static void pressOk(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
    }

    /**
     * The default period is the last week: Alice (incoming, 2 days ago) is listed, Bob is missed,
     * Carol is 10 days old, and Dan's outgoing call is 9 days old, so the outgoing report is
     * empty, shows its not-found text and hides the list. 65 seconds shows as 1:05.
     */
    @Test
    public void incomingReportListsTheLastWeeksIncomingCallsAndOutgoingShowsNotFound() {
        calls.addCall("5550101", "Alice", daysAgo(2), 65, IN);
        calls.addCall("5550102", "Bob", daysAgo(1), 30, CallLog.Calls.MISSED_TYPE);
        calls.addCall("5550103", "Carol", daysAgo(10), 20, IN);
        calls.addCall("5550104", "Dan", daysAgo(9), 40, OUT);

        CallReportActivity incoming = openReport(R.id.rl_incoming);
        assertEquals("Incoming calls", incoming.binding.tvTitle.getText().toString());
        assertEquals(Arrays.asList("Alice | 5550101 | 1:05"), rows(incoming));
        assertEquals(View.GONE, incoming.binding.tvNotFound.getVisibility());

        CallReportActivity outgoing = openReport(R.id.rl_outgoing);
        assertEquals("Outgoing calls", outgoing.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, outgoing.binding.tvNotFound.getVisibility());
        assertEquals(View.INVISIBLE, outgoing.binding.rvCallLogs.getVisibility());
    }

    /**
     * All calls fall in the previous year, so the default week shows nothing. Cid at Apr 1
     * 00:00:30 checks that a day, range or month ends at midnight, and Eve's outgoing call on Mar
     * 31 must never show in the incoming report. Rows come newest first, e.g. the year lists Dee,
     * Cid, Ann, Ben.
     */
    @Test
    public void eachPeriodReloadsExactlyThatPeriodWithItsLastDay() {
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        calls.addCall("5550201", "Ann", new GregorianCalendar(year, Calendar.MARCH, 31, 23, 30).getTimeInMillis(), 10, IN);
        calls.addCall("5550202", "Ben", new GregorianCalendar(year, Calendar.MARCH, 15, 10, 0).getTimeInMillis(), 20, IN);
        calls.addCall("5550203", "Cid", new GregorianCalendar(year, Calendar.APRIL, 1, 0, 0, 30).getTimeInMillis(), 30, IN);
        calls.addCall("5550204", "Dee", new GregorianCalendar(year, Calendar.DECEMBER, 31, 18, 0).getTimeInMillis(), 40, IN);
        calls.addCall("5550205", "Eve", new GregorianCalendar(year, Calendar.MARCH, 31, 12, 0).getTimeInMillis(), 50, OUT);
        CallReportActivity report = openReport(R.id.rl_incoming);
        assertTrue(rows(report).isEmpty());

        // one day
        report.binding.layoutOptions.relDate.performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(year, Calendar.MARCH, 31);
        pressOk(day);
        assertEquals(Arrays.asList("Ann | 5550201 | 0:10"), rows(report));

        // a date range, both end days included
        report.binding.layoutOptions.relDateRange.performClick();
        // The range picker is a DialogFragment; pending transactions must run before the fragment
        // can be found by its tag.
        report.getFragmentManager().executePendingTransactions();
        Dialog range = ((DialogFragment) report.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        ((DatePicker) range.getWindow().getDecorView().findViewWithTag("start")).updateDate(year, Calendar.MARCH, 15);
        ((DatePicker) range.getWindow().getDecorView().findViewWithTag("end")).updateDate(year, Calendar.MARCH, 31);
        pressOk(range);
        assertEquals(Arrays.asList("Ann | 5550201 | 0:10", "Ben | 5550202 | 0:20"), rows(report));

        // a month, up to its last day included
        report.binding.layoutOptions.relMonth.performClick();
        Dialog month = ShadowDialog.getLatestDialog();
        ((NumberPicker) month.getWindow().getDecorView().findViewWithTag("year")).setValue(year);
        ((NumberPicker) month.getWindow().getDecorView().findViewWithTag("month")).setValue(Calendar.MARCH);
        pressOk(month);
        assertEquals(Arrays.asList("Ann | 5550201 | 0:10", "Ben | 5550202 | 0:20"), rows(report));

        // a year, up to Dec 31 included
        report.binding.layoutOptions.relYear.performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        ((NumberPicker) years.getWindow().getDecorView().findViewWithTag("year")).setValue(year);
        pressOk(years);
        assertEquals(Arrays.asList("Dee | 5550204 | 0:40", "Cid | 5550203 | 0:30", "Ann | 5550201 | 0:10",
                "Ben | 5550202 | 0:20"), rows(report));
    }

    /**
     * The three calls give three summary rows. Row 0 is Alice's newest call, and tapping it lists
     * both of her calls, with the older 7-second call second in "dd MMM yyyy | hh:mm a" form and a
     * visible call-type icon. Back then restores the summary instead of finishing the activity.
     */
    @Test
    public void aRowDrillsDownToThatNumbersCallsAndBackReturnsToTheSummary() {
        long first = daysAgo(3);
        calls.addCall("5550301", "Alice", daysAgo(1), 61, IN);
        calls.addCall("5550302", "Bob", daysAgo(2), 5, IN);
        calls.addCall("5550301", "Alice", first, 7, IN);
        CallReportActivity report = openReport(R.id.rl_incoming);
        assertEquals(3, rows(report).size());

        report.binding.rvCallLogs.getChildAt(0).performClick();
        TestSetup.idle();
        List<String> detail = rows(report);
        assertEquals(2, detail.size());
        // Built with the default locale, the same one the expected screen text is assumed to use.
        String when = new SimpleDateFormat("dd MMM yyyy | hh:mm a").format(new Date(first));
        assertEquals(when + " | 5550301 | 0:07", detail.get(1));
        View typeIcon = report.binding.rvCallLogs.getChildAt(1).findViewById(R.id.ivCallType);
        assertEquals(View.VISIBLE, typeIcon.getVisibility());

        report.onBackPressed();
        TestSetup.idle();
        assertEquals(3, rows(report).size());
        assertTrue(!report.isFinishing());
    }

    private static String pdfText(File file) throws Exception {
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        // Only page 1 is read, enough for the two or three rows these reports hold.
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text;
    }

    private static File onlyFile(String folder) {
        // listFiles returns null when the folder does not exist, so a missing folder fails here
        // rather than at the length check.
        File[] files = new File(folder).listFiles(File::isFile);
        assertEquals(1, files.length);
        return files[0];
    }

    /** What the print job writes when the print service asks for it. */
    private static byte[] printedBytes() throws Exception {
        // Asks the captured adapter to write all pages into a temp file and returns its bytes; the
        // callback methods are left empty because the result is checked only through those bytes.
        File out = File.createTempFile("printed", ".pdf");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE);
        RecordingPrintManager.printed.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                });
        return Files.readAllBytes(out.toPath());
    }

    /**
     * The summary PDF goes into the call-backup folder and its header spans seven days ago to
     * today. Cell texts come out of the extractor joined without separators, e.g.
     * "Alice5550401Incoming1:05", and 3600 seconds shows as 1:00:00. The printed bytes must match
     * the saved file exactly.
     */
    @Test
    public void createPdfWritesTheListAsATableAndPrintsIt() throws Exception {
        long alice = daysAgo(1);
        calls.addCall("5550401", "Alice", alice, 65, IN);
        calls.addCall("5550402", "Bob", daysAgo(2), 3600, IN);
        CallReportActivity report = openReport(R.id.rl_incoming);

        report.binding.layoutOptions.relCreatePdf.performClick();
        TestSetup.idle();
        assertEquals("PDF generated successfully.", ShadowToast.getTextOfLatestToast());
        File pdf = onlyFile(DriveUtils.STORAGE_FOLDER_CAll_BACKUP);
        String text = pdfText(pdf);
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        assertTrue(text, text.contains("CallLog Report"));
        assertTrue(text, text.contains("Date :" + day.format(new Date(daysAgo(7))) + " to " + day.format(new Date())));
        assertTrue(text, text.contains("1 " + time.format(new Date(alice)) + "Alice5550401Incoming1:05"));
        assertTrue(text, text.contains("Bob5550402Incoming1:00:00"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), printedBytes());

        // the detail list goes to the backup folder and is printed from there
        assertEquals(2, rows(report).size());
        // Row 1 is Bob's call, two days old and so older than Alice's, and its detail PDF lands in
        // STORAGE_FOLDER_PATH with Bob's name.
        report.binding.rvCallLogs.getChildAt(1).performClick();
        TestSetup.idle();
        report.binding.layoutOptions.relCreatePdf.performClick();
        TestSetup.idle();
        File detail = onlyFile(DriveUtils.STORAGE_FOLDER_PATH);
        text = pdfText(detail);
        assertTrue(text, text.contains("Contact Report"));
        assertTrue(text, text.contains("Name :Bob"));
        assertTrue(text, text.contains("Incoming1:00:00"));
        assertArrayEquals(Files.readAllBytes(detail.toPath()), printedBytes());

        // an empty list prints nothing
        RecordingPrintManager.printed = null;
        CallReportActivity outgoing = openReport(R.id.rl_outgoing);
        outgoing.binding.layoutOptions.relCreatePdf.performClick();
        assertEquals("Nothing to print.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, RecordingPrintManager.printed);
    }
}
