/*
 * Concrete binding for the contact display layout, which wraps an included content layout in a
 * nested binding. The constructor maps five slots (root, the include's parent, the include, the
 * toolbar and the fab), registers the nested binding and invalidates. Invalidation, pending
 * checks, the lifecycle owner and executeBindings are all passed on to the nested binding, so the
 * two rebind together. A whole-object change reported by the content binding sets a separate dirty
 * bit here.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityDisplayContactBindingImpl extends ActivityDisplayContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the RelativeLayout, holds one include of activity_display_contact_content, and
        // its binding goes into slot 2. The 5 passed above is the size of the whole bindings
        // array.
        sIncludes.setIncludes(1, 
            new String[] {"activity_display_contact_content"},
            new int[] {2},
            new int[] {com.aldenex.mycontacts.R.layout.activity_display_contact_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar and fab take slots 3 and 4, after the root and the two include slots.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityDisplayContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the content binding, watched through onFieldChange.
        super(bindingComponent, root, 1
            , (com.aldenex.mycontacts.databinding.ActivityDisplayContactContentBinding) bindings[2]
            , (com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the nested binding to this one, so its rebinds are driven from here.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate; bit 0x1 is left for content changes.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidate down so a full refresh also reaches the nested views.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested binding is dirty, e.g. flags here are 0 but
        // content was invalidated.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding observes with the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the content binding; any other id is not tracked and returns
                // false.
                return onChangeContent((com.aldenex.mycontacts.databinding.ActivityDisplayContactContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.aldenex.mycontacts.databinding.ActivityDisplayContactContentBinding Content, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole object
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1; returning true makes the base class schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after clearing this binding's own flags.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
