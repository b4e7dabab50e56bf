/*
 * Sets up the seventh platoon soldier as a hero-style actor at 1330, 185 whose speech bubble is
 * tied to its sprite visibility. When hit, it answers a plain use or the gun with dialogue gated
 * on chapter-one flags.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class PlatoonSoldierNpc extends HeroActorScene {
    public PlatoonSoldierNpc(GameView game) {
        super(CreatureType.platoon_soldier7, game);
    }

    @Override
    public boolean hasBubble() {
        return isSpriteVisible();
    }

    @Override
    public void draw(Canvas canvas) {
        // The bubble is drawn before the base drawing, and only when the sprite is visible,
        // matching hasBubble.
        if (isSpriteVisible()) {
            drawBubbleIfNeeded(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            // The soldier only speaks once the poster is brushed and before the memo is received;
            // in every other case the hero refuses.
            if (battlefield.hasCompleted(DoneType.ch1_memo_received) || !battlefield.hasCompleted(DoneType.ch1_poster_was_brushed)) {
                triggerEffect(CreatureType.hero, "idle, text [general_hero_talk_soldiers_no_way]");
            } else {
                triggerEffect(creatureType, "text [platoon_soldier7_use_go_to_commander_soldier7]");
            }
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.gun) {
            triggerEffect(CreatureType.hero, new StringBuilder(
                    "dir [").append(creatureType)
                    .append("], idle, text [general_hero_use_gun_no_way]").toString());
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [1330, 185]";
    }
}
