/*
 * Exposes the toolbar, progress bar and history RecyclerView of the activity_call_history_detail
 * layout as public final fields. The static inflate and bind methods all end in the base class
 * with this layout's resource id. The overloads without a component substitute DataBindingUtil's
 * default one. The subclass constructor sets each field once.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;

public abstract class ActivityCallHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass supplies the three views already found in the tree and the count of observed
   * fields that the base class needs.
   */
  protected ActivityCallHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvHistory, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this returns a binding for activity_call_history_detail only.
    return ViewDataBinding.<ActivityCallHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_call_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<ActivityCallHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_call_history_detail, null, false, component);
  }

  public static ActivityCallHistoryDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding that the base bind returns to this type.
    return (ActivityCallHistoryDetailBinding)bind(component, view, R.layout.activity_call_history_detail);
  }
}
