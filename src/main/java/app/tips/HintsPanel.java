/*
 * State for the in-game hints panel: the hint buttons, sizes and paints for drawing, and flags
 * that steer tap handling and its fade. The first setShown(true) builds the close button, fade
 * transition and title text settings, and later calls reuse them. handleTap consumes taps in a
 * fixed priority order. A close request fades the dialog out with CloseHintsAction as completion,
 * and that action calls setShown(false) when the fade ends. Both handleTap's close path and
 * setShown use the dialog, so the panel must be shown once before either is reached that way.
 */
package app.tips;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;

import app.game.ui.GameView;
import app.drawing.TextSettings;
import app.hud.FadeTransition;
import game.ui.widget.CloseButton;
import app.util.ItemUtils;
import ui.layout.Palette;

import java.util.ArrayList;
import java.util.List;

public class HintsPanel {
    public final GameView game;
    public final List<HintButton> hints;
    public List<NamedBitmap> images;
    public Caption title;
    public final int listWidth;
    public final int headerHeight;
    public final int textWidth;
    public final int listX;
    public final int margin;
    public final Paint blackPaint;
    public int titleTextSize;
    public int textSize;
    public boolean closing;
    public final String titleText;
    public TextSettings titleLabel;
    public TextPaint titleTextPaint;
    public final String emptyText;
    public final Paint titlePaint;
    public boolean pendingClose;
    public boolean hintsShown;
    public HintButton selectedHint;
    public CloseButton backButton;
    public FadeTransition dialog;

    public HintsPanel(GameView game) {
        this.game = game;
        hints = new ArrayList<>();
        images = null;
        title = null;
        listWidth = game.scaleX(450); // width of hint list
        headerHeight = game.scaleY(80);
        // The hint text width goes through ItemUtils.scaleX with the game, while listWidth and
        // listX use game.scaleX directly.
        textWidth = (int) ItemUtils.scaleX(600, game); // hint text width
        listX = game.scaleX(600); // width of one panel
        margin = game.getScreenPositions().spacing16;
        this.blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);
        // Both text sizes are 14 dp in pixels; the title paint built below instead uses scaled 40
        // units.
        this.titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, game.getResources().getDisplayMetrics());
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, game.getResources().getDisplayMetrics());
        closing = false;
        pendingClose = false;
        hintsShown = false;
        selectedHint = null;
        backButton = null;
        dialog = null;
        titleLabel = null;
        titleTextPaint = null;
        // Title and empty-list strings are looked up once here by fixed keys.
        titleText = ItemUtils.getString("hints_title", game.getResources());
        emptyText = ItemUtils.getString("hints_no_hints", game.getResources());

        // create paint for text
        final int WHITEISH = Color.rgb(250, 240, 230);
        final int titleFontSize = game.scaleY(40);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(WHITEISH);
        textPaint.setTextSize(titleFontSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(game.getFontAssets().defaultTypeface);
        this.titlePaint = textPaint;
    }

    /**
     * Handle a tap on the hints panel
     */
    public final boolean handleTap(int x, int y, boolean allowClick) {
        // Taps are consumed in priority order. A selected hint is cleared first; failing that,
        // pending or running close flags are reset; only then may the tap close the panel. The
        // first two steps return true without closing.
        if (selectedHint != null) {
            selectedHint = null;
        } else if (pendingClose || closing) {
            pendingClose = false;
            closing = false;
        } else if (allowClick || (backButton != null && backButton.isTouched(x, y))) {
            // close this panel
            dialog.setFadingOut(true);
            // hintsShown stays true during the fade-out and drops to false only when the fade
            // completes and CloseHintsAction runs.
            dialog.completion = new CloseHintsAction(this);
        } else return false;
        return true;
    }

    // show or hide the hints; the close button and text settings are created on first show
    public final void setShown(boolean visible) {
        // Setup is keyed on backButton being null, so only the first visible call builds the
        // button, dialog and title text.
        if (visible && backButton == null) {
            backButton = new CloseButton(game);

            dialog = new FadeTransition(game);
            dialog.fadeInStep = 77;

            int backColor = Palette.paperColor;
            titleLabel = new TextSettings();
            this.titleLabel.centered = false;
            // The title bounds are inset by two margins plus the indent on left and right, start
            // one margin from the top, and run to the design height.
            this.titleLabel.setBounds(new Rect(
                    game.getScreenPositions().margin + game.getScreenPositions().margin + game.getScreenPositions().indent,
                    game.getScreenPositions().margin,
                    game.getScreenRatios().scaledDesignWidth - game.getScreenPositions().margin - game.getScreenPositions().margin - game.getScreenPositions().indent,
                    game.getScreenRatios().scaledDesignHeight
            ));
            this.titleLabel.textSize = game.getScreenPositions().textSize;
            titleLabel.color = backColor;
            titleLabel.typeface = game.getFontAssets().defaultTypeface;
            titleLabel.alpha = 255;

            titleTextPaint = new TextPaint();
            titleTextPaint.setColor(titleLabel.color);
            titleTextPaint.setAntiAlias(true);
            titleTextPaint.setAlpha(titleLabel.alpha);
            titleTextPaint.setTypeface( titleLabel.typeface);
            // The paint's size is scaled 35, not the titleLabel.textSize set above.
            titleTextPaint.setTextSize(game.scaleY(35));
        }

        // Every call, showing or hiding, restarts the dialog alpha at 0.
        dialog.alpha = 0;
        hintsShown = visible;
    }
}
