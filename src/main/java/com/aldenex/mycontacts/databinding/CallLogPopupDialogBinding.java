/*
 * View-binding holder for the call-log popup dialog. It wraps a LinearLayout root and keeps typed
 * references to four image views and four MyTextView actions. inflate builds the tree from
 * R.layout.call_log_popup_dialog, then bind looks up each view by id in a fixed order. The first
 * id that is not found ends the lookup and raises a NullPointerException naming that id. Nothing
 * is tracked or rebound; the object is a plain set of final references.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class CallLogPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCall1;

  @NonNull
  public final AppCompatImageView ivCall2;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivVcall;

  @NonNull
  public final MyTextView tvBlock;

  @NonNull
  public final MyTextView tvCallDetails;

  @NonNull
  public final MyTextView tvCopyNumb;

  @NonNull
  public final MyTextView tvDelete;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CallLogPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCall1, @NonNull AppCompatImageView ivCall2,
      @NonNull AppCompatImageView ivSms, @NonNull AppCompatImageView ivVcall,
      @NonNull MyTextView tvBlock, @NonNull MyTextView tvCallDetails,
      @NonNull MyTextView tvCopyNumb, @NonNull MyTextView tvDelete) {
    this.rootView = rootView;
    this.ivCall1 = ivCall1;
    this.ivCall2 = ivCall2;
    this.ivSms = ivSms;
    this.ivVcall = ivVcall;
    this.tvBlock = tvBlock;
    this.tvCallDetails = tvCallDetails;
    this.tvCopyNumb = tvCopyNumb;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent then only
    // supplies layout parameters, and the view is added separately with addView. A null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.call_log_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing view's id,
    // which the error message then uses.
    missingId: {
      id = R.id.iv_call1;
      AppCompatImageView ivCall1 = rootView.findViewById(id);
      if (ivCall1 == null) {
        break missingId;
      }

      id = R.id.iv_call2;
      AppCompatImageView ivCall2 = rootView.findViewById(id);
      if (ivCall2 == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      AppCompatImageView ivSms = rootView.findViewById(id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.iv_vcall;
      AppCompatImageView ivVcall = rootView.findViewById(id);
      if (ivVcall == null) {
        break missingId;
      }

      id = R.id.tv_block;
      MyTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_call_details;
      MyTextView tvCallDetails = rootView.findViewById(id);
      if (tvCallDetails == null) {
        break missingId;
      }

      id = R.id.tv_copy_numb;
      MyTextView tvCopyNumb = rootView.findViewById(id);
      if (tvCopyNumb == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MyTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CallLogPopupDialogBinding((LinearLayout) rootView, ivCall1, ivCall2, ivSms,
          ivVcall, tvBlock, tvCallDetails, tvCopyNumb, tvDelete);
    }
    // For example, if tv_delete is absent, the seven earlier lookups succeed, id ends as
    // R.id.tv_delete, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
