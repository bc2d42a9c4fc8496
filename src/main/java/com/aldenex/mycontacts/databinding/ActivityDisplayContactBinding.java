/*
 * Declares the binding type for the contact display layout. It exposes the included content
 * binding, the expandable floating button and the toolbar as final fields, which the subclass
 * constructor fills once. The static inflate overloads create it from the layout resource, and
 * bind attaches it to a view that is already inflated. Overloads without a component argument use
 * the default DataBindingComponent.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable;
import com.aldenex.mycontacts.R;

public abstract class ActivityDisplayContactBinding extends ViewDataBinding {
  @NonNull
  public final ActivityDisplayContactContentBinding content;

  @NonNull
  public final FloatingActionButtonExpandable fab;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDisplayContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityDisplayContactContentBinding content, FloatingActionButtonExpandable fab,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDisplayContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_display_contact and returns the binding the library creates for it. With
    // attachToRoot false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityDisplayContactBinding>inflateInternal(inflater, R.layout.activity_display_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view gets no parent and no layout parameters from one.
    return ViewDataBinding.<ActivityDisplayContactBinding>inflateInternal(inflater, R.layout.activity_display_contact, null, false, component);
  }

  public static ActivityDisplayContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_display_contact layout.
    return (ActivityDisplayContactBinding)bind(component, view, R.layout.activity_display_contact);
  }
}
