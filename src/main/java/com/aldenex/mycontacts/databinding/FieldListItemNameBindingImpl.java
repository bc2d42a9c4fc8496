/*
 * Builds the name-item binding. mapBindings fills four slots, the root LinearLayout at 0 and the
 * three text views at 1 to 3, and the constructors pass them on. Binding does nothing beyond
 * tracking a single dirty bit, as there are no variables or observed fields.
 */
package com.aldenex.mycontacts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldenex.mycontacts.R;

public class FieldListItemNameBindingImpl extends FieldListItemNameBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes read in the private constructor; the 4 slots
    // passed to mapBindings cover these three plus the root.
    sViewsWithIds.put(R.id.tvValue_1, 1);
    sViewsWithIds.put(R.id.tvValue_2, 2);
    sViewsWithIds.put(R.id.tvValue_3, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FieldListItemNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FieldListItemNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root is kept in a private field here, since the parent class declares no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only bit 0 is used. The constructor's call replaces the all-ones starting value, so
    // hasPendingBindings stays true until executeBindings clears it.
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
    return true;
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
