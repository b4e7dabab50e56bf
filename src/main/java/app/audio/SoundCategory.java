package app.audio;

/**
 * The categories of sounds
 */
public enum SoundCategory {
	gunfire,
	explosions,
}
