/*
 * Builds the main screen binding in three steps: the static table gives each view id a slot
 * number, mapBindings fills a 26-slot array from the inflated tree, and the private constructor
 * casts each slot to the matching field of the base class. The dirty flag then only tracks whether
 * a rebind is pending; executeBindings clears it without touching any view.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

/**
 * Fills the base-class fields from the view tree. This layout declares no variables or observed
 * fields.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Slot numbers run 1 to 25; slot 0 is the root, which needs no entry here. For example
        // R.id.toolbar maps to 21, and bindings[21] becomes the toolbar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
        sViewsWithIds.put(R.id.cardTop, 3);
        sViewsWithIds.put(R.id.icDrawer, 4);
        sViewsWithIds.put(R.id.icMore, 5);
        sViewsWithIds.put(R.id.icSearch, 6);
        sViewsWithIds.put(R.id.ivAdd, 7);
        sViewsWithIds.put(R.id.ivAppIcon, 8);
        sViewsWithIds.put(R.id.ivKeypad, 9);
        sViewsWithIds.put(R.id.llCallRecorder, 10);
        sViewsWithIds.put(R.id.llContact, 11);
        sViewsWithIds.put(R.id.llCreateGroup, 12);
        sViewsWithIds.put(R.id.llDefaultApp, 13);
        sViewsWithIds.put(R.id.llFavourites, 14);
        sViewsWithIds.put(R.id.llPrivacyPolicy, 15);
        sViewsWithIds.put(R.id.llSettings, 16);
        sViewsWithIds.put(R.id.llSuggestions, 17);
        sViewsWithIds.put(R.id.navigationView, 18);
        sViewsWithIds.put(R.id.rlSearch, 19);
        sViewsWithIds.put(R.id.rvGroups, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.tvAppName, 22);
        sViewsWithIds.put(R.id.tvTitle, 23);
        sViewsWithIds.put(R.id.vLine, 24);
        sViewsWithIds.put(R.id.viewPager, 25);
    }
    // views

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the highest slot number: 25 id slots plus the root slot 0 gives 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the root
        // DrawerLayout from bindings[0] comes fourth. Each cast must match the view's class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.navigation.NavigationView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[22]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[23]
            , (android.view.View) bindings[24]
            , (com.aldenex.mycontacts.utils.CustomViewPager) bindings[25]
            );
        // With the fields set, the root's tag is cleared, the binding is recorded on the root so
        // it can be looked up from that view, and invalidateAll marks a first rebind as pending.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 replaces the all-ones start value; requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use; true from
        // construction until the first executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
