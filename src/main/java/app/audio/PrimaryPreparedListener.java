/*
 * Once the primary is prepared, installs the listener that reloads it on completion; it reads
 * manager.primaryPlayer, not the mp argument.
 */
package app.audio;

import android.media.MediaPlayer;

	public final class PrimaryPreparedListener implements MediaPlayer.OnPreparedListener {
		public final AmbiancePlayer manager;
		public final int resourceId;

		public PrimaryPreparedListener(AmbiancePlayer manager, int resourceId) {
			this.manager = manager;
			this.resourceId = resourceId;
		}

		@Override
		public final void onPrepared(MediaPlayer mp) {
			manager.primaryPlayer.setOnCompletionListener(new PrimaryCompletionListener(manager, resourceId));
		}
	}
