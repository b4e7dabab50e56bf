/*
 * Shows a toast with the stored text and duration, using the application context. Toast.makeText
 * needs a Looper thread, so run this on the UI thread.
 */
package app.game.ui;

import android.widget.Toast;

import velvora.studios.occupation.GameActivity;

public final class ToastRunnable implements Runnable {

    public final GameActivity activity;
    public final String text;
    public final int duration;

    public ToastRunnable(GameActivity activity, String text, int duration) {
    	this.activity = activity;
    	this.text = text;
    	this.duration = duration;
    }
    
    @Override
    public final void run() {
    	Toast.makeText(activity.getApplicationContext(), this.text, this.duration).show();
    }
}
