/*
 * Launches the Play in-app review flow on the game's activity, using the ReviewManager and the
 * ReviewInfo stored on InventoryMenu; NoopListener discards the flow's completion.
 */
package app.inventory.menu;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Objects;

public final class ReviewRequestTask implements Runnable {
    public final InventoryMenu owner;

    public ReviewRequestTask(InventoryMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InventoryMenu inventoryMenu = owner;
        final ReviewManager reviewManager = inventoryMenu.reviewManager;
        final Activity gameActivity = inventoryMenu.game.getActivity();
        ReviewInfo reviewInfo = inventoryMenu.reviewInfo;
        // Throws NullPointerException when the menu has no ReviewManager, before any flow is
        // started.
        Objects.requireNonNull(reviewManager);
        reviewManager.launchReviewFlow(gameActivity, reviewInfo).addOnCompleteListener(NoopListener.instance);
    }
}
