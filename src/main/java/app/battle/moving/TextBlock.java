/*
 * Holds a text with its own paint settings and rebuilds the StaticLayout whenever the text or the
 * maximum width changes; position is filled in by users such as the speech balloon.
 */
package app.battle.moving;

import android.graphics.Paint;
import android.graphics.Point;
import android.text.StaticLayout;

import app.game.ui.GameView;
import app.drawing.GameTextPaint;
import app.drawing.TextRenderer;

public class TextBlock {

    public final GameTextPaint textSettings;
    public final Point position;
    public StaticLayout layout;

    public final GameView game;
    public String text;

    public TextBlock(Paint paint, GameView game) {
        this.game = game;
        textSettings = TextRenderer.copyPaint(paint, game);

        // The layout stays unset until setText or setWidth is first called.
        text = null;

        position = new Point();
    }

  /**
   * Changing the width rebuilds the layout from the current text.
   */
  public void setWidth(int width) {
        textSettings.maxWidth = width;
        layout = TextRenderer.createGameLayout(text, textSettings);
    }

    public void setText(String text) {
        this.text = text;
        layout = TextRenderer.createGameLayout(text, textSettings);

    }
}
