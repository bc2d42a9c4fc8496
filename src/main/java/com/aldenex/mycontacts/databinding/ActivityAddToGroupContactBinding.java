/*
 * Gives typed access to the views of the activity_add_to_group_contact layout: a search box,
 * toolbar icons, a selection header, a progress bar and the contact list. Callers get an instance
 * from one of the static inflate or bind methods and then read the public final view fields. Every
 * one of those methods ends in the base class with this layout's resource id. The overloads
 * without a component argument fill in DataBindingUtil's default component. The subclass
 * constructor assigns each field once, and no field is reassigned afterwards.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyEditText;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityAddToGroupContactBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText edtSearch;

  @NonNull
  public final FrameLayout frameToolBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack1;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RelativeLayout relSelectView;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final MyTextView tvSelect;

  /**
   * Subclasses pass views they have already found in the inflated tree. The local field count goes
   * to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityAddToGroupContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText edtSearch, FrameLayout frameToolBar, AppCompatImageView ivBack,
      AppCompatImageView ivBack1, AppCompatImageView ivDone, ProgressBar progressBar,
      RelativeLayout relSearch, RelativeLayout relSelectView, RecyclerView rvContactList,
      MyTextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.frameToolBar = frameToolBar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivDone = ivDone;
    this.progressBar = progressBar;
    this.relSearch = relSearch;
    this.relSelectView = relSelectView;
    this.rvContactList = rvContactList;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static ActivityAddToGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the new tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddToGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path here can only produce a binding for
    // activity_add_to_group_contact.
    return ViewDataBinding.<ActivityAddToGroupContactBinding>inflateInternal(inflater, R.layout.activity_add_to_group_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddToGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddToGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityAddToGroupContactBinding>inflateInternal(inflater, R.layout.activity_add_to_group_contact, null, false, component);
  }

  public static ActivityAddToGroupContactBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, for example one set through setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddToGroupContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the cast narrows it to this type
    // for the fixed layout id.
    return (ActivityAddToGroupContactBinding)bind(component, view, R.layout.activity_add_to_group_contact);
  }
}
