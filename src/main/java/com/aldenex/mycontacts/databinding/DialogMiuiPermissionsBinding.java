/*
 * Exposes the views of the dialog_miui_permissions layout: a MaterialCardView root and six
 * MyTextView children. inflate inflates without attaching, optionally adds the view to the parent,
 * and hands it to bind. bind resolves the children by ID in declaration order and either builds
 * the binding or throws a NullPointerException naming the first missing ID. The root serves twice,
 * as rootView and as notificationHolder.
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

public final class DialogMiuiPermissionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root view; bind assigns both from one cast.
   */
  @NonNull
  public final MaterialCardView notificationHolder;

  @NonNull
  public final MyTextView tvDisplayPopup;

  @NonNull
  public final MyTextView tvLockScreenNotification;

  @NonNull
  public final MyTextView tvMIUIMessage;

  @NonNull
  public final MyTextView tvMIUITitle;

  @NonNull
  public final MyTextView tvOk;

  @NonNull
  public final MyTextView tvShowOnLockScreen;

  private DialogMiuiPermissionsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView notificationHolder, @NonNull MyTextView tvDisplayPopup,
      @NonNull MyTextView tvLockScreenNotification, @NonNull MyTextView tvMIUIMessage,
      @NonNull MyTextView tvMIUITitle, @NonNull MyTextView tvOk,
      @NonNull MyTextView tvShowOnLockScreen) {
    this.rootView = rootView;
    this.notificationHolder = notificationHolder;
    this.tvDisplayPopup = tvDisplayPopup;
    this.tvLockScreenNotification = tvLockScreenNotification;
    this.tvMIUIMessage = tvMIUIMessage;
    this.tvMIUITitle = tvMIUITitle;
    this.tvOk = tvOk;
    this.tvShowOnLockScreen = tvShowOnLockScreen;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiuiPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiuiPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root card, not the parent, is what bind inspects.
    View root = inflater.inflate(R.layout.dialog_miui_permissions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiuiPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // notificationHolder is the root itself, so it gets no lookup or ID check; id is first set
      // on the next line, and every break follows an assignment, so id is definite when the
      // message is built.
      MaterialCardView notificationHolder = (MaterialCardView) rootView;

      // Lookups run in the order tvDisplayPopup, tvLockScreenNotification, tvMIUIMessage,
      // tvMIUITitle, tvOk, tvShowOnLockScreen; only the first absent one is reported, so a layout
      // lacking both tvOk and tvShowOnLockScreen yields a message naming tvOk.
      id = R.id.tvDisplayPopup;
      MyTextView tvDisplayPopup = rootView.findViewById(id);
      if (tvDisplayPopup == null) {
        break missingId;
      }

      id = R.id.tvLockScreenNotification;
      MyTextView tvLockScreenNotification = rootView.findViewById(id);
      if (tvLockScreenNotification == null) {
        break missingId;
      }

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

      id = R.id.tvShowOnLockScreen;
      MyTextView tvShowOnLockScreen = rootView.findViewById(id);
      if (tvShowOnLockScreen == null) {
        break missingId;
      }

      return new DialogMiuiPermissionsBinding((MaterialCardView) rootView, notificationHolder,
          tvDisplayPopup, tvLockScreenNotification, tvMIUIMessage, tvMIUITitle, tvOk,
          tvShowOnLockScreen);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the view's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
