/*
 * Declares the typed handle for the custom_contat_ad layout under the data binding library,
 * exposing seven views as public final fields. Each static factory ends in the library's
 * inflateInternal or bind with that layout id, and the library supplies a concrete subclass that
 * fills the fields from the inflated tree. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(); the deprecated forms let a caller pass one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class CustomContatAdBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the concrete subclass; unlike the name and number fields, it is a plain
   * TextView rather than MyTextView.
   */
  @NonNull
  public final TextView AD;

  /**
   * This is the layout's root view, not a child: the subclass fills it from slot 0 of the mapped
   * array.
   */
  @NonNull
  public final LinearLayout customGallery;

  @NonNull
  public final FrameLayout frmImg;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvNumber;

  protected CustomContatAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView AD, LinearLayout customGallery, FrameLayout frmImg, AppCompatImageView ivCheck,
      AppCompatImageView ivProfile, MyTextView tvName, MyTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AD = AD;
    this.customGallery = customGallery;
    this.frmImg = frmImg;
    this.ivCheck = ivCheck;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static CustomContatAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomContatAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; either way the binding
    // for the new views is returned.
    return ViewDataBinding.<CustomContatAdBinding>inflateInternal(inflater, R.layout.custom_contat_ad, root, attachToRoot, component);
  }

  @NonNull
  public static CustomContatAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomContatAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomContatAdBinding>inflateInternal(inflater, R.layout.custom_contat_ad, null, false, component);
  }

  /**
   * Binds views that already exist rather than inflating new ones; the library's result is cast to
   * this type.
   */
  public static CustomContatAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomContatAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomContatAdBinding)bind(component, view, R.layout.custom_contat_ad);
  }
}
