/*
 * Marks loading as started on the AdManager, then builds one request object and passes it to two
 * library calls, each with a callback bound to the same manager.
 */
package app.game.ads;

import java.util.Objects;

public final class AdLoadRunnable implements Runnable {
    public final AdManager manager;

    public AdLoadRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdManager manager = this.manager;
        Objects.requireNonNull(manager);
        // Once this is true, scheduleAdLoad stops posting loads until resetState clears it.
        manager.loadingStarted = true;
        c.b.b.a.a.f.a_2 builder = new c.b.b.a.a.f.a_2();
        c.b.b.a.a.f adRequest = new c.b.b.a.a.f(builder);

        c.b.b.a.a.f0.b_2.b(manager.game.getActivity().getApplicationContext(), "YOUR_AD_UNIT_ID_1", adRequest, new InterstitialLoadCallback(manager));
        c.b.b.a.a.a0.a_2.b(manager.game.getActivity().getApplicationContext(), "YOUR_AD_UNIT_ID_2", adRequest, new RewardedLoadCallback(manager));
    }
}
