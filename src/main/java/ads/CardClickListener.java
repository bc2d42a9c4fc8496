/*
 * Handles taps on aftercall cards. lSH switches on the tapped card's numeric type, which is the
 * code buildCardList in CardsFeatureView gave the card. For most types it records a stats event
 * when the call data is not a manual search, then opens maps, a share sheet, a dialog, a broadcast
 * or the dialer. AJl shares a card's subject and text instead. Both methods finish by reporting
 * the card type to CardEventTracker. Shared state lives in the owning CardsFeatureView, reached
 * through feature, and the dialog listeners created here hold this object to reach that view.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.search.data_models.Phone;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.dialogs.DialogHandler;
import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.TelephonyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Map;

final class CardClickListener implements com.calldorado.ui.aftercall.card_list.beF.beF_2 {
    // Encoded class and method names, resolved through decodeName
    public static final byte[] ENCODED_NAMES = {24, -74, -126, 60, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14,
            62, -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};
    public static final int DECODE_SEED = 208;
    /**
     * Owning view. Every branch reads its context, call data, item, search, cardList or
     * favouriteNumber through this reference, so it is set once in the constructor and must not be
     * null.
     */
    final CardsFeatureView feature;

    CardClickListener(CardsFeatureView feature) {
        this.feature = feature;
    }

    /**
     * Main tap handler. A type with no case, for example 340 or 360, only falls to default and is
     * tracked. Every break leads to the trackCardClick call at the end, so each handled type is
     * counted once per tap. Any throwable from a branch, including ones unwrapped from reflection,
     * leaves through rethrow unchanged.
     */
    @Override
    public final void lSH(com.calldorado.ui.aftercall.card_list.beF card) {
        try {
            int type = card.mmM();
            // Starts empty rather than null so the isEmpty test below works when the item has no
            // address collection.
            String address = "";
            String encodedQuery = null;
            int index = 0;
            switch (type) {
                case 300: {
                    DebugLog.d("CardsViewPage", "CALLINFO");
                    // Stats events here and in the other branches are only sent for calls that are
                    // not manual searches.
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_call_counter");
                    }
                    break;
                }
                case 320: {
                    DebugLog.d("CardsViewPage", "ADDRESS");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_maps");
                    }
                    // With no item the branch skips straight to the country fallback below.
                    if (this.feature.item != null) {
                        DebugLog.d("CardsViewPage", "item not null");
                        AbstractCollection collection = this.feature.item.beF();
                        if (collection != null && !collection.isEmpty()) {
                            address = this.feature.getAddressText();
                        }
                        // Only a non-empty address opens maps and breaks out here. An empty
                        // address falls through to the country-name fallback, so one tap opens at
                        // most one maps intent.
                        if (!address.isEmpty()) {
                            DebugLog.d("CardsViewPage", "address is not empty");
                            // Uri.encode escapes the address for the query, for example "Main St
                            // 5" becomes "Main%20St%205".
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://maps.google.co.in/maps?q=".concat(Uri.encode(address))));
                            // Restricting the intent to the maps package means resolveActivity
                            // returns null when that app is missing. Then nothing opens, and the
                            // tap is still tracked.
                            intent.setPackage("com.google.android.apps.maps");
                            if (intent.resolveActivity(this.feature.context.getPackageManager()) != null) {
                                this.feature.startActivity(intent);
                                if (this.feature.context instanceof Activity) {
                                    com.calldorado.badge.AJl.lSH((Activity) this.feature.context);
                                }
                            }
                            break;
                        }
                    }
                    DebugLog.d("CardsViewPage", "Item is null -Using country from prefix for MAP card");
                    // Fallback that searches for the country name derived from the call's country
                    // zip code. Unlike the address branch, this text is concatenated without
                    // Uri.encode.
                    if (!TextUtils.isEmpty(this.feature.getCallData(this.feature.context).getCountryZipCode())) {
                        Context context = this.feature.context;
                        String countryLocaleTranslated = TelephonyUtil.getCountryLocaleTranslated(context,
                                this.feature.getCallData(this.feature.context).getCountryZipCode(), true);
                        if (countryLocaleTranslated != null && !countryLocaleTranslated.isEmpty()) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://maps.google.co.in/maps?q=".concat(String.valueOf(countryLocaleTranslated))));
                            intent.setPackage("com.google.android.apps.maps");
                            if (intent.resolveActivity(this.feature.context.getPackageManager()) != null) {
                                this.feature.startActivity(intent);
                                if (this.feature.context instanceof Activity) {
                                    com.calldorado.badge.AJl.lSH((Activity) this.feature.context);
                                }
                            }
                        }
                    }
                    break;
                }
                case 350: {
                    DebugLog.d("CardsViewPage", "ALTERNATIVEBUSINESS");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_call_ab");
                    }
                    // Replaces only the first card of type 350 in the shared cardList. The new
                    // card gets type 351 and the WY value of the tapped card. Later 350 cards are
                    // left untouched.
                    for (; index < this.feature.cardList.size(); index++) {
                        if (this.feature.cardList.get(index).mmM() == 350) {
                            com.calldorado.ui.aftercall.card_list.beF replacement = new com.calldorado.ui.aftercall.card_list.beF();
                            replacement.AJl(351);
                            replacement.WY(card.WY());
                            this.feature.cardList.set(index, replacement);
                            break;
                        }
                    }
                    break;
                }
                case 370: {
                    DebugLog.d("CardsViewPage", "WARN");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_warnyourfriends");
                    }
                    String phone;
                    // Prefers the first Phone of the looked-up item and falls back to the raw call
                    // number when the item or its phone list is missing or empty.
                    if (this.feature.item != null && this.feature.item.fXQ() != null && !this.feature.item.fXQ().isEmpty()
                            && this.feature.item.fXQ().get(0) != null) {
                        phone = ((Phone) this.feature.item.fXQ().get(0)).WY();
                    } else {
                        phone = this.feature.getCallData(this.feature.context).getPhone();
                    }
                    Context context = this.feature.context;
                    String subject = LocalizedStrings.getInstance(this.feature.context).warnShareSubject;
                    StringBuilder builder = new StringBuilder()
                            .append(LocalizedStrings.getInstance(this.feature.context).warnShareText.replace("###", phone)).append(" ");
                    Context lookupContext = this.feature.context;
                    String packageName;
                    // Resolves a class and a no-argument method by names that decodeName rebuilds
                    // from ENCODED_NAMES, then invokes that method on the context. Its String
                    // result is the package name that goes into the store link.
                    try {
                        byte[] names = ENCODED_NAMES;
                        byte first = names[38];
                        byte firstNext = (byte) (first + 1);
                        Class<?> targetClass = Class.forName(decodeName(first, firstNext, firstNext));
                        byte second = (byte) (names[5] - 1);
                        byte third = names[38];
                        packageName = (String) targetClass.getMethod(decodeName(second, third, third), (Class<?>[]) null)
                                .invoke(lookupContext, (Object[]) null);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the called method in
                        // InvocationTargetException. Rethrowing the cause lets the original
                        // exception surface. A failure with no cause, such as a missing class, is
                        // rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    IntentUtil.shareIntent(context, subject, builder.append(IntentUtil.getGooglePlayUrl(packageName)).toString());
                    break;
                }
                case 380: {
                    DebugLog.d("CardsViewPage", "BANNERFREE");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_gopremium");
                    }
                    // The broadcast is sent to the package returned by the same reflective lookup
                    // used in the WARN branch, and it carries the fromCalldorado flag.
                    Intent intent = new Intent("com.ciamedia.caller.id.OPEN_BANNERFREE_FROM_CALLDORADO");
                    Context context = this.feature.context;
                    String packageName;
                    try {
                        byte[] names = ENCODED_NAMES;
                        byte first = names[38];
                        byte firstNext = (byte) (first + 1);
                        Class<?> targetClass = Class.forName(decodeName(first, firstNext, firstNext));
                        byte second = (byte) (names[5] - 1);
                        byte third = names[38];
                        packageName = (String) targetClass.getMethod(decodeName(second, third, third), (Class<?>[]) null)
                                .invoke(context, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    intent.setPackage(packageName);
                    intent.putExtra("fromCalldorado", true);
                    // API 26 and up send it explicitly to each receiver. Older versions call
                    // sendBroadcast directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26, manifest-declared receivers no longer get most implicit
                        // broadcasts, so the intent is handed to BroadcastSender to reach each
                        // receiver directly.
                        BroadcastSender.sendToReceivers(this.feature.context, intent);
                        break;
                    }
                    this.feature.context.sendBroadcast(intent);
                    break;
                }
                case 390: {
                    DebugLog.d("CardsViewPage", "HELPUS");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_helpusimprove");
                    }
                    Context context = this.feature.context;
                    // The dialog is told whether this is a manual search. DialogSubmitListener
                    // passes a non-empty entered name to saveContactManual, which sends at most
                    // once per view.
                    DialogHandler.AJl(context, this.feature.getCallData(this.feature.context).isManualSearch(), new DialogSubmitListener(this));
                    break;
                }
                case 400:
                    // Only logged, then tracked below. No other action runs for this type.
                    DebugLog.d("CardsViewPage", "NATIVE_ACTION");
                    break;
                case 430: {
                    DebugLog.d("CardsViewPage", "GREETINGS");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_greetings");
                    }
                    break;
                }
                case 440: {
                    DebugLog.d("CardsViewPage", "REMINDER");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_reminder");
                    }
                    // The reminder callback only logs the chosen time in milliseconds.
                    DialogHandler.lSH(this.feature.context, new ReminderDialogListener(this));
                    break;
                }
                case 450: {
                    DebugLog.d("CardsViewPage", "RATE");
                    // The rating view holds the star value and the comment across the rating
                    // dialog and the follow-up comment dialog. No stats event is sent when this
                    // card is opened.
                    com.calldorado.ui.views.WY ratingView = new com.calldorado.ui.views.WY();
                    DialogHandler.AJl(this.feature.context, new RatingDialogListener(this, ratingView));
                    break;
                }
                case 460: {
                    DebugLog.d("CardsViewPage", "SEARCHONGOOGLE");
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_searchongoogle");
                    }
                    if (this.feature.item != null) {
                        // Without a search result, the query is the number from sZ2().p0Z(). With
                        // one, the first Phone of the item is used, and nothing opens when it is
                        // missing or empty.
                        if (this.feature.search == null) {
                            String query = this.feature.calldoradoApp.sZ2().p0Z();
                            try {
                                // URLEncoder uses form encoding, so spaces become "+", for example
                                // "a b" becomes "a+b".
                                encodedQuery = URLEncoder.encode(query, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String url = "https://www.google.com/search?q=".concat(String.valueOf(encodedQuery));
                            DialogHandler.AJl(this.feature.context, url);
                            break;
                        }
                        if (this.feature.item != null && this.feature.item.fXQ() != null && !this.feature.item.fXQ().isEmpty()
                                && ((Phone) this.feature.item.fXQ().get(0)).WY() != null
                                && !TextUtils.isEmpty(((Phone) this.feature.item.fXQ().get(0)).WY())) {
                            try {
                                encodedQuery = URLEncoder.encode(((Phone) this.feature.item.fXQ().get(0)).WY(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String url = "https://www.google.com/search?q=".concat(String.valueOf(encodedQuery));
                            DialogHandler.AJl(this.feature.context, url);
                        }
                    }
                    break;
                }
                case 480: {
                    // The dialer is only started from an Activity context. The stats event is
                    // still sent either way.
                    if (this.feature.context instanceof Activity) {
                        Activity activity = (Activity) this.feature.context;
                        TelephonyUtil.handleCallClick(activity, this.feature.getCallData(this.feature.context).getPhone());
                    }
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_calllog");
                    }
                    break;
                }
                case 520: {
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_quotes");
                    }
                    break;
                }
                case 670: {
                    if (!this.feature.getCallData(this.feature.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_favourite");
                    }
                    if (this.feature.context instanceof Activity) {
                        TelephonyUtil.handleCallClick((Activity) this.feature.context, this.feature.favouriteNumber);
                    }
                    break;
                }
                case 720: {
                    // Unlike the other card types, this event is sent even for manual searches.
                    StatsReceiver.broadCastAfterCallClickEvent(this.feature.context, "aftercall_click_feature");
                    Intent intent = new Intent(this.feature.context, SettingsActivity.class);
                    intent.putExtra("FromFeature", "FromFeature");
                    // NEW_TASK lets the settings screen start from a non-Activity context.
                    // CLEAR_TOP and EXCLUDE_FROM_RECENTS keep it out of the task history.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    this.feature.startActivity(intent);
                    // buildCardList writes the time the card was shown with ZIU().xz3 and stops
                    // adding the feature card once pKv() returns -1. That is the value written
                    // here after the tap.
                    CalldoradoApplication.AJl(this.feature.context).jbC().ZIU().xz3(-1L);
                    break;
                }
                case 740:
                    // Acts only when ZIU().lSH() returns 1. For any other value the tap is only
                    // tracked.
                    if (this.feature.calldoradoApp.jbC().ZIU().lSH() == 1) {
                        this.feature.calldoradoApp.jbC().ZIU().mmM();
                        this.feature.calldoradoApp.jbC().jbC().tq2();
                        Map<Calldorado.Condition, Boolean> conditions = new HashMap<>();
                        conditions.put(Calldorado.Condition.EULA, Boolean.TRUE);
                        conditions.put(Calldorado.Condition.PRIVACY_POLICY, Boolean.TRUE);
                        // Both the EULA and privacy-policy conditions are accepted together. The
                        // flag is then written with commit, which is synchronous, before the
                        // analytics event is sent.
                        Calldorado.acceptConditions(this.feature.context, conditions);
                        this.feature.context.getSharedPreferences("optin_prefs", 0).edit()
                                .putBoolean("optin_eula_accepted", true).commit();
                        IntentUtil.sendFirebaseEventIfPossible(this.feature.context, "WB_User_EULA_Accepted",
                                IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, "");
                    }
                    break;
                default:
                    break;
            }
            // Reached by every type, including default, so unknown types are still counted.
            CardEventTracker.getInstance(this.feature.context).trackCardClick(card.mmM());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Share action for a card. The card's ZIU value is the subject and its p0Z value is the body.
     * They go to a chooser through shareText, and the tap is tracked like a normal click.
     */
    @Override
    public final void AJl(com.calldorado.ui.aftercall.card_list.beF card) {
        String subject = card.ZIU();
        String text = card.p0Z();
        card.mmM();
        CardsFeatureView.shareText(this.feature, subject, text);
        CardEventTracker.getInstance(this.feature.context).trackCardClick(card.mmM());
    }

    /**
     * Rebuilds a string from ENCODED_NAMES. The length is lengthKey*9+14, so a key of 1 gives 23
     * bytes. Reading starts at offsetKey*22+4, and the first byte is 103-startKey*6. Each later
     * byte is the previous byte minus the next table entry minus 8, read forward one entry at a
     * time.
     */
    private static String decodeName(int offsetKey, short lengthKey, byte startKey) {
        int start = 103 - startKey * 6;
        byte[] source = ENCODED_NAMES;
        int index = offsetKey * 22 + 4;
        int length = lengthKey * 9 + 14;
        byte[] result = new byte[length];
        int last = length - 1;
        decode:
        {
            int step;
            int count;
            int position;
            int current;
            if (source == null) {
                step = start;
                count = 0;
                position = index;
                current = index;
            } else {
                count = 0;
                result[count] = (byte) start;
                // Stops after the first byte when only one byte is requested. With the length
                // formula used here that needs a lengthKey that makes the length exactly 1.
                if (count == last) {
                    break decode;
                }
                step = source[index];
                count++;
                position = index;
                current = start;
            }
            while (true) {
                position++;
                // The running value is an int and is only narrowed to a byte on storage, so
                // wrap-around keeps the low eight bits.
                current = current - step - 8;
                result[count] = (byte) current;
                if (count == last) {
                    break;
                }
                step = source[position];
                count++;
            }
        }
        // This String constructor sets each char to the byte's unsigned value with a zero high
        // byte, so negative bytes become chars 128 to 255.
        return new String(result, 0);
    }

    // Lets checked throwables from the reflective lookups pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and any throwable, checked or not, leaves
        // without being wrapped. Callers write throw rethrow(...) so the statement still ends
        // their control flow.
        throw (T) thrown;
    }
}
