/*
 * Gives typed access to the permission screen's tvAllow text view. The inflate and bind factories
 * all resolve to R.layout.activity_permission through ViewDataBinding, and the subclass
 * constructor sets the final field once.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.activity_permission; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAllow;

  /**
   * _localFieldCount is passed on to ViewDataBinding; tvAllow is stored as given.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllow = tvAllow;
  }

  /**
   * Forwards with the default component; attachToRoot decides whether the new tree joins root.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds the root view itself.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, passed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  /**
   * The view has to be the root of an inflated activity_permission tree; bind's result is cast to
   * this type.
   */
  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
