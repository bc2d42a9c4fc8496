/*
 * Gives typed access to linNoData, progressBar and rvFavContacts from R.layout.fragment_speed_dial
 * and supplies the static inflate and bind entry points for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the component-taking ones. Those
 * overloads are marked deprecated yet still carry every call to ViewDataBinding.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.fragment_speed_dial; the subclass supplies the views from the inflated tree.
 */
public abstract class FragmentSpeedDialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFavContacts;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount goes straight to the
   * base class, which uses it to size its observer table.
   */
  protected FragmentSpeedDialBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linNoData, ProgressBar progressBar, RecyclerView rvFavContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linNoData = linNoData;
    this.progressBar = progressBar;
    this.rvFavContacts = rvFavContacts;
  }

  @NonNull
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose getRoot() is the inflated tree. If attachToRoot is true, that tree
    // has already been added to root.
    return ViewDataBinding.<FragmentSpeedDialBinding>inflateInternal(inflater, R.layout.fragment_speed_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout root's own layout parameters are not applied because no parent is given.
    return ViewDataBinding.<FragmentSpeedDialBinding>inflateInternal(inflater, R.layout.fragment_speed_dial, null, false, component);
  }

  public static FragmentSpeedDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedDialBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and narrows the general result to this type.
    return (FragmentSpeedDialBinding)bind(component, view, R.layout.fragment_speed_dial);
  }
}
