/*
 * Each constant ties a raw audio resource to four playback settings, read by SoundPlayer through
 * the getters below. SoundPlayer loads a constant's resource into its SoundPool on the first play
 * and keeps one map entry per constant, so later plays reuse that loaded sound id. On every play,
 * the constant decides whether the caller's moving object steers the stereo volume, and its volume
 * factor scales both channels. resetVolumes uses the remove flag to either drop an entry or reset
 * its moving object's offset to full volume.
 */
package app.audio;

import bonuman.game.studio.brave.people.R;

public enum SoundEffect {
	
	/**
	 * Arguments are, in order: resource id, remove-on-close flag, volume factor, whether the
	 * moving object steers volume, and fading type. A misordered float and boolean would not
	 * compile, but swapping the two booleans would.
	 */
	door_close1(R.raw.door_close1, true, 1, true, FadingType.none),                 
	door_open1(R.raw.door_open1, true, 1, true, FadingType.none),                
	door_banging(R.raw.door_banging, true, 1, true, FadingType.none), 
	foe_camera1(R.raw.foe_camera1, true, 1, true, FadingType.none), 
	foe_hammer1(R.raw.foe_hammer1, true, 1, true, FadingType.none), 
	foe_store_bell1(R.raw.foe_store_bell1, true, 1, true, FadingType.none), 
	general_drums1(R.raw.general_drums1, true, 1, true, FadingType.none), 
	general_horn1(R.raw.general_horn1, true, 1, true, FadingType.none),
	/**
	 * The step sounds play at 0.31 of the screen-derived volume, so an object fully on screen
	 * gives 1 × 0.31 = 0.31 on each channel.
	 */
	general_step_sand1(R.raw.general_step_sand1, true, .31f, true, FadingType.none), 
	general_step_sand2(R.raw.general_step_sand2, true, .31f, true, FadingType.none), 
	general_step_sand3(R.raw.general_step_sand3, true, .31f, true, FadingType.none), 
	general_step_sand4(R.raw.general_step_sand4, true, .31f, true, FadingType.none), 
	general_step_wood1(R.raw.general_step_wood1, true, .31f, true, FadingType.none), 
	general_step_wood2(R.raw.general_step_wood2, true, .31f, true, FadingType.none),
	general_step_wood3(R.raw.general_step_wood3, true, .31f, true, FadingType.none),
	general_step_wood4(R.raw.general_step_wood4, true, .31f, true, FadingType.none),                                                                                 
	
	general_step_tap1(R.raw.general_step_tap1, true, 1, true, FadingType.none),                 
	general_step_tap2(R.raw.general_step_tap2, true, 1, true, FadingType.none),                 
	general_step_tap3(R.raw.general_step_tap3, true, 1, true, FadingType.none),                 
	general_step_tap4(R.raw.general_step_tap4, true, 1, true, FadingType.none),                 
	general_stick1(R.raw.general_stick1, true, 1, true, FadingType.none),                                       
	/**
	 * With the moving-object flag false, SoundPlayer stores a null object, and ScreenVolumeHelper
	 * returns 1 for null on both sides, so these play centred at full volume times the factor.
	 */
	general_sniper1(R.raw.general_sniper1, true, 1, false, FadingType.none),                                       
	general_gun_shot1(R.raw.general_gun_shot1, true, 1, false, FadingType.none),                                     
	general_pistol1(R.raw.general_pistol1, true, 1, false, FadingType.none),                                      
	
	pieter_open_basement(R.raw.pieter_open_basement, true, 1, true, FadingType.none),                                                                                                                   
	menu_button_click1(R.raw.menu_button_click1, false, 1, true, FadingType.none), 
	hero_knock(R.raw.hero_knock, true, 1, true, FadingType.none), 
	hero_cart(R.raw.hero_cart, true, 1, true, FadingType.none), 
	
	karel_knock(R.raw.karel_knock, true, 1, true, FadingType.none), 	
	merel_jumprow1(R.raw.merel_jumprow1, true, 1, true, FadingType.none), 	
	merel_jumprow2(R.raw.merel_jumprow2, true, 1, true, FadingType.none),
	merel_jumprow3(R.raw.merel_jumprow3, true, 1, true, FadingType.none), 	
	merel_jumprow4(R.raw.merel_jumprow4, true, 1, true, FadingType.none),
	medic_closet(R.raw.medic_closet, true, 1, true, FadingType.none),
	soldier_ring_bell(R.raw.soldier_ring_bell, true, 1, true, FadingType.none),
	suitecase_open(R.raw.suitecase_open, true, 1, true, FadingType.none),
	suitecase_button(R.raw.suitecase_button, true, 1, true, FadingType.none),
	
	spotter_shoot1(R.raw.spotter_shoot1, true, 1, false, FadingType.none),
	spotter_shoot2(R.raw.spotter_shoot2, true, 1, false, FadingType.none),          
	spotter_shoot3(R.raw.spotter_shoot3, true, 1, false, FadingType.none),          
	halftrack_gunner(R.raw.halftrack_gunner, true, 1, false, FadingType.none),          
	
	panzerfaust_shoot(R.raw.panzerfaust_shoot, true, 1, false, FadingType.none),         
	front_leader_shoot(R.raw.front_leader_shoot, true, 1, false, FadingType.none),		
	wc_sink(R.raw.wc_sink, true, 1, false, FadingType.none),
	gun_cock(R.raw.gun_cock, true, 1, false, FadingType.none),
	closet_door_open(R.raw.closet_door_open, true, 1, false, FadingType.none),
	closet_door_close(R.raw.closet_door_close, true, 1, false, FadingType.none),
	
	whistling(R.raw.whistling, true, 1, false, FadingType.none),
	mg42_2(R.raw.mg42_2, true, 1, false, FadingType.none),
	mg42_3(R.raw.mg42_3, true, 1, false, FadingType.none),
	mg42_4(R.raw.mg42_4, true, 1, false, FadingType.none),
	/**
	 * No moving object and a factor of 0.25, so each channel plays at a fixed 0.25.
	 */
	random_gunfire1(R.raw.random_gunfire1, true, .25f, false, FadingType.none),
	random_gunfire2(R.raw.random_gunfire2, true, .25f, false, FadingType.none),
	random_gunfire3(R.raw.random_gunfire3, true, .25f, false, FadingType.none),
	random_gunfire4(R.raw.random_gunfire4, true, .25f, false, FadingType.none),
	random_gunfire5(R.raw.random_gunfire5, true, .25f, false, FadingType.none),
	random_gunfire6(R.raw.random_gunfire6, true, .25f, false, FadingType.none),
	random_explosion1(R.raw.random_explosion1, true, .25f, false, FadingType.none),
				
	/*Vehicle sounds*/ 	
	halftrack_idle(R.raw.halftrack_idle, true, 1, true, FadingType.fadeIn),
	/**
	 * This constant and halftrack_idle are the only ones that pass fadeIn as their fading type.
	 */
	sherman_walk(R.raw.sherman_walk, true, 1f, false, FadingType.fadeIn),
	sherman_explode(R.raw.sherman_explode, true, 1f, false, FadingType.none),
	panzer_explode(R.raw.panzer_explode, true, 1f, false, FadingType.none),
	panzer_idle(R.raw.panzer_idle, true, 1f, false, FadingType.none);
	
	
		
	/**
	 * Passed to SoundPool.load by SoundPlayer when the constant is first played.
	 */
	private final int resourceId;
	/**
	 * Only consulted by resetVolumes for entries whose stored moving object is non-null. Constants
	 * with the moving-object flag false always store null, so for them this flag has no effect
	 * there.
	 */
	private final boolean removeFromSoundMapOnClose;
	/**
	 * Multiplied into both the left and right volumes in playWithVolume.
	 */
	private final float volumeDecrease;
	/**
	 * When false, playSound discards the caller's moving object before storing it.
	 */
	private final boolean adjustVolumeFromMovingObject;
	private final FadingType mediaPlayerFadingType;
	
	private SoundEffect(final int resourceId, final boolean removeFromSoundMapOnClose, final float volumeDecrease,
			final boolean adjustVolumeFromMovingObject, final FadingType mediaPlayerFadingType) {
		this.resourceId = resourceId;
		this.removeFromSoundMapOnClose = removeFromSoundMapOnClose;
		this.volumeDecrease = volumeDecrease;
		this.adjustVolumeFromMovingObject = adjustVolumeFromMovingObject;
		this.mediaPlayerFadingType = mediaPlayerFadingType;
	}
	
	/**
	 * Used as the raw resource passed to SoundPool.load, and playing it is skipped if that
	 * resource is missing.
	 */
	public int getResourceId() {
		return resourceId;
	}
	
	/**
	 * 
	 * @return 1 if volume should not be decreased. 0.25 if volume decrease is maximal. 
	 */
	public float getVolumeDecrease() {
		return volumeDecrease;
	}
	
	public FadingType getFadingType() {
		return mediaPlayerFadingType;
	}
	
	/**
	 * playSound reads this on every call and overwrites the stored moving object, so a later call
	 * can change which object steers the volume.
	 */
	public boolean shouldAdjustVolumeFromMovingObject() {
		return adjustVolumeFromMovingObject;
	}
	
	public boolean shouldRemoveFromSoundMapOnClosing() {
		return removeFromSoundMapOnClose;
	}
	
}
