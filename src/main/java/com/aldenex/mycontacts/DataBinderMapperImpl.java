/*
 * Turns an inflated root view into the typed binding object for one of 56 layouts. It also
 * translates between layout tag strings, layout resource ids and bindable property ids. A layout
 * resource id is first reduced through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 56. That
 * id picks one of two switch methods in blocks of fifty, and the method checks the root view's tag
 * string before constructing the binding. The lookup tables are filled in static initializers when
 * their class loads and are only read afterwards. collectDependencies returns two further mapper
 * instances from other packages alongside this one.
 */
package com.aldenex.mycontacts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.databinding.ActivityAddToGroupContactBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCallHistoryDetailBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCallReportBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCalleridSdkPermissionBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCameraReaderBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCardDetailBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCardListBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityCreateNewContactBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityDisplayContactBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityDisplayContactContentBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityGroupContactListBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityImportBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityIncomingCallsBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityKeypadBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityMainBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityManageBlockedNumbersBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityPermissionBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityPrivacyPolicyBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityProfileCreatorBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityQrCodeScannerBindingImpl;
import com.aldenex.mycontacts.databinding.ActivitySearchBindingImpl;
import com.aldenex.mycontacts.databinding.ActivitySettingBindingImpl;
import com.aldenex.mycontacts.databinding.ActivitySplashScreenBindingImpl;
import com.aldenex.mycontacts.databinding.ActivityStartUpBindingImpl;
import com.aldenex.mycontacts.databinding.BottomSheetCallLogOptionsBindingImpl;
import com.aldenex.mycontacts.databinding.CallhistroylistRowlistBindingImpl;
import com.aldenex.mycontacts.databinding.CustomContatAdBindingImpl;
import com.aldenex.mycontacts.databinding.DialogRateUsBindingImpl;
import com.aldenex.mycontacts.databinding.FieldListItemDoublePropBindingImpl;
import com.aldenex.mycontacts.databinding.FieldListItemNameBindingImpl;
import com.aldenex.mycontacts.databinding.FieldListItemSinglePropBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentCallLogsBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentContactDialogBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentContactsBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentDialogAddNumberBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentDialogSimBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentFavouritesBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentReportBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentSpeedDialBindingImpl;
import com.aldenex.mycontacts.databinding.FragmentSuggestionBindingImpl;
import com.aldenex.mycontacts.databinding.GalleryadLogsLayoutBindingImpl;
import com.aldenex.mycontacts.databinding.ItemSimListBindingImpl;
import com.aldenex.mycontacts.databinding.LayoutOverlayViewBindingImpl;
import com.aldenex.mycontacts.databinding.ListHeaderItemBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemAlphabetHeaderBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemBlockNumberBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemCallListBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemCardBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemContactsBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemFavouriteBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemImportVcfFileBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemMangeCallsBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemProfileEmojisBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemRecentCallBindingImpl;
import com.aldenex.mycontacts.databinding.ListItemSpeedDialBindingImpl;
import com.aldenex.mycontacts.databinding.LoadMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills in the abstract methods of the data binding library's DataBinderMapper. Instances hold no
 * fields of their own, so all shared state lives in the static tables, which never change after
 * loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids used as switch labels. Each must equal the literal put for the same layout in the
     * static block below, or a view is routed to the wrong case. Values run from 1 to 56 with none
     * repeated. 0 is left unused because the lookup returns 0 for a layout it does not hold.
     */
    private static final int LAYOUT_ACTIVITYADDTOGROUPCONTACT = 1;
    /**
     * Declared ahead of the constants for 2 and 3 but holds 4. Only the value matters, and it
     * pairs with the put for activity_callerid_sdk_permission.
     */
    private static final int LAYOUT_ACTIVITYCALLERIDSDKPERMISSION = 4;
    private static final int LAYOUT_ACTIVITYCALLHISTORYDETAIL = 2;
    private static final int LAYOUT_ACTIVITYCALLREPORT = 3;
    private static final int LAYOUT_ACTIVITYCAMERAREADER = 5;
    private static final int LAYOUT_ACTIVITYCARDDETAIL = 6;
    private static final int LAYOUT_ACTIVITYCARDLIST = 7;
    private static final int LAYOUT_ACTIVITYCREATENEWCONTACT = 8;
    private static final int LAYOUT_ACTIVITYDISPLAYCONTACT = 9;
    private static final int LAYOUT_ACTIVITYDISPLAYCONTACTCONTENT = 10;
    private static final int LAYOUT_ACTIVITYGROUPCONTACTLIST = 11;
    private static final int LAYOUT_ACTIVITYIMPORT = 12;
    private static final int LAYOUT_ACTIVITYINCOMINGCALLS = 13;
    private static final int LAYOUT_ACTIVITYKEYPAD = 14;
    private static final int LAYOUT_ACTIVITYMAIN = 15;
    private static final int LAYOUT_ACTIVITYMANAGEBLOCKEDNUMBERS = 16;
    private static final int LAYOUT_ACTIVITYPERMISSION = 17;
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 18;
    private static final int LAYOUT_ACTIVITYPROFILECREATOR = 19;
    private static final int LAYOUT_ACTIVITYQRCODESCANNER = 20;
    private static final int LAYOUT_ACTIVITYSEARCH = 21;
    private static final int LAYOUT_ACTIVITYSETTING = 22;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 23;
    private static final int LAYOUT_ACTIVITYSTARTUP = 24;
    private static final int LAYOUT_BOTTOMSHEETCALLLOGOPTIONS = 25;
    private static final int LAYOUT_CALLHISTROYLISTROWLIST = 26;
    private static final int LAYOUT_CUSTOMCONTATAD = 27;
    private static final int LAYOUT_DIALOGRATEUS = 28;
    private static final int LAYOUT_FIELDLISTITEMDOUBLEPROP = 29;
    private static final int LAYOUT_FIELDLISTITEMNAME = 30;
    private static final int LAYOUT_FIELDLISTITEMSINGLEPROP = 31;
    private static final int LAYOUT_FRAGMENTCALLLOGS = 32;
    private static final int LAYOUT_FRAGMENTCONTACTDIALOG = 33;
    private static final int LAYOUT_FRAGMENTCONTACTS = 34;
    private static final int LAYOUT_FRAGMENTDIALOGADDNUMBER = 35;
    private static final int LAYOUT_FRAGMENTDIALOGSIM = 36;
    private static final int LAYOUT_FRAGMENTFAVOURITES = 37;
    private static final int LAYOUT_FRAGMENTREPORT = 38;
    private static final int LAYOUT_FRAGMENTSPEEDDIAL = 39;
    private static final int LAYOUT_FRAGMENTSUGGESTION = 40;
    private static final int LAYOUT_GALLERYADLOGSLAYOUT = 41;
    private static final int LAYOUT_ITEMSIMLIST = 42;
    private static final int LAYOUT_LAYOUTOVERLAYVIEW = 43;
    private static final int LAYOUT_LISTHEADERITEM = 44;
    private static final int LAYOUT_LISTITEMALPHABETHEADER = 45;
    private static final int LAYOUT_LISTITEMBLOCKNUMBER = 46;
    private static final int LAYOUT_LISTITEMCALLLIST = 47;
    private static final int LAYOUT_LISTITEMCARD = 48;
    private static final int LAYOUT_LISTITEMCONTACTS = 49;
    /**
     * (50 - 1) / 50 = 0, so 50 is the last id dispatched to internalGetViewDataBinding0; 51 opens
     * the second block.
     */
    private static final int LAYOUT_LISTITEMFAVOURITE = 50;
    private static final int LAYOUT_LISTITEMIMPORTVCFFILE = 51;
    private static final int LAYOUT_LISTITEMMANGECALLS = 52;
    private static final int LAYOUT_LISTITEMPROFILEEMOJIS = 53;
    private static final int LAYOUT_LISTITEMRECENTCALL = 54;
    private static final int LAYOUT_LISTITEMSPEEDDIAL = 55;
    /**
     * The highest local id: (56 - 1) / 50 = 1, so it is handled by internalGetViewDataBinding1.
     */
    private static final int LAYOUT_LOADMORE = 56;
    /**
     * Maps an R.layout resource id to the local id above, with a capacity of 56 for its 56
     * entries. A layout absent from this table reads back as 0 from SparseIntArray.get, which
     * getDataBinder treats as not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

    static {
        // Runs once at class load. Each value repeats a LAYOUT_ constant's number as a literal.
        // Adding a layout therefore needs a new constant, a put here, a case in the switch method
        // for its block, and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_to_group_contact, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_history_detail, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_report, 3);
        // Value 4 pairs with LAYOUT_ACTIVITYCALLERIDSDKPERMISSION even though that constant is
        // declared before the ones for 2 and 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_callerid_sdk_permission, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_reader, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_detail, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_contact, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_contact, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_contact_content, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_contact_list, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_calls, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_blocked_numbers, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_creator, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_scanner, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_up, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_call_log_options, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callhistroylist_rowlist, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_contat_ad, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_list_item_double_prop, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_list_item_name, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_list_item_single_prop, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_logs, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_dialog, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_add_number, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_sim, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_dial, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.galleryad_logs_layout, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sim_list, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_overlay_view, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_item, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_alphabet_header, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_block_number, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_call_list, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contacts, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favourite, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_import_vcf_file, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mange_calls, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_emojis, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recent_call, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_speed_dial, 55);
        // Last entry, local id 56; the entry count matches the capacity given to the array.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more, 56);
    }

    /**
     * Returns the binding for a single root view, or null when layoutId is not in the table.
     * Example: a layout mapped to 49 passes the positive check and its tag is read. (49 - 1) / 50
     * = 0 sends it to internalGetViewDataBinding0, whose LAYOUT_LISTITEMCONTACTS case builds the
     * binding only if the tag equals the expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here instead of an exception, so the call falls through to
        // the null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Local ids start at 1, so any positive value is a layout this class knows.
        if (localizedLayoutId > 0) {
            // The tag is read once, before dispatch, so either switch method can compare it with
            // the string expected for the chosen layout.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root carries no tag fails here with a RuntimeException. A
                // tag that is present but wrong fails later, with IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Splits the range 1 to 56 into blocks of fifty: ids 1 to 50 give 0 and ids 51 to 56
            // give 1. Subtracting 1 first keeps 50 in block 0, since 50 / 50 alone would give 1.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                case 1:
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            }
        }
        // Reached only for unknown layouts, because the switch has a case for both block numbers a
        // value from 1 to 56 can produce.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Every case follows one pattern: if the tag equals the layout's
     * expected string, the binding is constructed from the component and the view. Otherwise an
     * IllegalArgumentException names the layout and the tag received. The string literal is the
     * receiver of equals, so a tag of another type simply fails to match.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
                                                        View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Local id 1. The tag "layout/activity_add_to_group_contact_0" builds the binding; any
            // other non-null tag throws.
            case LAYOUT_ACTIVITYADDTOGROUPCONTACT: {
                if ("layout/activity_add_to_group_contact_0".equals(tag)) {
                    return new ActivityAddToGroupContactBindingImpl(component, view);
                }
                // Puts the received tag into the message. A null tag never gets this far, because
                // getDataBinder throws first.
                throw new IllegalArgumentException("The tag for activity_add_to_group_contact is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCALLHISTORYDETAIL: {
                if ("layout/activity_call_history_detail_0".equals(tag)) {
                    return new ActivityCallHistoryDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_history_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCALLREPORT: {
                if ("layout/activity_call_report_0".equals(tag)) {
                    return new ActivityCallReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_report is invalid. Received: " + tag);
            }
            // Appears after the cases for 2 and 3 because the cases follow numeric order; this
            // label's value is 4.
            case LAYOUT_ACTIVITYCALLERIDSDKPERMISSION: {
                if ("layout/activity_callerid_sdk_permission_0".equals(tag)) {
                    return new ActivityCalleridSdkPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_callerid_sdk_permission is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCAMERAREADER: {
                if ("layout/activity_camera_reader_0".equals(tag)) {
                    return new ActivityCameraReaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_reader is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCARDDETAIL: {
                if ("layout/activity_card_detail_0".equals(tag)) {
                    return new ActivityCardDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCARDLIST: {
                if ("layout/activity_card_list_0".equals(tag)) {
                    return new ActivityCardListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATENEWCONTACT: {
                if ("layout/activity_create_new_contact_0".equals(tag)) {
                    return new ActivityCreateNewContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_new_contact is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDISPLAYCONTACT: {
                if ("layout/activity_display_contact_0".equals(tag)) {
                    return new ActivityDisplayContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_display_contact is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDISPLAYCONTACTCONTENT: {
                if ("layout/activity_display_contact_content_0".equals(tag)) {
                    return new ActivityDisplayContactContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_display_contact_content is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPCONTACTLIST: {
                if ("layout/activity_group_contact_list_0".equals(tag)) {
                    return new ActivityGroupContactListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_contact_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYIMPORT: {
                if ("layout/activity_import_0".equals(tag)) {
                    return new ActivityImportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_import is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYINCOMINGCALLS: {
                if ("layout/activity_incoming_calls_0".equals(tag)) {
                    return new ActivityIncomingCallsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_incoming_calls is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYKEYPAD: {
                if ("layout/activity_keypad_0".equals(tag)) {
                    return new ActivityKeypadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_keypad is invalid. Received: " + tag);
            }
            // Local id 15. The new binding receives the same component object that was handed to
            // getDataBinder, so a null component is passed on unchanged.
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMANAGEBLOCKEDNUMBERS: {
                if ("layout/activity_manage_blocked_numbers_0".equals(tag)) {
                    return new ActivityManageBlockedNumbersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_manage_blocked_numbers is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPERMISSION: {
                if ("layout/activity_permission_0".equals(tag)) {
                    return new ActivityPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPRIVACYPOLICY: {
                if ("layout/activity_privacy_policy_0".equals(tag)) {
                    return new ActivityPrivacyPolicyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPROFILECREATOR: {
                if ("layout/activity_profile_creator_0".equals(tag)) {
                    return new ActivityProfileCreatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_creator is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQRCODESCANNER: {
                if ("layout/activity_qr_code_scanner_0".equals(tag)) {
                    return new ActivityQrCodeScannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qr_code_scanner is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASHSCREEN: {
                if ("layout/activity_splash_screen_0".equals(tag)) {
                    return new ActivitySplashScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTARTUP: {
                if ("layout/activity_start_up_0".equals(tag)) {
                    return new ActivityStartUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start_up is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETCALLLOGOPTIONS: {
                if ("layout/bottom_sheet_call_log_options_0".equals(tag)) {
                    return new BottomSheetCallLogOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_call_log_options is invalid. Received: " + tag);
            }
            // The literal must equal the tag on the inflated view character for character. The
            // same string is also this layout's key in InnerLayoutIdLookup, so both copies have to
            // change together.
            case LAYOUT_CALLHISTROYLISTROWLIST: {
                if ("layout/callhistroylist_rowlist_0".equals(tag)) {
                    return new CallhistroylistRowlistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for callhistroylist_rowlist is invalid. Received: " + tag);
            }
            case LAYOUT_CUSTOMCONTATAD: {
                if ("layout/custom_contat_ad_0".equals(tag)) {
                    return new CustomContatAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_contat_ad is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGRATEUS: {
                if ("layout/dialog_rate_us_0".equals(tag)) {
                    return new DialogRateUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
            }
            case LAYOUT_FIELDLISTITEMDOUBLEPROP: {
                if ("layout/field_list_item_double_prop_0".equals(tag)) {
                    return new FieldListItemDoublePropBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for field_list_item_double_prop is invalid. Received: " + tag);
            }
            case LAYOUT_FIELDLISTITEMNAME: {
                if ("layout/field_list_item_name_0".equals(tag)) {
                    return new FieldListItemNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for field_list_item_name is invalid. Received: " + tag);
            }
            case LAYOUT_FIELDLISTITEMSINGLEPROP: {
                if ("layout/field_list_item_single_prop_0".equals(tag)) {
                    return new FieldListItemSinglePropBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for field_list_item_single_prop is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCALLLOGS: {
                if ("layout/fragment_call_logs_0".equals(tag)) {
                    return new FragmentCallLogsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_logs is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCONTACTDIALOG: {
                if ("layout/fragment_contact_dialog_0".equals(tag)) {
                    return new FragmentContactDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCONTACTS: {
                if ("layout/fragment_contacts_0".equals(tag)) {
                    return new FragmentContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIALOGADDNUMBER: {
                if ("layout/fragment_dialog_add_number_0".equals(tag)) {
                    return new FragmentDialogAddNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_add_number is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDIALOGSIM: {
                if ("layout/fragment_dialog_sim_0".equals(tag)) {
                    return new FragmentDialogSimBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_sim is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFAVOURITES: {
                if ("layout/fragment_favourites_0".equals(tag)) {
                    return new FragmentFavouritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTREPORT: {
                if ("layout/fragment_report_0".equals(tag)) {
                    return new FragmentReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSPEEDDIAL: {
                if ("layout/fragment_speed_dial_0".equals(tag)) {
                    return new FragmentSpeedDialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_speed_dial is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUGGESTION: {
                if ("layout/fragment_suggestion_0".equals(tag)) {
                    return new FragmentSuggestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
            }
            case LAYOUT_GALLERYADLOGSLAYOUT: {
                if ("layout/galleryad_logs_layout_0".equals(tag)) {
                    return new GalleryadLogsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for galleryad_logs_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSIMLIST: {
                if ("layout/item_sim_list_0".equals(tag)) {
                    return new ItemSimListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sim_list is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTOVERLAYVIEW: {
                if ("layout/layout_overlay_view_0".equals(tag)) {
                    return new LayoutOverlayViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_overlay_view is invalid. Received: " + tag);
            }
            case LAYOUT_LISTHEADERITEM: {
                if ("layout/list_header_item_0".equals(tag)) {
                    return new ListHeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_header_item is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMALPHABETHEADER: {
                if ("layout/list_item_alphabet_header_0".equals(tag)) {
                    return new ListItemAlphabetHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_alphabet_header is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMBLOCKNUMBER: {
                if ("layout/list_item_block_number_0".equals(tag)) {
                    return new ListItemBlockNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_block_number is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMCALLLIST: {
                if ("layout/list_item_call_list_0".equals(tag)) {
                    return new ListItemCallListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_call_list is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMCARD: {
                if ("layout/list_item_card_0".equals(tag)) {
                    return new ListItemCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_card is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMCONTACTS: {
                if ("layout/list_item_contacts_0".equals(tag)) {
                    return new ListItemContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_contacts is invalid. Received: " + tag);
            }
            // Local id 50, the last one routed to this method.
            case LAYOUT_LISTITEMFAVOURITE: {
                if ("layout/list_item_favourite_0".equals(tag)) {
                    return new ListItemFavouriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_favourite is invalid. Received: " + tag);
            }
        }
        // Reached only if localizedLayoutId lies outside 1 to 50, which getDataBinder never sends
        // here.
        return null;
    }

    /**
     * Handles local ids 51 to 56 with the same tag check as internalGetViewDataBinding0. An id
     * from the first block reaching this method would get null rather than a binding, so the block
     * arithmetic in getDataBinder must match where each case is placed.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                                                        View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Local id 51: (51 - 1) / 50 = 1, the first id in this block.
            case LAYOUT_LISTITEMIMPORTVCFFILE: {
                if ("layout/list_item_import_vcf_file_0".equals(tag)) {
                    return new ListItemImportVcfFileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_import_vcf_file is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMMANGECALLS: {
                if ("layout/list_item_mange_calls_0".equals(tag)) {
                    return new ListItemMangeCallsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_mange_calls is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMPROFILEEMOJIS: {
                if ("layout/list_item_profile_emojis_0".equals(tag)) {
                    return new ListItemProfileEmojisBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_profile_emojis is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMRECENTCALL: {
                if ("layout/list_item_recent_call_0".equals(tag)) {
                    return new ListItemRecentCallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_recent_call is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMSPEEDDIAL: {
                if ("layout/list_item_speed_dial_0".equals(tag)) {
                    return new ListItemSpeedDialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_speed_dial is invalid. Received: " + tag);
            }
            // Local id 56, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
            case LAYOUT_LOADMORE: {
                if ("layout/load_more_0".equals(tag)) {
                    return new LoadMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for load_more is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 51 to 56.
        return null;
    }

    /**
     * Variant taking several root views. A null or empty array returns null at once. For a known
     * layout, the first view must carry a tag or a RuntimeException is thrown. No binding is
     * constructed from the array, so every call that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guard placed before views[0] is read below, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method. A result of 0 means the layout is unknown, and
        // the tag is then never read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the other elements of the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // Same exception type and message as the single-view method, so both entry points
                // fail the same way on an untagged root.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check: it turns a tag such as "layout/load_more_0" into
     * R.layout.load_more through InnerLayoutIdLookup. Both a null tag and an unknown tag give 0,
     * and callers cannot tell the two apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early for null. The map holds no null key, so the lookup below would also end in
        // 0.
        if (tag == null) {
            return 0;
        }
        // Goes through the nested holder class, so InnerLayoutIdLookup's table is built only the
        // first time a tag is looked up here.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only after the null check; unboxing the null returned for a missing key would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a BR id from 0 to 3. SparseArray.get gives null for any other
     * id, and that null is returned to the caller unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list holding two new mapper instances on every call. The capacity of 2 matches
     * the two adds, and the list order follows the order of the adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the data binding base adapters library, placed first in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Second mapper, from another package's data binding setup, created fresh like the first.
        result.add(new com.calldorado.android.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps the integer ids of bindable properties to their names. Being a nested holder, it is
     * loaded and filled only when convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Id 0 carries the name _all, and ids 1 to 3 follow. These four entries match the
            // capacity given to the array.
            sKeys.put(0, "_all");
            sKeys.put(1, "includingz");
            sKeys.put(2, "includus");
            sKeys.put(3, "onClickClass");
        }
    }

    /**
     * Maps each layout's tag string to its R.layout id, the reverse of the tag checks in the
     * switch methods. It holds 56 entries, one for each local id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

        static {
            // Each key is "layout/", then the resource name, then "_0". That is the same literal
            // the matching case compares against, so the two copies must stay identical.
            sKeys.put("layout/activity_add_to_group_contact_0", R.layout.activity_add_to_group_contact);
            sKeys.put("layout/activity_call_history_detail_0", R.layout.activity_call_history_detail);
            sKeys.put("layout/activity_call_report_0", R.layout.activity_call_report);
            sKeys.put("layout/activity_callerid_sdk_permission_0", R.layout.activity_callerid_sdk_permission);
            sKeys.put("layout/activity_camera_reader_0", R.layout.activity_camera_reader);
            sKeys.put("layout/activity_card_detail_0", R.layout.activity_card_detail);
            sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
            sKeys.put("layout/activity_create_new_contact_0", R.layout.activity_create_new_contact);
            sKeys.put("layout/activity_display_contact_0", R.layout.activity_display_contact);
            sKeys.put("layout/activity_display_contact_content_0", R.layout.activity_display_contact_content);
            sKeys.put("layout/activity_group_contact_list_0", R.layout.activity_group_contact_list);
            sKeys.put("layout/activity_import_0", R.layout.activity_import);
            sKeys.put("layout/activity_incoming_calls_0", R.layout.activity_incoming_calls);
            sKeys.put("layout/activity_keypad_0", R.layout.activity_keypad);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_manage_blocked_numbers_0", R.layout.activity_manage_blocked_numbers);
            sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_profile_creator_0", R.layout.activity_profile_creator);
            sKeys.put("layout/activity_qr_code_scanner_0", R.layout.activity_qr_code_scanner);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/activity_start_up_0", R.layout.activity_start_up);
            sKeys.put("layout/bottom_sheet_call_log_options_0", R.layout.bottom_sheet_call_log_options);
            sKeys.put("layout/callhistroylist_rowlist_0", R.layout.callhistroylist_rowlist);
            sKeys.put("layout/custom_contat_ad_0", R.layout.custom_contat_ad);
            sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
            sKeys.put("layout/field_list_item_double_prop_0", R.layout.field_list_item_double_prop);
            sKeys.put("layout/field_list_item_name_0", R.layout.field_list_item_name);
            sKeys.put("layout/field_list_item_single_prop_0", R.layout.field_list_item_single_prop);
            sKeys.put("layout/fragment_call_logs_0", R.layout.fragment_call_logs);
            sKeys.put("layout/fragment_contact_dialog_0", R.layout.fragment_contact_dialog);
            sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
            sKeys.put("layout/fragment_dialog_add_number_0", R.layout.fragment_dialog_add_number);
            sKeys.put("layout/fragment_dialog_sim_0", R.layout.fragment_dialog_sim);
            sKeys.put("layout/fragment_favourites_0", R.layout.fragment_favourites);
            sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
            sKeys.put("layout/fragment_speed_dial_0", R.layout.fragment_speed_dial);
            sKeys.put("layout/fragment_suggestion_0", R.layout.fragment_suggestion);
            sKeys.put("layout/galleryad_logs_layout_0", R.layout.galleryad_logs_layout);
            sKeys.put("layout/item_sim_list_0", R.layout.item_sim_list);
            sKeys.put("layout/layout_overlay_view_0", R.layout.layout_overlay_view);
            sKeys.put("layout/list_header_item_0", R.layout.list_header_item);
            sKeys.put("layout/list_item_alphabet_header_0", R.layout.list_item_alphabet_header);
            sKeys.put("layout/list_item_block_number_0", R.layout.list_item_block_number);
            sKeys.put("layout/list_item_call_list_0", R.layout.list_item_call_list);
            sKeys.put("layout/list_item_card_0", R.layout.list_item_card);
            sKeys.put("layout/list_item_contacts_0", R.layout.list_item_contacts);
            sKeys.put("layout/list_item_favourite_0", R.layout.list_item_favourite);
            sKeys.put("layout/list_item_import_vcf_file_0", R.layout.list_item_import_vcf_file);
            sKeys.put("layout/list_item_mange_calls_0", R.layout.list_item_mange_calls);
            sKeys.put("layout/list_item_profile_emojis_0", R.layout.list_item_profile_emojis);
            sKeys.put("layout/list_item_recent_call_0", R.layout.list_item_recent_call);
            sKeys.put("layout/list_item_speed_dial_0", R.layout.list_item_speed_dial);
            // Last of the 56 entries. HashMap.put on a key already present replaces its value, so
            // a copied line with a different id would silently shadow the earlier one.
            sKeys.put("layout/load_more_0", R.layout.load_more);
        }
    }
}
