/*
 * Handles an activity result: only RESULT_OK calls onPurchaseChanged on the game view's chapter
 * progress, and any other result code changes nothing.
 */
package app.game.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import velvora.studios.occupation.GameActivity;

public final class InventoryRefreshCallback implements ActivityResultCallback<ActivityResult> {
    public final GameActivity activity;

    public InventoryRefreshCallback(GameActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
    	GameActivity activity = this.activity;
		// Throws NullPointerException at once if the callback was built with a null activity.
		Objects.requireNonNull(activity);
		if(activityResult.getResultCode() == Activity.RESULT_OK) activity.gameView.getInventoryView().chapterProgress.onPurchaseChanged();
    }
}
