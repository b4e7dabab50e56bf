/*
 * Wraps a message and duration as a Runnable so a toast can be scheduled from elsewhere. When run,
 * it builds and shows the toast at once.
 */
package app.billing.view;

import android.app.Activity;
import android.widget.Toast;

import velvora.studios.occupation.billing.BillingActivity;

/**
 * Shows a short message (Toast) in the billing activity's context.
 */
public final class ToastRunnable implements Runnable {
    public final BillingActivity activity;
    public final String message;
    public final int duration;

    @Override
    public final void run() {
        Activity activity = this.activity;
        String message = this.message;
        int duration = this.duration;
        // Builds the toast from the application context instead of the activity. The duration goes
        // straight to makeText, so it must be Toast.LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(activity.getApplicationContext(), message, duration).show();
    }

    public ToastRunnable(BillingActivity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }
}
