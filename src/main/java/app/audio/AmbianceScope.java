package app.audio;

/**
 * Scope in which an ambiance player works.
 */
public enum AmbianceScope {
	/**
	 * Only scene scope de-duplicates requests and plays the pending ambiance without checking
	 * whether the activity is ready.
	 */
	scene, battle, extra,
}
