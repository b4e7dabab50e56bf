/*
 * Once the secondary is prepared, installs the listener that reloads it on completion; it reads
 * manager.secondaryPlayer, not the mp argument.
 */
package app.audio;

import android.media.MediaPlayer;

	public final class SecondaryPreparedListener implements MediaPlayer.OnPreparedListener {
		public final AmbiancePlayer manager;
		public final int resourceId;

		public SecondaryPreparedListener(AmbiancePlayer manager, int resourceId) {
			this.manager = manager;
			this.resourceId = resourceId;
		}

		@Override
		public final void onPrepared(MediaPlayer mp) {
			manager.secondaryPlayer.setOnCompletionListener(new SecondaryCompletionListener(manager, resourceId));
		}
	}
