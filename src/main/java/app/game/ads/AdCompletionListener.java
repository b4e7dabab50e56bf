package app.game.ads;

import android.graphics.Paint;

import c.b.b.a.a.p;
import d.a.a.paint.Paints;

import java.util.Objects;

/** Resets the step counter and records progress once the reward is earned. */
public final class AdCompletionListener implements p {
    public final AdManager manager;

    public AdCompletionListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(c.b.b.a.a.f0.a_2 reward) {
        AdManager a = manager;
        Objects.requireNonNull(a);
        Paint paint = Paints.white;
        a.failedLoads = 0;
        try {
            a.game.getGameProgress().turn += 1;
        } catch (Exception ignored) {
            // Suppressed
        }
    }
}
