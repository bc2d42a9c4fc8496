/*
 * Abstract data-binding holder for layout_overlay_view, which exposes one AppCompatImageView,
 * ivApp, as a final field. Its static factories inflate the layout or bind an existing view
 * through ViewDataBinding with this layout's id, and the library builds the concrete subclass,
 * such as LayoutOverlayViewBindingImpl, which supplies the view. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutOverlayViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivApp;

  /**
   * ivApp is received already found and never reassigned.
   */
  protected LayoutOverlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
  }

  @NonNull
  public static LayoutOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<LayoutOverlayViewBinding>inflateInternal(inflater, R.layout.layout_overlay_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutOverlayViewBinding>inflateInternal(inflater, R.layout.layout_overlay_view, null, false, component);
  }

  public static LayoutOverlayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOverlayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_overlay_view, since the lookup uses that layout's
    // id.
    return (LayoutOverlayViewBinding)bind(component, view, R.layout.layout_overlay_view);
  }
}
