package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for the rating-bar library (not served): a row of five stars. A touch or setRating
 * fills the stars up to the rating (whole stars) and tells the listener; a disabled bar ignores
 * touches.
 */
public class RatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private float rating = 0f;
    private OnRatingBarChangeListener listener;

    public RatingBar(Context context) {
        super(context);
        addStars();
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStars();
    }

    private void addStars() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = new TextView(getContext());
            star.setGravity(Gravity.CENTER);
            star.setTextSize(32);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "\u2605" : "\u2606");
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    private void changeRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(NUM_STARS, value));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float starWidth = (float) getWidth() / NUM_STARS;
            float touched = (float) Math.ceil(event.getX() / starWidth);
            if (touched != rating) {
                changeRating(touched, true);
            }
        }
        return true;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChange(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
