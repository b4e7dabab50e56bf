/*
 * Receives the result of an in-app review info request and stores it on the InventoryMenu, where
 * ReviewRequestTask reads it later.
 */
package app.inventory.menu;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final InventoryMenu owner;

    public ReviewInfoListener(InventoryMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        InventoryMenu inventoryMenu = owner;
        Objects.requireNonNull(inventoryMenu);
        // On success the result replaces any earlier ReviewInfo. On a failure that carries an
        // exception, the message is shown as a toast with duration 0. A failure without an
        // exception changes nothing.
        if (task.isSuccessful()) {
            inventoryMenu.reviewInfo = task.getResult();
        } else if (task.getException() != null) {
            inventoryMenu.game.getActivity().showToast(task.getException().getMessage(), 0);
        }
    }
}
