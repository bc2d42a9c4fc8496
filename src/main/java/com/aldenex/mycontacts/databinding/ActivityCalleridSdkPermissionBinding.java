/*
 * Gives typed access to the single allowPermission text view of the
 * activity_callerid_sdk_permission layout. Callers obtain it through the static inflate or bind
 * methods, which pass this layout's resource id to the base class. The overloads without a
 * component use DataBindingUtil's default one. The subclass constructor sets the field once.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class ActivityCalleridSdkPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowPermission;

  /**
   * The subclass hands over the located text view and the observed-field count that the base class
   * needs.
   */
  protected ActivityCalleridSdkPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allowPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowPermission = allowPermission;
  }

  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this can only inflate activity_callerid_sdk_permission.
    return ViewDataBinding.<ActivityCalleridSdkPermissionBinding>inflateInternal(inflater, R.layout.activity_callerid_sdk_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalleridSdkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the returned root has no container until the
    // caller adds it.
    return ViewDataBinding.<ActivityCalleridSdkPermissionBinding>inflateInternal(inflater, R.layout.activity_callerid_sdk_permission, null, false, component);
  }

  public static ActivityCalleridSdkPermissionBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalleridSdkPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general result of the base bind to this binding type.
    return (ActivityCalleridSdkPermissionBinding)bind(component, view, R.layout.activity_callerid_sdk_permission);
  }
}
