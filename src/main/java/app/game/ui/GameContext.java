/*
 * Exposes an Android application Context and a readiness check.
 */
package app.game.ui;

import android.content.Context;

public interface GameContext {
	public abstract Context getApplicationContext();
	public abstract boolean isReady();
	
}
