package app.audio;

import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.game.ui.GameView;
import app.battle.moving.MovingObject;
import app.battle.moving.Offset;
import app.util.ItemUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one loaded SoundPool sample per effect, keyed by effect, and plays it with screen-position
 * volumes.
 */
public class SoundPlayer {

	public final GameView game;
	public final Map<SoundEffect, ScheduledSound> sounds;
	public final SoundPool soundPool;
	public final ScreenVolumeHelper screenHelper;
	
	public SoundPlayer(final GameView gameView) {
		this.game = gameView;
		// A concurrent map lets resetVolumes remove entries while iterating without
		// ConcurrentModificationException.
		sounds = new ConcurrentHashMap<SoundEffect, ScheduledSound>();
		final AudioAttributes audioAttr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		// At most 20 streams play at once. SoundPool stops lower-priority streams beyond that.
		soundPool = new SoundPool.Builder().setMaxStreams(20).setAudioAttributes(audioAttr).build();
		
		// The listener is set before any load() so no load completion is missed.
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		
		screenHelper = new ScreenVolumeHelper(gameView);
	}
	
	/**
	 * Plays the sound when it is already in the sound map, otherwise starts loading it.
	 * The moving object is only used for the volume when the sound asks for it.
	 */
	public void playSound(final SoundEffect sound, final MovingObject layer) {
		
		final MovingObject movingObjectToUseForVolume = sound.shouldAdjustVolumeFromMovingObject() ? layer : null;
		
		if(sounds.containsKey(sound)) {
			// The moving object is refreshed on every play, so volume follows the latest caller.
			sounds.get(sound).layer = movingObjectToUseForVolume;
			// Loop 0 plays the sample once.
			playWithVolume(sound, 0);
		} else {
			try {
				
				// load() is asynchronous, so the first call for an effect only schedules it and
				// plays nothing here.
				final int soundId = soundPool.load(game.getContext(), sound.getResourceId(), 1);
				
				ScheduledSound scheduled = new ScheduledSound(new SoundList(this, sound), soundId, movingObjectToUseForVolume);
				
				scheduled.priority = 0;
				
				sounds.put(scheduled.pickSound(), scheduled);	
			} catch (Resources.NotFoundException e) {
				// the sound resource does not exist, so nothing is played
			}
			
		}
	}
	
	public final void playWithVolume(final SoundEffect sound, final int loop) {
		
		final ScheduledSound scheduled = sounds.get(sound);
		// Precondition: the effect must already be in the sound map.
		ItemUtils.checkNotNull(scheduled, "Waarde mag niet null zijn");
		
		final float volumeLeft = screenHelper.getLeftVolume(scheduled.layer) * sound.getVolumeDecrease(); // just use the ones from the position of layer or offset (offset takes precedence) if layer != null
		final float volumeRight = screenHelper.getRightVolume(scheduled.layer) * sound.getVolumeDecrease(); // just use the ones from the position of layer or offset (offset takes precedence) if layer != null
		
		// The final 1 is normal playback rate.
		soundPool.play(scheduled.soundId, 
						volumeLeft, 
						volumeRight, 
						scheduled.priority,
						loop,
						1); 
	}
	
	public void resetVolumes() {
		// only set the volume variables for the sounds to their original values (1,1)
		// then in playSound() we can just reuse them again as if we were playing an 'original' sound
		
		Iterator<Map.Entry<SoundEffect, ScheduledSound>> it = sounds.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<SoundEffect, ScheduledSound> entry = it.next();
			// Entries without a moving object stay in the map untouched.
			if(entry.getValue().layer == null) {
				continue;
			}
			
			if(entry.getKey().shouldRemoveFromSoundMapOnClosing()) {
				it.remove();
			} else {
				final MovingObject layer = entry.getValue().layer;
				if(layer.offset == null) {
					// An offset of (1, 1) makes ScreenVolumeHelper skip the position math and
					// return full volume on both sides.
					layer.offset = new Offset();
				}
				layer.offset.x = 1;
				layer.offset.y = 1;
			}			
		}
	}
}
