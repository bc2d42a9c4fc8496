/*
 * Declares the managed-calls row's binding, exposing the caller avatar, the decline area and the
 * caller name. The overloads without a component pass the default component from DataBindingUtil
 * to the deprecated overloads. Those let ViewDataBinding inflate or bind list_item_mange_calls by
 * its id and return the concrete binding the library builds. The protected constructor receives
 * the three views already found by that binding.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.list_item_mange_calls; the subclass supplies the views from the inflated tree.
 */
public abstract class ListItemMangeCallsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCallAvatar;

  @NonNull
  public final RelativeLayout relDeclineCall;

  @NonNull
  public final AppCompatTextView tvCallerName;

  /**
   * Views arrive as avatar, decline area, then caller name; the concrete binding must pass them in
   * this order whatever slots they hold in its own array.
   */
  protected ListItemMangeCallsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCallAvatar, RelativeLayout relDeclineCall, AppCompatTextView tvCallerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallAvatar = ivCallAvatar;
    this.relDeclineCall = relDeclineCall;
    this.tvCallerName = tvCallerName;
  }

  @NonNull
  public static ListItemMangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null because the row is added to it.
    return ViewDataBinding.<ListItemMangeCallsBinding>inflateInternal(inflater, R.layout.list_item_mange_calls, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMangeCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and without a parent, so the caller adds the root to a parent.
    return ViewDataBinding.<ListItemMangeCallsBinding>inflateInternal(inflater, R.layout.list_item_mange_calls, null, false, component);
  }

  public static ListItemMangeCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMangeCallsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of list_item_mange_calls, since the library picks
    // the binding by that layout id.
    return (ListItemMangeCallsBinding)bind(component, view, R.layout.list_item_mange_calls);
  }
}
