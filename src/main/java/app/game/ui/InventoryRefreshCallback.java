package app.game.ui;

import android.app.Activity;

import java.util.Objects;

import velvora.studios.occupation.GameActivity;

public final class InventoryRefreshCallback implements b.a.e.b_2 {
    public final GameActivity activity;

    public InventoryRefreshCallback(GameActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void a(Object result) {
    	GameActivity activity = this.activity;
		b.a.e.a_2 activityResult = (b.a.e.a_2)result;
		Objects.requireNonNull(activity);
		if(activityResult.k == Activity.RESULT_OK) activity.gameView.getInventoryView().model.refresh();
    }
}
