/*
 * Gives typed access to the fragment_contacts layout: an app bar, an included
 * CustomContatAdBinding, a progress bar and a FastScrollRecyclerView list. Static factories
 * inflate that layout or wrap an existing root through ViewDataBinding with
 * R.layout.fragment_contacts, and the overloads without a component pass the default one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.aldenex.mycontacts.R;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding object rather than a view; its own views are reached through its fields.
   */
  @NonNull
  public final CustomContatAdBinding gallery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView rvContactlist;

  /**
   * Filled only by the subclass, whose casts must follow this parameter order; it passes 1 for
   * _localFieldCount to reserve an id for the include.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomContatAdBinding gallery, ProgressBar progressBar,
      FastScrollRecyclerView rvContactlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gallery = gallery;
    this.progressBar = progressBar;
    this.rvContactlist = rvContactlist;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and no attach return a detached root without container layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root of a fragment_contacts layout.
   */
  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
