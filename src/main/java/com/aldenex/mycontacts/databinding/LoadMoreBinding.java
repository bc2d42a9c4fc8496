/*
 * Exposes the ProgressBar and the root RelativeLayout of the load_more layout as typed public
 * fields. The static inflate overloads end in ViewDataBinding.inflateInternal with that layout id.
 * The bind overloads wrap a view that has already been inflated. A concrete subclass supplies both
 * views to the constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class LoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relRoot;

  protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout relRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.relRoot = relRoot;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LoadMoreBinding>inflateInternal(inflater, R.layout.load_more, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view returns unattached and without parent layout
    // params.
    return ViewDataBinding.<LoadMoreBinding>inflateInternal(inflater, R.layout.load_more, null, false, component);
  }

  public static LoadMoreBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated load_more layout, or the cast fails.
    return (LoadMoreBinding)bind(component, view, R.layout.load_more);
  }
}
