/*
 * Scripts the leader creature across four battlefields, choosing each script by the current
 * battlefield id and by progress flags. getAnimationName gives the entry script. onHit reacts to
 * the selected item by starting several scripts at once on this and other creatures. draw adds a
 * gun sprite during the shooting animation on the tank-crew battlefield. Visibility and liveness
 * share isPhaseDone, which reads a different progress flag per battlefield, so once a
 * battlefield's flag is set the leader reports not visible there. A battlefield outside the four
 * makes getAnimationName throw.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.battle.indicator.ImageIndicator;
import app.battlefield.Battlefield;
import app.game.ui.GameView;
import animation.AnimationState;
import app.inventory.ItemType;
import game.progress.DoneType;
import game.progress.Trigger;
import d.a.a.creature.CreatureType;

public class FrontLeaderActor extends HeroActorScene {

    /**
     * Null until the first draw call that meets all the gun conditions, then created once and
     * reused on every later frame.
     */
    public ImageIndicator gunSprite;

    /**
     * visible is computed from isPhaseDone before the gun offsets are assigned; isPhaseDone reads
     * only game state, so that order has no effect on it.
     */
    public FrontLeaderActor(GameView game) {
        super(CreatureType.front_leader, game);
        gunSprite = null;
        visible = !isPhaseDone();
        // Offsets from the leader's screen position to the gun sprite, passed through the view's
        // scaling so that they follow the display size instead of fixed pixels.
        gunOffsetX = game.scaleX(278);
        gunOffsetY = game.scaleY(187);
    }

    @Override
    public void draw(Canvas canvas) {
        // The leader is drawn first so that the gun sprite lands on top of it.
        super.draw(canvas);
        // All five conditions must hold: visible, in view, current frame index other than 2, the
        // tank-crew battlefield, and an animation named front_leader_shoot. Otherwise only the
        // leader is drawn, and an existing gunSprite is kept but not painted.
        if (visible && isVisibleInView() && (getFrameIndexOrMinusOne() != 2) && game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId() && getCurrentAnimationName().equals(AnimationState.front_leader_shoot.getName())) {
            if (gunSprite == null) {
                gunSprite = new ImageIndicator(AnimationState.tankcrew_leader_gun, getScreenX(), currentY, true, game);
                gunSprite.visible = true;
            }
            // The position is refreshed every frame so the gun follows the leader as getScreenX
            // and currentY change; for example, a screen x of 100 puts the gun at 100 plus the
            // scaled 278.
            gunSprite.posX = (getScreenX() + gunOffsetX);
            gunSprite.posY = (currentY + gunOffsetY);
            gunSprite.draw(canvas);
        }
    }

    @Override
    public String getAnimationName() {
        // The battlefield id is compared against each known battlefield in turn, and the first
        // match picks the script.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId()) {
            // The front-battlefield run sets the leader_running_with_halftrack state and hides the
            // battlefield buttons at its start, then clears the state and shows the buttons at its
            // end, just before the leader exits right and kills itself. The wait steps pair with
            // proceed steps that name this creature in other scripts. The proceeds hand control to
            // thomas, the trooper, the hero and the halftrack in the listed order.
            return "state [" + Trigger.leader_running_with_halftrack + "], " +
                    "system show_battlefield_buttons [false], " +
                    "xy [-500, 223], " +
                    "move idle [front_leader_kneel], " +
                    "pause [2], " +
                    "dest x [352], dir [right], idle, " +
                    "proceed [" + CreatureType.thomas + "], " +
                    "proceed [" + CreatureType.front_trooper + "], " +
                    "wait, " +
                    "move idle [front_leader_wait], " +
                    "text [front_leader_halftrack_cover_1], " +
                    "move idle [front_leader_back], " +
                    "text [front_leader_halftrack_cover_2], " +
                    "move idle [front_leader_kneel], " +
                    "proceed [hero], " +
                    "wait, " +
                    "proceed [" + CreatureType.front_halftrack + "], " +
                    "wait, " +
                    "proceed [" + CreatureType.thomas + "], " +
                    "proceed [hero], " +
                    "proceed [" + CreatureType.front_trooper + "], " +
                    "system show_battlefield_buttons [true], " +
                    "dest [right], " +
                    "unstate [" + Trigger.leader_running_with_halftrack + "], " +
                    "kill [self]";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId()) {
            // On the sherman battlefield the leader only stands idle at a fixed spot; everything
            // that happens there goes through onHit.
            return  "xy [321, 200], " +
                    "move idle [front_leader_idle], " +
                    "dir [right], " +
                    "idle";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            // The checkpoint flag picks between the full opening and a short resume. The long
            // script sets ch2_tankcrew_checkpoint_reached near its end, after moving the leader to
            // x 600 and kneeling. A later load therefore takes the short branch, which starts him
            // directly at x 600 in the same kneel pose.
            if (!game.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)) {
                // Three shooting bursts each begin with the shot sound. The camera then shakes at
                // 18 while the big explosion, thomas and the hero are proceeded, and the shake is
                // reset to 0 after a pause. The leader then walks, speaks, and waits on thomas
                // between his lines before marking the checkpoint done.
                return  "xy [1164, 205], " +
                        "dir [right], " +
                        "sound [front_leader_shoot], " +
                        "animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], animate shoot times [10][3], " +
                        "sound [front_leader_shoot], " +
                        "animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], animate shoot times [10][3], " +
                        "sound [front_leader_shoot], " +
                        "animate shoot [1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1 2 1], " +
                        "system shaky_cam [18], " +
                        "proceed [" + CreatureType.tankcrew_explosion_big + "], " +
                        "proceed [" + CreatureType.thomas + "], " +
                        "proceed [hero], " +
                        "pause [8], " +
                        "system shaky_cam [0], " +
                        "xy [1164 250], dest x [600], dir [right], " +
                        "move idle [front_leader_points], " +
                        "text [tankcrew_save_tank_commander_leader_1], " +
                        "text [tankcrew_save_tank_commander_leader_2], " +
                        "animate points [1 2 3], move idle [front_leader_kneel], " +
                        "proceed [" + CreatureType.thomas + "], " +
                        "wait, " +
                        "text [tankcrew_save_tank_commander_leader_5], " +
                        "animate points [3 2 1], move idle [front_leader_points], " +
                        "text [tankcrew_save_tank_commander_leader_6], " +
                        "animate points [1 2 3], move idle [front_leader_kneel], " +
                        "done [" + DoneType.ch2_tankcrew_checkpoint_reached + "], " +
                        "proceed [hero], " +
                        "idle";
            } else {
                return  "xy [600, 205], " +
                        "dir [right], " +
                        "move idle [front_leader_kneel], " +
                        "idle";
            }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            // A plain idle placement; isSpriteVisible is false on this battlefield anyway, so the
            // leader is not drawn here and counts as not alive.
            return  "xy [500, 205], " +
                    "dir [right], " +
                    "idle";
        } else {
            // Any battlefield not listed above throws, with the creature's name in the message.
            throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
        }
    }

    @Override
    public void onHit() {
        // The id is read once and reused for both branches. Unlike getAnimationName, an unlisted
        // battlefield does nothing here instead of throwing.
        int battlefieldId = game.getBattlefieldView().battlefieldId;
        if (battlefieldId == Battlefield.battlefield30_sherman.getId()) {
            // On the sherman battlefield the reply depends on the selected item: the use action
            // gives a hint, the panzerfaust runs the destruction sequence, and any other item does
            // nothing.
            if (game.getInventoryView().inventory.selectedItem.isUse()) {
                // Hints follow progress. Before ch2_fred_sees_sherman is set there is one line;
                // after it, and before ch2_leader_has_panzerfaust is set, there is a request for
                // the panzerfaust; once both are set there is no hint.
                if (!game.hasCompleted(DoneType.ch2_fred_sees_sherman)) {
                    // The leader's part opens with wait and ends by proceeding the hero, pairing
                    // with the proceed on this creature in the hero's script below.
                    triggerEffect(creatureType, "wait, " +
                            "text [front_use_leader_not_seen_sherman_1], " +
                            "proceed [hero]");
                    // The hero walks to x 477 facing right, hands off to the leader, then waits
                    // before going idle.
                    triggerEffect(CreatureType.hero, "dest x [477], dir [right], " +
                            "proceed [" + creatureType + "], " +
                            "wait, " +
                            "idle");
                }
                else if (!game.hasCompleted(DoneType.ch2_leader_has_panzerfaust)) {
                    // The leader turns left for this exchange and plays a short idle frame run
                    // between its two lines.
                    triggerEffect(creatureType,
                            "wait, " +
                                    "dir [left], " +
                                    "text [front_use_leader_get_me_panzerfaust_1], " +
                                    "animate idle [4 5 5 5 5 5 5 4], " +
                                    "text [front_use_leader_get_me_panzerfaust_2], " +
                                    "proceed [hero]");
                    // The hero kneels at x 477 for the exchange and clears the kneel idle with
                    // unmove idle afterwards.
                    triggerEffect(CreatureType.hero,
                            "dest x [477], dir [right], " +
                                    "animate kneel [3 2 1], " +
                                    "move idle [fred_front_kneel], " +
                                    "proceed [" + creatureType + "], " +
                                    "wait, " +
                                    "unmove idle, " +
                                    "idle");
                }
            } else if (game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.panzerfaust) {
                // Ontploffen van de Sherman door met bazooka schieten
                triggerEffect(creatureType,
                        "wait, " +
                        "move idle [front_leader_pf], " +
                        "dir [right], " +
                        "item remove [" + ItemType.panzerfaust + "], " +
                        "text [front_use_leader_give_panzerfaust_1a], " +
                        "text [front_use_leader_give_panzerfaust_1b], " +
                        "proceed [hero], " +
                        "wait, " +
                        "animate panzerfaust [default], " +
                        "sound [panzerfaust_shoot], " +
                        "magic [magic_panzerfaust][magic_panzerfaust], " +
                        "move idle [front_leader_after_shot], " +
                        "done [" + DoneType.ch2_leader_has_panzerfaust + "], " +
                        "done [" + DoneType.ch2_sherman_destroyed + "], " +
                        "proceed [" + CreatureType.front_sherman + "], " +
                        "wait, " +
                        "animate tube [1 1 2 2], move idle [front_leader_tube], " +
                        "text [front_use_leader_give_panzerfaust_2], " +
                        "proceed [" + CreatureType.front_trooper + "], " +
                        "proceed [hero], " +
                        "proceed [" + CreatureType.thomas + "], " +
                        "alive [" + CreatureType.sherman_exit + "], " +
                        "unmove idle, " +
                        "pause [8], " +
                        "alive [" + CreatureType.panzertube + "], " +
                        "dest xy [555 250], " +
                        "dest [right], " +
                        "kill [self]");
                // Six scripts start together in this branch: leader, hero, sherman, thomas,
                // trooper and smoke. The leader's script above removes the panzerfaust item and
                // sets both ch2_leader_has_panzerfaust and ch2_sherman_destroyed; the second flag
                // makes isPhaseDone true here, and the script ends with the leader leaving right
                // and killing itself. The hero's script hides the battlefield buttons at its first
                // step and shows them again only near its end, so they stay hidden for the whole
                // scene.
                triggerEffect(CreatureType.hero,
                        "system show_battlefield_buttons [false], " +
                        "dest xy [148, 210], dir [right], " +
                        "animate kneel [3 2 1], " +
                        "move idle [fred_front_kneel], " +
                        "proceed [" + creatureType + "], " +
                        "wait, " +
                        "animate kneel [1 2 3], " +
                        "unmove idle, " +
                        "dest xy [1000, 219], move idle [fred_front_strafing], dir [right], " +
                        "pause [2], " +
                        "proceed [" + creatureType + "], " +
                        "wait, " +
                        "dir [left], " +
                        "animate break [1 1 2 3 4], move idle [fred_front_break], " +
                        "text [front_use_leader_give_panzerfaust_3], " +
                        "animate kneel [1 1 2 2 3 3], " +
                        "unmove idle, " +
                        "system show_battlefield_buttons [true], " +
                        "idle");
                // The sherman waits for the leader's proceed after the shot. It shakes the camera
                // at 12 for the explosion and resets it to 0, adds two smoke effects, then
                // proceeds the smoke creature and the leader.
                triggerEffect(CreatureType.front_sherman,
                        "wait, " +
                                "ambiance [start][sherman_explode][once], " +
                                "system shaky_cam [12], animate explode [default], move idle [front_sherman_done], system shaky_cam [0], " +
                                "magic [sheman_extra_smoke][sherman_explosion_smoke2], " +
                                "magic [sheman_smoking][sherman_explosion_smoke1], " +
                                "proceed ["+CreatureType.sherman_destroyed_smoke+"], " +
                                "proceed ["+creatureType+"], " +
                                "idle");
                // Thomas waits for a proceed from the leader's script, then leaves to the right
                // and kills itself, so it does not remain on this battlefield.
                triggerEffect(CreatureType.thomas,
                        "wait, " +
                                "pause [5], " +
                                "animate kneel [1 1 2 2 3 3], " +
                                "dest xy [500 250], " +
                                "dest [right], " +
                                "kill [self]");
                // The trooper follows the same wait, leave and kill pattern as thomas, with a
                // reversed kneel order and a shorter pause.
                triggerEffect(CreatureType.front_trooper,
                        "wait, " +
                                "animate kneel [3 3 2 2 1], " +
                                "pause [2], " +
                                "dest xy [520 250], " +
                                "dest [right], " +
                                "kill [self]");
                // The smoke creature is placed, shown and marked non-checkable, then runs a magic
                // effect and a long idle animation between mark [1] and go [1].
                triggerEffect(CreatureType.sherman_destroyed_smoke,
                        "wait, " +
                                "xy [893, 271], " +
                                "show, creature [self][checkable][false], " +
                                "mark [1], magic [magic_sherman_smoke][magic_sherman_smoke], animate idle times [99][default], go [1]");
            }
        } else if (battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            // The use action makes the leader turn to the hero, point while repeating his
            // instruction, then face right again. The panzertube only gets a line from the hero,
            // and other items do nothing.
            if (game.getInventoryView().inventory.selectedItem.isUse()) {
                triggerEffect(creatureType, "dir [hero], " +
                        "animate points [3 2 1], move idle [front_leader_points], " +
                        "text [tankcrew_use_leader_save_commander_1], " +
                        "animate points [1 2 3], move idle [front_leader_kneel], " +
                        "dir [right]");
            } else if (game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.panzertube) {
                triggerEffect(CreatureType.hero, "dir [" + creatureType + "], " +
                        "text [tankcrew_use_tube_leader_1], " +
                        "idle");
            }
        }
    }

    @Override
    public boolean isAlive() {
        // Liveness follows sprite visibility, so the leader counts as gone on the mg battlefield,
        // once the phase is done, and while walking.
        return isSpriteVisible();
    }

    @Override
    public boolean isSpriteVisible() {
        // The base visibility must hold as well, and walking hides the sprite.
        return super.isSpriteVisible() && !game.isBattlefieldId(Battlefield.battlefield29_mg) && !isPhaseDone() && !isWalking();
    }

    // True when the leader's part on the current battlefield has already been completed.
    public final boolean isPhaseDone() {
        // && binds tighter than ||, so each line pairs one battlefield with its own flag, and on
        // any other battlefield the result is false. For example, on the sherman battlefield only
        // ch2_sherman_destroyed matters, even if ch2_thomas_dead is set.
        return  game.isBattlefieldId(Battlefield.battlefield24_front) && game.hasCompleted(DoneType.ch2_front_checkpoint_reached) ||
                game.isBattlefieldId(Battlefield.battlefield30_sherman) && game.hasCompleted(DoneType.ch2_sherman_destroyed) ||
                game.isBattlefieldId(Battlefield.battlefield25_tankcrew) && game.hasCompleted(DoneType.ch2_commander_dragged) ||
                game.isBattlefieldId(Battlefield.battlefield29_mg) && game.hasCompleted(DoneType.ch2_thomas_dead);
    }

    /**
     * Assigned once in the constructor from scaled constants and read only by draw.
     */
    public final int gunOffsetX;
    public final int gunOffsetY;
}
