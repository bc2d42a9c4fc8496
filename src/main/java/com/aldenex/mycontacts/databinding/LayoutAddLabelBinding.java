/*
 * View-binding holder for layout_add_label, which holds a LinearLayout root with a CheckBox and a
 * MyTextView inside it. inflate attaches the view only through the explicit addView and then calls
 * bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class LayoutAddLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLabel;

  @NonNull
  public final MyTextView tvName;

  private LayoutAddLabelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLabel,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.cbLabel = cbLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only in the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before findViewById, so a break leaves id holding the first view that was
    // not found, and later views are not looked up. For example, if cb_label is missing, tv_name
    // is never searched for.
    missingId: {
      id = R.id.cb_label;
      CheckBox cbLabel = rootView.findViewById(id);
      if (cbLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when both views exist; a root that is not a LinearLayout fails the
      // cast here instead of giving the missing-id error.
      return new LayoutAddLabelBinding((LinearLayout) rootView, cbLabel, tvName);
    }
    // getResourceName turns the int id into a full name of the form package:id/tv_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
