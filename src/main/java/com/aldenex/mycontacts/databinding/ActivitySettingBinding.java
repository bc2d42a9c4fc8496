/*
 * Exposes the six views of the settings layout as public final fields: the back icon, three row
 * layouts and two switches. It also offers static factories that inflate R.layout.activity_setting
 * or bind a view already inflated from it. Factories without a component fetch DataBindingUtil's
 * default component and forward to the deprecated variants, which call the ViewDataBinding
 * helpers. The concrete subclass pulls the views from the tree and fills the fields through the
 * protected constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.activity_setting; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAccounts;

  @NonNull
  public final LinearLayout llManageBlock;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final SwitchCompat switchHide;

  @NonNull
  public final SwitchCompat switchKeySound;

  /**
   * The subclass passes views in this parameter order, which is not the id order in its map.
   * Because switchHide and switchKeySound share a type, swapping them would still compile but
   * would bind the wrong switch.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LinearLayout llAccounts, LinearLayout llManageBlock, LinearLayout llSound, SwitchCompat switchHide, SwitchCompat switchKeySound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAccounts = llAccounts;
    this.llManageBlock = llManageBlock;
    this.llSound = llSound;
    this.switchHide = switchHide;
    this.switchKeySound = switchKeySound;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent. With attachToRoot false, it only supplies layout parameters; with
    // true, the tree is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
