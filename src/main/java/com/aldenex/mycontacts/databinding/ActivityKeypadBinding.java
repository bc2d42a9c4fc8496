/*
 * Declares non-null typed references to every view of the activity_keypad layout, plus the static
 * entry points that create or attach a binding for it. The protected constructor only copies its
 * positional arguments into final fields, so a subclass must pass views in exactly the declared
 * parameter order. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_keypad. The shorter forms substitute DataBindingUtil's default component
 * when none is given.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Callers obtain instances through inflate or bind, because the constructor is protected.
 */
public abstract class ActivityKeypadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddContact;

  @NonNull
  public final AppCompatImageView ivBackspace;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llKeyNumber;

  @NonNull
  public final LinearLayout llKeypad;

  /**
   * progressBar is the only ProgressBar here; the remaining fields are image views, layouts, a
   * RecyclerView and text views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final LinearLayout rel3;

  @NonNull
  public final LinearLayout rel4;

  @NonNull
  public final LinearLayout rel5;

  @NonNull
  public final LinearLayout rel6;

  @NonNull
  public final LinearLayout rel7;

  @NonNull
  public final LinearLayout rel8;

  @NonNull
  public final LinearLayout rel9;

  @NonNull
  public final LinearLayout relKeypad;

  @NonNull
  public final LinearLayout relStar;

  /**
   * rlCreateContact is the single RelativeLayout among the fields; the other containers are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout rlCreateContact;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * tv0 through tv9, tvStar and tvHash all share the MyTextView type.
   */
  @NonNull
  public final MyTextView tv0;

  @NonNull
  public final MyTextView tv1;

  @NonNull
  public final MyTextView tv2;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tv4;

  @NonNull
  public final MyTextView tv5;

  @NonNull
  public final MyTextView tv6;

  @NonNull
  public final MyTextView tv7;

  @NonNull
  public final MyTextView tv8;

  @NonNull
  public final MyTextView tv9;

  @NonNull
  public final MyTextView tvHash;

  /**
   * Despite its tv prefix, tvNumber is a MyEditText, unlike every other tv field here.
   */
  @NonNull
  public final MyEditText tvNumber;

  @NonNull
  public final MyTextView tvStar;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The 39 view arguments are stored as given,
   * so swapping two arguments of the same type would silently put views into the wrong fields.
   */
  protected ActivityKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddContact, AppCompatImageView ivBackspace, AppCompatImageView ivCall,
      AppCompatImageView ivDown, AppCompatImageView ivUser, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout llBottomBar, LinearLayout llKeyNumber,
      LinearLayout llKeypad, ProgressBar progressBar, LinearLayout rel1, LinearLayout rel2,
      LinearLayout rel3, LinearLayout rel4, LinearLayout rel5, LinearLayout rel6,
      LinearLayout rel7, LinearLayout rel8, LinearLayout rel9, LinearLayout relKeypad,
      LinearLayout relStar, RelativeLayout rlCreateContact, RecyclerView rvContactList,
      MyTextView tv0, MyTextView tv1, MyTextView tv2, MyTextView tv3, MyTextView tv4,
      MyTextView tv5, MyTextView tv6, MyTextView tv7, MyTextView tv8, MyTextView tv9,
      MyTextView tvHash, MyEditText tvNumber, MyTextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddContact = ivAddContact;
    this.ivBackspace = ivBackspace;
    this.ivCall = ivCall;
    this.ivDown = ivDown;
    this.ivUser = ivUser;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llBottomBar = llBottomBar;
    this.llKeyNumber = llKeyNumber;
    this.llKeypad = llKeypad;
    this.progressBar = progressBar;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.rel7 = rel7;
    this.rel8 = rel8;
    this.rel9 = rel9;
    this.relKeypad = relKeypad;
    this.relStar = relStar;
    this.rlCreateContact = rlCreateContact;
    this.rvContactList = rvContactList;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvHash = tvHash;
    this.tvNumber = tvNumber;
    this.tvStar = tvStar;
  }

  /**
   * Attaches the new tree under root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_keypad and binds it through the given component in one call.
    return ViewDataBinding.<ActivityKeypadBinding>inflateInternal(inflater, R.layout.activity_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached tree, which the caller must place into a
    // window or parent itself.
    return ViewDataBinding.<ActivityKeypadBinding>inflateInternal(inflater, R.layout.activity_keypad, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_keypad; the default component is supplied
   * here.
   */
  public static ActivityKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_keypad, and the result is cast to this type.
    return (ActivityKeypadBinding)bind(component, view, R.layout.activity_keypad);
  }
}
