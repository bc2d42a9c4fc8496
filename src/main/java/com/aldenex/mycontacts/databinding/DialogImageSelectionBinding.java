/*
 * Wraps the dialog_image_selection layout: a LinearLayout root plus three LinearLayout rows looked
 * up by ID (ll_camera, ll_emoji, ll_gallery). inflate never attaches during inflation, optionally
 * adds the result to the parent by hand, then calls bind. bind checks the three IDs in order and
 * throws a NullPointerException carrying the resource name of the first one not found.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;

public final class DialogImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final LinearLayout llGallery;

  private DialogImageSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llEmoji, @NonNull LinearLayout llGallery) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llEmoji = llEmoji;
    this.llGallery = llGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root itself; returning the parent
    // instead would break the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.dialog_image_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; for example, if ll_camera is found but ll_emoji is absent, the break follows the
    // second lookup and the message uses the name of ll_emoji.
    missingId: {
      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_emoji;
      LinearLayout llEmoji = rootView.findViewById(id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-ID message.
      return new DialogImageSelectionBinding((LinearLayout) rootView, llCamera, llEmoji, llGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
