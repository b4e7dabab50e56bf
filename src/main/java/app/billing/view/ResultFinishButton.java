/*
 * Close button for the billing screen whose tap ends the activity with RESULT_OK.
 */
package app.billing.view;

import app.ui.hud.CloseButton;

public class ResultFinishButton extends CloseButton {

    public ResultFinishButton(BillingSurfaceView screen) {
        super(screen);
        this.listener = new ResultFinishAction(screen);
    }
}
