/*
 * Controls Merel, a hero-style actor with no speech bubble whose state follows two chapter-one
 * flags. Until she has the chalk, draw paints a pulsing highlight under her and sometimes spawns
 * dust. While she is in view, advanceFrame plays a jump-rope sound on one frame of her idle
 * animation. onHit gives her the chalk only after ch1_finished_art, which marks
 * ch1_chalk_given_to_merel and brings the jump rope alive, and getAnimationName moves her to her
 * drawing spot once that flag is set.
 */
package app.scene.actor;

import android.graphics.Canvas;
import android.graphics.Paint;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.magic.MagicType;
import app.audio.SoundEffect;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;
import app.drawing.RandomUtils;

public class MerelNpc extends HeroActorScene {
    /**
     * Shared paint whose alpha draw rewrites on each call before drawing the highlight.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MerelNpc(GameView game) {
        super(CreatureType.merel, game);
    }

    @Override
    public boolean hasBubble() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!battlefield.hasCompleted(DoneType.ch1_chalk_given_to_merel)) {
            // highlight pulses with the animation frame
            int alpha = 120 + 20 * frameIndex;
            paint.setAlpha(alpha);
            // Drawn before super.draw so the sprite is painted over the highlight; both
            // coordinates subtract the screen offset, and the y is the bottom edge of the sprite.
            canvas.drawBitmap(battlefield.getBitmapGoodies().getHighlightBitmap(),
                    getScreenX() - battlefield.getScreenPositions().offset,
                    currentY + size.height - battlefield.getScreenPositions().offset, paint);
            // draw magic effects
            if (frameIndex == 6 && RandomUtils.chance(0.2)) {
                // Only on frame 6, and then with a 0.2 chance, a walking-dust effect is spawned.
                onAnimationEvent(MagicType.walking_dust, AnimationState.magic_dust1);
            }
        }
        super.draw(canvas);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            // A plain use picks one of three hero remarks: jumping before the drawing is finished,
            // wanting chalk after it, and liking the drawing once she has the chalk.
            if (battlefield.hasCompleted(DoneType.ch1_finished_art)) {
                if (!battlefield.hasCompleted(DoneType.ch1_chalk_given_to_merel)) {
                    triggerEffect(CreatureType.hero, "dir [" + creatureType + "], move idle [hero_down], text [home_merel_wants_chalk_1]");
                } else {
                    triggerEffect(CreatureType.hero, "dir [" + creatureType + "], move idle [hero_down], text [home_merel_likes_drawing_1]");
                }
            } else {
                triggerEffect(CreatureType.hero, "dir [" + creatureType + "], move idle [hero_down], text [home_merel_use_likes_jumping_1]");
            }
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.chalk) {
            if (battlefield.hasCompleted(DoneType.ch1_finished_art)) {
                // Merel's script sets ch1_chalk_given_to_merel, moves her to the drawing spot,
                // takes the chalk out of the inventory and brings the jump rope alive. The hero
                // script walks up, speaks, proceeds her and waits for her proceed [hero].
                triggerEffect(creatureType, new StringBuilder(
                        "wait, " +
                                "move idle [merel_talk], " +
                                "text [home_merel_use_chalk_give_it_merel_2], " +
                                "done [").append(DoneType.ch1_chalk_given_to_merel).append("], " +
                        "xy [1525, 153], move idle [merel_draw], dir [left], " +
                        "item remove [").append(ItemType.chalk.name()).append("], " +
                        "alive [").append(CreatureType.jumprow).append("], " +
                        "proceed [hero], idle"
                ).toString());
                triggerEffect(CreatureType.hero, new StringBuilder(
                        "dest x [1400], dir [right], move idle [hero_down], " +
                                "text [home_merel_use_chalk_give_it_hero_1], " +
                                "proceed [").append(creatureType).append("], wait, idle").toString());
            } else {
                // Before the drawing is finished the chalk is refused and kept.
                triggerEffect(CreatureType.hero, "text [home_merel_use_chalk_not_yet_1]");
            }
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.jumprow) {
            triggerEffect(CreatureType.hero, "text [home_merel_use_jumprow_dont_give_merel_1]");
        }
    }

    @Override
    public void advanceFrame() {
        super.advanceFrame();

        // The sound fires only while she is in view, in the merel_idle animation and on frame 5,
        // choosing one of four effects.
        if (isVisibleInView()) {
            if (getCurrentAnimationName().equals(AnimationState.merel_idle.name()) && isFrame(5)) {
                playRandomSound(SoundEffect.merel_jumprow1,
                        SoundEffect.merel_jumprow2,
                        SoundEffect.merel_jumprow3,
                        SoundEffect.merel_jumprow4);
            }
        }
    }

    @Override
    public String getAnimationName() {
        if (battlefield.hasCompleted(DoneType.ch1_chalk_given_to_merel)) {
            if (battlefield.hasCompleted(DoneType.ch1_fred_ask_for_jumprow)) {
                return "xy [1525, 153], move idle [merel_draw], dir [right]";
            }
            // After she has the chalk she stays at 1525, 153 and turns right only once
            // ch1_fred_ask_for_jumprow is set.
            return "xy [1525, 153], move idle [merel_draw], dir [left]";
        }
        return "xy [1507, 145], move idle [merel_idle], dir [left]";
    }
}
