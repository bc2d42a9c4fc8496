package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.activity_profile_creator; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivityProfileCreatorBinding extends ViewDataBinding {
  protected ActivityProfileCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileCreatorBinding>inflateInternal(inflater, R.layout.activity_profile_creator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileCreatorBinding>inflateInternal(inflater, R.layout.activity_profile_creator, null, false, component);
  }

  public static ActivityProfileCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileCreatorBinding)bind(component, view, R.layout.activity_profile_creator);
  }
}
