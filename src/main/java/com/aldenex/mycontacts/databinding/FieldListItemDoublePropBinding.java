/*
 * Declares the data-binding type for the field_list_item_double_prop layout, exposing a
 * LinearLayout root and two AppCompatTextViews for type and value. Each inflate and bind overload
 * either takes a binding component or falls back to DataBindingUtil's default. It then leaves
 * inflating or binding to ViewDataBinding, which returns a concrete subclass chosen by the layout
 * id.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class FieldListItemDoublePropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only subclasses construct this. The view arguments must already be found under _root, and
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
   */
  protected FieldListItemDoublePropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linRoot, AppCompatTextView tvType, AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linRoot = linRoot;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @NonNull
  public static FieldListItemDoublePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemDoublePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FieldListItemDoublePropBinding>inflateInternal(inflater, R.layout.field_list_item_double_prop, parent, attachToParent, component);
  }

  @NonNull
  public static FieldListItemDoublePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemDoublePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FieldListItemDoublePropBinding>inflateInternal(inflater, R.layout.field_list_item_double_prop, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the view must come from
   * field_list_item_double_prop, since that layout id selects the binding class.
   */
  @NonNull
  public static FieldListItemDoublePropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FieldListItemDoublePropBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FieldListItemDoublePropBinding)bind(component, view, R.layout.field_list_item_double_prop);
  }
}
