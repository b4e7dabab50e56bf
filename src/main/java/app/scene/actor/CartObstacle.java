/*
 * Handles a cart that reacts to the hero according to the selected inventory item and the chapter
 * progress flags, by building an effect script string and passing it to triggerEffect. The use
 * action gives a dialogue whose content depends on whether ch1_fred_ask_for_gun and
 * ch1_cart_pushed are completed. The rod runs a paired sequence: the cart's own script and the
 * hero's script are triggered together and stepped along by wait and proceed. Once ch1_cart_pushed
 * is done the sprite is hidden and getAnimationName adds the background merge, so the pushed state
 * survives a scene rebuild.
 */
package app.scene.actor;

import android.graphics.Rect;
import app.game.ui.GameView;
import game.progress.DoneType;

import static d.a.a.creature.CreatureType.cart;
import static d.a.a.creature.CreatureType.hero;
import static app.inventory.ItemType.gun;
import static app.inventory.ItemType.rod;
import static game.progress.DoneType.ch1_cart_pushed;
import static game.progress.DoneType.ch1_fred_ask_for_gun;
import static game.progress.DoneType.ch1_rod_needed_for_cart;

/**
 * Kar die met de staaf opzij geschoven kan worden, waarbij het geweer gevonden wordt.
 */
public class CartObstacle extends ActorScene {

    /**
     * Fixed width, scaled from 700 background units at construction; getWidth returns it instead
     * of a width taken from the image.
     */
    public final int width;

    public CartObstacle(GameView gameView) {
        super(cart, gameView);
        width = gameView.scaleX(700);
        imageProperties.setMovingObjectHeight(-999, gameView);
    }

    @Override
    public void onHit() {
        String effect;
        // The use action is tested first; in the else branch any other item is ignored except the
        // rod.
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            // Before the gun request, the script approaches from whichever side the hero is on,
            // comparing the hero's centre (screen x plus half width) with the cart's centre. For
            // example, a hero at 100 with half width 50 gives 150, and a cart at 400 with half
            // width 200 gives 600, so the hero is on the left and gets dest x 600 facing right.
            if (!game.hasCompleted(ch1_fred_ask_for_gun)) {
                // Held staat links van de kar
                if (game.getBattlefieldView().hero.getScreenX() + game.getBattlefieldView().hero.size.halfWidth
                        < getScreenX() + imageProperties.halfWidth) {
                    effect = "dest x [600], dir [right], text [farm_cart_use_1]";
                } else {
                    effect = "dest x [1449], dir [left], text [farm_cart_use_1]";
                }
            } else if (!game.hasCompleted(ch1_cart_pushed)) {
                // After the gun request but before the push, the hero is told the rod is needed,
                // and ch1_rod_needed_for_cart is marked done inside the script itself.
                effect = "dest x [1449], dir [left], done [" + ch1_rod_needed_for_cart + "]"
                       + ", text [farm_cart_use_need_rod_1]"
                       + ", move idle [hero_think]"
                       + ", text [farm_cart_use_need_rod_2]"
                       + ", unmove idle";
            } else {
                effect = "text [farm_cart_use_gun_already_found_1]";
            }
        } else {
            // Items other than the rod produce no reaction and no script.
            if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() != rod) {
                return;
            }
            if (!game.hasCompleted(ch1_fred_ask_for_gun)) {
                effect = "text [farm_cart_use_rod_no_need_1]";
            } else if (!game.hasCompleted(ch1_cart_pushed)) {
                // The hero's current y is captured in background units now, before any script
                // runs, so the last step can walk the hero back to the same height.
                int yOnBackgroundScale = game.unscaleY(game.getBattlefieldView().hero.currentY);
                // The cart script holds five wait steps, each followed by an xy sub shift (2 the
                // first time, then 3). They pair with the five proceed commands for this creature
                // type in the hero script below.
                effect = 
                        "wait, xy sub [2, 0]"
                    + "  wait, xy sub [3, 0], wait, xy sub [3, 0], wait, xy sub [3, 0], wait, xy sub [3, 0]"
                    + ", idle";
                // The cart script is triggered first; the hero script that drives it is triggered
                // at the end of the method.
                triggerEffect(creatureType, effect);
                // Camera sync is switched off for the rod animations and back on near the end. In
                // between, the gun is made alive, ch1_cart_pushed is marked done, the rod leaves
                // the inventory and rod_grass is merged into the background, matching what
                // getAnimationName reapplies later.
                effect = 
                          "dest xy [1167, 60], xy copy [1167, 60], dir [left]"
                        + ", system disable_camera_sync [true], animate rod times [5][default]"
                        + ", sound [hero_cart]"
                        + ", proceed " + creatureType + ", xy sub [3, 0]"
                        + ", animate rod times [4][default]"
                        + ", proceed " + creatureType
                        + ", sound [hero_cart]"
                        + ", xy sub [3, 0], animate rod times [3][default]"
                        + ", proceed " + creatureType
                        + ", alive [" + gun + "], sound [hero_cart], xy sub [3, 0]"
                        + ", proceed " + creatureType
                        + ", animate rod times [2][default], xy sub [3, 0]"
                        + ", proceed " + creatureType
                        + ", animate rod times [3][default], move idle [hero_depri]"
                        + ", text [farm_cart_use_rod_finds_gun_1]"
                        + ", done [" + ch1_cart_pushed + "]"
                        + ", item remove [" + rod + "]"
                        + ", mergebackground [rod_grass][1100, 600][false]"
                        + ", system disable_camera_sync [false]"
                        + ", dest xy backwards [1368, " + yOnBackgroundScale + "]"
                        + ", unmove idle";
            } else {
                effect = "text [farm_cart_use_rod_already_done_1]";
            }
        }
        // Every branch that did not return ends here and runs the chosen script on the hero.
        triggerEffect(hero, effect);
    }

    @Override
    public Rect getClipRect(boolean reset) {
        // One Rect is reused across calls and recomputed only when reset is true; otherwise the
        // last bounds are returned unchanged.
        if (clipRect == null) {
            clipRect = new Rect();
        }
        if (reset) {
            // The left edge starts a third of the image width in from the screen x, and the top
            // sits spacing50 above currentY.
            clipRect.set(
                    getScreenX() + imageProperties.width / 3, currentY - game.getScreenPositions().spacing50,
                    getScreenX() + imageProperties.width, currentY + imageProperties.height);
        }
        return clipRect;
    }

    @Override
    public boolean isSpriteVisible() {
        // Hidden once the cart has been pushed.
        return !game.hasCompleted(DoneType.ch1_cart_pushed);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public String getAnimationName() {
        // After the push, the rod_grass merge at 1100, 600 is repeated in the placement script so
        // the background stays changed when the scene is built again.
        if (game.hasCompleted(ch1_cart_pushed)) {
            return "xy [877, 200], mergebackground [rod_grass][1100, 600][false]";
        }
        return "xy [877, 200]";
    }
}
