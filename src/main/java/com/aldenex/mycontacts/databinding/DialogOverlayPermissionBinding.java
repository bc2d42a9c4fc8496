/*
 * Gives typed access to the dialog_overlay_permission layout: a MaterialCardView root, reused as
 * notificationHolder, and three MyTextView children. The inflate overloads delegate to one another
 * and then to bind. bind checks tvMIUIMessage, tvMIUITitle and tvOk in that order and throws a
 * NullPointerException with the resource name of the first ID not present.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class DialogOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as rootView.
   */
  @NonNull
  public final MaterialCardView notificationHolder;

  @NonNull
  public final MyTextView tvMIUIMessage;

  @NonNull
  public final MyTextView tvMIUITitle;

  @NonNull
  public final MyTextView tvOk;

  private DialogOverlayPermissionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView notificationHolder, @NonNull MyTextView tvMIUIMessage,
      @NonNull MyTextView tvMIUITitle, @NonNull MyTextView tvOk) {
    this.rootView = rootView;
    this.notificationHolder = notificationHolder;
    this.tvMIUIMessage = tvMIUIMessage;
    this.tvMIUITitle = tvMIUITitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the card itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than found by ID, so it cannot be missing; a root that
      // is not a MaterialCardView raises ClassCastException here before any ID is checked.
      MaterialCardView notificationHolder = (MaterialCardView) rootView;

      id = R.id.tvMIUIMessage;
      MyTextView tvMIUIMessage = rootView.findViewById(id);
      if (tvMIUIMessage == null) {
        break missingId;
      }

      id = R.id.tvMIUITitle;
      MyTextView tvMIUITitle = rootView.findViewById(id);
      if (tvMIUITitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      MyTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogOverlayPermissionBinding((MaterialCardView) rootView, notificationHolder,
          tvMIUIMessage, tvMIUITitle, tvOk);
    }
    // Reached only through a break, so id holds the last ID tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
