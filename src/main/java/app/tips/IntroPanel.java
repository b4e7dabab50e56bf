/*
 * Drawing state for a chapter's intro panel: a close button, a fade transition, text settings with
 * a matching paint, and the chapter's intro string. It starts visible, with frame and alpha
 * counters at zero. When its fade completes, ChapterIntroAction hides it and starts the chapter's
 * first battlefield.
 */
package app.tips;

import android.graphics.Rect;
import android.text.TextPaint;

import app.game.ui.GameView;
import app.drawing.TextSettings;
import app.hud.FadeTransition;
import game.ui.widget.CloseButton;
import app.util.ItemUtils;
import ui.layout.Palette;

public class IntroPanel {
    public final GameView game;
    public final String introText;
    public int fadeDuration;
    public final CloseButton button;
    public final TextSettings textLabel;
    public final TextPaint textPaint;
    public boolean visible;
    public final FadeTransition dialog;
    public int frame;
    public int currentAlpha;

    public IntroPanel(GameView game) {
        this.game = game;

        button = new CloseButton(game);

        dialog = new FadeTransition(game);
        // The fade-in step and fadeDuration are both 20.
        dialog.fadeInStep = 20;

        visible = true;
        currentAlpha = 0;
        frame = 0;
        this.fadeDuration = 20;

        // text from strings
        final int BACK = Palette.paperColor;
        textLabel = new TextSettings();

        this.textLabel.centered = false;
        // Same bounds as the hints panel's title: two margins plus the indent in from each side,
        // one margin from the top, and down to the design height.
        this.textLabel.setBounds(new Rect(
                game.getScreenPositions().margin + game.getScreenPositions().margin + game.getScreenPositions().indent,
                game.getScreenPositions().margin,
                game.getScreenRatios().scaledDesignWidth - game.getScreenPositions().margin - game.getScreenPositions().margin - game.getScreenPositions().indent,
                game.getScreenRatios().scaledDesignHeight
        ));
        this.textLabel.textSize = game.getScreenPositions().textSize;
        textLabel.color = BACK;
        textLabel.typeface = game.getFontAssets().defaultTypeface;
        // Alpha 0 is copied into the paint below, and a paint alpha of 0 is fully transparent, so
        // the text starts invisible.
        textLabel.alpha = 0;
        textPaint = new TextPaint();
        textPaint.setColor(textLabel.color);
        textPaint.setAntiAlias(true);
        textPaint.setAlpha(textLabel.alpha);
        textPaint.setTypeface( textLabel.typeface);
        // The paint size is scaled 35 rather than the label's textSize.
        textPaint.setTextSize(game.scaleY(35));

        // The key includes the current chapter, so chapter 2 reads intro2_text.
        introText = ItemUtils.getString("intro" + game.getGameProgress().getChapter() + "_text", game.getResources());
    }
}
