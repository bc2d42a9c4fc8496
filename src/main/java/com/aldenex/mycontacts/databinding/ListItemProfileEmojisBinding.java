/*
 * Exposes the image view of the list_item_profile_emojis layout as a typed field and offers static
 * factories that return a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id. Each bind overload ends in
 * ViewDataBinding.bind on an existing view. A concrete subclass maps the views and passes the
 * image view to the constructor, which stores it once.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class ListItemProfileEmojisBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass maps to R.id.ivEmoji, so callers read it directly instead
   * of searching the tree.
   */
  @NonNull
  public final AppCompatImageView ivEmoji;

  protected ListItemProfileEmojisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ListItemProfileEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemProfileEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProfileEmojisBinding>inflateInternal(inflater, R.layout.list_item_profile_emojis, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProfileEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemProfileEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params; the caller must add it to a container.
    return ViewDataBinding.<ListItemProfileEmojisBinding>inflateInternal(inflater, R.layout.list_item_profile_emojis, null, false, component);
  }

  public static ListItemProfileEmojisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemProfileEmojisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an inflated list_item_profile_emojis
    // layout.
    return (ListItemProfileEmojisBinding)bind(component, view, R.layout.list_item_profile_emojis);
  }
}
