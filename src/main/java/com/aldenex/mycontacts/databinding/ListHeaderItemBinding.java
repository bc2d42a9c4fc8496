/*
 * Declares the data-binding holder for the list header layout, exposing its one MyTextView and
 * static factories. Each overload without a component passes DataBindingUtil's default component
 * to its twin. The twin calls ViewDataBinding's inflateInternal or bind with the list_header_item
 * layout id and casts the result to this type.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ListHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView headerTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected ListHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_header_item under root, attaching only when attachToRoot is true, and returns
    // the binding for it.
    return ViewDataBinding.<ListHeaderItemBinding>inflateInternal(inflater, R.layout.list_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ListHeaderItemBinding>inflateInternal(inflater, R.layout.list_header_item, null, false, component);
  }

  public static ListHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from list_header_item; the cast assumes the
    // view comes from that layout.
    return (ListHeaderItemBinding)bind(component, view, R.layout.list_header_item);
  }
}
