/*
 * Finish listener that does nothing, used when a fade-in needs no follow-up; INSTANCE is shared.
 */
package app.audio;

	public final class NoOpFadeListener implements VolumeFader.FinishListener {

		public static final NoOpFadeListener INSTANCE = new NoOpFadeListener();

		public NoOpFadeListener() {
		}

		@Override
		public final void onFinished() {
		}
	}
