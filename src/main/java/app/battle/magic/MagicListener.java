/*
 * Animation listener that holds a reference to the sprite whose finite loop it is attached to.
 */
package app.battle.magic;

import animation.Animation;

public final class MagicListener implements Animation.AnimationListener {
    public final CreatureMagicSprite sprite;

    public MagicListener(CreatureMagicSprite sprite) {
        this.sprite = sprite;
    }
}
