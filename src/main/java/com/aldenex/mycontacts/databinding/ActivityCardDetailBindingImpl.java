/*
 * Concrete card-detail binding. mapBindings fills a fourteen-entry array, with the thirteen layout
 * ids in slots 1 to 13. The binding keeps the root from slot 0 in its own field and passes the
 * rest to the parent constructor. A single dirty bit, guarded by the instance lock, tracks whether
 * a rebind has been requested. executeBindings has nothing to copy into views, so running it only
 * clears that bit.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public class ActivityCardDetailBindingImpl extends ActivityCardDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The count given to mapBindings (14) must be one more than the highest slot here (13),
        // because slot 0 is the root. For example, R.id.iv_card maps to 5, so bindings[5] becomes
        // ivCard.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_add_contact, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.iv_card, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.rl_card_detail, 7);
        sViewsWithIds.put(R.id.ll_mobile, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.ivSendMessage, 10);
        sViewsWithIds.put(R.id.ll_company, 11);
        sViewsWithIds.put(R.id.tv_company, 12);
        sViewsWithIds.put(R.id.tv_email, 13);
    }

    /**
     * The parent exposes no field for the root view, so this class keeps it here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 sets every bit, and the constructor's invalidateAll then narrows it to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public ActivityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (ShapeableImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[1],
                (MyTextView) bindings[12],
                (MyTextView) bindings[13],
                (MyTextView) bindings[6],
                (MyTextView) bindings[9]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view. setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
