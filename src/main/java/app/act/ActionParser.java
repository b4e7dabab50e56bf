package app.act;

import android.util.Log;
import app.battle.moving.Creature;

/**
 * Act script parser
 */
public class ActionParser {

    /**
     * position is an index into input. It starts at 0 and only moves forward as tokens are read.
     */
    public String input;
    public Creature scene;
    public int position;

    /**
     * Constructor
     *
     * @param scene The scene
     */
    public ActionParser(Creature scene) {
        this.scene = scene;
    }

    /**
     * Returns the next word in the tokenizer
     *
     * @return the next word
     */
    public final String nextToken() {
        // Separators (space, comma, ']') are skipped only after the first token. At position 0
        // nothing is skipped, so input must start directly with a token.
        if (this.position != 0) {
            while (this.position < this.input.length() && (this.input.charAt(this.position) ==
                    ' ' || this.input.charAt(this.position) == ',' ||
                    this.input.charAt(this.position) == ']')) {
                this.position++;
            }
        }
        int space;
        try {
            // A token opened by '[' runs to the next ']' and may contain spaces. That ']' is
            // skipped on the next call.
            if (this.input.charAt(this.position) == '[') {
                this.position++;
                space = this.input.indexOf(']', this.position);
            } else {
                space = this.input.indexOf(' ', this.position);
            }

            // With no closing character, the token runs to the end of input.
            if (space == -1) {
                space = this.input.length();
            }
        } catch (Exception e) {
            // Reading past the end of input throws here. The input and position are logged before
            // the exception is rethrown.
            Log.i(null, "ERROR in act: " + this.input + " step: " + this.position);
            throw e;
        }

        String element = this.input.substring(this.position, space);
        this.position = space;

        // A trailing comma is dropped. "default," therefore stays lowercase; only an exact
        // "default" becomes "Default".
        if (element.endsWith(",")) {
            element = element.substring(0, element.length() - 1);
        } else {
            if (element.equals("default")) {
                element = "Default";
            }
        }

        return element;
    }

    /**
     * Get a boolean
     *
     * @return The bool
     */
    public final boolean nextBoolean() {
        // Any token other than "true", ignoring case, gives false without an error.
        return Boolean.parseBoolean(nextToken());
    }

    /**
     * Get an integer
     *
     * @return The integer value
     */
    public final Integer nextInteger() {
        // A non-numeric token throws NumberFormatException.
        return Integer.parseInt(nextToken());
    }

    /**
     * Get a X/Y value
     *
     * @return The ActionValueXY value
     */
    public final ActionValueXY nextXY() {
        String xy = this.nextToken();
        return new ActionValueXY(xy);
    }

    /**
     * Combine the given X value with the scene's current unscaled Y position
     *
     * @param prefix The X value
     * @return The ActionValueXY value
     */
    public final ActionValueXY nextXYFor(String prefix) {
        // The scene's Y is converted back to unscaled units. For example, prefix "120" with
        // unscaled Y 300 gives "120 300".
        int realY = this.scene.battlefield.unscaleY(this.scene.currentY);
        return new ActionValueXY(prefix + " " + realY);
    }
}
