/*
 * Keeps a lazily created list of ScheduledSound entries, all owned by one drawing-free
 * OverlayLayer. createSchedule adds an entry that the caller then configures with its builder
 * methods. scheduleAll gives each periodic entry its own Timer running a SoundTimerTask and plays
 * each non-periodic entry once right away. cancelTimers and clearSchedules stop those timers.
 */
package app.audio;

import app.game.ui.GameView;
import app.hud.OverlayLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import static app.util.ItemUtils.checkState;

/**
 * Sound scheduler.
 */
public class SoundScheduler {

	public final GameView game;
	
	public final OverlayLayer overlay;

	/**
	 * Null until the first createSchedule, and again after clearSchedules.
	 */
	public List<ScheduledSound> schedules;

	public SoundScheduler(GameView gc) {
		this.game = gc;
		this.schedules = null;
		this.overlay = new OverlayLayer(gc);
	}

	/**
	 * Create a sound schedule.
	 */
	public ScheduledSound createSchedule(final SoundEffect... soundEffects) {
		if (this.schedules == null) {
			this.schedules = new ArrayList<ScheduledSound>();
		}
		// Copies the effects into a new mutable list; soundId is fixed at 0.
		ScheduledSound si = new ScheduledSound(new ArrayList<SoundEffect>() {
			{
				addAll(Arrays.asList(soundEffects));
			}
		}, 0, this.overlay);
		this.schedules.add(si);
		return si;
	}

	public void clearSchedules() {
		cancelTimers();
		// Timers are cancelled before the list is dropped, so no orphaned timer keeps firing.
		this.schedules = null;
	}

	public boolean hasSchedules() {
		return this.schedules != null && this.schedules.size() > 0;
	}
	
	public void cancelTimers() {
		if(hasSchedules()) {
			for (ScheduledSound si : this.schedules) {
				if (si.isPeriodic()) {
					if (si.timer != null) {
						si.timer.cancel();
						si.timer.purge();
						si.timer = null;
					}
				}
			}
		}
	}
	
	/**
	 * A periodic entry with a live timer is skipped, so repeat calls don't stack timers, but each
	 * call replays the non-periodic entries.
	 */
	public void scheduleAll() {
		if (hasSchedules()) {
			for (ScheduledSound si : this.schedules) {
				if (si.isPeriodic()) {
					checkState(si.isPeriodic(), "Design error");
					if (si.timer == null) {
						si.timer = new Timer();
						SoundTimerTask task = new SoundTimerTask(si, this.game);
						// Fixed-delay schedule: first run after delay ms, then every period ms,
						// each on this entry's own timer thread.
						si.timer.schedule(task, si.delay, si.period);
					}
				} else {
					this.game.getActivity().soundPlayer.playSound(si.pickSound(), this.overlay);
				}
			}
		}
	}

}
