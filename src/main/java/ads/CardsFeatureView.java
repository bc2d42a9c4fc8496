/*
 * Builds and shows the aftercall card tab. getRootView lazily creates a height-capped
 * RecyclerView, an adapter over cardList and a static AdVisibilityHelper that reports loaded ads
 * back through onAdLoaded. resetCards clears cardList, makes a fresh CardClickListener and runs
 * buildCardList. buildCardList reads the configured follow-up actions for the call type and maps
 * each action name to a numeric card type. It appends a card only when that type's own conditions
 * hold, then hands the list to the adapter on the main thread. Selection, resume and pause switch
 * the helper on and off, and the remaining public methods serve the click and dialog listeners.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.PermissionChecker;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.android.R;
import com.calldorado.configs.Configs;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApiSdk5;
import com.calldorado.search.contact.data_models.ContactManual;
import com.calldorado.search.data_models.Address;
import com.calldorado.search.data_models.Contact;
import com.calldorado.search.data_models.Item;
import com.calldorado.search.data_models.Phone;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.card_views.CardCallLog;
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventModel;
import com.calldorado.ui.aftercall.reengagement.database.dao.EventModel.AJl;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.ui.views.custom.MaxHeightRecyclerView;
import com.calldorado.util.CampaignUtil;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.DeviceUtil;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.StringUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.UpgradeUtil;
import com.calldorado.util.ViewUtil;
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker;
import com.google.android.gms.security.ProviderInstaller;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;
import java.util.Stack;
import java.util.TimeZone;

import org.json.JSONArray;

public final class CardsFeatureView extends CalldoradoFeatureView implements AdVisibilityHelper.AdLoadedListener {
    /**
     * Built once in getRootView. A null value means the view has not been created yet.
     */
    private MaxHeightRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private com.calldorado.ui.aftercall.card_list.xz3 cardAdapter;
    /**
     * Static, so it is shared by every instance. Each new root view replaces it and
     * aftercallDestroyed clears it, which is why every use checks for null.
     */
    private static AdVisibilityHelper scrollHelper;
    /**
     * The same list object is given to the adapter. buildCardList appends to it, resetCards clears
     * it, and CardClickListener replaces entries in it.
     */
    ArrayList<com.calldorado.ui.aftercall.card_list.beF> cardList = new ArrayList<>();
    /**
     * Recreated by resetCards before each build. Every interactive card registers this listener,
     * so it must exist before buildCardList runs.
     */
    private com.calldorado.ui.aftercall.card_list.beF.beF_2 cardListener;
    /**
     * Guards saveContactManual so the manual contact is sent at most once per view.
     */
    private boolean contactSaved = false;

    /**
     * Tracks whether this tab is the selected page. onResume restarts the helper only when it is
     * true.
     */
    private boolean selected = false;
    /**
     * Holds the active or inactive body text chosen for the alternative card.
     */
    private String alternativeText = "";
    private static final String TAG = "CardsViewPage";
    /**
     * Number of the favourite contact, set when the favourite card is built. CardClickListener
     * dials it when that card is tapped, and it stays null until then.
     */
    String favouriteNumber;
    private boolean silentActivation = false;
    Search search;
    /**
     * Once the alternative card has been built this stays true, and update() stops rebuilding the
     * list.
     */
    private boolean alternativeShown = false;
    /**
     * Ads that arrive while no adapter exists. refreshAdapter hands at most one of them over per
     * call.
     */
    Stack<AdResultSet> pendingAds = new Stack<>();
    /**
     * Guards insertReviewEvent so only the first rating is stored and sent.
     */
    boolean reviewSent = false;
    /**
     * Derived from the search once in the constructor. update() replaces search but leaves item
     * unchanged.
     */
    Item item;

    CalldoradoApplication calldoradoApp;

    // Encoded class and method names, resolved through decodeName
    public static final byte[] ENCODED_NAMES = {113, -128, -31, 64, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62,
            29, 52, 7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
    /**
     * Only its lowest bit is used, and 63 & 1 gives the key 1 for the method-name lookup.
     */
    public static final int DECODE_SEED = 63;

    public CardsFeatureView(Context context, Search search) {
        super(context);
        this.search = search;
        this.item = Search.lSH(search);
    }

    /**
     * The first call creates the list view, adapter and helper and fills the cards. Later calls
     * return the same view without rebuilding.
     */
    @Override
    public final View getRootView() {
        DebugLog.d(TAG, "getView: ");
        if (this.recyclerView == null) {
            this.calldoradoApp = CalldoradoApplication.AJl(this.context);
            this.recyclerView = new MaxHeightRecyclerView(this.context);
            // The screen height is converted and used as the list's maximum height, so the list
            // never grows taller than that value.
            this.recyclerView.setMaxHeight(CustomizationUtil.convertPixelsToDp(DeviceUtil.getScreenHeight(this.context), this.context));
            // Uses the customized background colour when n6C() is set, and a fixed light grey
            // otherwise.
            if (CalldoradoApplication.AJl(this.context).jbC().AJl().n6C()) {
                this.recyclerView.setBackgroundColor(CalldoradoApplication.AJl(this.context).Qu_().fXQ(false));
            } else {
                this.recyclerView.setBackgroundColor(Color.parseColor("#e8e8e8"));
            }
            this.layoutManager = new LinearLayoutManager(this.context);
            this.recyclerView.setLayoutManager(this.layoutManager);
            // Handing this view to the helper as the listener routes its loaded ads to onAdLoaded.
            scrollHelper = new AdVisibilityHelper(this.context, this.recyclerView, this);
            // Created before resetCards so resetCards keeps this adapter instead of making a
            // placeholder with an empty list.
            this.cardAdapter = new com.calldorado.ui.aftercall.card_list.xz3(this.context, this.cardList, this.recyclerView);
            // Fills cardList before the adapter is attached to the view.
            resetCards();
            this.recyclerView.setAdapter(this.cardAdapter);
            this.recyclerView.setNestedScrollingEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.recyclerView.setEdgeEffectFactory(new com.calldorado.ui.views.xz3());
            }
        }
        return this.recyclerView;
    }

    @Override
    public final void aftercallPaused() {
        super.aftercallPaused();
        if (scrollHelper != null) {
            scrollHelper.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String str = TAG;
        DebugLog.d(str, "onResume: ");
        if (this.selected && scrollHelper != null) {
            scrollHelper.resume();
        }
    }

    @Override
    public final void onSelected() {
        super.onSelected();
        this.selected = true;
        if (scrollHelper != null) {
            scrollHelper.resume();
        }
    }

    @Override
    public final void onUnselected() {
        super.onUnselected();
        this.selected = false;
        if (scrollHelper != null) {
            scrollHelper.pause();
        }
    }

    @Override
    public final boolean isActionTab() {
        return false;
    }

    @Override
    public final Drawable getIcon() {
        return AppCompatResources.getDrawable(this.context, R.drawable.cdo_ic_cards);
    }

    @Override
    public final void update(Search search2) {
        super.update(search2);
        this.search = search2;
        if (!this.alternativeShown) {
            resetCards();
        }
    }

    @Override
    public final void onScrolled() {
        if (scrollHelper != null) {
            scrollHelper.onScrolled();
        }
    }

    @Override
    public final void setVisibleRect(Rect rect) {
        super.setVisibleRect(rect);
        if (scrollHelper != null) {
            scrollHelper.setVisibleRect(this.visibleRect);
        }
    }

    /**
     * Builds cardList from configuration. When configs.jbC().oH() is true, only the alternative
     * card is offered. Otherwise each follow-up action for this call type is offered in its
     * configured order. Each action name is mapped to a type code, and the second switch decides
     * per type whether a card is added. Afterwards the list size is stored, the adapter refresh is
     * posted to the main thread and the helper resumes.
     */
    private void buildCardList() {
        try {
            ArrayList<com.calldorado.ui.aftercall.card_list.lSH> arrayList = new ArrayList<>();
            Configs configs = CalldoradoApplication.AJl(this.context).jbC();
            com.calldorado.ui.aftercall.follow_up_list.AJl followUpList = configs.ZIU().OnW()
                    .WY(getCallData(this.context).getType());
            DebugLog.d(TAG, "initCardList: " + followUpList.toString());
            if (configs.jbC().oH()) {
                arrayList.add(new com.calldorado.ui.aftercall.card_list.lSH("action", "alternative_card", "alternative_card"));
                this.alternativeShown = true;
            } else {
                for (int i = 0; i < followUpList.beF().size(); i++) {
                    // Drops every action whose name contains "mail", so an "email" action never
                    // becomes a card.
                    if (!((com.calldorado.ui.aftercall.follow_up_list.WY) followUpList.beF().get(i)).WY.contains("mail")) {
                        arrayList.add(new com.calldorado.ui.aftercall.card_list.lSH("action",
                                ((com.calldorado.ui.aftercall.follow_up_list.WY) followUpList.beF().get(i)).WY,
                                ((com.calldorado.ui.aftercall.follow_up_list.WY) followUpList.beF().get(i)).beF));
                    }
                }
            }
            DebugLog.d(TAG, "phoneNumber = " + getCallData(this.context).getPhone());
            for (com.calldorado.ui.aftercall.card_list.lSH action : arrayList) {
                DebugLog.d(TAG, "CardConstant: " + action.lSH);
                DebugLog.d("CardListAction", "name = " + action.lSH + ",      type = " + action.beF);
                int cardType;
                // Unknown names map to 0 and add nothing. Codes 321, 340, 350, 360, 410, 420, 500,
                // 600 to 660 and 690 are mapped but have no branch below, so they add no card
                // either.
                switch (action.lSH) {
                    case "callinfo":
                        cardType = 300;
                        break;
                    case "maps":
                        cardType = 320;
                        break;
                    case "email":
                        cardType = 340;
                        break;
                    case "abentry":
                        cardType = 350;
                        break;
                    case "ads":
                        cardType = 360;
                        break;
                    case "warn":
                        cardType = 370;
                        break;
                    case "bannerfree":
                        cardType = 380;
                        break;
                    case "helpus":
                        cardType = 390;
                        break;
                    case "nativeaction":
                        cardType = 400;
                        break;
                    case "carousel":
                        cardType = 410;
                        break;
                    case "contactinfo":
                        cardType = 420;
                        break;
                    case "greetings":
                        cardType = 430;
                        break;
                    case "reminder":
                        cardType = 440;
                        break;
                    case "rate":
                        cardType = 450;
                        break;
                    case "searchgoogle":
                        cardType = 460;
                        break;
                    case "calllog":
                        cardType = 480;
                        break;
                    case "nativead":
                        cardType = 500;
                        break;
                    case "car_callback":
                        cardType = 600;
                        break;
                    case "car_fastreply":
                        cardType = 610;
                        break;
                    case "car_addcontact":
                        cardType = 620;
                        break;
                    case "car_sendsms":
                        cardType = 630;
                        break;
                    case "car_settings":
                        cardType = 640;
                        break;
                    case "car_block":
                        cardType = 650;
                        break;
                    case "car_native":
                        cardType = 660;
                        break;
                    case "facts":
                        cardType = 510;
                        break;
                    case "quotes":
                        cardType = 520;
                        break;
                    case "favourite":
                        cardType = 670;
                        break;
                    case "no_answer":
                        cardType = 680;
                        break;
                    case "search":
                        cardType = 690;
                        break;
                    case "corona":
                        cardType = 321;
                        break;
                    case "feature":
                        cardType = 720;
                        break;
                    case "alternative_card":
                        cardType = 740;
                        break;
                    default:
                        cardType = 0;
                        break;
                }
                // Most branches catch Exception on their own, so a failure drops only that card
                // and the loop continues.
                switch (cardType) {
                    case 300:
                        try {
                            // Needs both a number and a cached call-info text from
                            // configs.ZIU().oy5(). That text becomes the card body.
                            if (!TextUtils.isEmpty(getCallData(this.context).getPhone()) && !TextUtils.isEmpty(configs.ZIU().oy5())) {
                                DebugLog.d(TAG, "CallInfoCache = " + configs.ZIU().oy5());
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).callInfoTitle, configs.ZIU().oy5(), 300);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                card.WY(this.context, R.font.share);
                                card.xz3(this.context, R.font.share);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add CALLINFO card");
                            e.printStackTrace();
                        }
                        break;
                    case 320:
                        try {
                            if (!TextUtils.isEmpty(getCallData(this.context).getPhone())) {
                                String addressText = "";
                                AbstractCollection collection = null;
                                if (this.item != null) {
                                    collection = this.item.beF();
                                }
                                // Address text is only built when the item has addresses.
                                // getAddressText can return null, and that is treated as empty.
                                if (collection != null && !collection.isEmpty()) {
                                    String text = getAddressText();
                                    if (text != null) {
                                        addressText = text;
                                    }
                                }
                                if (!addressText.isEmpty()) {
                                    // Skips the card when the whole text equals the first
                                    // address's ZIU part, which is what getAddressText returns
                                    // when only that part is set.
                                    if (this.item != null && !this.item.beF().isEmpty()
                                            && !addressText.equals(((Address) this.item.beF().get(0)).ZIU())) {
                                        com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(getCallData(this.context).getContactViewName(), addressText, 320);
                                        card.WY(this.context);
                                        card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                        this.cardList.add(card);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add MAPS card");
                            e.printStackTrace();
                        }
                        break;
                    case 370:
                        try {
                            // The warn card appears only for spam calls that have a formatted
                            // number, and that number is the card body.
                            if (!TextUtils.isEmpty(getCallData(this.context).getFormattedPhoneNumber()) && getCallData(this.context).isSpam()) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).warnFriendsTitle, getCallData(this.context).getFormattedPhoneNumber(), 370);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add WARN card");
                            e.printStackTrace();
                        }
                        break;
                    case 380:
                        try {
                            Context context = this.context;
                            String packageName;
                            // Same reflective lookup as in CardClickListener: a class and a
                            // no-argument method resolved from rebuilt names, invoked on the
                            // context for a package name. The inner catch unwraps
                            // InvocationTargetException.
                            try {
                                byte first = ENCODED_NAMES[38];
                                Class<?> targetClass = Class.forName(decodeName(first, first, first));
                                byte second = (byte) (DECODE_SEED & 1);
                                packageName = (String) targetClass.getMethod(decodeName(second, second, second), (Class<?>[]) null)
                                        .invoke(context, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Needs the package name to pass PackageFilter.accepts and
                            // configs.mmM().WY() to be true.
                            if (PackageFilter.accepts(packageName) && configs.mmM().WY()) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).bannerFreeTitle, null, 380);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add BANNERFREE card");
                            e.printStackTrace();
                        }
                        break;
                    case 390:
                        try {
                            if (!TextUtils.isEmpty(getCallData(this.context).getPhone())) {
                                // Looks up the contact by the raw number first, then by the
                                // cleaned number from getCleanPhoneNo when the first lookup finds
                                // nothing.
                                Contact contactByPhone = ContactApiSdk5.getApi().getContactByPhone(this.context, getCallData(this.context).getPhone());
                                if (contactByPhone == null) {
                                    contactByPhone = ContactApiSdk5.getApi().getContactByPhone(this.context, StringUtil.getCleanPhoneNo(getCallData(this.context).getPhone()));
                                }
                                // The help card is shown only for a number that is not a contact,
                                // when the beF.xz3 setting is off or the number is outside the
                                // EEA.
                                if (contactByPhone == null && (!com.calldorado.configs.beF.xz3(this.context) || !TelephonyUtil.isPhoneNumberInEEA(this.context, getCallData(this.context).getPhone())) && getCallData(this.context).getPhone() != null && !getCallData(this.context).getPhone().isEmpty()) {
                                    com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).helpUsTitle, LocalizedStrings.getInstance(this.context).helpUsText, 390);
                                    card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                    card.WY(this.context);
                                    this.cardList.add(card);
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add HELPUS card");
                            e.printStackTrace();
                        }
                        break;
                    case 400:
                        try {
                            CalldoradoCustomView customView = CalldoradoApplication.AJl(this.context).ZIU();
                            // Without a custom view from the application, the card is skipped and
                            // only logged.
                            if (customView != null) {
                                customView.setCalldoradoContext(this.context);
                                customView.setAftercall(true);
                                customView.isNativeView = true;
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF("Tap to see native content", "", 400);
                                // The card carries the custom view's root view and gets no click
                                // listener from here.
                                card.WY(customView.getRootView());
                                this.cardList.add(card);
                            } else {
                                DebugLog.d(TAG, "native customView=".concat(String.valueOf(customView)));
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add NATIVE_ACTION card");
                            e.printStackTrace();
                        }
                        break;
                    case 430:
                        try {
                            // "\n\n" is a placeholder body. The title is the greeting text, which
                            // updateGreeting may replace once calculateSunTime reports back.
                            com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(StringUtil.getGreeting(this.context), "\n\n", 430);
                            card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                            card.WY(this.context);
                            card.WY(this.context, R.font.share);
                            card.xz3(this.context, R.font.share);
                            this.cardList.add(card);
                            // calculateSunTime delivers its result to updateGreeting through a
                            // callback, which may arrive after the card is already listed.
                            StringUtil.calculateSunTime(this.context, sunTime -> updateGreeting(sunTime));
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add GREETINGS card");
                            e.printStackTrace();
                        }
                        break;
                    case 440:
                        try {
                            Context context = this.context;
                            String packageName;
                            try {
                                byte first = ENCODED_NAMES[38];
                                Class<?> targetClass = Class.forName(decodeName(first, first, first));
                                byte second = (byte) (DECODE_SEED & 1);
                                packageName = (String) targetClass.getMethod(decodeName(second, second, second), (Class<?>[]) null)
                                        .invoke(context, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Unlike the banner-free card, the reminder card depends only on the
                            // package filter.
                            if (PackageFilter.accepts(packageName)) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).reminderTitle, null, 440);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add REMINDER card");
                            e.printStackTrace();
                        }
                        break;
                    case 450:
                        try {
                            // The rate card is only offered for business numbers.
                            if (!TextUtils.isEmpty(getCallData(this.context).getPhone()) && getCallData(this.context).isBusiness()) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).rateTitle, null, 450);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                card.WY(this.context, R.font.share);
                                card.xz3(this.context, R.font.share);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add RATE card");
                            e.printStackTrace();
                        }
                        break;
                    case 460:
                        try {
                            // The search card needs an item but no call number, which matches the
                            // click handler's query taken from sZ2().p0Z().
                            if (this.item != null && TextUtils.isEmpty(getCallData(this.context).getPhone())) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).searchOnGoogleTitle, null, 460);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                card.WY(this.context);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add SEARCHGOOGLE card");
                            e.printStackTrace();
                        }
                        break;
                    case 480:
                        try {
                            DebugLog.d(TAG, "init call log card0");
                            // 0 is PermissionChecker.PERMISSION_GRANTED. Without call-log access
                            // no call-log card is built.
                            if (PermissionChecker.checkSelfPermission(this.context, "android.permission.READ_CALL_LOG") == 0) {
                                DebugLog.d(TAG, "init call log card1");
                                CardCallLog cardCallLog = new CardCallLog(this.context, getCallData(this.context).getPhone(), getCallData(this.context).getContactViewName());
                                if (cardCallLog.getCreateLog()) {
                                    DebugLog.d(TAG, "init call log card2");
                                    DebugLog.d(TAG, "adding call_log card");
                                    com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(cardCallLog.getHeaderString(), cardCallLog.getsummaryString(), 480);
                                    card.WY(this.context);
                                    card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                    this.cardList.add(card);
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add CALL_LOG card");
                            e.printStackTrace();
                        }
                        break;
                    case 510:
                        try {
                            DebugLog.e(TAG, "Failed to add HISTORY card");
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add HISTORY card");
                            e.printStackTrace();
                        }
                        break;
                    case 520:
                        DebugLog.d(TAG, "initCardList: QUOTES");
                        try {
                            Random random = new Random();
                            JSONArray quotes = configs.WY().xz3();
                            if (quotes != null && quotes.length() > 0) {
                                // Picks one quote uniformly at random. An element that is not a
                                // String throws ClassCastException, and the catch only logs it.
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).quotesTitle, (String) quotes.get(random.nextInt(quotes.length())), 520);
                                card.WY(this.context);
                                card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                this.cardList.add(card);
                            }
                        } catch (Exception e) {
                            DebugLog.d(TAG, "initCardList: " + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 670:
                        try {
                            if (!TextUtils.isEmpty(getCallData(this.context).getPhone())) {
                                com.calldorado.ui.aftercall.card_views.lSH favouriteCheck = new com.calldorado.ui.aftercall.card_views.lSH(this.context, getCallData(this.context).getPhone(), getCallData(this.context).isManualSearch());
                                // favouriteNumber is set only when a favourite card is actually
                                // added.
                                if (favouriteCheck.xz3()) {
                                    DebugLog.d(TAG, "Adding FAVOURITE card");
                                    if (!getCallData(this.context).isManualSearch()) {
                                        StatsReceiver.broadCastAfterCallClickEvent(this.context, "aftercall_shown_favourite");
                                    }
                                    com.calldorado.ui.aftercall.card_views.beF favourite = favouriteCheck.beF();
                                    this.favouriteNumber = favourite.beF();
                                    com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).favouriteTitle,
                                            LocalizedStrings.getInstance(this.context).favouriteCallPrefix + favourite.lSH() + "?", 670);
                                    card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.CARD);
                                    card.WY(this.context);
                                    this.cardList.add(card);
                                } else {
                                    DebugLog.e(TAG, "Should not show FAVOURITE card");
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.e(TAG, "Failed to add FAVOURITE card");
                            e.printStackTrace();
                        }
                        break;
                    case 680: {
                        // Only completed calls can produce this card, and the lookup must return
                        // call info.
                        if (getCallData(this.context).isCompletedCall()) {
                            String[] callInfo = com.calldorado.ui.aftercall.card_views.xz3.lSH(this.context).lSH(getCallData(this.context).getFormattedPhoneNumber());
                            if (callInfo != null) {
                                com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF();
                                card.AJl(680);
                                // Exact string match of callInfo[0] against a comma-separated
                                // preference list. A match gives the spam-styled card instead of
                                // the no-answer card.
                                String[] split = PreferenceManager.getDefaultSharedPreferences(this.context).getString("key_spam_number_list", "").split(",");
                                boolean inSpamList = false;
                                for (String number : split) {
                                    if (number.equals(callInfo[0])) {
                                        inSpamList = true;
                                        break;
                                    }
                                }
                                if (inSpamList) {
                                    card.WY(createSpamMissedCard(callInfo));
                                } else {
                                    card.WY(createNoAnswerCard(callInfo));
                                }
                                this.cardList.add(card);
                            }
                        }
                        break;
                    }
                    case 720: {
                        if (!CalldoradoApplication.AJl(this.context).jbC().AJl().n6C()) {
                            // featureHours is a comma-separated list of hour intervals measured
                            // from pKv(), the time the card was last shown.
                            String featureHours = CalldoradoApplication.AJl(this.context).jbC().ZIU().Cz();
                            long lastFeatureShown = CalldoradoApplication.AJl(this.context).jbC().ZIU().pKv();
                            for (String hours : Arrays.asList(featureHours.split(","))) {
                                if (!hours.isEmpty()) {
                                    // For example, hours "24" with a last-shown time T adds the
                                    // card once the current time reaches T + 86,400,000 ms. An
                                    // entry that is not yet due moves on to the next one.
                                    if (lastFeatureShown != -1L && System.currentTimeMillis() >= Integer.parseInt(hours) * 60 * 60 * 1000 + lastFeatureShown) {
                                        DebugLog.d(TAG, "initCardList: ".concat(String.valueOf(hours)));
                                        com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).featureTitle, LocalizedStrings.getInstance(this.context).featureText, 720);
                                        card.WY(this.context);
                                        card.AJl(720);
                                        card.WY(this.context);
                                        card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.FEATURE);
                                        this.cardList.add(card);
                                        // Records the new show time and blanks the used entry, so
                                        // "24,72" becomes ",72" and each interval fires at most
                                        // once. Blank entries are skipped on later builds.
                                        CalldoradoApplication.AJl(this.context).jbC().ZIU().xz3(System.currentTimeMillis());
                                        CalldoradoApplication.AJl(this.context).jbC().ZIU().jbC(clearEntry(featureHours, hours));
                                        break;
                                    }
                                    // A value of -1, written after the card was tapped, ends the
                                    // loop without adding the card.
                                    if (lastFeatureShown == -1L) {
                                        DebugLog.d(TAG, "initCardList: they clicked");
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 740:
                        try {
                            // dse() chooses the active or inactive text and stores 2 or 1 through
                            // ZIU().xz3. The activation event goes out only for non-organic users.
                            if (!configs.jbC().dse()) {
                                this.alternativeText = LocalizedStrings.getInstance(this.context).alternativeInactiveText;
                                configs.ZIU().xz3(1);
                            } else {
                                this.alternativeText = LocalizedStrings.getInstance(this.context).alternativeActiveText;
                                configs.ZIU().xz3(2);
                                if (!CampaignUtil.isOrganicUser(this.context)) {
                                    IntentUtil.sendFirebaseEventIfPossible(this.context, "WB_User_Activated_Silently", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, "");
                                }
                            }
                            com.calldorado.ui.aftercall.card_list.beF card = new com.calldorado.ui.aftercall.card_list.beF(LocalizedStrings.getInstance(this.context).alternativeTitle, this.alternativeText, 740);
                            card.AJl(740);
                            card.WY(this.context);
                            card.lSH(this.cardListener, com.calldorado.ui.aftercall.card_list.beF.AJl.ALTERNATIVE);
                            this.cardList.add(card);
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
            // Stores the number of cards built in the default preferences.
            android.preference.PreferenceManager.getDefaultSharedPreferences(this.context).edit().putInt("cardListSize", this.cardList.size()).apply();
            // Posting runs refreshAdapter on the main thread after the current work, whichever
            // thread built the list.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    CardsFeatureView.this.refreshAdapter();
                }
            });
            if (scrollHelper != null) {
                scrollHelper.resume();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the computed greeting on the adapter's xz3() element when there is one. Otherwise it
     * updates every greeting card (type 430) in cardList. Failures are ignored, so a late callback
     * after teardown has no effect.
     */
    private void updateGreeting(String greeting) {
        try {
            if (this.cardAdapter.xz3() != null) {
                this.cardAdapter.xz3().AJl(greeting);
                this.cardAdapter.notifyDataSetChanged();
                return;
            }
            for (com.calldorado.ui.aftercall.card_list.beF next : this.cardList) {
                if (next.mmM() == 430) {
                    next.AJl(greeting);
                    this.cardAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the adapter if it is missing, or passes it the current cardList. Then it delivers
     * one pending ad, so any further queued ads wait for later calls.
     */
    private void refreshAdapter() {
        if (this.cardAdapter == null) {
            DebugLog.d("CardsViewPage", "addCards: creating new adapter");
            this.cardAdapter = new com.calldorado.ui.aftercall.card_list.xz3(this.context, this.cardList, this.recyclerView);
        } else {
            this.cardAdapter.xz3(this.cardList);
        }
        if (!this.pendingAds.isEmpty()) {
            this.cardAdapter.AJl(this.pendingAds.pop());
        }
    }

    /**
     * Clears the cards and ensures an adapter exists, so onAdLoaded no longer queues ads. It
     * installs a new click listener and then builds the list again.
     */
    private void resetCards() {
        this.cardList.clear();
        if (this.cardAdapter == null) {
            this.cardAdapter = new com.calldorado.ui.aftercall.card_list.xz3(this.context, new ArrayList<>(), this.recyclerView);
        }
        try {
            // Asks Google Play services to update the security provider. Any failure, for example
            // when Play services is unavailable, is ignored and the cards are still built.
            ProviderInstaller.installIfNeeded(this.context);
        } catch (Exception e) {
            e.getMessage();
        }
        this.cardListener = new CardClickListener(this);
        buildCardList();
    }

    @Override
    public final void aftercallDestroyed() {
        super.aftercallDestroyed();
        if (scrollHelper != null) {
            scrollHelper.destroy();
            scrollHelper = null;
        }
        if (this.cardAdapter != null) {
            this.cardAdapter.beF();
        }
        CardEventTracker.getInstance(this.context).release();
    }

    /**
     * Ads go straight to the adapter when it exists. Otherwise they are queued for refreshAdapter
     * to deliver.
     */
    public final void onAdLoaded(AdResultSet adResultSet) {
        if (this.cardAdapter != null) {
            DebugLog.d(TAG, "onAdLoaded: adapter not null sending the view to adapter");
            this.cardAdapter.AJl(adResultSet);
            return;
        }
        DebugLog.d(TAG, "onAdLoaded: adapter IS NULL sending the view to the push list");
        this.pendingAds.push(adResultSet);
    }

    /**
     * Inflates the spam missed-call layout. callInfo[0] is the number shown, and the heading and
     * icon are white. A tap on the card is only tracked.
     */
    private View createSpamMissedCard(String[] callInfo) {
        View card = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cdo_spam_missed_call_card, null);
        ((TextView) card.findViewById(R.id.noAnswerCardHead)).setText(LocalizedStrings.getInstance(this.context).spamMissedCallTitle);
        ((TextView) card.findViewById(R.id.noAnswerCardHead)).setTextColor(Color.WHITE);
        String number = callInfo[0];
        ((TextView) card.findViewById(R.id.noAnswerCardData)).setText(number);
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(R.drawable.cdo_ic_warn);
        try {
            ViewUtil.changeDrawableColor(imageView.getDrawable(), Color.WHITE);
            ((FrameLayout) card.findViewById(R.id.noAnswerCardImage)).addView(imageView);
        } catch (Exception ignored) {
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardsFeatureView.this.onNoAnswerCardClicked(view);
            }
        });
        return card;
    }

    private void onNoAnswerCardClicked(View view) {
        CardEventTracker.getInstance(this.context).trackCardClick(680);
    }

    /**
     * Builds the no-answer or missed-call card from callInfo. Index 0 is the number, 1 is the
     * label, 2 is the time in milliseconds and 4 says whether it was a no-answer call. Tapping the
     * card background dials the number, and a show event is sent each time the card is built.
     */
    private View createNoAnswerCard(String[] callInfo) {
        String title;
        View card = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cdo_no_answer_card, null);
        final String number = callInfo[0];
        String label = callInfo[1];
        // Parsed with Long.parseLong below, so a non-numeric value throws NumberFormatException,
        // and the 680 branch in buildCardList has no catch of its own.
        String time = callInfo[2];
        // "true" gives the no-answer title. Any other value gives the missed-call title and a
        // mirrored icon.
        boolean isNoAnswer = callInfo[4].equals("true");
        callInfo[5].equals("true");
        ColorCustomization colorCustomization = CalldoradoApplication.AJl(this.context).Qu_();
        card.findViewById(R.id.noAnswerCardBg).setBackgroundColor(colorCustomization.ldI());
        if (isNoAnswer) {
            title = LocalizedStrings.getInstance(this.context).noAnswerTitle;
        } else {
            title = LocalizedStrings.getInstance(this.context).missedCallTitle;
        }
        ((TextView) card.findViewById(R.id.noAnswerCardHead)).setText(title);
        ((TextView) card.findViewById(R.id.noAnswerCardHead)).setTextColor(colorCustomization.xz3());
        ((TextView) card.findViewById(R.id.noAnswerCardData)).setTextColor(colorCustomization.xz3());
        SpannableString spannableString = new SpannableString(label + ", " + number);
        // Styles only the number part after ", ". Example: label "Home" (4 chars) and number "555"
        // give "Home, 555", with spans covering 6 to 9.
        spannableString.setSpan(new TypefaceSpan("sans-serif-light"), label.length() + 2, label.length() + number.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), label.length() + 2, label.length() + number.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) card.findViewById(R.id.noAnswerCardData)).setText(spannableString);
        ((TextView) card.findViewById(R.id.noAnswerCardDate)).setTextColor(colorCustomization.xz3());
        ((TextView) card.findViewById(R.id.noAnswerCardDate)).setText(DateUtils.formatDateTime(this.context, Long.parseLong(time),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_ABBREV_MONTH));
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(R.drawable.cdo_ic_missed_call_card);
        try {
            if (!isNoAnswer) {
                imageView.setScaleX(-1.0f);
            }
            ViewUtil.changeDrawableColor(imageView.getDrawable(), CalldoradoApplication.AJl(this.context).Qu_().WY(this.context));
            ((FrameLayout) card.findViewById(R.id.noAnswerCardImage)).addView(imageView);
        } catch (Exception ignored) {
        }
        card.findViewById(R.id.noAnswerCardBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardsFeatureView.this.handleNoAnswerClick(number, view);
            }
        });
        StatsReceiver.broadCastAfterCallClickEvent(this.context, "aftercall_no_answer_card_show");
        return card;
    }

    /**
     * Sends the click event, calls AJl() on the shared card helper, dials the number when the
     * context is an Activity and tracks the tap under type 680.
     */
    private void handleNoAnswerClick(String number, View view) {
        StatsReceiver.broadCastAfterCallClickEvent(this.context, "aftercall_no_answer_card_clicked");
        com.calldorado.ui.aftercall.card_views.xz3.lSH(this.context).AJl();
        if (this.context instanceof Activity) {
            TelephonyUtil.handleCallClick((Activity) this.context, number);
        }
        CardEventTracker.getInstance(this.context).trackCardClick(680);
    }

    /**
     * Sends a manually entered contact name with the number from sZ2().p0Z() as JSON in a bundle
     * to the communication worker. Only the first call does anything.
     */
    public final void saveContactManual(String name) {
        if (!this.contactSaved) {
            // The flag is set before sending, so a failed worker start is only logged and never
            // retried.
            this.contactSaved = true;
            ContactManual contactManual = new ContactManual();
            contactManual.setName(name);
            contactManual.setPhone(CalldoradoApplication.AJl(this.context).sZ2().p0Z());
            String jSONObject = ContactManual.toJson(contactManual).toString();
            DebugLog.d(TAG, "Contact manual json: ".concat(String.valueOf(jSONObject)));
            Bundle createBundle = UpgradeUtil.createBundle(this.context, "contact-manual");
            createBundle.putString("contact-manual-data", jSONObject);
            Intent intent = new Intent();
            intent.putExtra("bundle", createBundle);
            intent.putExtra("from", "ContactManualReceiver");
            try {
                CalldoradoCommunicationWorker.Companion.startWorker(this.context, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores one review event locally and asks the communication worker to send it. Later calls
     * are ignored once reviewSent is set.
     */
    public final void insertReviewEvent(int rating, String comment) {
        if (!this.reviewSent) {
            this.reviewSent = true;
            DebugLog.i(TAG, "Inserting review event to DB...!");
            // The formatter is shared on EventModel, so setting UTC here also affects every other
            // user of it.
            EventModel.AJl.setTimeZone(TimeZone.getTimeZone("UTC"));
            String format = EventModel.AJl.format(Calendar.getInstance().getTime());
            AJl eventType = AJl.COMPLETED;
            // Call types 1 to 6 map to event types. Any other value keeps COMPLETED.
            switch (getCallData(this.context).getType()) {
                case 1:
                    eventType = AJl.SEARCH;
                    break;
                case 2:
                    eventType = AJl.COMPLETED;
                    break;
                case 3:
                    eventType = AJl.MISSED;
                    break;
                case 4:
                    eventType = AJl.REDIAL;
                    break;
                case 5:
                    eventType = AJl.AUTOSUGGEST;
                    break;
                case 6:
                    eventType = AJl.UNKNOWN;
                    break;
                default:
                    break;
            }
            // Expects item to be non-null with at least one Phone. Otherwise this line throws
            // after reviewSent is already true.
            EventModel eventModel = new EventModel(eventType, getCallData(this.context).isBusiness(), getCallData(this.context).isIncoming(), getCallData(this.context).isInContacts(), EventModel.xz3.REVIEW, format, this.item.WY(), ((Phone) this.item.fXQ().get(0)).WY(), rating, comment);
            Bo.getInstance(this.context).insertEvent(eventModel);
            Intent intent = new Intent();
            intent.putExtras(UpgradeUtil.createBundle(this.context, "review"));
            intent.putExtra("from", "SendRatingReqReceiver");
            try {
                CalldoradoCommunicationWorker.Companion.startWorker(this.context, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a display address from the first address of the search's first result. It returns
     * null when there is no search, the result count is not positive, or the item has no
     * addresses. Empty parts are skipped.
     */
    public final String getAddressText() {
        Search search = this.search;
        if (search != null && search.lSH().intValue() > 0) {
            String str = "";
            AbstractCollection collection = this.item.beF();
            if (collection != null && !collection.isEmpty()) {
                AbstractList list = this.search.WY();
                boolean hasCityLine = false;
                // The emptiness check uses this.item, but the address itself is read from the
                // search's result list.
                Address address = (Address) ((Item) list.get(0)).beF().get(0);
                boolean countryOnNewLine = true;
                boolean hasStreet;
                if (address.WY() != null && !TextUtils.isEmpty(address.WY())) {
                    str = "" + address.WY();
                    if (address.lSH() != null && !TextUtils.isEmpty(address.lSH())) {
                        str = str + " " + address.lSH();
                    }
                    hasStreet = true;
                } else {
                    hasStreet = false;
                }
                // For example, WY "Main St", lSH "5", AJl "1000", beF "Town" and ZIU "Land" give
                // "Main St 5\n1000 Town, Land". Without the street parts the result is "1000 Town,
                // Land".
                if (address.beF() != null && !TextUtils.isEmpty(address.beF())) {
                    if (address.AJl() != null && !TextUtils.isEmpty(address.AJl())) {
                        if (hasStreet) {
                            str = str + "\n" + address.AJl() + " " + address.beF();
                        } else {
                            str = str + address.AJl() + " " + address.beF();
                        }
                        hasCityLine = true;
                    } else {
                        if (hasStreet) {
                            str = str + "\n" + address.beF();
                        } else {
                            str = str + address.beF();
                        }
                        hasCityLine = true;
                        countryOnNewLine = hasStreet;
                    }
                } else {
                    countryOnNewLine = hasStreet;
                }
                // With a city line, ZIU follows ", ". With only a street it goes on a new line.
                // With neither, it stands alone.
                if (address.ZIU() != null && !TextUtils.isEmpty(address.ZIU())) {
                    if (countryOnNewLine) {
                        if (hasCityLine) {
                            str = str + ", " + address.ZIU();
                        } else {
                            str = str + "\n" + address.ZIU();
                        }
                    } else if (hasCityLine) {
                        str = str + ", " + address.ZIU();
                    } else {
                        str = str + address.ZIU();
                    }
                }
                return str;
            }
        }
        return null;
    }

    static void shareText(CardsFeatureView view, String subject, String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        // With a null context no chooser is started.
        if (view.context != null) {
            view.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Rebuilds a string from ENCODED_NAMES. The length is 23-lengthKey*9, so a key of 0 gives 23
     * bytes and 1 gives 14. Reading starts at offsetKey*22+4, and the first byte is startKey*6+97.
     * Each later byte adds the next table entry minus 8 to the previous byte, and the result is
     * built with the same zero-high-byte String constructor as in CardClickListener.
     */
    private static String decodeName(short lengthKey, int offsetKey, byte startKey) {
        int index = offsetKey * 22 + 4;
        int length = 23 - lengthKey * 9;
        byte[] source = ENCODED_NAMES;
        int step = startKey * 6 + 97;
        byte[] result = new byte[length];
        decode:
        {
            int current;
            int count;
            if (source == null) {
                current = length;
                count = 0;
            } else {
                current = step;
                result[0] = (byte) current;
                count = 1;
                if (count == length) {
                    break decode;
                }
                step = source[index];
            }
            while (true) {
                index++;
                current = current + step - 8;
                result[count++] = (byte) current;
                if (count == length) {
                    break;
                }
                step = source[index];
            }
        }
        return new String(result, 0);
    }

    // Empties the first entry of the comma list that equals entry, keeping the other entries.
    private static String clearEntry(String list, String entry) {
        // The limit -1 keeps trailing empty parts, so the number of commas is preserved and
        // positions stay stable.
        String[] parts = list.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals(entry)) {
                parts[i] = "";
                break;
            }
        }
        return TextUtils.join(",", parts);
    }

    // Lets checked throwables from the reflective lookups pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets any throwable leave unwrapped through an unchecked cast to the erased T. Callers
        // use throw rethrow(...) to end their control flow.
        throw (T) thrown;
    }
}
