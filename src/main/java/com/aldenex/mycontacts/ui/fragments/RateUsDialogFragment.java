/*
 * A dialog with a star rating that either sends the rating to a listener or switches to a feedback
 * form. The rating listener writes the current value into floatrating, and the button handlers
 * read it. A rating of three or less swaps the layout for the feedback form; a higher rating goes
 * to the listener at once with an empty message. Submitting feedback needs non-blank text and a
 * network connection before the rating and message go to the listener.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.fuzzproductions.ratingbar.RatingBar;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.interfaces.RateDialogDismissListener;
import com.aldenex.mycontacts.utils.AppUtils;

/**
 * Dialog fragment that lets the user rate the app or send feedback.
 */
public class RateUsDialogFragment extends DialogFragment {
  private RatingBar ratingBar;
  private AppCompatTextView tvMaybeLater;
  private AppCompatTextView tvSubmit, tvRateUs, tvCancel;
  /**
   * A one-element array so the lambdas can update it; it starts at 0, so tapping Rate Us without
   * touching the stars opens the feedback form.
   */
  private float[] floatrating = {0f};
  private LinearLayout layoutMessage;
  private AppCompatEditText edtFeedBack;
  private LinearLayout llFeedBack, llRateSubmit,llFeedBackSubmit;
  private RelativeLayout relFeedBackHeader;
  private RateDialogDismissListener rateDialogDismissListener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Sets the window's enter and exit animation style and its background colour on the dialog
    // that DialogFragment builds.
    dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_rate_us, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The views are looked up after inflation, so the click handlers below can change their
    // visibility.
    layoutMessage = view.findViewById(R.id.layoutMessage);
    llFeedBack = view.findViewById(R.id.llFeedBack);
    llRateSubmit = view.findViewById(R.id.llRateSubmit);
    llFeedBackSubmit = view.findViewById(R.id.llFeedBackSubmit);
    relFeedBackHeader = view.findViewById(R.id.relFeedBackHeader);
    ratingBar = view.findViewById(R.id.ratingBar);
    tvSubmit = view.findViewById(R.id.tvSubmit);
    tvRateUs = view.findViewById(R.id.tvRateUs);
    tvMaybeLater = view.findViewById(R.id.tvMaybeLater);
    edtFeedBack = view.findViewById(R.id.edtFeedBack);
    tvCancel = view.findViewById(R.id.tvCancel);

    ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
      floatrating[0] = rating;
    });

    tvCancel.setOnClickListener(v -> {
      dismiss();
    });

    tvMaybeLater.setOnClickListener(v -> {
      dismiss();
      // Besides closing the dialog, finishAffinity closes the host activity and the activities
      // below it in the task that share its affinity.
      getActivity().finishAffinity();
    });

    tvRateUs.setOnClickListener(v -> {
      // For example, 3.0 opens the feedback form, while 3.5 reaches the listener as (int) 3.5 = 3
      // with an empty message.
      if (floatrating[0] <= 3.0f) {
        layoutMessage.setVisibility(View.GONE);
        relFeedBackHeader.setVisibility(View.VISIBLE);
        llFeedBack.setVisibility(View.VISIBLE);
        llFeedBackSubmit.setVisibility(View.VISIBLE);
        llRateSubmit.setVisibility(View.GONE);
        // Locks the stars so the rating sent with the feedback cannot change while the user types.
        ratingBar.setEnabled(false);
      } else {
        if (rateDialogDismissListener != null) {
          rateDialogDismissListener.onRateDialogDismiss((int) floatrating[0], "");
        }
        dismiss();
      }
    });

    tvSubmit.setOnClickListener(v -> {
      // Trimmed, so text made only of spaces counts as empty.
      String message = edtFeedBack.getText().toString().trim();
      if (message.length() != 0) {
        boolean isNetwork = AppUtils.isNetworkAvailable(getActivity());
        // Without a network the dialog stays open and keeps the typed text.
        if (isNetwork) {
          if (rateDialogDismissListener != null) {
            rateDialogDismissListener.onRateDialogDismiss((int) floatrating[0], message);
          }
          dismiss();
        } else {
          AppUtils.showToast(getActivity(), "Please turn on Internet Connection.");
        }
      } else {
        AppUtils.showToast(getActivity(), "Please write something.");
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public void setRateDialogDismissListener(RateDialogDismissListener rateDialogDismissListener) {
    this.rateDialogDismissListener = rateDialogDismissListener;
  }
}
