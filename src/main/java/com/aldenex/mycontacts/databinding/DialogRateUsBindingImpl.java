/*
 * Concrete binding for dialog_rate_us. A static table maps fifteen view IDs to slots 1 to 15, and
 * mapBindings walks the inflated tree to fill a 16-slot array whose slot 0 is the root
 * RelativeLayout. The private constructor then hands the slots to the abstract parent in its
 * parameter order. The layout declares no variables or expressions, so the dirty-flag methods only
 * record that a rebind was requested and clear the flag when executeBindings runs.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class DialogRateUsBindingImpl extends DialogRateUsBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Keys are view IDs and values are array indexes; index 0 is reserved for the root and is
        // not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRateLayout, 1);
        sViewsWithIds.put(R.id.layoutMessage, 2);
        sViewsWithIds.put(R.id.tvRateUsTitle, 3);
        sViewsWithIds.put(R.id.msg1, 4);
        sViewsWithIds.put(R.id.relFeedBackHeader, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.llFeedBack, 7);
        sViewsWithIds.put(R.id.tvFeedBackAdditionalTitle, 8);
        sViewsWithIds.put(R.id.edtFeedBack, 9);
        sViewsWithIds.put(R.id.llRateSubmit, 10);
        sViewsWithIds.put(R.id.tvMaybeLater, 11);
        sViewsWithIds.put(R.id.tvRateUs, 12);
        sViewsWithIds.put(R.id.llFeedBackSubmit, 13);
        sViewsWithIds.put(R.id.tvCancel, 14);
        sViewsWithIds.put(R.id.tvSubmit, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the fifteen views with IDs; adding a view with an ID
        // needs a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable local fields. Each cast index must agree with
        // the table; for example, edtFeedBack is slot 9 in both places.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.fuzzproductions.ratingbar.RatingBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout, and setRootTag then records this
        // binding on the root view so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; with no variables in the layout, one bit stands for
                // "everything invalid".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing; it reports true without checking the ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
