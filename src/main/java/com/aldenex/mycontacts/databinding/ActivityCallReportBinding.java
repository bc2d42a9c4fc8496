/*
 * Gives typed access to the views of the activity_call_report layout: a header with a back icon
 * and a title, a progress bar, two call-log lists and a not-found message. It also exposes
 * layoutOptions, the binding of an included bottom-sheet layout. The static inflate and bind
 * methods all end in the base class with this layout's id. The overloads without a component use
 * DataBindingUtil's default. The subclass constructor sets all fields once.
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

public abstract class ActivityCallReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Unlike the view fields, this is a nested binding; the bottom sheet's own views are reached
   * through it.
   */
  @NonNull
  public final BottomSheetCallLogOptionsBinding layoutOptions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvCallLogs;

  @NonNull
  public final RecyclerView rvCallLogsDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvNotFound;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * The subclass passes the located views, the included binding and the number of observed fields.
   * The call report subclass passes 1, for layoutOptions.
   */
  protected ActivityCallReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, BottomSheetCallLogOptionsBinding layoutOptions,
      ProgressBar progressBar, RelativeLayout rlHeader, RecyclerView rvCallLogs,
      RecyclerView rvCallLogsDetail, Toolbar toolbar, MyTextView tvNotFound, MyTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutOptions = layoutOptions;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rvCallLogs = rvCallLogs;
    this.rvCallLogsDetail = rvCallLogsDetail;
    this.toolbar = toolbar;
    this.tvNotFound = tvNotFound;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_call_report, so the included bottom sheet is inflated as
    // part of the same tree.
    return ViewDataBinding.<ActivityCallReportBinding>inflateInternal(inflater, R.layout.activity_call_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root to a container.
    return ViewDataBinding.<ActivityCallReportBinding>inflateInternal(inflater, R.layout.activity_call_report, null, false, component);
  }

  public static ActivityCallReportBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type for the fixed layout id.
    return (ActivityCallReportBinding)bind(component, view, R.layout.activity_call_report);
  }
}
