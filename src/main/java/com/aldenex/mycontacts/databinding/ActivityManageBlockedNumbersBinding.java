/*
 * Gives typed access to seven views of the blocked numbers screen. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_manage_blocked_numbers, and the
 * object returned is used as this type; its fields are final and set once by the subclass
 * constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

/**
 * Typed handle for R.layout.activity_manage_blocked_numbers; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivityManageBlockedNumbersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relSetDefault;

  @NonNull
  public final RecyclerView rvBlockNumbers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvNotFound;

  @NonNull
  public final MyTextView tvSetDefault;

  /**
   * _localFieldCount goes to ViewDataBinding; the Impl passes 0 since it observes no fields. Each
   * view argument is stored as given.
   */
  protected ActivityManageBlockedNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivAdd, ProgressBar progressBar, RelativeLayout relSetDefault, RecyclerView rvBlockNumbers, Toolbar toolbar, MyTextView tvNotFound, MyTextView tvSetDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.progressBar = progressBar;
    this.relSetDefault = relSetDefault;
    this.rvBlockNumbers = rvBlockNumbers;
    this.toolbar = toolbar;
    this.tvNotFound = tvNotFound;
    this.tvSetDefault = tvSetDefault;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to
   * root.
   */
  @NonNull
  public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All root-taking inflation runs here; component is passed through to inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageBlockedNumbersBinding>inflateInternal(inflater, R.layout.activity_manage_blocked_numbers, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from a container are not applied and the tree is
   * not attached.
   */
  @NonNull
  public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageBlockedNumbersBinding>inflateInternal(inflater, R.layout.activity_manage_blocked_numbers, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_manage_blocked_numbers tree; the result of
   * bind is cast to this type.
   */
  public static ActivityManageBlockedNumbersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageBlockedNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageBlockedNumbersBinding)bind(component, view, R.layout.activity_manage_blocked_numbers);
  }
}
