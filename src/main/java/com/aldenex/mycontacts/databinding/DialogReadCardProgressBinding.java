/*
 * Wraps the dialog_read_card_progress layout, a RelativeLayout root holding one ProgressBar found
 * by the ID pb_loader. inflate inflates without attaching, optionally adds the view to the parent,
 * and calls bind. bind throws a NullPointerException naming pb_loader if it is absent.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;

public final class DialogReadCardProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoader;

  private DialogReadCardProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadCardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_read_card_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadCardProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new DialogReadCardProgressBinding((RelativeLayout) rootView, pbLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
