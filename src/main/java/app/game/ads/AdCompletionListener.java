package app.game.ads;

import c.b.b.a.a.p;

import java.util.Objects;

/** Resets the step counter and records progress once the reward is earned. */
public final class AdCompletionListener implements p {
    public final AdManager manager;

    public AdCompletionListener(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Resets stepCount before the turn update so the count restarts even if reading game progress
     * throws.
     */
    @Override
    public final void a(c.b.b.a.a.f0.a_2 reward) {
        AdManager a = manager;
        Objects.requireNonNull(a);
        a.stepCount = 0;
        try {
            a.game.getGameProgress().turn += 1;
        } catch (Exception ignored) {
            // Suppressed
        }
    }
}
