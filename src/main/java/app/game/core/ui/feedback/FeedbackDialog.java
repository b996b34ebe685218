/*
 * Builds the rating dialog on demand. Set title, cancelable, star and themeColor first, then call
 * build: it reads them once and leaves the result in dialog for the caller to show. dialog is null
 * until build runs, and later changes to those fields need another build.
 */
package app.game.core.ui.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * The rating dialog: at least `star` stars opens the store page, fewer a mail to the support
 * address. Rating, or "Jangan lagi", stops it from showing again ("disabled" in its preferences).
 */
public final class FeedbackDialog {
    public final Activity activity;
    public final String email;
    public final SharedPreferences sharedPreferences;
    public String title = "";
    public boolean cancelable = true;
    public int star = 4;
    public int themeColor;
    public AlertDialog dialog;

    public FeedbackDialog(Activity activity, String email) {
        this.activity = activity;
        this.email = email;
        this.sharedPreferences = activity.getSharedPreferences("FiveStarsDialog", Context.MODE_PRIVATE);
    }

    public final void build() {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Allows whole stars only, so the int cast in the positive button loses nothing: a rating
        // of 4 passes 4.
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(themeColor));
        LinearLayout body = new LinearLayout(activity);
        body.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Nanti has no listener, so it only closes the dialog and leaves the disabled preference
        // untouched.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(body)
                .setCancelable(cancelable)
                .setPositiveButton("Kirim", (d, which) -> rate((int) ratingBar.getRating()))
                .setNeutralButton("Nanti", null)
                .setNegativeButton("Jangan lagi", (d, which) -> disable())
                .create();
    }

    private void rate(int stars) {
        // Disables the dialog before the intent starts, so it stays off even when no app can take
        // the intent. With star 4, a rating of 4 or 5 opens the store page and 3 or less opens a
        // mail.
        disable();
        Intent intent = stars >= star
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                : new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void disable() {
        sharedPreferences.edit().putBoolean("disabled", true).apply();
    }
}
