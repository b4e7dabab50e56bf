package app.audio;

import java.util.ArrayList;

/**
 * List of sounds that starts with the given initial sound.
 */
public class SoundList extends ArrayList<SoundEffect> {
    public final SoundEffect initial;

	public SoundList(SoundPlayer manager, SoundEffect initial) {
		super();
		this.initial = initial;
		// The list starts with the initial sound as element 0.
		add(this.initial);
	}

}
