/*
 * Builds the binding for the new-contact form layout, which has no data variables and no
 * observable fields. The public constructor asks the library to walk the inflated tree and collect
 * 32 views into an array, using the static id-to-slot table. The private constructor then hands
 * those slots to the superclass fields. The dirty-flag methods only record whether a rebind is
 * pending, and executeBindings has no expressions to evaluate, so it just clears the flag.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityCreateNewContactBindingImpl extends ActivityCreateNewContactBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relHeader, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.ivAddUser, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.ivUser, 6);
        sViewsWithIds.put(R.id.edtFirstName, 7);
        sViewsWithIds.put(R.id.ivCompany, 8);
        sViewsWithIds.put(R.id.edtCompany, 9);
        sViewsWithIds.put(R.id.llAddNumber, 10);
        sViewsWithIds.put(R.id.ivMobile, 11);
        sViewsWithIds.put(R.id.edtMobile, 12);
        sViewsWithIds.put(R.id.viewMobile, 13);
        sViewsWithIds.put(R.id.spinnerMobile, 14);
        sViewsWithIds.put(R.id.ivMobileDropDown, 15);
        sViewsWithIds.put(R.id.ivEmail, 16);
        sViewsWithIds.put(R.id.edtEmail, 17);
        sViewsWithIds.put(R.id.viewEmail, 18);
        sViewsWithIds.put(R.id.spinnerEmail, 19);
        sViewsWithIds.put(R.id.ivEmailDropDown, 20);
        sViewsWithIds.put(R.id.ivLabel, 21);
        sViewsWithIds.put(R.id.edtLabel, 22);
        sViewsWithIds.put(R.id.viewAccount, 23);
        sViewsWithIds.put(R.id.spinnerAccount, 24);
        sViewsWithIds.put(R.id.ivAccountDropDown, 25);
        sViewsWithIds.put(R.id.relEmoji, 26);
        sViewsWithIds.put(R.id.rvEmoji, 27);
        sViewsWithIds.put(R.id.relGroup, 28);
        sViewsWithIds.put(R.id.llAddLabel, 29);
        sViewsWithIds.put(R.id.tvOk, 30);
        sViewsWithIds.put(R.id.tvCancel, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateNewContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one slot for the root plus one for each of the 31 ids above. It must grow when an
        // id is added, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments are positional and must follow the superclass
        // constructor's parameter order; each index is the slot put for that view's id, e.g.
        // bindings[9] is the view with id edtCompany.
        super(bindingComponent, root, 0
            , (com.aldenex.mycontacts.view.MyEditText) bindings[9]
            , (com.aldenex.mycontacts.view.MyEditText) bindings[17]
            , (com.aldenex.mycontacts.view.MyEditText) bindings[7]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[22]
            , (com.aldenex.mycontacts.view.MyEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.calldorado.ui.views.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[31]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[30]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root view, and setRootTag then stores this binding on the
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit, since the layout has nothing
                // else to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
