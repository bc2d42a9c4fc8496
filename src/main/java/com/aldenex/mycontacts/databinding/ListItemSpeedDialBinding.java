/*
 * Exposes the root RelativeLayout and five child views of list_item_speed_dial as typed public
 * fields. The static inflate overloads end in ViewDataBinding.inflateInternal with that layout id.
 * The bind overloads cast the result of ViewDataBinding.bind on a view that has already been
 * inflated. A concrete subclass passes the views to the constructor in the order declared here.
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

public abstract class ListItemSpeedDialBinding extends ViewDataBinding {
  /**
   * The background, favourite and profile images are separate views, each mapped from its own id.
   */
  @NonNull
  public final AppCompatImageView ivBackGround;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView more;

  /**
   * Taken from slot 0 of the mapped views, which is the layout root rather than a child id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Filled from R.id.tv_name.
   */
  @NonNull
  public final MyTextView tvName;

  /**
   * The arguments are positional, and four of them are image views, so a swapped order compiles
   * but binds the wrong images.
   */
  protected ListItemSpeedDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackGround, AppCompatImageView ivFavourite, AppCompatImageView ivProfile,
      AppCompatImageView more, RelativeLayout rlRoot, MyTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackGround = ivBackGround;
    this.ivFavourite = ivFavourite;
    this.ivProfile = ivProfile;
    this.more = more;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ListItemSpeedDialBinding>inflateInternal(inflater, R.layout.list_item_speed_dial, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the item is returned unattached.
    return ViewDataBinding.<ListItemSpeedDialBinding>inflateInternal(inflater, R.layout.list_item_speed_dial, null, false, component);
  }

  public static ListItemSpeedDialBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemSpeedDialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated list_item_speed_dial layout, or the cast fails.
    return (ListItemSpeedDialBinding)bind(component, view, R.layout.list_item_speed_dial);
  }
}
