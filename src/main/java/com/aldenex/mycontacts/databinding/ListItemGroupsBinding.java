/*
 * Binds the group list row by looking up its children by id under the root LinearLayout. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves when asked,
 * and pass the tree to bind. bind checks the ids in order and stops at the first one it cannot
 * find, throwing with that id's resource name.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

/**
 * View binding for list_item_groups. Both children must be present, or bind() throws naming the
 * first missing id.
 */
public final class ListItemGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGroupColor;

  @NonNull
  public final MyTextView tvGroupName;

  private ListItemGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGroupColor, @NonNull MyTextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupColor = ivGroupColor;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the row's own root rather than the parent,
    // which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding the id that failed, e.g. a
    // missing tvGroupName leaves id at R.id.tvGroupName, and the lines after the block throw with
    // that name.
    missingId: {
      id = R.id.ivGroupColor;
      AppCompatImageView ivGroupColor = rootView.findViewById(id);
      if (ivGroupColor == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      MyTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast needs rootView to be the row's LinearLayout root; any other view type throws
      // ClassCastException.
      return new ListItemGroupsBinding((LinearLayout) rootView, ivGroupColor, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
