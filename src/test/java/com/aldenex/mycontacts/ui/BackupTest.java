/*
 * Drives the tools page end to end under Robolectric: contacts come from FakeContactsProvider,
 * media writes from FakeMediaStoreProvider, and Drive calls go to a LocalDriveServer started for
 * each test. Each test opens the main screen, switches to the tools page, starts an export or
 * import, answers the app's sign-in request itself, then polls the main looper with waitFor until
 * a toast or list state shows the background work is done. Checks cover the uploaded folder and
 * vCard content, the local copy, listing order, the VIEW intent for a chosen file and that the
 * progress dialog is gone.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.FakeMediaStoreProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.aldenex.mycontacts.ui.fragments.SuggestionFragment;
import com.aldenex.mycontacts.utils.DriveUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import localdrive.LocalDriveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Tools page: export to Drive, import from a local vCard file, import from Drive (local Drive server). */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Drive's folder MIME type, used to tell the backup folder apart from uploaded files in the
     * server's list.
     */
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private FakeContactsProvider contacts;
    /**
     * A fresh server per test; tearDown stops it.
     */
    private LocalDriveServer drive;

    @Before
    public void setUp() throws Exception {
        // Permissions are granted and AsyncTasks run on the calling thread before any screen is
        // built.
        TestSetup.grantAndRunTasksInline();
        TestSetup.pastConsent();
        contacts = FakeContactsProvider.install();
        FakeMediaStoreProvider.install();
        // These fields are static and would otherwise carry over from an earlier test in the same
        // process.
        MainActivity.mDriveServiceHelper = null;
        DriveUtils.folderId = "";
        drive = LocalDriveServer.start();
        // Tests start online; the export test turns the connection off for its first tap.
        setInternet(true);
        // the backup folder path is fixed when the app first loads it: keep the storage root under it
        ShadowEnvironment.setExternalStorageDirectory(new File(DriveUtils.STORAGE_FOLDER_PATH).getParentFile().getParentFile().toPath());
        // Clearing the backup folder keeps files written by one test out of the next test's
        // listings.
        deleteAll(new File(DriveUtils.STORAGE_FOLDER_PATH));
    }

    private static void deleteAll(File file) {
        // listFiles returns null for a plain file or a missing path, so one method removes files,
        // folders and absent paths; children go first because a non-empty directory cannot be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }

    @After
    public void tearDown() {
        drive.stop();
    }

    private static void setInternet(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no INTERNET capability, so leaving it bare reports the
        // network as offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The 10-second deadline bounds each wait, and the latest toast goes into the failure
        // message because the app reports its errors by toast.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            // Each pass runs what background threads have posted to the main thread, and the short
            // sleep gives them time to reach the local Drive server.
            TestSetup.idle();
            Thread.sleep(10);
        }
    }

    /** The app's own sign-in request answered by the sign-in screen with its (test) account. */
    private static void signIn(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in request is recognised by the Google sign-in action.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.getAction());
        // Taking the same intent from the started-activity queue also consumes it, so later checks
        // of the next started activity, such as the null one in the Drive import test, are not
        // fooled by it.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        // The request intent is returned as the result data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
    }

    private static boolean progressShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog reports null when no dialog was ever shown, which counts as no progress
        // shown.
        return dialog != null && dialog.isShowing();
    }

    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out the list makes the RecyclerView create row views; only rows
        // that fit in the 1000 by 2000 area are returned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvFilename)).getText().toString());
        }
        return names;
    }

    /**
     * Clicking llSuggestions swaps the tools page in; only a resumed SuggestionFragment counts, so
     * one left over from another page is not returned.
     */
    private SuggestionFragment openToolsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.idle();
        main.findViewById(R.id.llSuggestions).performClick();
        TestSetup.idle();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SuggestionFragment && f.isResumed()) return (SuggestionFragment) f;
        }
        throw new AssertionError("tools page not shown");
    }

    private static void write(File file, String text, long modified) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Modification times fix the listing order, since the import screen shows newest first.
        file.setLastModified(modified);
    }

    @Test
    public void exportWritesEachContactOnceAndUploadsItToDrive() throws Exception {
        // Ann has two numbers and Bob one, which the expected vCard below spells out line by line.
        contacts.addContact("Ann", null, false, "555 0101", "555 0102");
        contacts.addContact("Bob", null, false, "555 0201");
        SuggestionFragment tools = openToolsPage();
        // Offline, the tap must only toast and start no upload.
        setInternet(false);
        tools.getView().findViewById(R.id.linExport).performClick();
        assertEquals("No internet connection !", ShadowToast.getTextOfLatestToast());
        assertTrue(drive.files().isEmpty());

        setInternet(true);
        tools.getView().findViewById(R.id.linExport).performClick();
        // The sign-in request must be answered before the upload can proceed.
        signIn(tools.getActivity());
        waitFor(() -> "File uploaded...!!".equals(ShadowToast.getTextOfLatestToast()));

        List<LocalDriveServer.StoredFile> stored = drive.files();
        // The first stored file is the folder created for the backup and the second is the backup
        // inside it.
        assertEquals(2, stored.size());
        assertEquals("Contacts Backup", stored.get(0).name);
        assertEquals(FOLDER, stored.get(0).mimeType);
        LocalDriveServer.StoredFile backup = stored.get(1);
        // The name is "Contacts_", two digits, a word and four digits, then a space, hh:mm and
        // ".vcf".
        assertTrue(backup.name, backup.name.matches("Contacts_\\d\\d_\\w+_\\d{4} \\d\\d:\\d\\d\\.vcf"));
        assertEquals(Arrays.asList(stored.get(0).id), backup.parents);
        String vcf = new String(backup.content, StandardCharsets.UTF_8);
        // Both contacts' cards are concatenated in insertion order, each as
        // FakeContactsProvider.openFile writes it.
        assertEquals("BEGIN:VCARD\r\nVERSION:3.0\r\nN:;Ann;;;\r\nFN:Ann\r\nTEL;TYPE=CELL:555 0101\r\nTEL;TYPE=CELL:555 0102\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\r\nVERSION:3.0\r\nN:;Bob;;;\r\nFN:Bob\r\nTEL;TYPE=CELL:555 0201\r\nEND:VCARD\r\n", vcf);
        // The same bytes must also be saved in the local backup folder.
        assertArrayEquals(backup.content, Files.readAllBytes(new File(DriveUtils.STORAGE_FOLDER_PATH, backup.name).toPath()));
        assertFalse(progressShown());
    }

    @Test
    public void exportOfAContactWhoseCardCannotBeReadReportsTheErrorAndUploadsNoFile() throws Exception {
        contacts.addContact("Ann", null, false, "555 0101");
        // a contact with no data rows: the contacts store serves no card for it
        ContentValues raw = new ContentValues();
        raw.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        // Inserted through the resolver, this raw contact gets a contact and lookup key from the
        // trigger but no data rows, so opening its vCard throws FileNotFoundException.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw);
        SuggestionFragment tools = openToolsPage();
        tools.getView().findViewById(R.id.linExport).performClick();
        signIn(tools.getActivity());
        waitFor(() -> "Error getting when taking backup...".equals(ShadowToast.getTextOfLatestToast()));
        // Only the folder reaches Drive: the failed card stops the backup file from being
        // uploaded.
        assertEquals(Arrays.asList(FOLDER), drive.files().stream().map(file -> file.mimeType).collect(Collectors.toList()));
        assertFalse(progressShown());
    }

    @Test
    public void localImportListsVcfFilesNewestFirstAndOpensOneInTheContactsApp() throws Exception {
        SuggestionFragment tools = openToolsPage();
        tools.getView().findViewById(R.id.linImport).performClick();
        Intent open = shadowOf(tools.getActivity()).getNextStartedActivity();
        // With an empty backup folder the screen shows its error text instead of a list.
        ImportActivity empty = Robolectric.buildActivity(ImportActivity.class, open).setup().get();
        TestSetup.idle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvError).getVisibility());

        write(new File(DriveUtils.STORAGE_FOLDER_PATH, "old.vcf"), "BEGIN:VCARD\r\nEND:VCARD\r\n", 1000000);
        write(new File(DriveUtils.STORAGE_FOLDER_PATH, "more/new.vcf"), "BEGIN:VCARD\r\nFN:New\r\nEND:VCARD\r\n", 2000000);
        // notes.txt is newest but must not be listed, and new.vcf sits in a subfolder yet is still
        // expected in the list.
        write(new File(DriveUtils.STORAGE_FOLDER_PATH, "notes.txt"), "x", 3000000);
        ImportActivity screen = Robolectric.buildActivity(ImportActivity.class, open).setup().get();
        TestSetup.idle();
        RecyclerView list = screen.findViewById(R.id.rv_import);
        // Newest first: new.vcf at 2000000 ms comes before old.vcf at 1000000 ms.
        assertEquals(Arrays.asList("new.vcf", "old.vcf"), rows(list));
        assertEquals(View.GONE, screen.findViewById(R.id.tvError).getVisibility());

        list.getChildAt(0).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
        assertEquals("com.aldenex.mycontacts.provider", view.getData().getAuthority());
        // The file is shared through the app's own provider authority, so the read grant must be
        // set for the contacts app to open it.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the resolver proves the content URI resolves to the right file.
        try (InputStream in = screen.getContentResolver().openInputStream(view.getData())) {
            assertEquals("BEGIN:VCARD\r\nFN:New\r\nEND:VCARD\r\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void driveImportListsTheBackupFolderDownloadsNewFilesAndOpensLocalOnes() throws Exception {
        String folder = drive.addFile("Contacts Backup", FOLDER, null, new byte[0]);
        drive.addFile("remote.vcf", "text/x-vcard", folder, "BEGIN:VCARD\r\nFN:Remote\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        drive.addFile("here.vcf", "text/x-vcard", folder, "BEGIN:VCARD\r\nFN:Here\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        // This file sits outside the backup folder and must not be listed.
        drive.addFile("other.vcf", "text/x-vcard", null, new byte[1]);
        // here.vcf already exists locally, so tapping it should open it rather than download it.
        write(new File(DriveUtils.STORAGE_FOLDER_PATH, "here.vcf"), "BEGIN:VCARD\r\nFN:Here\r\nEND:VCARD\r\n", 1000000);

        ImportActivity local = Robolectric.buildActivity(ImportActivity.class).setup().get();
        local.findViewById(R.id.iv_drive).performClick();
        Intent open = shadowOf(local).getNextStartedActivity();
        DriveImportActivity screen = Robolectric.buildActivity(DriveImportActivity.class, open).setup().get();
        signIn(screen);
        RecyclerView list = screen.findViewById(R.id.rv_import);
        // Listing happens in the background, so the test waits until both folder files are in the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("remote.vcf", "here.vcf"), rows(list));
        assertFalse(progressShown());

        list.getChildAt(0).performClick();
        waitFor(() -> "Successfully downloaded file ...!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("BEGIN:VCARD\r\nFN:Remote\r\nEND:VCARD\r\n",
                new String(Files.readAllBytes(new File(DriveUtils.STORAGE_FOLDER_PATH, "remote.vcf").toPath()), StandardCharsets.UTF_8));
        // Downloading must not open any screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        list.getChildAt(1).performClick();
        // A file already present locally is opened straight away with a VIEW intent.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/x-vcard", view.getType());
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/here.vcf"));

        // a listing that fails (Drive unreachable) takes the progress dialog down
        drive.stop();
        // The current dialog is captured so the wait below needs a newly shown dialog that has
        // since closed.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(DriveImportActivity.class, open).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !progressShown());
        // A new server is started so tearDown has a running server to stop.
        drive = LocalDriveServer.start();
    }
}
