/*
 * Exposes the eleven views of the profile creator layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which passes R.layout.activity_profile_creator to the ViewDataBinding helpers.
 * The concrete subclass finds the views in the tree and fills the fields through the protected
 * constructor, so every field is set once and never reassigned.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.activity_profile_creator; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivityProfileCreatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etWebsite;

  /**
   * Only subclasses call this. Each view argument is stored exactly as passed, and the first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected ActivityProfileCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, TextView tvSave, ImageView ivCard, LinearLayout llLines, EditText etName, EditText etJobTitle, EditText etCompany, EditText etPhone, EditText etEmail, EditText etAddress, EditText etWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.ivCard = ivCard;
    this.llLines = llLines;
    this.etName = etName;
    this.etJobTitle = etJobTitle;
    this.etCompany = etCompany;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.etAddress = etAddress;
    this.etWebsite = etWebsite;
  }

  @NonNull
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent. With attachToRoot false, root only supplies layout parameters for
    // the new root view; with true, LayoutInflater also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileCreatorBinding>inflateInternal(inflater, R.layout.activity_profile_creator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller has to place the returned
    // root into a container itself.
    return ViewDataBinding.<ActivityProfileCreatorBinding>inflateInternal(inflater, R.layout.activity_profile_creator, null, false, component);
  }

  public static ActivityProfileCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the library's bind step and casts the result, which
    // relies on the view having come from R.layout.activity_profile_creator.
    return (ActivityProfileCreatorBinding)bind(component, view, R.layout.activity_profile_creator);
  }
}
