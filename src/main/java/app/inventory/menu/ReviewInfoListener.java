package app.inventory.menu;

import c.b.b.c.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoListener implements c.b.b.c.a.g.a_2 {
    public final InventoryMenu owner;

    public ReviewInfoListener(InventoryMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void a(r task) {
        InventoryMenu inventoryMenu = owner;
        Objects.requireNonNull(inventoryMenu);
        if (task.d()) {
            inventoryMenu.reviewInfo = (ReviewInfo) task.c();
        } else if (task.b() != null) {
            inventoryMenu.game.getActivity().showMessage(task.b().getMessage(), 0);
        }
    }
}
