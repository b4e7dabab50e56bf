/*
 * On tap, sets the activity result to -1, which is Activity.RESULT_OK, and then finishes. The
 * activity that started this one for a result therefore receives RESULT_OK.
 */
package app.billing.view;

import android.app.Activity;

import game.ui.widget.TapListener;

public final class ResultFinishAction implements TapListener {
    public final BillingSurfaceView screen;

    @Override
    public final void onTap() {
        Activity parentActivity = this.screen.getActivity();
        parentActivity.setResult(-1);
        parentActivity.finish();
    }

    public ResultFinishAction(BillingSurfaceView billingSurfaceView) {
        this.screen = billingSurfaceView;
    }
}
