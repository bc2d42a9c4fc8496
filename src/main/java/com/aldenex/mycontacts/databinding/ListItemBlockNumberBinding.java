/*
 * Declares the data-binding holder for a blocked-number row, exposing its root, the profile
 * container, the profile and check images, and the number text. The overloads without a component
 * supply DataBindingUtil's default component to their twins. The twins pass list_item_block_number
 * to ViewDataBinding's inflateInternal or bind and cast the result to this type.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ListItemBlockNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final MyTextView tvBlockNumber;

  /**
   * relRoot is the layout root itself, while the other four are children; the implementation
   * passes them in this parameter order, not in the order of their slots.
   */
  protected ListItemBlockNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatImageView ivProfile, RelativeLayout relProfile,
      RelativeLayout relRoot, MyTextView tvBlockNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivProfile = ivProfile;
    this.relProfile = relProfile;
    this.relRoot = relRoot;
    this.tvBlockNumber = tvBlockNumber;
  }

  @NonNull
  public static ListItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ListItemBlockNumberBinding>inflateInternal(inflater, R.layout.list_item_block_number, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places the root.
    return ViewDataBinding.<ListItemBlockNumberBinding>inflateInternal(inflater, R.layout.list_item_block_number, null, false, component);
  }

  public static ListItemBlockNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBlockNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_item_block_number.
    return (ListItemBlockNumberBinding)bind(component, view, R.layout.list_item_block_number);
  }
}
