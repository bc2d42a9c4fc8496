/*
 * Gives typed access to the custom_view layout: a LinearLayout root holding a RelativeLayout and a
 * Lottie animation view. inflate builds the layout detached from any parent, attaches it by hand
 * if asked, and passes the root to bind. bind finds both children by id and throws naming the
 * first missing one. It accepts any view whose tree holds both ids, but it casts that view to
 * LinearLayout.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.mycontacts.R;

public final class CustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView icFileTransfer;

  @NonNull
  public final RelativeLayout rlFileTransfer;

  /**
   * Private so the only way in is bind, after both lookups have succeeded.
   */
  private CustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView icFileTransfer, @NonNull RelativeLayout rlFileTransfer) {
    this.rootView = rootView;
    this.icFileTransfer = icFileTransfer;
    this.rlFileTransfer = rlFileTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the layout's own view;
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The animation view is checked first, so if both ids are missing the exception names
      // ic_file_transfer.
      id = R.id.ic_file_transfer;
      LottieAnimationView icFileTransfer = rootView.findViewById(id);
      if (icFileTransfer == null) {
        break missingId;
      }

      id = R.id.rl_file_transfer;
      RelativeLayout rlFileTransfer = rootView.findViewById(id);
      if (rlFileTransfer == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast is the only check on the root's type and throws
      // ClassCastException for a non-LinearLayout root.
      return new CustomViewBinding((LinearLayout) rootView, icFileTransfer, rlFileTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
