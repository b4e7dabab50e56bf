/*
 * Base for battle effect sprites: it records the owning target and effect type, shows itself, and
 * picks which frame set to load from the effect's direction. A screen scaler kept on the shared
 * SpriteCache is made once and given to each sprite's drawInfo as its load callback. Equality and
 * hashing look only at the animated image type, so two sprites of the same class and image are
 * equal whatever their owner or position.
 */
package app.battle.magic;

import animation.AnimationState;
import app.battle.indicator.BaseIndicator;
import app.battle.indicator.BitmapScreenScaler;
import app.game.ui.GameView;
import ui.layout.SpriteCache;
import game.hero.Direction;

public class BaseMagicSprite extends BaseIndicator {

    public MagicTarget owner;
    public final MagicType magicType;
    /**
     * Stays false here; CreatureMagicSprite.setOwner fills it from the type's draw sort.
     */
    public boolean drawnInBack;
    public final Direction movementDirection;

    public BaseMagicSprite(MagicTarget owner, MagicType magicType, AnimationState animatedImageType, GameView game) {
        super(animatedImageType, game);
        this.owner = owner;
        this.magicType = magicType;
        setVisible(true);

        // the screen scaler is created on first use
        SpriteCache bitmapGoodies = game.getBitmapGoodies();
        if (bitmapGoodies.screenScaler == null) {
            bitmapGoodies.screenScaler = new BitmapScreenScaler(bitmapGoodies.game);
        }
        // Set before loading so the load calls below receive a drawInfo that already carries the
        // scaler.
        drawInfo.loadCallback = bitmapGoodies.screenScaler;

        movementDirection = magicType.convertToMovementDirectionType(owner);
        if (movementDirection.isLeft()) {
            frames = game.getBattleImageMap().loadOriginal(animatedImageType.getName(), drawInfo);
        } else {
            frames = game.getBattleImageMap().load(animatedImageType.getName(), animatedImageType.getName() + "_r", true, drawInfo);
        }
    }

    public MagicType getMagicType() {
        return magicType;
    }

    public Direction getMovementDirection() {
        return movementDirection;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BaseIndicator indicator = (BaseIndicator) obj;
        return drawInfo.animatedImageType == indicator.drawInfo.animatedImageType;
    }

    public MagicTarget getOwner() {
        return owner;
    }

    @Override
    public int hashCode() {
        return drawInfo.animatedImageType.hashCode();
    }

    public boolean isDrawnInBack() {
        return drawnInBack;
    }
}
