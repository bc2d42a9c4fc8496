/*
 * Declares the data-binding holder for a call list row, exposing the root, the avatar image, the
 * caller name and the call status text. The overloads without a component pass DataBindingUtil's
 * default component to their twins. The twins call ViewDataBinding's inflateInternal or bind with
 * list_item_call_list and cast the result to this type.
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

public abstract class ListItemCallListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCallAvatar;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvCallerName;

  /**
   * relRoot is the layout root; the avatar and the two text views are children found by id.
   */
  protected ListItemCallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCallAvatar, RelativeLayout relRoot, AppCompatTextView tvCallStatus,
      AppCompatTextView tvCallerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallAvatar = ivCallAvatar;
    this.relRoot = relRoot;
    this.tvCallStatus = tvCallStatus;
    this.tvCallerName = tvCallerName;
  }

  @NonNull
  public static ListItemCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ListItemCallListBinding>inflateInternal(inflater, R.layout.list_item_call_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root still has to be added by the caller.
    return ViewDataBinding.<ListItemCallListBinding>inflateInternal(inflater, R.layout.list_item_call_list, null, false, component);
  }

  public static ListItemCallListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCallListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_item_call_list.
    return (ListItemCallListBinding)bind(component, view, R.layout.list_item_call_list);
  }
}
