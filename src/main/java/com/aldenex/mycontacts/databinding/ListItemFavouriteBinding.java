/*
 * Gives typed access to ivProfile and tvName from R.layout.list_item_favourite. Static factories
 * inflate that layout or bind a view already inflated from it, and the overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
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
 * Typed handle for R.layout.list_item_favourite; the subclass supplies the views from the inflated tree.
 */
public abstract class ListItemFavouriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MyTextView tvName;

  /**
   * The subclass passes the two views in this order. _localFieldCount goes to the base class to
   * size its observed-field table.
   */
  protected ListItemFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivProfile, MyTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ends in ViewDataBinding.inflateInternal with this layout id. attachToRoot true adds the new
    // tree to root, while false only uses root for layout parameters.
    return ViewDataBinding.<ListItemFavouriteBinding>inflateInternal(inflater, R.layout.list_item_favourite, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ListItemFavouriteBinding>inflateInternal(inflater, R.layout.list_item_favourite, null, false, component);
  }

  public static ListItemFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast.
    return (ListItemFavouriteBinding)bind(component, view, R.layout.list_item_favourite);
  }
}
