// Stand-in for the caller-id SDK's aftercall dialogs, as plain alert dialogs: the "who called"
// name, a reminder time, a star rating, a comment, and a web search (opened in the browser).
package com.calldorado.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

public class DialogHandler {
    /** The time a reminder was set for, in epoch milliseconds. */
    public interface ReminderCallback {
        void xz3(long millis);
    }

    /** Asks who called; Save hands the dialog and the name to the listener, which may keep it open. */
    public static void AJl(Context context, boolean manualSearch, beF listener) {
        EditText name = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Who called?").setView(name)
                .setPositiveButton("Save", null).setNegativeButton("Cancel", null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.AJl(dialog, name.getText().toString())));
        dialog.show();
    }

    /** Offers reminder times from now. */
    public static void lSH(Context context, ReminderCallback callback) {
        int[] minutes = {15, 60, 240};
        new AlertDialog.Builder(context).setTitle("Remind me")
                .setItems(new String[]{"In 15 minutes", "In 1 hour", "In 4 hours"},
                        (d, which) -> callback.xz3(System.currentTimeMillis() + minutes[which] * 60_000L))
                .show();
    }

    /** Stars; Submit sends the rating, Comment asks for a comment first. */
    public static void AJl(Context context, lSH listener) {
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        new AlertDialog.Builder(context).setTitle("Rate").setView(stars)
                .setPositiveButton("Submit", (d, w) -> listener.lSH(stars.getRating()))
                .setNeutralButton("Comment", (d, w) -> listener.AJl(stars.getRating()))
                .show();
    }

    public static void AJl(Activity activity, AJl listener) {
        EditText comment = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("Comment").setView(comment)
                .setPositiveButton("Send", (d, w) -> listener.lSH(comment.getText().toString()))
                .show();
    }

    public static void AJl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
