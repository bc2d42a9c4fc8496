/*
 * Binds the dialpad layout: digit keys 0 to 9, the letter labels for keys 2 to 9, the asterisk,
 * hashtag and plus keys, a holder around key 0 and the ConstraintLayout root. inflate builds the
 * view tree and hands it to bind, which resolves each key by id in a fixed order and builds the
 * object only once all are found. The first absent view stops the search and is reported by
 * resource name through NullPointerException. The fields are final, so a binding stays tied to the
 * one tree it was built from.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldenex.mycontacts.R;

public final class DialpadBinding implements ViewBinding {
  /**
   * Same object as dialpadHolder; both are the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialpad0;

  /**
   * Unlike the other keys, the zero key also has a RelativeLayout holder, which is exposed through
   * this field.
   */
  @NonNull
  public final RelativeLayout dialpad0Holder;

  /**
   * Key 1 has no letters label in this binding; only keys 2 to 9 carry a matching Letters field.
   */
  @NonNull
  public final AppCompatTextView dialpad1;

  @NonNull
  public final AppCompatTextView dialpad2;

  @NonNull
  public final AppCompatTextView dialpad2Letters;

  @NonNull
  public final AppCompatTextView dialpad3;

  @NonNull
  public final AppCompatTextView dialpad3Letters;

  @NonNull
  public final AppCompatTextView dialpad4;

  @NonNull
  public final AppCompatTextView dialpad4Letters;

  @NonNull
  public final AppCompatTextView dialpad5;

  @NonNull
  public final AppCompatTextView dialpad5Letters;

  @NonNull
  public final AppCompatTextView dialpad6;

  @NonNull
  public final AppCompatTextView dialpad6Letters;

  @NonNull
  public final AppCompatTextView dialpad7;

  @NonNull
  public final AppCompatTextView dialpad7Letters;

  @NonNull
  public final AppCompatTextView dialpad8;

  @NonNull
  public final AppCompatTextView dialpad8Letters;

  @NonNull
  public final AppCompatTextView dialpad9;

  @NonNull
  public final AppCompatTextView dialpad9Letters;

  @NonNull
  public final AppCompatTextView dialpadAsterisk;

  @NonNull
  public final AppCompatTextView dialpadHashtag;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialpadHolder;

  @NonNull
  public final AppCompatTextView dialpadPlus;

  private DialpadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dialpad0,
      @NonNull RelativeLayout dialpad0Holder, @NonNull AppCompatTextView dialpad1,
      @NonNull AppCompatTextView dialpad2, @NonNull AppCompatTextView dialpad2Letters,
      @NonNull AppCompatTextView dialpad3, @NonNull AppCompatTextView dialpad3Letters,
      @NonNull AppCompatTextView dialpad4, @NonNull AppCompatTextView dialpad4Letters,
      @NonNull AppCompatTextView dialpad5, @NonNull AppCompatTextView dialpad5Letters,
      @NonNull AppCompatTextView dialpad6, @NonNull AppCompatTextView dialpad6Letters,
      @NonNull AppCompatTextView dialpad7, @NonNull AppCompatTextView dialpad7Letters,
      @NonNull AppCompatTextView dialpad8, @NonNull AppCompatTextView dialpad8Letters,
      @NonNull AppCompatTextView dialpad9, @NonNull AppCompatTextView dialpad9Letters,
      @NonNull AppCompatTextView dialpadAsterisk, @NonNull AppCompatTextView dialpadHashtag,
      @NonNull ConstraintLayout dialpadHolder, @NonNull AppCompatTextView dialpadPlus) {
    this.rootView = rootView;
    this.dialpad0 = dialpad0;
    this.dialpad0Holder = dialpad0Holder;
    this.dialpad1 = dialpad1;
    this.dialpad2 = dialpad2;
    this.dialpad2Letters = dialpad2Letters;
    this.dialpad3 = dialpad3;
    this.dialpad3Letters = dialpad3Letters;
    this.dialpad4 = dialpad4;
    this.dialpad4Letters = dialpad4Letters;
    this.dialpad5 = dialpad5;
    this.dialpad5Letters = dialpad5Letters;
    this.dialpad6 = dialpad6;
    this.dialpad6Letters = dialpad6Letters;
    this.dialpad7 = dialpad7;
    this.dialpad7Letters = dialpad7Letters;
    this.dialpad8 = dialpad8;
    this.dialpad8Letters = dialpad8Letters;
    this.dialpad9 = dialpad9;
    this.dialpad9Letters = dialpad9Letters;
    this.dialpadAsterisk = dialpadAsterisk;
    this.dialpadHashtag = dialpadHashtag;
    this.dialpadHolder = dialpadHolder;
    this.dialpadPlus = dialpadPlus;
  }

  /**
   * Returns the view bind received, which is also dialpadHolder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static DialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand so that bind
    // still receives the inflated root rather than the parent. A true flag with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialpadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order below, so when several ids are absent only the first in this order,
    // such as dialpad_3 before dialpad_plus, appears in the message.
    missingId: {
      id = R.id.dialpad_0;
      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // counts. A view of another class under the id fails the assignment with ClassCastException
      // instead of reaching the null check.
      AppCompatTextView dialpad0 = rootView.findViewById(id);
      if (dialpad0 == null) {
        break missingId;
      }

      id = R.id.dialpad_0_holder;
      RelativeLayout dialpad0Holder = rootView.findViewById(id);
      if (dialpad0Holder == null) {
        break missingId;
      }

      id = R.id.dialpad_1;
      AppCompatTextView dialpad1 = rootView.findViewById(id);
      if (dialpad1 == null) {
        break missingId;
      }

      id = R.id.dialpad_2;
      AppCompatTextView dialpad2 = rootView.findViewById(id);
      if (dialpad2 == null) {
        break missingId;
      }

      // Each letter label is looked up right after its digit key and is required just like the
      // digits.
      id = R.id.dialpad_2_letters;
      AppCompatTextView dialpad2Letters = rootView.findViewById(id);
      if (dialpad2Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_3;
      AppCompatTextView dialpad3 = rootView.findViewById(id);
      if (dialpad3 == null) {
        break missingId;
      }

      id = R.id.dialpad_3_letters;
      AppCompatTextView dialpad3Letters = rootView.findViewById(id);
      if (dialpad3Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_4;
      AppCompatTextView dialpad4 = rootView.findViewById(id);
      if (dialpad4 == null) {
        break missingId;
      }

      id = R.id.dialpad_4_letters;
      AppCompatTextView dialpad4Letters = rootView.findViewById(id);
      if (dialpad4Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_5;
      AppCompatTextView dialpad5 = rootView.findViewById(id);
      if (dialpad5 == null) {
        break missingId;
      }

      id = R.id.dialpad_5_letters;
      AppCompatTextView dialpad5Letters = rootView.findViewById(id);
      if (dialpad5Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_6;
      AppCompatTextView dialpad6 = rootView.findViewById(id);
      if (dialpad6 == null) {
        break missingId;
      }

      id = R.id.dialpad_6_letters;
      AppCompatTextView dialpad6Letters = rootView.findViewById(id);
      if (dialpad6Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_7;
      AppCompatTextView dialpad7 = rootView.findViewById(id);
      if (dialpad7 == null) {
        break missingId;
      }

      id = R.id.dialpad_7_letters;
      AppCompatTextView dialpad7Letters = rootView.findViewById(id);
      if (dialpad7Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_8;
      AppCompatTextView dialpad8 = rootView.findViewById(id);
      if (dialpad8 == null) {
        break missingId;
      }

      id = R.id.dialpad_8_letters;
      AppCompatTextView dialpad8Letters = rootView.findViewById(id);
      if (dialpad8Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_9;
      AppCompatTextView dialpad9 = rootView.findViewById(id);
      if (dialpad9 == null) {
        break missingId;
      }

      id = R.id.dialpad_9_letters;
      AppCompatTextView dialpad9Letters = rootView.findViewById(id);
      if (dialpad9Letters == null) {
        break missingId;
      }

      id = R.id.dialpad_asterisk;
      AppCompatTextView dialpadAsterisk = rootView.findViewById(id);
      if (dialpadAsterisk == null) {
        break missingId;
      }

      id = R.id.dialpad_hashtag;
      AppCompatTextView dialpadHashtag = rootView.findViewById(id);
      if (dialpadHashtag == null) {
        break missingId;
      }

      // The holder needs no lookup and no null check: it is rootView cast to ConstraintLayout,
      // throwing ClassCastException if the root is any other type.
      ConstraintLayout dialpadHolder = (ConstraintLayout) rootView;

      // The plus key is looked up last, after the root has already been taken as dialpadHolder; a
      // missing plus key still throws, so that assignment never escapes an incomplete binding.
      id = R.id.dialpad_plus;
      AppCompatTextView dialpadPlus = rootView.findViewById(id);
      if (dialpadPlus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast a second time for the root
      // field, giving the same object as dialpadHolder.
      return new DialpadBinding((ConstraintLayout) rootView, dialpad0, dialpad0Holder, dialpad1,
          dialpad2, dialpad2Letters, dialpad3, dialpad3Letters, dialpad4, dialpad4Letters,
          dialpad5, dialpad5Letters, dialpad6, dialpad6Letters, dialpad7, dialpad7Letters,
          dialpad8, dialpad8Letters, dialpad9, dialpad9Letters, dialpadAsterisk, dialpadHashtag,
          dialpadHolder, dialpadPlus);
    }
    // id holds the last value assigned before the break, the one that was not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
