/*
 * Bundles the view's head-up pieces: a context, a sound scheduler, and an optional fade and spawn
 * table.
 */
package app.hud;

import app.game.ui.GameView;
import app.audio.SoundScheduler;

/**
 * Head Up Display
 */
public class Hud {

	public final GameView game;

	public final SoundScheduler scheduler;

	public final HudContext context;

	/** Fader */
	public FadeTransition fade;

	/** Is layer visible */
	public boolean visible = false;

	public SpawnTable spawnTable;

	public Hud(GameView game) {
		this.game = game;
		this.context = new HudContext(game);
		this.fade = null;
		this.scheduler = new SoundScheduler(game);
	}

	/**
	 * Creates the fade on first use and starts it clearing from opaque, losing outStep alpha per
	 * frame.
	 */
	public void show(int outStep) {
		if (null == fade) {
			fade = new FadeTransition(game);
		}
		fade.setFadingIn(true);
		fade.fadeOutStep = outStep;
	}

}
