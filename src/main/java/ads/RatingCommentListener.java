/*
 * Handles the comment from the follow-up rating dialog. It stores the comment on the shared rating
 * view, then inserts the review with its stored rating and comment, and thanks the user.
 */
package ads;

import android.widget.Toast;

final class RatingCommentListener implements com.calldorado.ui.dialogs.AJl {
    final RatingDialogListener ratingListener;

    RatingCommentListener(RatingDialogListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    @Override
    public final void lSH(String str) {
        this.ratingListener.ratingView.xz3(str);
        // insertReviewEvent runs once per view, so this does nothing if a star-only review was
        // already sent.
        this.ratingListener.clickListener.feature.insertReviewEvent(this.ratingListener.ratingView.xz3(), this.ratingListener.ratingView.beF());
        Toast.makeText(this.ratingListener.clickListener.feature.context, LocalizedStrings.getInstance(this.ratingListener.clickListener.feature.context).thanksForFeedback, 0).show();
    }
}
