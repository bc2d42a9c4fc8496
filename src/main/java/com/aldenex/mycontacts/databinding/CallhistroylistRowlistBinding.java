/*
 * Declares the typed handle for the callhistroylist_rowlist layout under the data binding library:
 * public final fields for six child views plus static factories. Every inflate and bind overload
 * ends in the library's inflateInternal or bind with that layout id, and the library returns a
 * concrete subclass whose constructor fills the fields. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so callers normally never choose one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class CallhistroylistRowlistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCallType;

  @NonNull
  public final RelativeLayout relSim;

  @NonNull
  public final MyTextView tvDateTime;

  @NonNull
  public final MyTextView tvDuration;

  @NonNull
  public final MyTextView tvNumber;

  @NonNull
  public final MyTextView tvSimId;

  /**
   * Protected because only the concrete subclass calls it; that subclass passes 0 for
   * _localFieldCount and casts each view before handing it in.
   */
  protected CallhistroylistRowlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCallType, RelativeLayout relSim,
      MyTextView tvDateTime, MyTextView tvDuration, MyTextView tvNumber, MyTextView tvSimId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallType = ivCallType;
    this.relSim = relSim;
    this.tvDateTime = tvDateTime;
    this.tvDuration = tvDuration;
    this.tvNumber = tvNumber;
    this.tvSimId = tvSimId;
  }

  @NonNull
  public static CallhistroylistRowlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallhistroylistRowlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the row layout, attaches it to root only if attachToRoot is true, and
    // returns the binding object created for it.
    return ViewDataBinding.<CallhistroylistRowlistBinding>inflateInternal(inflater, R.layout.callhistroylist_rowlist, root, attachToRoot, component);
  }

  @NonNull
  public static CallhistroylistRowlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallhistroylistRowlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, but with no parent and no attaching, so the caller places
    // the returned root itself.
    return ViewDataBinding.<CallhistroylistRowlistBinding>inflateInternal(inflater, R.layout.callhistroylist_rowlist, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one; the library returns a binding for
   * the given layout id, which is then cast to this type.
   */
  public static CallhistroylistRowlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallhistroylistRowlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallhistroylistRowlistBinding)bind(component, view, R.layout.callhistroylist_rowlist);
  }
}
