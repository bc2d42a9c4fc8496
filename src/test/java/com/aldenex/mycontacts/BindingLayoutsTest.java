/*
 * Checks that each layout resource in LAYOUTS inflates through DataBindingUtil to a non-null
 * binding under the app theme, with Robolectric supplying resources so no device is needed. The
 * single test builds one themed inflater, walks the array and names any failing layout by its
 * resource entry name.
 */
package com.aldenex.mycontacts;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric's runner supplies the Application, its resources and the generated R ids that the
 * test resolves.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Every id here must be a data-binding layout, because DataBindingUtil.inflate returns null
     * for a layout with no generated binding. A binding layout missing from this array is not
     * checked at all.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_add_to_group_contact,
            R.layout.activity_call_history_detail,
            R.layout.activity_call_report,
            R.layout.activity_callerid_sdk_permission,
            R.layout.activity_camera_reader,
            R.layout.activity_card_detail,
            R.layout.activity_card_list,
            R.layout.activity_create_new_contact,
            R.layout.activity_display_contact,
            R.layout.activity_display_contact_content,
            R.layout.activity_group_contact_list,
            R.layout.activity_import,
            R.layout.activity_incoming_calls,
            R.layout.activity_keypad,
            R.layout.activity_main,
            R.layout.activity_manage_blocked_numbers,
            R.layout.activity_permission,
            R.layout.activity_privacy_policy,
            R.layout.activity_profile_creator,
            R.layout.activity_qr_code_scanner,
            R.layout.activity_search,
            R.layout.activity_setting,
            R.layout.activity_splash_screen,
            R.layout.activity_start_up,
            R.layout.bottom_sheet_call_log_options,
            R.layout.callhistroylist_rowlist,
            R.layout.custom_contat_ad,
            R.layout.dialog_rate_us,
            R.layout.field_list_item_double_prop,
            R.layout.field_list_item_name,
            R.layout.field_list_item_single_prop,
            R.layout.fragment_call_logs,
            R.layout.fragment_contact_dialog,
            R.layout.fragment_contacts,
            R.layout.fragment_dialog_add_number,
            R.layout.fragment_dialog_sim,
            R.layout.fragment_favourites,
            R.layout.fragment_report,
            R.layout.fragment_speed_dial,
            R.layout.fragment_suggestion,
            R.layout.galleryad_logs_layout,
            R.layout.item_sim_list,
            R.layout.layout_overlay_view,
            R.layout.list_header_item,
            R.layout.list_item_alphabet_header,
            R.layout.list_item_block_number,
            R.layout.list_item_call_list,
            R.layout.list_item_card,
            R.layout.list_item_contacts,
            R.layout.list_item_favourite,
            R.layout.list_item_import_vcf_file,
            R.layout.list_item_mange_calls,
            R.layout.list_item_profile_emojis,
            R.layout.list_item_recent_call,
            R.layout.list_item_speed_dial,
            R.layout.load_more
    };

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        // The themed wrapper makes the layouts' theme attributes resolve against AppTheme rather
        // than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int layout : LAYOUTS) {
            // Used only as the assertion message, so a failure reads as, for example,
            // "activity_main" rather than a bare integer id.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // The null parent and false attach flag inflate each layout on its own, so no layout
            // depends on another view tree.
            assertNotNull(name, DataBindingUtil.inflate(inflater, layout, null, false));
        }
    }
}
