package app.game.ads;

import android.graphics.Paint;

import d.a.a.paint.Paints;

public class RewardedLifecycleListener extends c.b.b.a.a.l {
    public final RewardedLoadCallback owner;

    @Override
    public void b() {
        Paint paint = Paints.white;
    }

    @Override
    public void c(c.b.b.a.a.a_2 error) {
        this.owner.manager.rewardedAd = null;
        Paint paint = Paints.white;
    }

    @Override
    public void e() {
        this.owner.manager.rewardedAd = null;
        Paint paint = Paints.white;
    }

    public RewardedLifecycleListener(RewardedLoadCallback owner) {
        this.owner = owner;
    }
}
