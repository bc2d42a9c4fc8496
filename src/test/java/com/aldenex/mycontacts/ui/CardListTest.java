/*
 * Drives the saved-card screens end to end under Robolectric. Three profiles are inserted through
 * the DAO singleton, and the list activity is started from the intent the tools page hands back.
 * Rows are then clicked to reach the detail, add-contact and editor activities. Each intent the
 * list starts is taken from its shadow and replayed into a freshly built activity. The single
 * test's steps therefore share one list activity and one DAO and must run in order: the delete
 * shifts Bob to row 0, which the later add-contact and edit steps rely on.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.model.Profile;
import com.aldenex.mycontacts.testing.CardTesting;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Saved cards: listed by name, details with a working back icon, delete, edit and add-contact act on the right card. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {
    /**
     * Fetched after setUp's inserts' target is prepared, and read again at the end of the test to
     * check stored rows, not just what the list shows.
     */
    private ProfileDao dao;

    @Before
    public void setUp() throws Exception {
        // Runs before the DAO is fetched; the test later expects exactly these three profiles,
        // with Anna, Bob and Carl getting card ids 1, 2 and 3 in insert order.
        CardTesting.resetProfileDao();
        TestSetup.grantAndRunTasksInline();
        FakeContactsProvider.install();
        dao = ProfileDao.getInstance(RuntimeEnvironment.getApplication());
        dao.insert(new Profile(null, "Anna", "CEO", "Acme", "111", "anna@acme.test", null, "1 Main St", "acme.test"));
        dao.insert(new Profile(null, "Bob", "CTO", "Bolt", "222", "bob@bolt.test", null, "2 High St", "bolt.test"));
        dao.insert(new Profile(null, "Carl", "CFO", "Cog", "333", "carl@cog.test", null, "3 Low St", "cog.test"));
    }

    /**
     * Forces a measure and a 480x1600 layout so the RecyclerView binds view holders before one is
     * looked up; an unbound position gives a null holder and the itemView access would throw. It
     * is called again after every data change, so the returned row reflects the adapter's current
     * contents.
     */
    private static View row(CardListActivity list, int position) {
        list.binding.rvCard.measure(0, 0);
        list.binding.rvCard.layout(0, 0, 480, 1600);
        return list.binding.rvCard.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the row's overflow popup by clicking its ivMore view, then calls the popup's
     * registered item listener directly with the item of the given id, the path a tap on that menu
     * entry takes.
     */
    private static void menu(CardListActivity list, int position, int itemId) {
        row(list, position).findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void cardsAreListedShownDeletedAndEdited() {
        Intent start = CardTesting.tapOnToolsPage(R.id.linCardList);
        assertEquals(CardListActivity.class.getName(), start.getComponent().getClassName());
        // The controller is kept so the list can later be paused, stopped, restarted and resumed
        // around the editor.
        ActivityController<CardListActivity> screen = Robolectric.buildActivity(CardListActivity.class, start).setup();
        CardListActivity list = screen.get();
        // Flushes pending work before the adapter is read; all three inserted cards must be
        // listed, with Bob at row 1.
        TestSetup.idle();
        assertEquals(3, list.binding.rvCard.getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());

        row(list, 1).performClick();
        // Clicking Bob's row must start the detail screen, whose intent is replayed into a new
        // detail activity that shows Bob's name, company and number.
        Intent detail = shadowOf(list).getNextStartedActivity();
        CardDetailActivity card = Robolectric.buildActivity(CardDetailActivity.class, detail).setup().get();
        assertEquals("Bob", card.binding.tvName.getText().toString());
        assertEquals("Bolt", card.binding.tvCompany.getText().toString());
        assertEquals("222", card.binding.tvNumber.getText().toString());
        card.binding.ivBack.performClick();
        assertTrue(card.isFinishing());

        // Delete Anna (row 0, card id 1): Anna goes, Bob and Carl stay.
        menu(list, 0, R.id.mn_delete);
        // The delete menu entry shows a confirmation; only the positive button removes the card.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        assertEquals(2, list.binding.rvCard.getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        // A null load for id 1 proves the stored profile was removed, not just the list row.
        assertNull(dao.load(1));

        // Row 0 is now Bob: add-contact and edit act on Bob's card.
        menu(list, 0, R.id.mn_add_contact);
        Intent addContact = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateNewContactActivity.class.getName(), addContact.getComponent().getClassName());
        assertTrue(addContact.getBooleanExtra("isCard", false));
        // After the delete row 0 holds Bob, so the extra must be Bob's id 2, not the id 1 that row
        // 0 held before.
        assertEquals(2, addContact.getIntExtra("card_id", -1));

        menu(list, 0, R.id.mn_edit);
        // The list is backgrounded while the editor saves and brought back at the restart below,
        // so the refreshed rows come from returning to the list.
        screen.pause().stop();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("card_id", -1));
        ProfileCreatorActivity creator = Robolectric.buildActivity(ProfileCreatorActivity.class, edit).setup().get();
        assertEquals("Bob", creator.binding.etName.getText().toString());
        creator.binding.etName.setText("Robert");
        creator.binding.etCompany.setText("Bolt Works");
        creator.binding.tvSave.performClick();
        screen.restart().resume();
        TestSetup.idle();
        // Names are now Carl and Robert; listed by name, Carl is row 0 and Robert row 1.
        assertEquals("Robert", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());
        ContactBeen bob = dao.load(2);
        assertEquals("Bolt Works", bob.company_name);
        // Fields absent from the edit keep their inserted values, and the count stays 2, so the
        // save updated Bob's card in place rather than adding one.
        assertEquals("CTO", bob.job_title);
        assertEquals("bolt.test", bob.website);
        assertEquals(2, dao.getProfilesCount());
    }
}
