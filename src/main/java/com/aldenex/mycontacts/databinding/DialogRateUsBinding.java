/*
 * Declares the typed views of the dialog_rate_us layout for the data binding library: fifteen
 * final view fields set once in the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the library's bind, always passing
 * R.layout.dialog_rate_us. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Unlike the plain view-binding classes, this class checks
 * no view IDs itself; the views arrive ready-made through the constructor from a subclass.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fuzzproductions.ratingbar.RatingBar;
import com.aldenex.mycontacts.R;

public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtFeedBack;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llFeedBackSubmit;

  @NonNull
  public final LinearLayout llRateLayout;

  @NonNull
  public final LinearLayout llRateSubmit;

  @NonNull
  public final AppCompatTextView msg1;

  /**
   * This is the RatingBar from the com.fuzzproductions library, not the platform
   * android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relFeedBackHeader;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFeedBackAdditionalTitle;

  @NonNull
  public final AppCompatTextView tvMaybeLater;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final AppCompatTextView tvRateUsTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Views are positional, so a subclass must pass them in exactly this order;
   * DialogRateUsBindingImpl fills them from its bindings array by index, and any reordering here
   * must be mirrored there.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtFeedBack, LinearLayout layoutMessage, LinearLayout llFeedBack,
      LinearLayout llFeedBackSubmit, LinearLayout llRateLayout, LinearLayout llRateSubmit,
      AppCompatTextView msg1, RatingBar ratingBar, RelativeLayout relFeedBackHeader,
      AppCompatTextView tvCancel, AppCompatTextView tvFeedBackAdditionalTitle,
      AppCompatTextView tvMaybeLater, AppCompatTextView tvRateUs, AppCompatTextView tvRateUsTitle,
      AppCompatTextView tvSubmit) {
    // _localFieldCount sizes the base class's table of observed local fields; the subclass passes
    // 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFeedBack = edtFeedBack;
    this.layoutMessage = layoutMessage;
    this.llFeedBack = llFeedBack;
    this.llFeedBackSubmit = llFeedBackSubmit;
    this.llRateLayout = llRateLayout;
    this.llRateSubmit = llRateSubmit;
    this.msg1 = msg1;
    this.ratingBar = ratingBar;
    this.relFeedBackHeader = relFeedBackHeader;
    this.tvCancel = tvCancel;
    this.tvFeedBackAdditionalTitle = tvFeedBackAdditionalTitle;
    this.tvMaybeLater = tvMaybeLater;
    this.tvRateUs = tvRateUs;
    this.tvRateUsTitle = tvRateUsTitle;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to passing DataBindingUtil.getDefaultComponent() explicitly, which is null unless
    // the app has installed a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left to the library along with the
    // layout ID.
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to create for the view; the result is
    // then cast back to this type.
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }
}
