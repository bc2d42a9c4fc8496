/*
 * Concrete binding for the add-to-group layout; it has no bound variables and no observed fields,
 * so its work is locating views and tracking a pending-rebind flag. The public constructor lets
 * mapBindings fill an array of views by index, and the private constructor casts each slot into
 * the matching parent field. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags, and they touch it only under a lock on this: invalidation sets the flag and
 * execution clears it.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityAddToGroupContactBindingImpl extends ActivityAddToGroupContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameToolBar, 1);
        sViewsWithIds.put(R.id.relSelectView, 2);
        sViewsWithIds.put(R.id.ivBack1, 3);
        sViewsWithIds.put(R.id.tvSelect, 4);
        sViewsWithIds.put(R.id.ivDone, 5);
        sViewsWithIds.put(R.id.relSearch, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.edtSearch, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.rvContactList, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public ActivityAddToGroupContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 is the ten indexed views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddToGroupContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast index must match the put
        // calls above; for example, edtSearch was registered at 8, so it is read from bindings[8].
        super(bindingComponent, root, 0
            , (com.aldenex.mycontacts.view.MyEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[4]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, and then setRootTag records this binding on the root so
        // DataBindingUtil can find it from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which schedules a first pass through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets. Any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
