/*
 * Holds one centred, full-screen white text block and the counters for fading it. setStyledText
 * takes the typeface, scaled size and top from a TextPreset, then lays out the text. It either
 * resets the fade state so the text starts at alpha 0, or sets phase to -1 when the preset has no
 * fade-out. The constructor sizes the layout area to the whole screen, and layout stays null until
 * setStyledText runs.
 */
package app.ui.floatingtext;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.ui.GameView;
import app.drawing.TextRenderer;
import app.drawing.TextSettings;
import ui.layout.FontAssets;
import ui.layout.FontKind;

public class FadingText {

    public final TextPaint textPaint;

    public final TextSettings layoutParams;

    public int alpha;

    public int phase;

    public String text;

    public StaticLayout layout;

    public int fadeOutStep;

    public int fadeInStep;

    public TextPreset style;

    public int fadeInWait;

    public int fadeOutWait;

    public final GameView game;

    public void setStyledText(String x, TextPreset style) {
        this.text = x;
        this.style = style;
        FontAssets fontAssets = game.getFontAssets();
        FontKind font = style.getFont();
        Typeface typeface;
        // Only defaultFont and introTextFont are handled; any other FontKind throws
        // IllegalStateException.
        if (font == FontKind.defaultFont) {
            typeface = fontAssets.defaultTypeface;
        } else {
            if (font != FontKind.introTextFont) {
                throw new IllegalStateException("!");
            }
            typeface = fontAssets.introTypeface;
        }
        textPaint.setTypeface(typeface);
        textPaint.setAlpha(255);
        textPaint.setTextSize(game.scaleY(style.getTextSize()));
        layoutParams.textSize = game.scaleY(style.getTextSize());
        // virtualY is scaled like the text size, so demo_version's 50 and 30 become
        // game.scaleY(50) and game.scaleY(30).
        layoutParams.top = game.scaleY(style.getVirtualY());
        layout = TextRenderer.createLayout(x, textPaint, layoutParams);
        if (style.shouldFadeOut()) {
            phase = 0;
            fadeInStep = style.getFadeInStep();
            fadeOutStep = style.getFadeOutStep();
            // Fading text starts invisible. With demo_version it waits 20 before fading in by
            // steps of 10, and 90 before fading out by steps of 6.
            alpha = 0;
            textPaint.setAlpha(0);
            fadeInWait = style.getWaitBeforeFadeInAlphaCounter();
            fadeOutWait = style.getWaitBeforeFadeOutAlphaCounter();
        } else {
            phase = -1;
        }
    }

    public FadingText(GameView game) {
        this.game = game;
        this.style = null;
        this.text = null;
        this.alpha = 0;
        this.phase = 0;
        this.layoutParams = new TextSettings();
        layoutParams.centered = true;
        layoutParams.left = 0;
        layoutParams.width = game.getScreenRatios().screenWidth;
        layoutParams.height = game.getScreenRatios().screenHeight;
        layoutParams.color = Color.WHITE;
        layoutParams.typeface = game.getFontAssets().defaultTypeface;
        this.textPaint = new TextPaint();
        textPaint.setColor(layoutParams.color);
        textPaint.setAntiAlias(true);
        textPaint.setAlpha(layoutParams.alpha);
    }

}
