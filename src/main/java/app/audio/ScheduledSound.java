package app.audio;

import app.drawing.RandomUtils;
import app.battle.moving.MovingObject;

import java.util.List;
import java.util.Timer;

import static app.util.ItemUtils.checkState;

/**
 * Object representing a SFX that is scheduled
 */
public class ScheduledSound {

	/**
	 * Candidate sounds; one is chosen for each play.
	 */
	public final List<SoundEffect> sounds;
	public final int soundId;
	public MovingObject layer;
	public int delay;
	public boolean randomize;
	public int playCount;

    public int priority;

	/**
	 * Interval in ms between periodic plays. Zero marks a one-shot that scheduleAll plays
	 * directly.
	 */
	public int period;

	/**
	 * Zero means the sound plays on every timer tick.
	 */
	public double probability;

	public Timer timer;

	/**
	 * Constructor
	 * 
	 * @param sounds
	 *            The list of SoundEffects
	 * @param soundId
	 *            The SoundID of the SoundPool that has loaded
	 * @param layer
	 *            The layer that owns this sound
	 */
    public ScheduledSound(List<SoundEffect> sounds, int soundId, MovingObject layer) {
		this.sounds = sounds;
		this.soundId = soundId;
		this.layer = layer;
        this.priority = 0;
        this.period = 0;
        this.delay = 0;
        this.probability = 0;
        this.playCount = 0;
        this.timer = null;
        this.randomize = false;
    }

	/**
	 * Indicate if the sound is periodic.
	 * 
	 * @return true only if it has a period delay.
	 */
	public boolean isPeriodic() {
		return this.period > 0;
	}

	/**
	 * A single-entry list returns its only sound without drawing a random number.
	 */
	public SoundEffect pickSound() {
		SoundEffect sd = null;
		if (this.sounds.size() == 1) {
			sd = this.sounds.get(0);
		} else {
			int rn = RandomUtils.nextIntInRange(0, this.sounds.size() - 1);
			sd = this.sounds.get(rn);
		}
		return sd;
	}

	// --------------------------------------------------------------------
	// Here's builder methods
    // -------------------------------------------------------------------

	public ScheduledSound setPeriod(int period) {
		// Resets priority and probability, so call setProbability after setPeriod, not before.
		checkState(period>0);
		this.priority = 0;
		this.period = period;
		this.probability = 0.0;
		return this;
	}
	
	public ScheduledSound enableRandomize() {
		// setPeriod must come first, or this check fails; setProbability has the same rule.
		checkState(isPeriodic());
		this.randomize = true;
		return this;
	}
	
	/**
	 * The probability represent the change that a sound (that is already
	 * periodic) gets played each time the timer is ran.
	 */
	public ScheduledSound setProbability(double probability) {
		checkState(isPeriodic());
		// Both bounds are exclusive. 0 stays reserved for "always play", and 1.0 is rejected.
		checkState((probability>0.0 && probability <1.0));
		this.probability = probability;		
		return this;
	}

	/**
	 * Adjust the delay before the first periodic play.
	 */
	public ScheduledSound setDelay(int delay) {
        // Delay in ms before the first periodic play, passed to Timer.schedule.
        checkState(delay >= 0);
		this.delay = delay;
		return this;
	}

}
