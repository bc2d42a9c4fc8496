/*
 * Handles the two outcomes of the rating dialog for CardClickListener. Both store the rating on
 * the shared rating view.
 */
package ads;

import android.app.Activity;
import android.widget.Toast;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.dialogs.DialogHandler;

final class RatingDialogListener implements com.calldorado.ui.dialogs.lSH {
    final CardClickListener clickListener;
    final com.calldorado.ui.views.WY ratingView;

    RatingDialogListener(CardClickListener clickListener, com.calldorado.ui.views.WY ratingView) {
        this.clickListener = clickListener;
        this.ratingView = ratingView;
    }

    @Override
    public final void lSH(float f) {
        // The cast truncates the float, so 3.5 stars is stored as 3.
        this.ratingView.AJl((int) f);
        this.clickListener.feature.insertReviewEvent(this.ratingView.xz3(), "");
        Toast.makeText(this.clickListener.feature.context, LocalizedStrings.getInstance(this.clickListener.feature.context).thanksForFeedback, 0).show();
        if (!this.clickListener.feature.getCallData(this.clickListener.feature.context).isManualSearch()) {
            StatsReceiver.broadCastAfterCallClickEvent(this.clickListener.feature.context, "aftercall_click_rate_submit");
        }
    }

    @Override
    public final void AJl(float f) {
        this.ratingView.AJl((int) f);
        if (this.clickListener.feature.context instanceof Activity) {
            Activity activity = (Activity) this.clickListener.feature.context;
            this.clickListener.feature.getCallData(this.clickListener.feature.context).isManualSearch();
            DialogHandler.AJl(activity, new RatingCommentListener(this));
        }
    }
}
