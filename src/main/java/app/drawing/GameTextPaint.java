/*
 * Anti-aliased text paint that also carries the wrap width and alignment that
 * TextRenderer.createGameLayout reads.
 */
package app.drawing;

import android.graphics.Paint;
import android.text.Layout.Alignment;
import android.text.TextPaint;

import app.game.ui.GameView;

public class GameTextPaint extends TextPaint {
	
	public final GameView game;
	public int maxWidth;
	public Alignment alignment;
	
	public GameTextPaint(GameView game) {
		super(Paint.ANTI_ALIAS_FLAG);
		this.game = game;
		maxWidth = 9999;
		alignment = Alignment.ALIGN_NORMAL;
	}
}
