/*
 * Pairs a terrain effect with the magic type applied to creatures and the animation to play;
 * Battlefield refers to white_dust, the only constant, or to null where no effect applies.
 */
package app.battlefield;

import animation.AnimationState;
import app.battle.magic.MagicType;

public enum TerrainProperties
{
	white_dust(MagicType.walking_dust, AnimationState.magic_dust1);
	private final MagicType magicPropertiesForCreaturesType;
	private final AnimationState animatedImageType;

	TerrainProperties(final MagicType magicPropertiesForCreaturesType,
	                  final AnimationState magicAnimatedImageType)
	{
		this.magicPropertiesForCreaturesType = magicPropertiesForCreaturesType;
		animatedImageType = magicAnimatedImageType;
	}

	public AnimationState getAnimatedImageType()
	{
		return animatedImageType;
	}

	public MagicType getMagicPropertiesForCreaturesType()
	{
		return magicPropertiesForCreaturesType;
	}
}
