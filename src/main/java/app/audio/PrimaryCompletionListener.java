/*
 * When the primary player finishes, it resets it, marks the secondary as current, and reloads the
 * same raw resource into the primary with a blocking prepare. It then chains the primary after the
 * secondary so playback alternates between the two. A reload failure is only printed, and the
 * chaining still runs.
 */
package app.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

	public final class PrimaryCompletionListener implements MediaPlayer.OnCompletionListener {
		public final AmbiancePlayer manager;
		public final int resourceId;

		public PrimaryCompletionListener(AmbiancePlayer manager, int resourceId) {
			this.manager = manager;
			this.resourceId = resourceId;
		}

		@Override
		public final void onCompletion(MediaPlayer mp) {
			// Reset returns the player to its idle state, which setDataSource requires before new
			// data can be set.
			mp.reset();
			AssetFileDescriptor afd = null;
			try {
				manager.usingSecondary = true;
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

			manager.secondaryPlayer.setNextMediaPlayer(manager.primaryPlayer);
		}
	}
