/*
 * Exercises the aftercall card list under Robolectric against one prepared call. setUp grants
 * call-log and call permissions, installs a fake call log with two calls to one number, and fills
 * the SDK's current call data for that number as a completed call. show then appends follow-up
 * action strings, displays the cards for a one-item search result and lays them out. The tests
 * compare the card types produced, click cards, check the intents, dialog, database row or
 * settings they lead to, and show how later update calls add or drop cards.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;
import android.widget.RatingBar;

import com.aldenex.mycontacts.testing.FakeCallLogProvider;
import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.example.AftercallExample;
import com.calldorado.search.Search;
import com.calldorado.search.data_models.Address;
import com.calldorado.search.data_models.Item;
import com.calldorado.search.data_models.Phone;
import com.calldorado.ui.aftercall.follow_up_list.WY;
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The aftercall cards of a call, as the SDK's host shows them after a completed call. */
@RunWith(RobolectricTestRunner.class)
public class CardsFeatureViewTest {
    private Activity activity;
    private CalldoradoApplication sdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        FakeCallLogProvider calls = FakeCallLogProvider.install();
        // Both log entries use the number set on the call data below: an earlier incoming call
        // with duration 95 and an outgoing one now with duration 0.
        calls.addCall("5551234", "Bob's Garage", System.currentTimeMillis() - 60_000, 95, CallLog.Calls.INCOMING_TYPE);
        calls.addCall("5551234", "Bob's Garage", System.currentTimeMillis(), 0, CallLog.Calls.OUTGOING_TYPE);
        sdk = CalldoradoApplication.AJl(activity);
        CalldoradoApplication.CallData call = sdk.sZ2();
        // The raw phone and the formatted one differ, and the call test expects the raw one in the
        // tel: URI.
        call.phone = "5551234";
        call.formattedPhoneNumber = "555-1234";
        call.contactViewName = "Bob's Garage";
        call.type = 2;
        call.business = true;
        call.spam = true;
        call.completedCall = true;
    }

    private CardsFeatureView show(String... actions) {
        // Each action string becomes a WY with "action" as its second argument, added to the list
        // this chain returns, before the cards are shown.
        List<WY> followUps = sdk.jbC().ZIU().OnW().WY(2).beF();
        for (String action : actions) {
            followUps.add(new WY(action, "action"));
        }
        // A single search item with the same number and one address, which serves as the search
        // result the cards are built for.
        Item item = new Item("Bob's Garage", Collections.singletonList(new Phone("5551234")),
                Collections.singletonList(new Address("Main St", "5", "1000", "Town", "DK")));
        CardsFeatureView cards = AftercallExample.showCards(activity, new Search(Collections.singletonList(item)));
        // Runs the work that showCards posted so the card list is filled, then measures and lays
        // out at 1000 by 4000 pixels so the card views have sizes before they are clicked.
        ShadowLooper.idleMainLooper();
        cards.getRootView().measure(0, 0);
        cards.getRootView().layout(0, 0, 1000, 4000);
        return cards;
    }

    /**
     * Collects each card's mmM() value in list order; the tests compare these against expected
     * numbers.
     */
    private static List<Integer> types(CardsFeatureView cards) {
        List<Integer> types = new ArrayList<>();
        for (com.calldorado.ui.aftercall.card_list.beF card : cards.cardList) {
            types.add(card.mmM());
        }
        return types;
    }

    @Test
    public void cardsForTheCallsActionsCallShareAndRate() {
        // Five action strings give four cards, and the assertion fixes both which types appear and
        // their order.
        CardsFeatureView cards = show("calllog", "email", "warn", "rate", "no_answer");
        assertEquals(Arrays.asList(480, 370, 450, 680), types(cards));

        // Clicking the first card starts ACTION_CALL to the raw number "5551234", not the
        // formatted "555-1234".
        cards.cardList.get(0).WY().performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getData().toString());

        // The second card shares through a chooser that wraps ACTION_SEND, with text containing
        // the number.
        cards.cardList.get(1).WY().performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("5551234"));

        // The first card's own share button sends exactly the card's p0Z() text.
        cards.cardList.get(0).WY().findViewById(R.id.cardShare).performClick();
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(cards.cardList.get(0).p0Z(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The third card opens a rating dialog. Four stars and the positive button must leave
        // exactly one events row holding REVIEW, COMPLETED, the rating 4, and the call's name and
        // number.
        cards.cardList.get(2).WY().performClick();
        AlertDialog rating = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((RatingBar) shadowOf(rating).getView()).setRating(4);
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled again so that any work the button posted has run before the table is queried;
        // try-with-resources closes the cursor.
        ShadowLooper.idleMainLooper();
        try (Cursor events = Bo.getInstance(activity).getReadableDatabase()
                .rawQuery("SELECT action, call_type, rating, name, phone FROM events", null)) {
            assertEquals(1, events.getCount());
            events.moveToFirst();
            assertEquals("REVIEW", events.getString(0));
            assertEquals("COMPLETED", events.getString(1));
            assertEquals(4, events.getInt(2));
            assertEquals("Bob's Garage", events.getString(3));
            assertEquals("5551234", events.getString(4));
        }
    }

    @Test
    public void alternativeOnlyConfigShowsOneCardThatActivates() {
        // With alternativeOnly set, the same kind of actions yields one card of type 740 instead
        // of the usual list.
        sdk.jbC().jbC().alternativeOnly = true;
        CardsFeatureView cards = show("calllog", "rate");
        assertEquals(Collections.singletonList(740), types(cards));
        assertEquals(LocalizedStrings.getInstance(activity).alternativeInactiveText, cards.cardList.get(0).p0Z());

        // Clicking that card must make dse() true and lSH() return 2, and must record the EULA
        // both in the accepted conditions and in the optin_prefs preference.
        cards.cardList.get(0).WY().performClick();
        assertTrue(sdk.jbC().jbC().dse());
        assertEquals(2, sdk.jbC().ZIU().lSH());
        assertEquals(Boolean.TRUE, Calldorado.getAcceptedConditions(activity).get(Calldorado.Condition.EULA));
        assertTrue(activity.getSharedPreferences("optin_prefs", 0).getBoolean("optin_eula_accepted", false));

        // once shown, the alternative card stays the only card
        cards.update(null);
        assertEquals(Collections.singletonList(740), types(cards));
    }

    @Test
    public void featureCardOncePerElapsedThreshold() {
        // The elapsed thresholds "24,48" work in hours in this test. The last time is moved 30
        // hours back, which passes 24 but not 48.
        sdk.jbC().ZIU().jbC("24,48");
        sdk.jbC().ZIU().xz3(System.currentTimeMillis() - 30 * 3_600_000L);
        CardsFeatureView cards = show("feature");
        assertEquals(Collections.singletonList(720), types(cards));
        // Showing the card uses up the first threshold, leaving ",48".
        assertEquals(",48", sdk.jbC().ZIU().Cz());

        // 30 hours is below the remaining 48, so this update shows no card.
        cards.update(null);
        assertEquals(Collections.emptyList(), types(cards));

        // cardList is cleared by hand, then the time moves 50 hours back, past 48, so the feature
        // card comes back.
        cards.cardList.clear();
        sdk.jbC().ZIU().xz3(System.currentTimeMillis() - 50 * 3_600_000L);
        cards.update(null);
        assertEquals(Collections.singletonList(720), types(cards));
        // Clicking the feature card opens the settings activity and must set pKv() to -1.
        cards.cardList.get(0).WY().performClick();
        assertEquals("com.calldorado.ui.settings.SettingsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1L, sdk.jbC().ZIU().pKv());
    }
}
