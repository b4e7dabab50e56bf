package app.inventory.menu;

import android.app.Activity;
import android.content.Intent;

import c.b.b.c.a.g.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewRequestTask implements Runnable {
    public final InventoryMenu owner;

    public ReviewRequestTask(InventoryMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InventoryMenu inventoryMenu = owner;
        final c.b.b.c.a.e.f reviewManager = inventoryMenu.reviewManager;
        final Activity gameActivity = inventoryMenu.game.getActivity();
        ReviewInfo reviewInfo = inventoryMenu.reviewInfo;
        Objects.requireNonNull(reviewManager);
        r task;
        if (reviewInfo.b()) {
            task = new r<>();
            task.f(null);
        } else {
            Intent intent = new Intent(gameActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", gameActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            c.b.b.c.a.g.n completionSource = new c.b.b.c.a.g.n();
            intent.putExtra("result_receiver", new c.b.b.c.a.e.e(reviewManager.b, completionSource));
            gameActivity.startActivity(intent);
            task = completionSource.a;
        }
        task.a(NoopListener.instance);
    }
}
