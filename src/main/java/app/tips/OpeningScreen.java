/*
 * Builds what the title screen draws: a cover image, a close button, a fade transition put into
 * fading-in, a horizontal divider, and three text settings with their strings. All three labels
 * share the paper color and intro typeface. They differ in top position, size and horizontal
 * extent.
 */
package app.tips;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import animation.AnimationState;
import animation.ImageProperties;
import app.drawing.TextSettings;
import app.hud.FadeTransition;
import ui.layout.Palette;
import game.ui.widget.CloseButton;
import app.util.ItemUtils;

/**
 * Opening title screen; when its fade completes the saved game is loaded or a new one is started
 */
public class OpeningScreen {
    public final GameView game;
    public final TextSettings infoLabel;
    public final TextSettings studioLabel;
    public final String appName;
    public final String studioText;
    public final String infoText;
    public final Paint linePaint;
    public final Rect lineRect;
    public final CloseButton button;
    public final TextSettings titleLabel;
    public final FadeTransition dialog;
    public final Bitmap coverImage;
    public boolean loading; // cleared when the opening fade completes and the game gets loaded

    public OpeningScreen(GameView game) {
        this.game = game;

        // title image
        coverImage = game.getAnimatedImageMap().loadFirst(AnimationState.cover1.getResourceKey(), false, new ImageProperties());

        button = new CloseButton(game);

        dialog = new FadeTransition(game);
        dialog.fadeOutStep = 3;
        dialog.setFadingIn(true);

        loading = true;

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Palette.paperColor);
        // The stroke is at least 2 pixels, so even where scaleY(2) rounds to 1 or 0 the line keeps
        // a width of 2.
        linePaint.setStrokeWidth(Math.max(2, game.scaleY(2)));
        // Top and bottom are both scaled 324, giving a zero-height rectangle for a horizontal
        // line. It is inset by two margins and two spacing16 on each side.
        this.lineRect = new Rect(
                game.getScreenPositions().margin + game.getScreenPositions().margin + game.getScreenPositions().spacing16 + game.getScreenPositions().spacing16,
                game.scaleY(324),
                game.getScreenRatios().scaledDesignWidth - game.getScreenPositions().margin - game.getScreenPositions().margin - game.getScreenPositions().spacing16 - game.getScreenPositions().spacing16,
                game.scaleY(324)
        );

        final int paperColor = Palette.paperColor;
        this.studioLabel = new TextSettings();
        this.studioLabel.centered = false;
        // The studio label spans the full design width from x 0, with its top at margin plus
        // spacing100.
        this.studioLabel.setBounds(new Rect(
                0,
                game.getScreenPositions().margin + game.getScreenPositions().spacing100,
                game.getScreenRatios().scaledDesignWidth,
                game.getScreenRatios().scaledDesignHeight
        ));
        this.studioLabel.textSize = game.scaleY(68);
        this.studioLabel.color = paperColor;
        this.studioLabel.typeface = game.getFontAssets().introTypeface;

        this.titleLabel = new TextSettings();
        this.titleLabel.centered = false;
        // The title sits at scaled 220, above the divider at 324 and the info label at 405.
        this.titleLabel.setBounds(new Rect(
                0,
                game.scaleY(220),
                game.getScreenRatios().scaledDesignWidth,
                game.getScreenRatios().scaledDesignHeight
        ));
        // The label sizes are scaled 68 for the studio, 30 for the title and 22 for the info text.
        this.titleLabel.textSize = game.scaleY(30);
        this.titleLabel.color = paperColor;
        this.titleLabel.typeface = game.getFontAssets().introTypeface;

        this.infoLabel = new TextSettings();
        this.infoLabel.centered = false;
        // The info label is inset like the intro and hints text: two margins plus the indent on
        // each side.
        this.infoLabel.setBounds(new Rect(
                game.getScreenPositions().margin + game.getScreenPositions().margin + game.getScreenPositions().indent,
                game.scaleY(405),
                game.getScreenRatios().scaledDesignWidth - game.getScreenPositions().margin - game.getScreenPositions().margin - game.getScreenPositions().indent,
                game.getScreenRatios().scaledDesignHeight
        ));
        this.infoLabel.textSize = game.scaleY(22);
        this.infoLabel.color = paperColor;
        this.infoLabel.typeface = game.getFontAssets().introTypeface;

        // toUpperCase() without a locale uses the device's default locale for the app name.
        appName = ItemUtils.getString("app_name", game.getResources()).toUpperCase();
        studioText = ItemUtils.getString("opening_studio", game.getResources());
        infoText = ItemUtils.getString("opening_info", game.getResources());
    }
}
