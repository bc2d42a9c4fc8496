/*
 * Gives typed access to the views of the activity_camera_reader layout: a root RelativeLayout, a
 * SurfaceView, two image views and a text view. Callers create it through the static inflate
 * methods or attach it to an existing tree with bind. Each of those methods routes to the base
 * class with this layout's resource id. The overloads without a component substitute
 * DataBindingUtil's default. The subclass constructor assigns each public field once.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class ActivityCameraReaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The SurfaceView is exposed directly, so callers work with its surface through this field.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes the five located views and the observed-field count that the base class
   * uses to size its tracking table.
   */
  protected ActivityCameraReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCrop, AppCompatImageView ivScan, RelativeLayout rlRoot,
      SurfaceView surfaceView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.ivScan = ivScan;
    this.rlRoot = rlRoot;
    this.surfaceView = surfaceView;
    this.textView = textView;
  }

  @NonNull
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_camera_reader.
    return ViewDataBinding.<ActivityCameraReaderBinding>inflateInternal(inflater, R.layout.activity_camera_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityCameraReaderBinding>inflateInternal(inflater, R.layout.activity_camera_reader, null, false, component);
  }

  public static ActivityCameraReaderBinding bind(@NonNull View view) {
    // Binds views that are already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityCameraReaderBinding)bind(component, view, R.layout.activity_camera_reader);
  }
}
