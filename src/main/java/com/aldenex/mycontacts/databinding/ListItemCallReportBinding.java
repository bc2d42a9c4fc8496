/*
 * Keeps typed references to the views of a call report row: a frame around the profile image, the
 * image, and text views for name, number and duration. The inflate overloads build the layout, add
 * it to a parent only when asked, and hand the root to bind. bind finds all five children by id,
 * throws naming the first absent one, and otherwise builds an immutable holder whose root must be
 * a RelativeLayout.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class ListItemCallReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MyTextView tvDuration;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvNumber;

  private ListItemCallReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameImg, @NonNull AppCompatImageView ivProfile,
      @NonNull MyTextView tvDuration, @NonNull MyTextView tvName, @NonNull MyTextView tvNumber) {
    this.rootView = rootView;
    this.frameImg = frameImg;
    this.ivProfile = ivProfile;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCallReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent,
    // which bind needs; parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.list_item_call_report, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCallReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.frameImg;
      FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      MyTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      MyTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would throw ClassCastException.
      return new ListItemCallReportBinding((RelativeLayout) rootView, frameImg, ivProfile,
          tvDuration, tvName, tvNumber);
    }
    // Reached only through a break; id holds the absent view's resource id, whose full name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
