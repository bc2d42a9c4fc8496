/*
 * Holds typed references to the dialog_sync_acc layout's views: a checkbox, an account container
 * and two MyTextView buttons. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each view by id once, then builds the object, or throws NullPointerException naming
 * the first absent id, so callers read the public fields instead of searching again.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public final class DialogSyncAccBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts the given view without checking and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chPhone;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvOk;

  private DialogSyncAccBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chPhone,
      @NonNull LinearLayout llAccount, @NonNull MyTextView tvCancel, @NonNull MyTextView tvOk) {
    this.rootView = rootView;
    this.chPhone = chPhone;
    this.llAccount = llAccount;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from any container.
   */
  @NonNull
  public static DialogSyncAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for it, and attaching is
    // done by hand below; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sync_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncAccBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A missing view breaks out of this block and skips the return, while id still holds the id
    // that failed; the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.ch_phone;
      CheckBox chPhone = rootView.findViewById(id);
      if (chPhone == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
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

      return new DialogSyncAccBinding((LinearLayout) rootView, chPhone, llAccount, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
