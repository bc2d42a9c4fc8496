/*
 * Exposes ivCheck, ivProfile, tvName and tvNumber from R.layout.list_item_contacts as typed final
 * fields and offers static factories to inflate that layout or bind an existing view to it. Short
 * overloads pass DataBindingUtil.getDefaultComponent() to the component-taking ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

/**
 * Typed handle for R.layout.list_item_contacts; the subclass supplies the views from the inflated tree.
 */
public abstract class ListItemContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvNumber;

  /**
   * The subclass supplies the four views in this parameter order. Both image views share one type,
   * so a mixed-up order would assign the wrong view without any error.
   */
  protected ListItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCheck, AppCompatImageView ivProfile, MyTextView tvName, MyTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot true adds the inflated tree to it, while false only borrows
    // its layout parameters.
    return ViewDataBinding.<ListItemContactsBinding>inflateInternal(inflater, R.layout.list_item_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation is detached, so the caller must still place the returned binding's root view in a
    // container.
    return ViewDataBinding.<ListItemContactsBinding>inflateInternal(inflater, R.layout.list_item_contacts, null, false, component);
  }

  public static ListItemContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general base result to this layout's type.
    return (ListItemContactsBinding)bind(component, view, R.layout.list_item_contacts);
  }
}
