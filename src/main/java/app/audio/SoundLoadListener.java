/*
 * When the SoundPool finishes loading a sample, looks for a schedule whose soundId matches and
 * plays one of its effects through playWithVolume with 0 as the second argument.
 */
package app.audio;

import android.media.SoundPool;
import android.util.Log;

import java.util.ConcurrentModificationException;

	public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
		public final SoundPlayer manager;

		public SoundLoadListener(SoundPlayer manager) {
			this.manager = manager;
		}

		@Override
		public final void onLoadComplete(SoundPool sp, int soundId, int status) {
			ScheduledSound found = null;
			try {
				for (ScheduledSound schedule : manager.sounds.values()) {
					if (schedule.soundId == soundId) {
						found = schedule;
						break;
					}
				}
			} catch (ConcurrentModificationException e) {
				// A change to the map during the search is logged and treated as no match.
				Log.w(null, "ConcurrentModificationException catched..move on");
			}
			if (found != null) {
				manager.playWithVolume(found.pickSound(), 0);
			} else {
				// Arguments are left and right volume 1.0, priority 1, loop 0 (no repeat) and
				// normal rate 1.0.
				manager.soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
			}
		}
	}
