package app.audio;

/**
 * Play mode of a sound.
 */
public enum PlayMode {	
	once,
	loop,
}
