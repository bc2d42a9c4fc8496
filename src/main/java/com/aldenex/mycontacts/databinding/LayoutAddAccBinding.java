/*
 * View-binding holder for layout_add_acc, whose root is itself a single CheckBox, so rootView and
 * chAcc refer to the same object. inflate inflates the layout without attaching it, adds the root
 * to parent only when asked, and then goes through bind, which checks for null and casts.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;

public final class LayoutAddAccBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chAcc;

  private LayoutAddAccBinding(@NonNull CheckBox rootView, @NonNull CheckBox chAcc) {
    this.rootView = rootView;
    this.chAcc = chAcc;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the explicit addView below does
    // it and both paths end in bind.
    View root = inflater.inflate(R.layout.layout_add_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAccBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, because casting null succeeds, and the
    // result would be a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the check box; a root of any other type fails here
    // with ClassCastException.
    CheckBox ch_acc = (CheckBox) rootView;

    return new LayoutAddAccBinding((CheckBox) rootView, ch_acc);
  }
}
