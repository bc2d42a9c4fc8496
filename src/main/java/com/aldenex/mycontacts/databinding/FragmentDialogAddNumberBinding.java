/*
 * Gives typed access to the fragment_dialog_add_number layout, an AppCompatEditText for the number
 * and two MyTextView actions, plus factories that inflate the layout or wrap an existing root.
 * Every factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_dialog_add_number, and the overloads without a component pass the default one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class FragmentDialogAddNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtMobileNumber;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvOk;

  /**
   * Only the subclass calls this, with views cast in this exact order; it passes 0 for
   * _localFieldCount since it observes nothing.
   */
  protected FragmentDialogAddNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtMobileNumber, MyTextView tvCancel,
      MyTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMobileNumber = edtMobileNumber;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters, and root
   * may be null.
   */
  @NonNull
  public static FragmentDialogAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAddNumberBinding>inflateInternal(inflater, R.layout.fragment_dialog_add_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root with no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAddNumberBinding>inflateInternal(inflater, R.layout.fragment_dialog_add_number, null, false, component);
  }

  public static FragmentDialogAddNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a root inflated from fragment_dialog_add_number gives a valid cast here.
   */
  @Deprecated
  public static FragmentDialogAddNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogAddNumberBinding)bind(component, view, R.layout.fragment_dialog_add_number);
  }
}
