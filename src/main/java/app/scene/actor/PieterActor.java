/*
 * Pieter appears in four battlefields: the farm, the hideout, the escape and the end scene.
 * getAnimationName picks his placement and intro script from the battlefield and progress flags,
 * and onHit drives the farm dialogue chain plus one hideout line. Most farm branches trigger a
 * Pieter script that starts with wait and ends with proceed [hero], alongside a hero script that
 * proceeds Pieter, so the two take turns speaking before progress flags are set. The bunker
 * knocking puzzle shares state between onHit and draw through knocked, knockText, lastKnockTime,
 * textScrollY and bubbleRect.
 */
package app.scene.actor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import app.battlefield.Battlefield;
import app.game.ui.GameView;
import app.audio.SoundEffect;
import app.drawing.TextRenderer;
import app.inventory.ItemType;
import battlefield.ScriptBuilder;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

/**
 * Pieter op de boerderij, in de schuilplaats, bij de ontsnapping en aan het einde.
 */
public class PieterActor extends HeroActorScene {
    /**
     * Horizontal distance from Pieter's screen X to the left edge of the knock text area, scaled
     * from 600 design units.
     */
    public final int bubbleOffsetX;
    /**
     * Font size of the knock text, scaled from 60 vertical units.
     */
    public final int textSize;
    /**
     * Pixels the knock text moves up on each drawn frame.
     */
    public final int lineSpacing;
    /**
     * Time of the latest counted knock. draw uses it to clear the text after 1500 ms, and onHit
     * uses it to start a new line after 560 ms.
     */
    public long lastKnockTime;
    /**
     * Knock words entered so far, compared character for character with the required pattern.
     */
    public final StringBuilder knockText;
    /**
     * Screen area the knock text is drawn in, recomputed on every knock from Pieter's current
     * position.
     */
    public final Rect bubbleRect;
    /**
     * Upward offset of the knock text; it grows each frame and resets when the text is cleared.
     */
    public int textScrollY;
    /**
     * Set once the hero has been sent to kneel at the bunker; only after that can a tap count as a
     * knock.
     */
    public boolean knocked;

    public PieterActor(GameView gameView) {
        super(CreatureType.pieter, gameView);
        if (gameView.getBattlefieldView().battlefieldId == Battlefield.battlefield6_farm.getId()) {
            // Pieter zit achter bunker.
            imageProperties.setMovingObjectHeight(-999, gameView);
        } else if (gameView.getBattlefieldView().battlefieldId == Battlefield.battlefield27_escape.getId()) {
            // In the escape scene Pieter stays hidden once the end scene has been unlocked;
            // otherwise he gets his escape-scene height.
            if (gameView.hasCompleted(DoneType.ch2_access_end)) {
                visible = false;
            } else {
                imageProperties.setMovingObjectHeight(-490, gameView);
            }
        }

        // Sizes come from fixed design units scaled to this screen, so the bubble keeps its
        // proportions on any display.
        textSize = (int) ItemUtils.scaleY(60, gameView);
        bubbleOffsetX = (int) ItemUtils.scaleX(600, gameView);
        lineSpacing = (int) ItemUtils.scaleY(7, gameView);
        lastKnockTime = SystemClock.elapsedRealtime();
        knockText = new StringBuilder();
        bubbleRect = new Rect();
        textScrollY = 0;
        knocked = false;
    }

    @Override
    public boolean isSpriteVisible() {
        // Reports the sprite as hidden in the escape and end scenes and as visible everywhere
        // else.
        return game.getBattlefieldView().battlefieldId != Battlefield.battlefield27_escape.getId()
                && game.getBattlefieldView().battlefieldId != Battlefield.battlefield28_end.getId();
    }

    @Override
    public void draw(Canvas canvas) {
        // The sprite is drawn first so the knock text paints over it.
        super.draw(canvas);

        // Tekst bij het kloppen op de bunkerdeur.
        if (knockText.length() > 0) {
            // After more than 1500 ms without a knock, the text and scroll offset are cleared
            // instead of drawn. For example, a knock at time t and a frame at t plus 1501 ms
            // empties knockText.
            boolean textMustReset = SystemClock.elapsedRealtime() - lastKnockTime > 1500;
            if (textMustReset) {
                textScrollY = 0;
                knockText.setLength(0);
            } else {
                // Text is drawn at the bubble's top minus textScrollY, and the offset then grows
                // by lineSpacing, so the words drift upward frame by frame until they are cleared.
                TextRenderer.drawTopText(knockText.toString(), bubbleRect.left, bubbleRect.top - textScrollY, bubbleRect.width(), bubbleRect.height(), textSize, Color.BLACK, game.getFontAssets().defaultTypeface, canvas);
                textScrollY += lineSpacing;
            }
        }
    }

    @Override
    public void onHit() {
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield6_farm.getId()) {
            // Wanneer de speler op Pieter klikt.
            if (game.getInventoryView().itemBar.selectedItem.isUse()) {
                String script;
                // Branches are checked in story order: camera handed over, knocking, receiving the
                // geo mission, praise after it, a reminder while it is open, the tiger hint, and
                // finally the camera dialogue.
                if (game.hasCompleted(DoneType.ch1_pieter_has_camera)) {
                    // Once Pieter has the camera, using him only produces one fixed line.
                    script = "dir [left], text [farm_pieter_use_1]";
                } else if (!game.hasCompleted(DoneType.ch1_pieter_head_out_of_bunker)) {
                    // Zit de held al bij de bunker, dan telt een klik als klop.
                    if (knocked) {
                        // Alleen als de held dicht genoeg bij de bunker staat.
                        int targetX = game.scaleX(378);
                        // A tap counts as a knock only when the hero's screen X lies within
                        // clickMargin of scaled x 378. With a margin of 20, for example, the hero
                        // must stand between target minus 20 and target plus 20.
                        if (game.getBattlefieldView().hero.getScreenX() >= targetX - game.getScreenPositions().clickMargin
                                && game.getBattlefieldView().hero.getScreenX() <= targetX + game.getScreenPositions().clickMargin) {
                            // One knock word followed by a space.
                            String message = ItemUtils.getString("knock_value", game) + " ";
                            // The target pattern is built from the knock word and newlines.
                            // Because a newline is added only after a pause of over 560 ms, the
                            // player must match its grouping of quick and slow knocks exactly.
                            String requiredText = ScriptBuilder.buildLines(message, message, "\n", message, message).append(message).append("\n").append(message).toString();
                            // The bubble runs from bubbleOffsetX right of Pieter to the screen's
                            // right edge, between 50 and 180 scaled units below his current Y.
                            bubbleRect.set(getScreenX() + bubbleOffsetX,
                                    currentY + game.scaleY(50),
                                    game.getScreenRatios().screenWidth,
                                    currentY + game.scaleY(180));
                            // Na een pauze begint een nieuwe regel kloppen.
                            if (knockText.length() != 0 && SystemClock.elapsedRealtime() - lastKnockTime > 560) {
                                // A pause of more than 560 ms since the previous knock starts a
                                // new line. The first knock never adds one, because knockText is
                                // still empty.
                                knockText.append("\n");
                            }
                            knockText.append(message);
                            playSound(SoundEffect.hero_knock);
                            triggerEffect(CreatureType.hero, "animate kneel times 1 [2 3 2]");
                            // An exact match opens the bunker. The text is cleared, and Pieter's
                            // script sets the head-out flag, animates and speaks before proceeding
                            // the hero, whose script waits and then finishes the kneel animation.
                            if (!game.hasCompleted(DoneType.ch1_pieter_has_camera) && knockText.toString().equals(requiredText)) {
                                textScrollY = 0;
                                knockText.setLength(0);
                                triggerEffect(creatureType, "done [" + DoneType.ch1_pieter_head_out_of_bunker + "], " +
                                        "sound [pieter_open_basement], " +
                                        "animate idle [1 2 2 2 2 2 2 2 2 2 2 2 2 2 2 2 2 2 2 2 3 3 4 4 4 4 4 4 4 5 5 5 5 5 5 5 5 5 5 5 6 6 7 7 8 8], " +
                                        "movement idle [pieter_head_out], " +
                                        "text [farm_pieter_head_out_bunker_pieter_1], " +
                                        "proceed [hero]");
                                triggerEffect(CreatureType.hero, "wait, animate kneel times [1][4 4 5 5], unmove idle");
                            }
                            // Set after the comparison so the next knock measures its pause from
                            // this one.
                            lastKnockTime = SystemClock.elapsedRealtime();
                            // A counted knock stops here, so the walk-to-bunker script below is
                            // not started again.
                            return;
                        }
                    }

                    // De held loopt naar de bunker en knielt.
                    knocked = true;
                    // Reached on the first use tap, or on a tap while the hero is out of range.
                    // knocked is set, and the hero walks to x 378, faces left and kneels.
                    if (game.hasCompleted(DoneType.ch1_pieter_has_camera)) {
                        script = "dest x [378], dir [left], animate kneel times [1][5 4 3], movement idle [hero_kneel], item keep [use]";
                    } else {
                        script = "dest x [378], dir [left], animate kneel times [1][5 4 3], movement idle [hero_kneel], item keep [use], text [farm_pieter_knock_on_bunker_1]";
                    }
                } else if (!game.hasCompleted(DoneType.ch1_pieter_has_mission_geo)) {
                    // Pieter's script waits while the hero walks and speaks. It runs after the
                    // hero proceeds him, and then hands back. The hero's second part sets the geo
                    // mission flag and the platoon access flag.
                    triggerEffect(creatureType, "wait, " +
                            "text [farm_pieter_has_mission_geo_pieter_2], " +
                            "text [farm_pieter_has_mission_geo_pieter_3], " +
                            "text [farm_pieter_has_mission_geo_pieter_4], " +
                            "text [farm_pieter_has_mission_geo_pieter_5], " +
                            "proceed [hero]");
                    script = ScriptBuilder.start("dest x [378], dir [left], move idle [hero_down], text [farm_pieter_has_mission_geo_hero_1], proceed [").append(creatureType)
                            .append("], wait, text [farm_pieter_has_mission_geo_hero_6], done [").append(DoneType.ch1_pieter_has_mission_geo)
                            .append("], done [").append(DoneType.ch1_access_platoon).append("], unmove idle").toString();
                    triggerEffect(CreatureType.hero, script);
                    // The hero script has already been started, so the shared trigger at the end
                    // of the branch is skipped.
                    return;
                } else if (game.hasCompleted(DoneType.ch1_pieter_has_mission_geo)
                        && game.hasCompleted(DoneType.ch1_mission_completed_geo)
                        && !game.hasCompleted(DoneType.ch1_pieter_compliments_mission_geo)) {
                    // Praise comes once, after the geo mission is finished; its flag stops the
                    // praise from repeating.
                    triggerEffect(creatureType, "wait, " +
                            "text [farm_pieter_tell_about_geo_pieter_2], " +
                            "text [farm_pieter_tell_about_geo_pieter_3], " +
                            "proceed [hero]");
                    script = ScriptBuilder.start("dest x [378], dir [left], move idle [hero_down], text [farm_pieter_tell_about_geo_hero_1], proceed [").append(creatureType)
                            .append("], wait, text [farm_pieter_tell_about_geo_hero_4], done [").append(DoneType.ch1_pieter_compliments_mission_geo).append("], idle").toString();
                } else if (game.hasCompleted(DoneType.ch1_pieter_has_mission_geo) && !game.hasCompleted(DoneType.ch1_mission_completed_geo)) {
                    // While the geo mission is still open, Pieter only repeats his question about
                    // it.
                    triggerEffect(creatureType, "wait, " +
                            "text [farm_pieter_asks_about_mission_geo_pieter_1], " +
                            "proceed [hero]");
                    script = ScriptBuilder.start("dest x [378], move idle [hero_down], dir [left], proceed [").append(creatureType).append("], wait, idle").toString();
                } else if (!game.hasCompleted(DoneType.ch1_camera_found) || !game.hasCompleted(DoneType.ch1_mission_completed_geo)) {
                    // Reached only when the geo mission is done and praised but the camera is not
                    // yet found. The tiger hint also needs the tiger sighting, otherwise the tap
                    // does nothing.
                    if (game.hasCompleted(DoneType.ch1_hero_saw_tiger) && game.hasCompleted(DoneType.ch1_mission_completed_geo)) {
                        triggerEffect(creatureType, "wait, " +
                                "text [farm_pieter_saw_tiger_pieter_2], " +
                                "proceed [hero]");
                        script = ScriptBuilder.start("dest x [378], move idle [hero_down], dir [left], text [farm_pieter_saw_tiger_hero_1], proceed [").append(creatureType).append("], wait, idle").toString();
                    } else {
                        return;
                    }
                } else {
                    // With the camera found, every later use tap goes to the camera dialogue.
                    playCameraFoundDialogue();
                    return;
                }
                triggerEffect(CreatureType.hero, script);
            // De speler gebruikt de camera op Pieter.
            } else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.camera && game.hasCompleted(DoneType.ch1_mission_completed_geo)) {
                // Handing over the camera needs the tiger mission done and the camera not yet
                // given; this also removes the camera from the inventory. Otherwise the camera
                // dialogue plays.
                if (game.hasCompleted(DoneType.ch1_mission_completed_tiger) && !game.hasCompleted(DoneType.ch1_pieter_has_camera)) {
                    triggerEffect(creatureType, "wait, " +
                            "text [farm_pieter_give_camera_pieter_2], " +
                            "text [farm_pieter_give_camera_pieter_3], " +
                            "proceed [hero]");
                    String script = ScriptBuilder.start("dest x [378], move idle [hero_down], dir [left], text [farm_pieter_give_camera_hero_1], proceed [").append(creatureType)
                            .append("], wait, done [").append(DoneType.ch1_pieter_has_camera)
                            .append("], item remove [").append(ItemType.camera).append("], idle").toString();
                    triggerEffect(CreatureType.hero, script);
                } else {
                    playCameraFoundDialogue();
                }
            }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield26_hideout.getId()) {
            // Wanneer de speler op Pieter klikt in de schuilplaats.
            if (game.getInventoryView().itemBar.selectedItem.isUse() && game.hasCompleted(DoneType.ch2_joined_friends)
                    && !game.hasCompleted(DoneType.ch2_brent_has_firstaid)) {
                // In the hideout Pieter only asks about medicine: after the friends have joined
                // and before Brent has first aid. The hero does not move.
                triggerEffect(creatureType, "dir [hero], text [hideout_use_pieter_do_you_have_medicine_1]");
            }
        }
    }

    /**
     * Speel de dialoog af nadat de camera gevonden is.
     */
    public final void playCameraFoundDialogue() {
        String script;
        // The first call gives the tiger mission, marks the officers and repair as gone, and
        // clears hammer_found. By HammerActor's own checks, this makes the hammer visible at the
        // officers until it is taken there.
        if (!game.hasCompleted(DoneType.ch1_pieter_has_mission_tiger)) {
            triggerEffect(creatureType, "wait, " +
                    "text [farm_pieter_camera_found_pieter_2], " +
                    "proceed [hero]");
            script = ScriptBuilder.start("dest x [378], dir [left], move idle [hero_down], text [farm_pieter_camera_found_hero_1], proceed [").append(creatureType)
                    .append("], wait, text [farm_pieter_camera_found_hero_3], done [").append(DoneType.ch1_pieter_has_mission_tiger)
                    .append("], done [").append(DoneType.ch1_officers_and_repair_gone).append("], undone [").append(DoneType.ch1_hammer_found)
                    .append("], idle").toString();
        } else if (!game.hasCompleted(DoneType.ch1_pieter_has_camera)) {
            // Later calls repeat a reminder until the camera has been given; after that the method
            // does nothing.
            triggerEffect(creatureType, "wait, " +
                    "text [farm_pieter_asks_about_mission_geo_tiger_1], " +
                    "proceed [hero]");
            // The open proceed bracket is closed by the suffix, with Pieter's creature type
            // between them.
            script = ScriptBuilder.finish(ScriptBuilder.start("dest x [378], dir [left], move idle [hero_down], proceed ["), creatureType, "], wait, idle");
        } else {
            return;
        }
        triggerEffect(CreatureType.hero, script);
    }

    @Override
    public String getAnimationName() {
        String script;
        // In Hoofdstuk 1.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield6_farm.getId()) {
            // Order matters: having the camera overrides sitting, and sitting overrides the
            // head-out pose, so later story states take precedence.
            if (game.hasCompleted(DoneType.ch1_pieter_has_camera)) {
                script = "xy [-10, 200]";
            } else if (game.hasCompleted(DoneType.ch1_pieter_sitting_on_bunker)) {
                script = "xy [-10, 200], movement idle [pieter_sitting]";
            } else if (game.hasCompleted(DoneType.ch1_pieter_head_out_of_bunker)) {
                script = "xy [-10, 200], movement idle [pieter_head_out]";
            } else {
                script = "xy [-10, 200]";
            }
        // In hoofdstuk 2.
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield26_hideout.getId()) {
            // In the hideout Pieter is hidden once escape access is granted, and kneels after the
            // friends have joined.
            if (game.hasCompleted(DoneType.ch2_access_escape)) {
                script = "hide";
            } else if (game.hasCompleted(DoneType.ch2_joined_friends)) {
                script = "xy [1827, 248], move idle [pieter_kneel], idle";
            } else {
                script = "xy [2222, 257], move idle [pieter_talk], idle";
            }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield27_escape.getId()) {
            // In the escape scene he always plays the same intro line, then hands over to the
            // hero.
            script = "xy [150, 217], dir [right], "
                    + "move idle [pieter_kneel], wait, text [escape_intro_pieter_4], proceed [hero], wait, idle";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield28_end.getId()) {
            // Once the end checkpoint is reached, the arrival dialogue is skipped and Pieter just
            // sits on the crate.
            if (game.hasCompleted(DoneType.ch2_end_checkpoint_reached)) {
                script = "mergebackground [crate_idle][2300, 500][false], "
                        + "xy [2300, 127], dir [right], "
                        + "move idle [pieter_sit], idle";
            } else {
                script = "mergebackground [crate_idle][2300, 500][false], "
                        + "xy [2300, 127], dir [right], "
                        + "move idle [pieter_sit], "
                        + "wait, "
                        + "move idle [pieter_sit2], "
                        + "text [end_intro_fred_arrives_pieter_1], "
                        + "text [end_intro_fred_arrives_pieter_2], "
                        + "animate kneel [1 2 3], "
                        + "move idle [pieter_talk], "
                        + "proceed [hero], "
                        + "wait, "
                        + "text [end_intro_fred_arrives_pieter_4], "
                        + "text [end_intro_fred_arrives_pieter_5], "
                        + "text [end_intro_fred_arrives_pieter_6], "
                        + "proceed [hero], "
                        + "animate kneel [3 2 1], "
                        + "move idle [pieter_sit], "
                        + "idle";
            }
        } else {
            // Other battlefields are treated as an error, because Pieter has no placement there.
            throw new IllegalStateException(creatureType.name()+" kan niet voorkomen in huidige battlefield.");
        }
        return script;
    }

    @Override
    public boolean hasBubble() {
        // The speech bubble is used only in chapter 1.
        return game.getGameProgress().isChapter1();
    }

    @Override
    public int getWidth() {
        // Width is fixed at 800 scaled units.
        return game.scaleX(800);
    }

    @Override
    public void reset() {
        // Only knocked is cleared, so the hero must walk to the bunker again. Leftover knock text
        // still disappears through the timeout in draw.
        knocked = false;
    }
}
