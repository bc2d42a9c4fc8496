/*
 * Exposes twelve id-carrying views of the list_item_recent_call layout as typed public fields: two
 * LinearLayouts, a FrameLayout, five image views and four MyTextViews. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap a view that has already been inflated. A concrete subclass supplies each view to the
 * constructor in the order it is declared here. The root LinearLayout gets no field in this class.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ListItemRecentCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final FrameLayout frameProfile;

  /**
   * The three call-type icons are separate views, each mapped from its own id.
   */
  @NonNull
  public final AppCompatImageView ivCallType0;

  @NonNull
  public final AppCompatImageView ivCallType1;

  @NonNull
  public final AppCompatImageView ivCallType2;

  @NonNull
  public final AppCompatImageView ivProfile;

  /**
   * Filled from R.id.ll_text; the field name is a camel-case form of that id.
   */
  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final AppCompatImageView more;

  /**
   * Filled from R.id.search_flag.
   */
  @NonNull
  public final MyTextView searchFlag;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView txtCallCount;

  @NonNull
  public final MyTextView txtCallTime;

  /**
   * The arguments are positional and several share a type, so swapping two views of the same type
   * still compiles but binds the wrong fields; keep the order matched to the field list.
   */
  protected ListItemRecentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailLayout, FrameLayout frameProfile, AppCompatImageView ivCallType0,
      AppCompatImageView ivCallType1, AppCompatImageView ivCallType2, AppCompatImageView ivProfile,
      LinearLayout llText, AppCompatImageView more, MyTextView searchFlag, MyTextView tvName,
      MyTextView txtCallCount, MyTextView txtCallTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.frameProfile = frameProfile;
    this.ivCallType0 = ivCallType0;
    this.ivCallType1 = ivCallType1;
    this.ivCallType2 = ivCallType2;
    this.ivProfile = ivProfile;
    this.llText = llText;
    this.more = more;
    this.searchFlag = searchFlag;
    this.tvName = tvName;
    this.txtCallCount = txtCallCount;
    this.txtCallTime = txtCallTime;
  }

  @NonNull
  public static ListItemRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ListItemRecentCallBinding>inflateInternal(inflater, R.layout.list_item_recent_call, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the row comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ListItemRecentCallBinding>inflateInternal(inflater, R.layout.list_item_recent_call, null, false, component);
  }

  public static ListItemRecentCallBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemRecentCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated list_item_recent_call layout, or the cast fails.
    return (ListItemRecentCallBinding)bind(component, view, R.layout.list_item_recent_call);
  }
}
