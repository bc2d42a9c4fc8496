/*
 * Gives typed access to the dialog_select_from_contact layout: the LinearLayout root, which
 * doubles as selectSimHolder, and two MyTextView children. Both inflate overloads route through
 * bind. bind looks up tvCustomNumber, then tvFromContacts, and throws a NullPointerException
 * naming the first one missing.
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
import com.aldenex.mycontacts.view.MyTextView;

public final class DialogSelectFromContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout selectSimHolder;

  @NonNull
  public final MyTextView tvCustomNumber;

  @NonNull
  public final MyTextView tvFromContacts;

  private DialogSelectFromContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectSimHolder, @NonNull MyTextView tvCustomNumber,
      @NonNull MyTextView tvFromContacts) {
    this.rootView = rootView;
    this.selectSimHolder = selectSimHolder;
    this.tvCustomNumber = tvCustomNumber;
    this.tvFromContacts = tvFromContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFromContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFromContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the root LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_from_contact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFromContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned by casting the root rather than by lookup, so it never takes the missing-ID path;
      // id is first set on the next line, and every break comes after an assignment.
      LinearLayout selectSimHolder = (LinearLayout) rootView;

      id = R.id.tvCustomNumber;
      MyTextView tvCustomNumber = rootView.findViewById(id);
      if (tvCustomNumber == null) {
        break missingId;
      }

      id = R.id.tvFromContacts;
      MyTextView tvFromContacts = rootView.findViewById(id);
      if (tvFromContacts == null) {
        break missingId;
      }

      return new DialogSelectFromContactBinding((LinearLayout) rootView, selectSimHolder,
          tvCustomNumber, tvFromContacts);
    }
    // For example, if only tvFromContacts is absent, id holds R.id.tvFromContacts here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
