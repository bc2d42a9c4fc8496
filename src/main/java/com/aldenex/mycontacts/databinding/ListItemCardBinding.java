/*
 * Wraps the list_item_card layout, with typed final fields for ivMore and three MyTextView fields
 * (tvName, tvCompany, tvMobile). Static factories inflate the layout or bind an already inflated
 * view. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.list_item_card, with DataBindingUtil.getDefaultComponent() filled in where no component
 * is given.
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
 * Typed handle for R.layout.list_item_card; the subclass supplies the views from the inflated tree.
 */
public abstract class ListItemCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final MyTextView tvCompany;

  @NonNull
  public final MyTextView tvMobile;

  @NonNull
  public final MyTextView tvName;

  /**
   * Fields are set once here from views the subclass has already found. Their parameter order must
   * match the order in which the subclass passes its array slots.
   */
  protected ListItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivMore, MyTextView tvCompany, MyTextView tvMobile, MyTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvCompany = tvCompany;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives the item its layout parameters without
    // adding it to the parent.
    return ViewDataBinding.<ListItemCardBinding>inflateInternal(inflater, R.layout.list_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCardBinding>inflateInternal(inflater, R.layout.list_item_card, null, false, component);
  }

  public static ListItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from list_item_card, narrowed from the general base
    // type.
    return (ListItemCardBinding)bind(component, view, R.layout.list_item_card);
  }
}
