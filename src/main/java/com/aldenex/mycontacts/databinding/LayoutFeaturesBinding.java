/*
 * View-binding holder for layout_features that exposes only its LinearLayout root, because the
 * binding keeps no child references. inflate optionally attaches the root to parent and then calls
 * bind, which checks the root for null and casts it.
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

public final class LayoutFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFeaturesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturesBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from being created with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutFeaturesBinding((LinearLayout) rootView);
  }
}
