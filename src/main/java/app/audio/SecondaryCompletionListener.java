/*
 * Mirrors the primary listener: when the secondary finishes, it resets it, marks the primary as
 * current, and reloads and prepares the same resource. It then chains the secondary after the
 * primary for the next swap. Reload errors are printed, and chaining still happens afterward.
 */
package app.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

	public final class SecondaryCompletionListener implements MediaPlayer.OnCompletionListener {
		public final AmbiancePlayer manager;
		public final int resourceId;

		public SecondaryCompletionListener(AmbiancePlayer manager, int resourceId) {
			this.manager = manager;
			this.resourceId = resourceId;
		}

		@Override
		public final void onCompletion(MediaPlayer mp) {
			// Reset returns the player to the idle state that setDataSource requires.
			mp.reset();
			manager.usingSecondary = false;

			AssetFileDescriptor afd = null;
			try {
				afd =
						manager.activity
								.getApplicationContext()
								.getResources()
								.openRawResourceFd(resourceId);
				mp.setDataSource(
						afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				mp.prepare();
				afd.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (afd != null) {
					try {
						afd.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			manager.primaryPlayer.setNextMediaPlayer(manager.secondaryPlayer);
		}
	}
