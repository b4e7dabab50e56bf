package app.hud;

import android.graphics.Color;
import android.graphics.Paint;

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
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.BLACK);
		p.setTextSize(game.getScreenPositions().textSize);
		p.setStyle(Paint.Style.FILL);
		p.setTypeface(game.getBitmapGoodies().fonts.typeface);
		this.fade = null;
		this.scheduler = new SoundScheduler(game);
	}

	public void show(int outStep) {
		if (null == fade) {
			fade = new FadeTransition(game);
		}
		fade.setFadingIn(true);
		fade.fadeOutStep = outStep;
	}

}
