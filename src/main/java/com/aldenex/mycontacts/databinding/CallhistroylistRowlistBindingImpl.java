/*
 * Concrete data-binding class for the call history row layout. The static table maps six child
 * view ids to slots 1 to 6, and mapBindings walks the inflated tree into a seven-slot array with
 * the root in slot 0. The private constructor casts each slot into the matching base-class field.
 * No binding expressions are shown, so the dirty-flag cycle only sets and clears one bit:
 * invalidateAll marks it and asks for a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class CallhistroylistRowlistBindingImpl extends CallhistroylistRowlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDateTime, 1);
        sViewsWithIds.put(R.id.tvNumber, 2);
        sViewsWithIds.put(R.id.ivCallType, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
        sViewsWithIds.put(R.id.relSim, 5);
        sViewsWithIds.put(R.id.tvSimId, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CallhistroylistRowlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot number, 6, plus one for the root in slot 0; adding
        // an id to the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CallhistroylistRowlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[1]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[4]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[2]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding object on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flag is the whole binding pass, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but field initializers run before the constructor body, so
     * invalidateAll replaces this with 1 and a fresh binding reports pending bindings until
     * executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
