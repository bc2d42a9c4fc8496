/*
 * Builds the home screen. It asks for any missing contact, call log, phone and camera permissions
 * and registers six page fragments alongside a parallel list of titles. A ViewPager is driven by a
 * bottom navigation whose item ids equal the page positions. On every page change, showPage
 * updates the toolbar title and the checked navigation item. The drawer jumps to fixed pages,
 * opens other screens, lists contact groups read from ContactsContract.Groups and offers a dialog
 * that inserts a new group. Back closes the drawer first; otherwise it shows the rating dialog,
 * which leads to the store page or a feedback email.
 */
package com.aldenex.mycontacts.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.GroupListAdapter;
import com.aldenex.mycontacts.ui.fragments.ContactsFragment;
import com.aldenex.mycontacts.ui.fragments.FavouritesFragment;
import com.aldenex.mycontacts.ui.fragments.SpeedDialFragment;
import com.aldenex.mycontacts.databinding.ActivityMainBinding;
import com.aldenex.mycontacts.interfaces.RateDialogDismissListener;
import com.aldenex.mycontacts.ui.fragments.RateUsDialogFragment;
import com.aldenex.mycontacts.databinding.DialogAddGroupBinding;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.ui.fragments.CallLogsFragment;
import com.aldenex.mycontacts.ui.fragments.ReportFragment;
import com.aldenex.mycontacts.ui.fragments.SuggestionFragment;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.GoogleDriveServiceHelper;

import java.util.ArrayList;

/**
 * The main screen: a toolbar, the pages of the app in a pager switched by the bottom navigation,
 * and the drawer.
 */
public class MainActivity extends AppCompatActivity implements RateDialogDismissListener {
    // Set when contacts changed elsewhere; the contacts page reloads on resume and clears it.
    public static boolean isContactUpdate = false;
    // The Drive session of the backup screens; null until the user signs in.
    public static GoogleDriveServiceHelper mDriveServiceHelper;
    // The bottom navigation holds at most five entries; further pages are reached from the drawer.
    private static final int MAX_BOTTOM_ITEMS = 5;
    /**
     * Request code for the group members screen; its result asks for the group list to be reloaded
     * through the "isRefresh" extra.
     */
    private static final int REQUEST_GROUP = 2002;
    /**
     * Each permission is checked in requestPermissions, and only those not yet granted are
     * requested, together in one batch under code 100.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    ActivityMainBinding binding;
    /**
     * pages and pageTitles are parallel lists that addPage fills together, so index i of each
     * matches pager position i.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    private final ArrayList<String> pageTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Runs before the pages exist. The answer arrives later in onRequestPermissionsResult,
        // which flags the pages to reload.
        requestPermissions();
        setUpPages();
        initView();
    }

    private void requestPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Skipped when every permission is already granted, so no dialog appears and
            // onRequestPermissionsResult is not called.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 100);
        }
    }

    /** The pages, in pager order. */
    private void setUpPages() {
        // The drawer shortcuts use positions 0, 2 and the last index, so changing the order here
        // also changes where they lead.
        addPage(new FavouritesFragment(), getString(R.string.favourites));
        addPage(new CallLogsFragment(), getString(R.string.recents));
        addPage(new ContactsFragment(), getString(R.string.contacts));
        addPage(new SpeedDialFragment(), getString(R.string.speed_dial));
        addPage(new ReportFragment(), getString(R.string.reports));
        addPage(new SuggestionFragment(), getString(R.string.tools));
    }

    private void addPage(Fragment fragment, String title) {
        pages.add(fragment);
        pageTitles.add(title);
    }

    public Fragment getFragment(int index) {
        // Returns null for an index past the last page instead of throwing; for example,
        // getFragment(6) with six pages returns null.
        return index < pages.size() ? pages.get(index) : null;
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.tvTitle.setText(R.string.app_name);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the other pages at STARTED, so only the
        // visible page reaches onResume.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances already held in pages, so the adapter never creates
                // fragments itself.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Every page stays loaded, so the contacts page fills its list early for the other screens.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));

        Menu menu = binding.bottomNavigation.getMenu();
        // Cleared first so that only the generated items remain, whatever the layout's menu
        // declared.
        menu.clear();
        // Each item's id and order are its page index. With six pages, ids 0 to 4 appear and the
        // sixth page gets no bottom item.
        for (int i = 0; i < pages.size() && i < MAX_BOTTOM_ITEMS; i++) {
            menu.add(Menu.NONE, i, i, pageTitles.get(i)).setIcon(R.drawable.ic_placeholder);
        }
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            // This works only because each item id equals its page position.
            binding.viewPager.setCurrentItem(item.getItemId());
            return true;
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving the contacts page ends its selection mode.
                if (!(pages.get(position) instanceof ContactsFragment)) {
                    sendBroadcast(new Intent("broadcast_close_action_mode"));
                }
                // Runs for navigation taps and for swipes alike, so the title and checked item
                // always follow the page.
                showPage(position);
            }
        });
        if (!pages.isEmpty()) {
            // ViewPager does not call onPageSelected for the initial page, so the first title and
            // checked item are set here.
            showPage(0);
        }

        binding.icDrawer.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.ivKeypad.setOnClickListener(v -> startActivity(new Intent(this, KeypadActivity.class)));
        // An empty "number" extra opens the contact creator without a prefilled number.
        binding.ivAdd.setOnClickListener(v -> startActivity(new Intent(this, CreateNewContactActivity.class).putExtra("number", "")));
        binding.icMore.setOnClickListener(v -> startActivity(new Intent(this, QrCodeScannerActivity.class)));
        binding.llFavourites.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Favourites is the first page.
            binding.viewPager.setCurrentItem(0);
        });
        binding.llContact.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Contacts is the third page.
            binding.viewPager.setCurrentItem(2);
        });
        binding.llPrivacyPolicy.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        });
        binding.llDefaultApp.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            launchSetDefaultDialerIntent();
        });
        binding.rlSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        binding.llSuggestions.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Tools is the last page.
            binding.viewPager.setCurrentItem(pages.size() - 1);
        });
        binding.llSettings.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, SettingActivity.class));
        });
        binding.rvGroups.setLayoutManager(new LinearLayoutManager(this));
        binding.llCreateGroup.setOnClickListener(v -> showCreateGroupDialog());
        loadGroups();
    }

    /** The drawer's list of contact groups; a tap opens the group's members. */
    private void loadGroups() {
        ArrayList<ContactBeen.Group> groups = new ArrayList<>();
        // Without the read permission the list stays empty, but the adapter is still set, so the
        // drawer shows no groups.
        if (AppUtils.isReadContact(this)) {
            String[] projection = {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE};
            try (Cursor cursor = getContentResolver().query(ContactsContract.Groups.CONTENT_URI, projection,
                    ContactsContract.Groups.DELETED + " = 0", null, ContactsContract.Groups.TITLE)) {
                while (cursor != null && cursor.moveToNext()) {
                    // Group is an inner class, so each one needs a new ContactBeen as its outer
                    // instance.
                    ContactBeen.Group group = new ContactBeen().new Group();
                    group.gId = cursor.getString(0);
                    group.gName = cursor.getString(1);
                    groups.add(group);
                }
            }
        }
        binding.rvGroups.setAdapter(new GroupListAdapter(this, groups, group -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, GroupContactListActivity.class);
            intent.putExtra("group_id", group.gId);
            intent.putExtra("title", group.gName);
            // Started for a result so the drawer list can be refreshed when the group screen
            // reports changes.
            startActivityForResult(intent, REQUEST_GROUP);
        }));
    }

    private void showCreateGroupDialog() {
        Dialog dialog = new Dialog(this);
        DialogAddGroupBinding dialogBinding = DialogAddGroupBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvOk.setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces is rejected like an empty one.
            String name = dialogBinding.etName.getText().toString().trim();
            if (name.isEmpty()) {
                AppUtils.showToast(this, "Please Enter Group Name");
                return;
            }
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Groups.TITLE, name);
            // Inserts a row with a title only; no account columns are set here.
            getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);
            dialog.dismiss();
            // Reloads from the provider so the new group appears in the drawer list.
            loadGroups();
        });
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The pages loaded before the answer: those that read contacts or calls load again (favourites on resume). */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These flags are set for any answer, granted or denied, and for any request code.
        isContactUpdate = true;
        SpeedDialFragment.isFavUpdate = true;
        sendBroadcast(new Intent("refresh_recents"));
        loadGroups();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP && data != null && data.getBooleanExtra("isRefresh", false)) {
            loadGroups();
        }
    }

    private void showPage(int position) {
        binding.tvTitle.setText(pageTitles.get(position));
        // findItem returns null for a page that has no bottom item, such as the sixth page, and
        // then nothing is checked.
        MenuItem item = binding.bottomNavigation.getMenu().findItem(position);
        if (item != null) {
            item.setChecked(true);
        }
    }

    private void launchSetDefaultDialerIntent() {
        // Uses the same request code 1001 as the contact screens. On Q and later no prompt appears
        // when the role is already held.
        AppUtils.requestDefaultDialer(this, 1001);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The rating prompt is the exit prompt: its "Maybe later" closes the app.
            RateUsDialogFragment rateUsDialogFragment = new RateUsDialogFragment();
            rateUsDialogFragment.setRateDialogDismissListener(this);
            rateUsDialogFragment.show(getSupportFragmentManager(), "rate_us");
        }
    }

    /** A rating above 3 opens the app's store page; a lower one sends the typed feedback by email. */
    @Override
    public void onRateDialogDismiss(int rating, String feedback) {
        // Ratings 4 and 5 open the store page. Ratings 0 to 3 go to email with the rating in the
        // subject; for example, a rating of 2 ends the subject with " feedback (2/5)".
        if (rating > 3) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback (" + rating + "/5)");
            intent.putExtra(Intent.EXTRA_TEXT, feedback);
            startActivity(Intent.createChooser(intent, "Send feedback"));
        }
    }
}
