/*
 * Clears the manager's rewardedAd from c(error) and e(), while the interstitial listener clears
 * from b(); here b() does nothing.
 */
package app.game.ads;


public class RewardedLifecycleListener extends c.b.b.a.a.l {
    public final RewardedLoadCallback owner;

    @Override
    public void b() {
    }

    @Override
    public void c(c.b.b.a.a.a_2 error) {
        this.owner.manager.rewardedAd = null;
    }

    @Override
    public void e() {
        this.owner.manager.rewardedAd = null;
    }

    public RewardedLifecycleListener(RewardedLoadCallback owner) {
        this.owner = owner;
    }
}
