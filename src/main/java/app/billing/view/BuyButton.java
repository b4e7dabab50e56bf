package app.billing.view;

import app.ui.hud.OutlinedLabel;

public class BuyButton extends OutlinedLabel {

    public BuyButton(BillingSurfaceView screen) {

            super("inv_menu_purchase_buy", 1, screen);
            listener = new PurchaseStartAction(screen);
    }
}
