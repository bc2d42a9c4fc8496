/*
 * Gives typed access to the four id-bearing views of the fragment_contact_dialog layout, plus
 * factories that inflate that layout or wrap a root that already holds it. Each factory resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.fragment_contact_dialog, and the
 * overloads without a component argument use the default component.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class FragmentContactDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relContact;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MyTextView tvNoDataFound;

  /**
   * Receives views already cast by the subclass, so the argument order must match its casts; the
   * subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected FragmentContactDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relContact, RecyclerView rvContacts,
      AppCompatTextView tvCancel, MyTextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relContact = relContact;
    this.rvContacts = rvContacts;
    this.tvCancel = tvCancel;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDialogBinding>inflateInternal(inflater, R.layout.fragment_contact_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the root comes back detached and without container layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDialogBinding>inflateInternal(inflater, R.layout.fragment_contact_dialog, null, false, component);
  }

  public static FragmentContactDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_contact_dialog layout for the cast to hold.
   */
  @Deprecated
  public static FragmentContactDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactDialogBinding)bind(component, view, R.layout.fragment_contact_dialog);
  }
}
