/*
 * Runs when a fade-out ends: clears crossfading, releases both players, then starts the pending
 * ambiance if there is one and the player has scene scope or the activity reports ready.
 */
package app.audio;

	public final class AmbianceSwitchTask implements VolumeFader.FinishListener {
		public final AmbiancePlayer manager;
		public final LastAmbianceSound pending;

		public AmbianceSwitchTask(AmbiancePlayer manager, LastAmbianceSound pending) {
			this.manager = manager;
			this.pending = pending;
		}

		@Override
		public final void onFinished() {
			manager.crossfading = false;
			manager.releasePlayers();

			if (this.pending != null
					&& (manager.scope == AmbianceScope.scene || manager.activity.isReady())) {
				manager.playAmbiance(this.pending);
			}
		}
	}
