/*
 * Lists text presets for FadingText. Each preset fixes fade-in and fade-out steps, the waits
 * before each fade, a font, a text size and a virtual y. A preset with a fade-out step above 0
 * fades out, and otherwise it disables events. The constructor checks that
 * disableEventsInMillisecs or fadeOutStep is 0.
 */
package app.ui.floatingtext;

import ui.layout.FontKind;
import app.util.ItemUtils;

public enum TextPreset {

    /**
     * In order: disable time 0, fade-in step 10, fade-out step 6, waits of 20 and 90, default
     * font, size 50 and y 30.
     */
    demo_version(0, 10, 6, 20, 90, FontKind.defaultFont, 50, 30);

    private final int disableEventsInMillisecs;

    /**
     * Wachten voordat het fade in proces begint
     */
    private final int waitBeforeFadeInAlphaCounter;

    /**
     * Wachten voordat fade out proces begint
     */
    private final int waitBeforeFadeOutAlphaCounter;

    private final int fadeOutStep;

    private final int fadeInStep;

    private final FontKind font;

    private final int textSize;

    private final int virtualY;

    public int getDisableEventsInMillisecs() {
        return disableEventsInMillisecs;
    }

    public int getFadeInStep() {
        return fadeInStep;
    }

    public int getFadeOutStep() {
        return fadeOutStep;
    }

    public FontKind getFont() {
        return font;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getVirtualY() {
        return virtualY;
    }

    /**
     * True only for presets without a fade-out, so demo_version, with a fadeOutStep of 6, returns
     * false.
     */
    public boolean shouldDisableEvents() {
        return !shouldFadeOut();
    }

    public boolean shouldFadeOut() {
        return fadeOutStep > 0;
    }

    public int getWaitBeforeFadeOutAlphaCounter() {
        return waitBeforeFadeOutAlphaCounter;
    }

    public int getWaitBeforeFadeInAlphaCounter() {
        return waitBeforeFadeInAlphaCounter;
    }

    TextPreset(int disableEventsInMillisecs, int fadeInStep, int fadeOutStep, int waitBeforeFadeInAlphaCounter, int waitBeforeFadeOutAlphaCounter, FontKind font, int textSize, int virtualY) {
        this.disableEventsInMillisecs = disableEventsInMillisecs;
        this.fadeInStep = fadeInStep;
        this.fadeOutStep = fadeOutStep;
        this.waitBeforeFadeInAlphaCounter = waitBeforeFadeInAlphaCounter;
        this.waitBeforeFadeOutAlphaCounter = waitBeforeFadeOutAlphaCounter;
        this.font = font;
        this.textSize = textSize;
        this.virtualY = virtualY;
        ItemUtils.checkState(disableEventsInMillisecs == 0 || fadeOutStep == 0, "Een van beide moet 0 zijn");
    }

}
