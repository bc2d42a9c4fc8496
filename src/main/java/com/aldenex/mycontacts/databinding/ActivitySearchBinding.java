/*
 * Gives the search layout a typed binding with three public views: the search text field, the back
 * icon and the contact list. Static factories either inflate R.layout.activity_search or bind a
 * view that was already inflated from it. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated variants that call the ViewDataBinding helpers.
 * The concrete subclass supplies the views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyEditText;

/**
 * Typed handle for R.layout.activity_search; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * The parameter order is etSearch, ivBack, rvContactList. This differs from the slot numbers the
   * subclass assigns, so the subclass has to pass its slots in this order rather than by index.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, MyEditText etSearch, AppCompatImageView ivBack, RecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvContactList = rvContactList;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent. With attachToRoot false, the parent only supplies layout
    // parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
