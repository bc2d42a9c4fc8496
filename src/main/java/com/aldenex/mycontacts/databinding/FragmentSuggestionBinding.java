/*
 * Exposes the five id-carrying containers of R.layout.fragment_suggestion as typed final fields,
 * four LinearLayouts and one RelativeLayout, and provides the static inflate and bind factories
 * for that layout. Convenience overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated component-taking ones. Those reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.fragment_suggestion; the subclass supplies the views from the inflated tree.
 */
public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linCardList;

  @NonNull
  public final LinearLayout linCardScanner;

  @NonNull
  public final LinearLayout linExport;

  @NonNull
  public final LinearLayout linImport;

  @NonNull
  public final RelativeLayout rlFileTransfer;

  /**
   * The five views arrive in the parameter order the subclass uses when reading its bindings
   * array. Adding a view changes this signature and that array together.
   */
  protected FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linCardList, LinearLayout linCardScanner, LinearLayout linExport, LinearLayout linImport, RelativeLayout rlFileTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linCardList = linCardList;
    this.linCardScanner = linCardScanner;
    this.linExport = linExport;
    this.linImport = linImport;
    this.rlFileTransfer = rlFileTransfer;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False leaves it detached, while root still
    // shapes its layout parameters.
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to a container, and no parent shapes its layout parameters
    // here.
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  public static FragmentSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general result to this layout's binding type.
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
