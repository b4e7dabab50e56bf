/*
 * A speech-bubble entry in the hints list for one HintTrigger. Its displayed text is the current
 * chapter's question string for the trigger's id, and the matching answer string is loaded
 * alongside it. The constructor fixes a panel rectangle, sets dp-based corner radii and white
 * text, and lays the bubble out at the panel's left edge. Entries are stacked vertically by their
 * list index.
 */
package app.tips;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import app.game.ui.GameView;
import app.battle.moving.TextBlock;
import game.ui.widget.SpeechBubble;
import app.util.ItemUtils;

public class HintButton extends SpeechBubble {
    public final GameView game;
    public final int topOffset;
    public final String questionText;
    public final String answerText;
    public TextBlock answerDialog;
    public TextBlock questionDialog;
    public final int padding;
    public final Rect bounds2;
    public final RectF boundsF2;
    public HintTrigger trigger;

    /**
     * String keys join the current chapter with the trigger id. For example, chapter 1 and
     * ch1_goto_dirk (id 10) read ch1_hint_q10 and ch1_hint_a10.
     */
    public HintButton(HintTrigger trigger, int index, GameView game) {
        // constructor for hint list
        super(
                ItemUtils.getString(
                        "ch" + game.getGameProgress().getChapter() + "_hint_q" + String.valueOf(trigger.getId()),
                        game.getResources()),
                0, 0, SpeechBubble.Align.none, game
        );
        this.game = game;
        int id = trigger.getId();
        // The question is read back from the superclass's text model, so it is the string that was
        // passed to super.
        questionText = this.textModel.text;
        answerText = ItemUtils.getString(
                "ch" + game.getGameProgress().getChapter() + "_hint_a" + String.valueOf(id),
                game.getResources()
        );
        answerDialog = null;
        questionDialog = null;

        int width = game.scaleX(600);
        int marginInside = game.scaleX(50);
        int marginInsideY = game.scaleY(50);
        // bounds2 spans scaled x 480 to 480+600 and scaled y 160 to 450. boundsF2 grows it by the
        // scaled 50-unit inner margin on every side.
        bounds2 = new Rect(new Rect(game.scaleX(480), game.scaleY(160), game.scaleX(480) + width, game.scaleY(450)));
        boundsF2 = new RectF(new Rect(bounds2.left - marginInside, bounds2.top - marginInsideY,
                bounds2.right + marginInside, bounds2.bottom + marginInsideY));
        int cornerRadiusX = 14;
        int cornerRadiusY = 14;
        // Both corner radii are 14 dp, converted to pixels for the device's display density.
        this.radiusX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusX, game.getResources().getDisplayMetrics());
        this.radiusY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusY, game.getResources().getDisplayMetrics());
        topOffset = game.scaleY(120); // hints panel offset
        padding = game.scaleY(90); // hints panel caption padding
        this.trigger = trigger;

        int spacing = game.scaleY(60);
        // Each entry's top is the scaled 120 offset plus index times scaled 60, so index 2 sits at
        // scaleY(120) + 2 * scaleY(60). Its width equals boundsF2's width.
        layout((int) boundsF2.left, topOffset + index * spacing, (int) boundsF2.width());
        textModel.textSettings.setColor(Color.WHITE);
    }
}
