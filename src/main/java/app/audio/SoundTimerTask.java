/*
 * Runs on each tick of one schedule's Timer. It decides by the schedule's probability whether to
 * play, may give the owning layer a random offset, plays a picked effect through the activity's
 * sound player, and counts the play.
 */
package app.audio;

import app.game.ui.GameView;
import app.drawing.RandomUtils;
import app.battle.moving.MovingObject;
import app.battle.moving.Offset;

import java.util.TimerTask;

/**
 * TimerTask that play the schedule sound.
 */
public class SoundTimerTask extends TimerTask {

	public final ScheduledSound schedule;
	public final GameView game;

	public SoundTimerTask(ScheduledSound sci, GameView gc) {
		super();
		this.schedule = sci;
		this.game = gc;
	}

	@Override
	public void run() {
		double prob = this.schedule.probability;
		boolean play = true;
		// Probability 0 means always play; otherwise a draw of 1 to 1000 plays when it is at most
		// 1000*prob, so 0.25 plays on draws 1 to 250.
		if (prob != 0) {
			double pro_100 = 1000 * prob;
			play = (RandomUtils.random.nextInt(1000)+1) <= pro_100;
		}
		if (play) {
			if(this.schedule.randomize) {
				MovingObject layer = this.schedule.layer;
				if(layer != null) {
					if(layer.offset == null) {
						layer.offset = new Offset();
					}
				}
				float randomInRange = 0;
				// half the time x and y get separate values
				if (RandomUtils.chance(0.5)) {
					randomInRange = RandomUtils.randomScale();
					this.schedule.layer.offset.x = randomInRange;
					randomInRange = RandomUtils.randomScale();
					this.schedule.layer.offset.y = randomInRange;
				} else {
					randomInRange = RandomUtils.randomScale();
					this.schedule.layer.offset.x = randomInRange;
					this.schedule.layer.offset.y = randomInRange;
				}
			}
			// Exceptions are swallowed because an exception thrown out of a TimerTask would stop
			// its Timer for good.
			try {
				this.game.getActivity().soundPlayer.playSound(this.schedule.pickSound(), this.schedule.layer);
			} catch (Exception ex) {
				// ignored
			}
			// Counts every tick chosen to play, even when playback threw.
			this.schedule.playCount++;
		}
	}

}
