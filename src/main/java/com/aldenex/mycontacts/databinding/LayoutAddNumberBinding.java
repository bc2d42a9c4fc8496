/*
 * View-binding holder for layout_add_number: a LinearLayout root holding a MyEditText, an image,
 * an AppCompatSpinner and two plain views, vP and vP1. inflate optionally adds the root to parent
 * and then calls bind. bind looks up the five children in a fixed order and stops at the first one
 * that is missing, reporting its resource name in a NullPointerException.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyEditText;

public final class LayoutAddNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final AppCompatImageView ivDrop1;

  @NonNull
  public final AppCompatSpinner spPhone;

  @NonNull
  public final View vP;

  @NonNull
  public final View vP1;

  private LayoutAddNumberBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etPhone,
      @NonNull AppCompatImageView ivDrop1, @NonNull AppCompatSpinner spPhone, @NonNull View vP,
      @NonNull View vP1) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivDrop1 = ivDrop1;
    this.spPhone = spPhone;
    this.vP = vP;
    this.vP1 = vP1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single path through bind
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.layout_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in order: et_phone, iv_drop1, sp_phone, v_p, v_p1. If sp_phone is missing,
    // for example, the break leaves id at sp_phone, and v_p and v_p1 are never searched for.
    missingId: {
      id = R.id.et_phone;
      MyEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_drop1;
      AppCompatImageView ivDrop1 = rootView.findViewById(id);
      if (ivDrop1 == null) {
        break missingId;
      }

      id = R.id.sp_phone;
      AppCompatSpinner spPhone = rootView.findViewById(id);
      if (spPhone == null) {
        break missingId;
      }

      // These two are fetched as plain View, so any view type with these ids is accepted.
      id = R.id.v_p;
      View vP = rootView.findViewById(id);
      if (vP == null) {
        break missingId;
      }

      id = R.id.v_p1;
      View vP1 = rootView.findViewById(id);
      if (vP1 == null) {
        break missingId;
      }

      // All five children were found non-null; only the root's cast to LinearLayout can still fail
      // here.
      return new LayoutAddNumberBinding((LinearLayout) rootView, etPhone, ivDrop1, spPhone, vP,
          vP1);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
