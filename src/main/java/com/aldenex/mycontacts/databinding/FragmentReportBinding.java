/*
 * Holds the three id-carrying views of R.layout.fragment_report as typed final fields and provides
 * static inflate and bind factories for that layout. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the longer ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.fragment_report; the subclass supplies the views from the inflated tree.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final RelativeLayout rlIncoming;

  @NonNull
  public final RelativeLayout rlOutgoing;

  /**
   * The field order here is the order in which the subclass passes views, so both constructors
   * change together. The views arrive already found in the tree.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameAdView, RelativeLayout rlIncoming, RelativeLayout rlOutgoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAdView = frameAdView;
    this.rlIncoming = rlIncoming;
    this.rlOutgoing = rlOutgoing;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters. When attachToRoot is true, it also becomes the
    // parent of the new tree.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general ViewDataBinding, hence the cast to this layout's type.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
