/*
 * Fade listener that hides the hints panel through setShown(false) once the fade that
 * HintsPanel.handleTap starts has completed.
 */
package app.tips;

import app.hud.FadeTransition;

public final class CloseHintsAction implements FadeTransition.FadeListener {

    public final HintsPanel hints;

    public CloseHintsAction(HintsPanel hints) {
        this.hints = hints;
    }

    @Override
    public final void onFadeComplete() {
        hints.setShown(false);
    }
}
