/*
 * Gives typed access to the dialog_select_phone_number layout: a LinearLayout root, also exposed
 * as selectSimHolder, a MyTextView label and a RadioGroup. inflate routes through bind. bind finds
 * select_number_label, then select_number_radio_group, and throws a NullPointerException with the
 * resource name of the first one not found.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class DialogSelectPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView selectNumberLabel;

  @NonNull
  public final RadioGroup selectNumberRadioGroup;

  /**
   * Refers to the root LinearLayout itself, not a separate child view.
   */
  @NonNull
  public final LinearLayout selectSimHolder;

  private DialogSelectPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView selectNumberLabel, @NonNull RadioGroup selectNumberRadioGroup,
      @NonNull LinearLayout selectSimHolder) {
    this.rootView = rootView;
    this.selectNumberLabel = selectNumberLabel;
    this.selectNumberRadioGroup = selectNumberRadioGroup;
    this.selectSimHolder = selectSimHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, since bind needs the layout root itself.
    View root = inflater.inflate(R.layout.dialog_select_phone_number, parent, false);
    if (attachToParent) {
      // A non-null parent is required if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_number_label;
      MyTextView selectNumberLabel = rootView.findViewById(id);
      if (selectNumberLabel == null) {
        break missingId;
      }

      id = R.id.select_number_radio_group;
      RadioGroup selectNumberRadioGroup = rootView.findViewById(id);
      if (selectNumberRadioGroup == null) {
        break missingId;
      }

      // Here the root cast comes after the child lookups, so a root that is not a LinearLayout
      // shows up as a ClassCastException only when both children exist.
      LinearLayout selectSimHolder = (LinearLayout) rootView;

      return new DialogSelectPhoneNumberBinding((LinearLayout) rootView, selectNumberLabel,
          selectNumberRadioGroup, selectSimHolder);
    }
    // Reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
