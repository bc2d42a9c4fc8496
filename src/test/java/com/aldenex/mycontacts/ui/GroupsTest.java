/*
 * Covers contact groups against the fake contacts provider. Groups and contacts are seeded through
 * the provider, then MainActivity or GroupContactListActivity is built. Clicks on drawer rows,
 * popup menus and dialogs are checked against provider rows read by groupTitles and list rows read
 * by rowTexts. setUp runs the shared setup, installs a fresh provider and calls pastConsent before
 * each test, so the main screen can be opened directly.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contact groups: the drawer's list, creating, opening, renaming, deleting and adding members. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        provider = FakeContactsProvider.install();
        TestSetup.pastConsent();
    }

    /**
     * Measures and lays the list out at 1000x2000 so its children exist, then reads each attached
     * child's text in on-screen order; rows beyond the laid-out height would be missed.
     */
    private static List<String> rowTexts(RecyclerView list, int textId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Queries the provider object directly, not through a content resolver, so titles come back in
     * insertion order rather than display order.
     */
    private List<String> groupTitles() {
        List<String> titles = new ArrayList<>();
        try (Cursor cursor = provider.query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups.TITLE}, null, null, null)) {
            while (cursor.moveToNext()) titles.add(cursor.getString(0));
        }
        return titles;
    }

    @Test
    public void drawerListsGroupsAndCreatesOneUnlessTheNameIsEmpty() {
        provider.addGroup("Work");
        MainActivity main = TestSetup.openMain();
        assertEquals(Arrays.asList("Work"), rowTexts(main.binding.rvGroups, R.id.tvGroupName));

        main.binding.llCreateGroup.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty name must only toast; the provider still holds Work alone.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("Please Enter Group Name", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Work"), groupTitles());

        ((TextView) dialog.findViewById(R.id.et_name)).setText("Family");
        dialog.findViewById(R.id.tv_ok).performClick();
        // The provider holds Work then Family in insert order, while the drawer lists them
        // alphabetically as Family, Work.
        assertEquals(Arrays.asList("Work", "Family"), groupTitles());
        assertEquals(Arrays.asList("Family", "Work"), rowTexts(main.binding.rvGroups, R.id.tvGroupName));
    }

    @Test
    public void groupRowOpensItsMembersAndAMemberOpensTheDetails() {
        long group = provider.addGroup("Work");
        long ann = provider.addContact("Ann", "PHONE", false, "555 1000");
        provider.addContact("Bob", "PHONE", false, "555 2000");
        provider.addToGroup(ann, group);
        MainActivity main = TestSetup.openMain();
        // Called only for its layout, so that getChildAt(0) returns a row.
        rowTexts(main.binding.rvGroups, R.id.tvGroupName);
        main.binding.rvGroups.getChildAt(0).performClick();
        // Opening a group uses startActivityForResult, passing the group id as a string and the
        // title as extras.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GroupContactListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(group), open.getStringExtra("group_id"));
        assertEquals("Work", open.getStringExtra("title"));

        GroupContactListActivity screen = Robolectric.buildActivity(GroupContactListActivity.class, open).setup().get();
        TestSetup.idle();
        // Only Ann was added to the group; Bob exists but must not be listed.
        assertEquals(Arrays.asList("Ann"), rowTexts(screen.binding.rvContactList, R.id.tvName));
        screen.binding.rvContactList.getChildAt(0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplayContactActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("contact").contains("Ann"));
    }

    /**
     * The intent has no component; buildActivity supplies the activity class.
     */
    private GroupContactListActivity openGroup(long group, String title) {
        Intent open = new Intent().putExtra("group_id", String.valueOf(group)).putExtra("title", title);
        GroupContactListActivity screen = Robolectric.buildActivity(GroupContactListActivity.class, open).setup().get();
        TestSetup.idle();
        return screen;
    }

    @Test
    public void renameAndDeleteChangeTheProviderAndTellTheDrawerToReload() {
        long group = provider.addGroup("Work");
        GroupContactListActivity screen = openGroup(group, "Work");
        screen.binding.ivMore.performClick();
        // Runs the rename entry as if it were tapped in the popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.rename_label, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("Office");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("Office"), groupTitles());
        // The screen's header follows the rename as well as the provider.
        assertEquals("Office", screen.binding.tvHeader.getText().toString());

        screen.binding.ivMore.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete_label, 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        assertEquals("Delete group successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(groupTitles().isEmpty());
        assertTrue(screen.isFinishing());
        // The result carries isRefresh so the drawer can reload its list.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRefresh", false));
    }

    @Test
    public void addedMembersBecomeGroupMembershipRowsAndTheScreenReportsTheChange() {
        long group = provider.addGroup("Work");
        provider.addContact("Ann", "PHONE", false, "555 1000");
        provider.addContact("Bob", "PHONE", false, "555 2000");
        GroupContactListActivity screen = openGroup(group, "Work");
        screen.binding.ivAddContact.performClick();
        // The picker is started for a result and receives the group id as a string.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(String.valueOf(group), pick.intent.getStringExtra("group_id"));

        AddToGroupContactActivity picker = Robolectric.buildActivity(AddToGroupContactActivity.class, pick.intent).setup().get();
        TestSetup.idle();
        // Typing "bo" must leave Bob and drop Ann.
        picker.binding.edtSearch.setText("bo");
        TestSetup.idle();
        assertEquals(Arrays.asList("Bob"), rowTexts(picker.binding.rvContactList, R.id.tvName));
        picker.binding.rvContactList.getChildAt(0).performClick();
        assertEquals("1 Selected", picker.binding.tvSelect.getText().toString());
        picker.binding.ivDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result is replayed into the group screen as the answer to its request,
        // after which Bob is listed as a member.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestSetup.idle();
        assertEquals(Arrays.asList("Bob"), rowTexts(screen.binding.rvContactList, R.id.tvName));
        // Going back after a membership change must also return isRefresh.
        screen.onBackPressed();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRefresh", false));
    }
}
