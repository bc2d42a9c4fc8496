/*
 * View-binding holder for the call notification layout, whose RelativeLayout root is also exposed
 * as notificationHolder. inflate builds the tree from R.layout.call_notification and passes it to
 * bind. bind looks up the accept and decline rows, the status and caller-name texts and the
 * thumbnail by id. The first missing view aborts with a NullPointerException carrying its resource
 * name. The result is a fixed set of references with no update logic.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;

public final class CallNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notificationAcceptCall;

  @NonNull
  public final TextView notificationCallStatus;

  @NonNull
  public final TextView notificationCallerName;

  @NonNull
  public final LinearLayout notificationDeclineCall;

  @NonNull
  public final RelativeLayout notificationHolder;

  @NonNull
  public final ImageView notificationThumbnail;

  /**
   * bind passes the same object as rootView and notificationHolder.
   */
  private CallNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notificationAcceptCall, @NonNull TextView notificationCallStatus,
      @NonNull TextView notificationCallerName, @NonNull LinearLayout notificationDeclineCall,
      @NonNull RelativeLayout notificationHolder, @NonNull ImageView notificationThumbnail) {
    this.rootView = rootView;
    this.notificationAcceptCall = notificationAcceptCall;
    this.notificationCallStatus = notificationCallStatus;
    this.notificationCallerName = notificationCallerName;
    this.notificationDeclineCall = notificationDeclineCall;
    this.notificationHolder = notificationHolder;
    this.notificationThumbnail = notificationThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, after the root has been given parent-derived
    // layout parameters. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.notification_accept_call;
      LinearLayout notificationAcceptCall = rootView.findViewById(id);
      if (notificationAcceptCall == null) {
        break missingId;
      }

      id = R.id.notification_call_status;
      TextView notificationCallStatus = rootView.findViewById(id);
      if (notificationCallStatus == null) {
        break missingId;
      }

      id = R.id.notification_caller_name;
      TextView notificationCallerName = rootView.findViewById(id);
      if (notificationCallerName == null) {
        break missingId;
      }

      id = R.id.notification_decline_call;
      LinearLayout notificationDeclineCall = rootView.findViewById(id);
      if (notificationDeclineCall == null) {
        break missingId;
      }

      // The holder is the root itself rather than a lookup, so it is never reported missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout notificationHolder = (RelativeLayout) rootView;

      id = R.id.notification_thumbnail;
      ImageView notificationThumbnail = rootView.findViewById(id);
      if (notificationThumbnail == null) {
        break missingId;
      }

      return new CallNotificationBinding((RelativeLayout) rootView, notificationAcceptCall,
          notificationCallStatus, notificationCallerName, notificationDeclineCall,
          notificationHolder, notificationThumbnail);
    }
    // getResourceName returns the package:type/entry form; a missing thumbnail, for example, gives
    // a name ending in id/notification_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
