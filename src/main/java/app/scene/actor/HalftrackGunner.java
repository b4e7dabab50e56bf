/*
 * Sprite for the halftrack gunner, which starts in the gone state if ch2_front_checkpoint_reached
 * is already done. While that flag is unset, each draw lays a gun sprite over the gunner on every
 * frame whose frameCode is not 2. The gunner sound plays through the halftrack once for each
 * appearance, and frame 2 resets the sound flag. If the flag becomes set during play, the next
 * draw switches the image to the gone state.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;
import app.battle.indicator.ImageIndicator;
import app.audio.SoundEffect;
import game.progress.DoneType;

public class HalftrackGunner extends BaseIndicator
{
	public HalftrackGunner(HalftrackScene halftrack, GameView gameview)
	{
		super(gameview.hasCompleted(DoneType.ch2_front_checkpoint_reached) ? 
				AnimationState.front_halftrack_gunner_gone :
					AnimationState.front_halftrack_gunner_idle, -1000, -1000, true, false, 0.82f, gameview);
		this.halftrack = halftrack;
		gunnerSprite = null;
		this.gunnerSoundPlayed = false;
		this.gunnerOffsetY = gameview.scaleY(75);
	}

	public final int gunnerOffsetY;
	public final HalftrackScene halftrack;
	public ImageIndicator gunnerSprite;
	public boolean gunnerSoundPlayed;
	
	@Override
	public void draw(Canvas canvas)
	{		
		super.draw(canvas);
		if (!game.hasCompleted(DoneType.ch2_front_checkpoint_reached))
		{
			if (isGunnerPresent() && isOnScreen())
			{	
				if (drawInfo.animation.frameCode != 2)
				{
					// The gun sprite is created on the first frame that needs it and is reused
					// after that; only its position changes.
					if (gunnerSprite == null)
					{
						gunnerSprite = new ImageIndicator(AnimationState.tankcrew_leader_gun, posX, posY, true, game);
						gunnerSprite.visible = true;				
					}
					
					// Sound plays once each time the gunner reappears
					if (!gunnerSoundPlayed)
					{
						halftrack.playSound(SoundEffect.halftrack_gunner);
						gunnerSoundPlayed = true;
					}
					
					gunnerSprite.posX = posX + this.drawInfo.halfWidth;
					gunnerSprite.posY = posY + this.gunnerOffsetY;
					
					gunnerSprite.draw(canvas);				
				}
				else
				{
					gunnerSoundPlayed = false;
				}
			}
		}
		else if (isGunnerPresent())
			changeImage(AnimationState.front_halftrack_gunner_gone);
	}
	
	public boolean isGunnerPresent()
	{
		return (getType() != AnimationState.front_halftrack_gunner_gone);
	}	
}
