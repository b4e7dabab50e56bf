package app.billing.view;

import app.ui.hud.OutlinedLabel;

public class BuyButton extends OutlinedLabel {

    public BuyButton(BillingSurfaceView screen) {

            super("inv_menu_purchase_buy", 1, screen);
            listener = new PurchaseStartAction(screen);
    }

    // a bought version disables the button: taps are then ignored
    public boolean enabled = true;

    @Override
    public boolean handleTouch(int screenX, int screenY) {
        // When disabled, this short-circuits: the label's own touch handling never runs and false
        // is returned.
        return enabled && super.handleTouch(screenX, screenY);
    }
}
