/*
 * Holds the sound, kind, channel volumes and start fade for one ambiance request; equality
 * considers only kind and sound.
 */
package app.audio;

/**
 * This class wraps the Ambiance parameters.
 */
public class LastAmbianceSound {
	public AmbianceType ambianceType = null;

	public SoundEffect soundType = null;

	public float leftVolume = 1.0f;

	public float rightVolume = 1.0f;

	/** The fading type applied when playback starts */
	public FadingType fadingType;

	/**
	 * Takes its fade type from the sound effect, so both arguments must be non-null.
	 */
	public LastAmbianceSound(SoundEffect mediaPlayerSoundType, AmbianceType mediaPlayerAmbianceType) {
		this.ambianceType = mediaPlayerAmbianceType;
		this.soundType = mediaPlayerSoundType;
		this.fadingType = mediaPlayerSoundType.getFadingType();
	}

	/**
	 * Leaves fadingType null, so playAmbiance would start such an ambiance without a fade.
	 */
	public LastAmbianceSound() {
		ambianceType = null;
		soundType = null;
		leftVolume = 1.0f;
		rightVolume = 1.0f;
	}


	@Override
	public String toString() {
		return "LastAmbianceSound{" + "mediaPlayerAmbianceType=" + ambianceType
				+ ", soundType=" + soundType + ", leftVolume=" + leftVolume
				+ ", rightVolume=" + rightVolume + ", pauseBetweenLoops=" + 0
				+ ", fadingTypeWhenStartingPlay=" + fadingType
				+ ", isSceneAmbiance? " + (ambianceType != null && ambianceType.isSceneAmbiance()) + '}';
	}

	/**
	 * Volumes and fading type are ignored, so the same sound at another volume counts as equal,
	 * and startPlaying treats it as a repeat request.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || LastAmbianceSound.class != o.getClass())
			return false;

		LastAmbianceSound that = (LastAmbianceSound) o;
		if (ambianceType != that.ambianceType)
			return false;

		return soundType == that.soundType;
	}

	/**
	 * Combines the two type hashes as 31*a+b, the same fields equals compares; both must be set
	 * here.
	 */
	@Override
	public int hashCode() {
		return 31 * ambianceType.hashCode() + soundType.hashCode();
	}
}
