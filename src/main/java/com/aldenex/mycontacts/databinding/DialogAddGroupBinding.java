/*
 * Provides typed references to the four controls of the dialog_add_group layout: an edit field and
 * three MyTextView items. Callers either inflate the layout or call bind on an existing view. bind
 * looks up et_name, tv_cancel, tv_ok and tv_title in that order and throws NullPointerException
 * naming the first one absent; otherwise it builds the immutable holder around a LinearLayout
 * root.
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
import com.aldenex.mycontacts.view.MyEditText;
import com.aldenex.mycontacts.view.MyTextView;

public final class DialogAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvOk;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has null-checked all four views and cast
   * the root.
   */
  private DialogAddGroupBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etName,
      @NonNull MyTextView tvCancel, @NonNull MyTextView tvOk, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually when requested, so the returned root is always the
    // layout's own LinearLayout; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_name;
      MyEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MyTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MyTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Last check before construction; a layout holding only the first three ids still fails
      // here.
      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddGroupBinding((LinearLayout) rootView, etName, tvCancel, tvOk, tvTitle);
    }
    // If tv_ok were the first missing id, the block exits with id holding R.id.tv_ok, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
