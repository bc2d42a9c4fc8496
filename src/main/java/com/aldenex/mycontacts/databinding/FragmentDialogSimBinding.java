/*
 * Exposes the SIM list of the SIM dialog layout as the binding's only public view, and provides
 * static factories that inflate R.layout.fragment_dialog_sim or bind a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated variants, which call the ViewDataBinding helpers. The concrete subclass supplies the
 * RecyclerView through the protected constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;

/**
 * Typed handle for R.layout.fragment_dialog_sim; the subclass supplies the views from the inflated tree.
 */
public abstract class FragmentDialogSimBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSimList;

  /**
   * The subclass calls this with the RecyclerView it found in the tree. The other three arguments
   * pass unchanged to ViewDataBinding.
   */
  protected FragmentDialogSimBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSimList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSimList = rvSimList;
  }

  @NonNull
  public static FragmentDialogSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent. With attachToRoot false, the parent only supplies layout
    // parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSimBinding>inflateInternal(inflater, R.layout.fragment_dialog_sim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root, as a
    // dialog fragment does with its content view.
    return ViewDataBinding.<FragmentDialogSimBinding>inflateInternal(inflater, R.layout.fragment_dialog_sim, null, false, component);
  }

  public static FragmentDialogSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_dialog_sim.
    return (FragmentDialogSimBinding)bind(component, view, R.layout.fragment_dialog_sim);
  }
}
