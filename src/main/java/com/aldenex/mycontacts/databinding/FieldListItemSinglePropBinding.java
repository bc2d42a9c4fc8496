/*
 * Declares the data-binding type for field_list_item_single_prop, exposing one TextView, tvValue.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated ones.
 * Those pass the layout id to ViewDataBinding to inflate or bind and return the concrete subclass.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class FieldListItemSinglePropBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue;

  /**
   * Subclasses pass the text view already found under _root, along with the observed-field count.
   */
  protected FieldListItemSinglePropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  @NonNull
  public static FieldListItemSinglePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemSinglePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FieldListItemSinglePropBinding>inflateInternal(inflater, R.layout.field_list_item_single_prop, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no layout parameters from a parent; the caller attaches the root.
   */
  @NonNull
  public static FieldListItemSinglePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemSinglePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FieldListItemSinglePropBinding>inflateInternal(inflater, R.layout.field_list_item_single_prop, null, false, component);
  }

  /**
   * Works only on a view inflated from field_list_item_single_prop, since the bind call resolves
   * the binding class by that layout id.
   */
  @NonNull
  public static FieldListItemSinglePropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemSinglePropBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FieldListItemSinglePropBinding)bind(component, view, R.layout.field_list_item_single_prop);
  }
}
