/*
 * Abstract data-binding holder for the call-log options bottom sheet. It holds a container
 * LinearLayout plus seven option rows, each a RelativeLayout paired with a MyTextView label: this
 * week, date range, date, month, year, cancel and create PDF. The inflate overloads build the tree
 * from R.layout.bottom_sheet_call_log_options, and the bind overloads wrap a tree already inflated
 * from it. The overloads without a component add DataBindingUtil's default component and defer to
 * the deprecated ones, which pass the layout id to ViewDataBinding.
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
import com.aldenex.mycontacts.view.MyTextView;

public abstract class BottomSheetCallLogOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RelativeLayout relCancel;

  @NonNull
  public final RelativeLayout relCreatePdf;

  @NonNull
  public final RelativeLayout relDate;

  @NonNull
  public final RelativeLayout relDateRange;

  @NonNull
  public final RelativeLayout relMonth;

  @NonNull
  public final RelativeLayout relThisWeek;

  @NonNull
  public final RelativeLayout relYear;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvCreatePdf;

  @NonNull
  public final MyTextView tvDate;

  @NonNull
  public final MyTextView tvDateRange;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvThisWeek;

  @NonNull
  public final MyTextView tvYear;

  /**
   * Parameters follow alphabetical field order, not layout order. Many of them share a type, so a
   * swapped argument still compiles, and subclasses must pass views in exactly this sequence.
   */
  protected BottomSheetCallLogOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottomSheet, RelativeLayout relCancel,
      RelativeLayout relCreatePdf, RelativeLayout relDate, RelativeLayout relDateRange,
      RelativeLayout relMonth, RelativeLayout relThisWeek, RelativeLayout relYear,
      MyTextView tvCancel, MyTextView tvCreatePdf, MyTextView tvDate, MyTextView tvDateRange,
      MyTextView tvMonth, MyTextView tvThisWeek, MyTextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomSheet = llBottomSheet;
    this.relCancel = relCancel;
    this.relCreatePdf = relCreatePdf;
    this.relDate = relDate;
    this.relDateRange = relDateRange;
    this.relMonth = relMonth;
    this.relThisWeek = relThisWeek;
    this.relYear = relYear;
    this.tvCancel = tvCancel;
    this.tvCreatePdf = tvCreatePdf;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
    this.tvMonth = tvMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static BottomSheetCallLogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCallLogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, in which case ViewDataBinding proceeds without one.
    return ViewDataBinding.<BottomSheetCallLogOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_call_log_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCallLogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCallLogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy before it
    // is shown.
    return ViewDataBinding.<BottomSheetCallLogOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_call_log_options, null, false, component);
  }

  public static BottomSheetCallLogOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCallLogOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from bottom_sheet_call_log_options.
    return (BottomSheetCallLogOptionsBinding)bind(component, view, R.layout.bottom_sheet_call_log_options);
  }
}
