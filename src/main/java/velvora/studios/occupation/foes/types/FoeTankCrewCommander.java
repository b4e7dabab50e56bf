/*
 * Controls the tank crew commander on two battlefields. On the tank crew field he lies unconscious
 * until the player revives him by tapping out CPR; on the medic field he reacts to items and the
 * use action according to chapter-2 progress flags. Each interaction builds a script for the
 * commander and one for the hero and passes both to triggerEffect, where their wait and proceed
 * entries take turns and their done entries record progress. During CPR, onHit counts taps, draw
 * shows the two counters and clears them after 2.4 seconds without a tap, and scripted call
 * entries switch cprRunning on and off. The same flags decide which field shows him, where he
 * stands and which branch a tap takes.
 */
package velvora.studios.occupation.foes.types;

import android.graphics.Canvas;
import android.os.SystemClock;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import d.a.a.creature.Creature;
import d.a.a.creature.sprite.OutlinedText;
import animation.AnimationState;
import app.battle.indicator.BreathIndicator;
import app.battle.indicator.CprIndicator;
import app.inventory.ItemType;
import game.progress.DoneType;

public class FoeTankCrewCommander extends Creature {
    /**
     * Counts compressions in the current run. It is zeroed when a compression follows a breath, so
     * the 30 compressions must come in one unbroken run.
     */
    public int cprCount;
    /**
     * Counts breaths since the last compression; a breath that follows a compression restarts this
     * count at 1.
     */
    public int breathCount;
    /**
     * True between the script's call [callStartCpr] and call [callStopCpr]. While it is set, draw
     * shows the counters, onHit counts taps and the usual indicator is hidden.
     */
    public boolean cprRunning;
    /**
     * Revival needs exactly this many compressions followed by exactly breathsPerCycle breaths.
     * With 31 compressions the test never matches, and only a breath followed by a fresh run can
     * recover.
     */
    public final int maxCprCount;
    public final int breathsPerCycle;
    /**
     * Both labels are created on the first CPR start and reused after that. draw uses them only
     * while cprRunning is set, and the script sets that flag after the labels exist.
     */
    public OutlinedText cprSprite;
    public OutlinedText breathSprite;
    /**
     * Holds the elapsed-realtime stamp of the last CPR tap, which draw's 2400 ms timeout is
     * measured from.
     */
    public long lastCprTime;
    /**
     * True when the last counted tap was a compression. A switch to breaths zeroes breathCount,
     * and a switch to compressions zeroes both counts.
     */
    public boolean inCpr;

    public FoeTankCrewCommander(GameView game) {
        super(CreatureType.tankcrew_commander, game);
        // On the medic field he is visible from the moment he is dragged there until the farewell
        // is done. On the tank crew field he is visible only until he is dragged away, so the drag
        // cutscene moves him from one field to the other.
        this.visible = (game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId() && game.hasCompleted(DoneType.ch2_commander_dragged) && !game.hasCompleted(DoneType.ch2_commander_says_farwell)) || (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId() && !game.hasCompleted(DoneType.ch2_commander_dragged));
        // Only the sign of the moving-object height changes, and it depends solely on which field
        // he is on.
        this.imageProperties.setMovingObjectHeight(game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId() ? -999 : 999, game);
        this.maxCprCount = 30;
        this.breathsPerCycle = 2;
        this.cprSprite = null;
        this.breathSprite = null;
        // CPR starts from zero counts and not running. lastCprTime is stamped now so the timeout
        // in draw has a starting point.
        resetCprCounts();
        this.inCpr = false;
        this.lastCprTime = SystemClock.elapsedRealtime();
        this.cprRunning = false;
    }

    /**
     * If a scene starts while CPR is still running, the revival is abandoned. The commander's
     * alpha, lowered to 1 when CPR began, goes back to 255, and the counts and the flag are
     * cleared so that CPR must start over.
     */
    @Override
    public void onStart() {
        if (this.cprRunning) {
            triggerEffect(this.creatureType, "alpha value [255]");
            resetCprCounts();
            this.cprRunning = false;
        }
    }

    /**
     * Draws the creature, then draws the two counters while CPR runs: compressions at the
     * creature's screen position, and breaths shifted right by the screen offset.
     */
    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (this.cprRunning) {
            // More than 2.4 seconds since the last tap breaks the rhythm, so both labels are
            // emptied and the counts reset. For example, 29 compressions followed by a pause need
            // a new run of 30.
            if (SystemClock.elapsedRealtime() - this.lastCprTime > 2400) {
                this.cprSprite.lineOffset = 0;
                this.breathSprite.lineOffset = 0;
                this.cprSprite.text = "";
                this.breathSprite.text = "";
                resetCprCounts();
            }
            this.cprSprite.draw(getScreenX(), this.currentY, c);
            this.breathSprite.draw(getScreenX() + this.game.getScreenPositions().offsetX, this.currentY, c);
        }
    }

    /**
     * Picks a reaction from the battlefield, the selected inventory item and the progress flags.
     * Branches that start a commander script return at once. Branches where only the hero speaks
     * store their script in heroScript, which runs at the end; any other case does nothing.
     */
    @Override
    public void onHit() {
        CreatureType creatureType;
        StringBuilder sb;
        String heroScript = null;
        String commanderscript;
        String commanderscript2;
        if (this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId()) {
            if (this.game.getInventoryView().inventory.selectedItem.isUse()) {
                // Once he is at the door, only the farewell remains, and after it is recorded a
                // further use tap does nothing.
                if (this.game.hasCompleted(DoneType.ch2_commander_at_door)) {
                    if (!this.game.hasCompleted(DoneType.ch2_commander_says_farwell)) {
                        triggerEffect(this.creatureType, new StringBuilder().append("wait").append(", ").append("text [medic_farwell_commander_3]").append(", ").append("text [medic_farwell_commander_4]").append(", ").append("proceed [hero]").append(", ").append("idle").toString());
                        // The hero's script records ch2_commander_says_farwell, which the
                        // constructor's visibility test reads, then walks right and loads the next
                        // scene.
                        triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(2370).append("], ").append("dir [right]").append(", ").append("text [medic_farwell_fred_1]").append(", ").append("text [medic_farwell_fred_2]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("done [").append(DoneType.ch2_commander_says_farwell).append("]").append(", ").append("dest [").append("right").append("]").append(", ").append("load scene").toString());
                        return;
                    }
                    return;
                } else if (this.game.hasCompleted(DoneType.ch2_commander_has_water)) {
                    // After water, he asks for chocolate for as long as the request is set and the
                    // chocolate has not been given.
                    if (this.game.hasCompleted(DoneType.ch2_commander_wants_choco) && !this.game.hasCompleted(DoneType.ch2_commander_has_choco)) {
                        creatureType = this.creatureType;
                        triggerEffect(creatureType, new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_commander_ask_cholocate_1]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString());
                        triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                        return;
                    } else if (!this.game.hasCompleted(DoneType.ch2_commander_has_choco) || this.game.hasCompleted(DoneType.ch2_joined_friends)) {
                        if (!isClosetLocked()) {
                            creatureType = this.creatureType;
                            triggerEffect(creatureType, new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_use_commander_flee_1]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString());
                            triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                            return;
                        } else if (this.game.hasCompleted(DoneType.ch2_commander_give_key_hint)) {
                            triggerEffect(this.creatureType, new StringBuilder().append("wait").append(", ").append("move idle [tankcrew_commander_bed_talk]").append(", ").append("text [medic_commander_closet_locked_commander_after_hint_1]").append(", ").append("move idle [tankcrew_commander_bed_idle]").toString());
                            triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(940).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                            return;
                        } else {
                            // The first time the closet is found locked, a long dialogue plays in
                            // which each proceed and wait pair passes the turn to the other
                            // script. It ends by recording ch2_commander_give_key_hint, so later
                            // taps take the short branch above.
                            triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(940).append("], ").append("dir [right]").append(", ").append("text [medic_commander_closet_locked_hero_1]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("text [medic_commander_closet_locked_hero_6]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("text [medic_commander_closet_locked_hero_8]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("done [").append(DoneType.ch2_commander_give_key_hint).append("]").append(", ").append("idle").toString());
                            triggerEffect(this.creatureType, new StringBuilder().append("move idle [tankcrew_commander_bed_talk]").append(", ").append("wait").append(", ").append("text [medic_commander_closet_locked_commander_2]").append(", ").append("text [medic_commander_closet_locked_commander_3]").append(", ").append("text [medic_commander_closet_locked_commander_4]").append(", ").append("text [medic_commander_closet_locked_commander_5]").append(", ").append("proceed [hero]").append(", ").append("wait").append(", ").append("text [medic_commander_closet_locked_commander_7]").append(", ").append("proceed [hero]").append(", ").append("wait").append(", ").append("text [medic_commander_closet_locked_commander_9]").append(", ").append("proceed [hero]").append(", ").append("move idle [tankcrew_commander_bed_idle]").toString());
                            return;
                        }
                    } else {
                        // He has the chocolate, but ch2_joined_friends is not set.
                        creatureType = this.creatureType;
                        triggerEffect(creatureType, new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_commander_find_friends_1]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString());
                        triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                        return;
                    }
                } else {
                    // Before he has had water, the use action gets only his refusal line.
                    creatureType = this.creatureType;
                    commanderscript2 = new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_water_commander_no_1]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString();
                    triggerEffect(creatureType, commanderscript2);
                    triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                    return;
                }
            } else if (this.game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.glass) {
                if (this.game.hasCompleted(DoneType.ch2_glass_has_water)) {
                    triggerEffect(this.creatureType, new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_water_commander_commander_2]").append(", ").append("proceed [hero]").append(", ").append("wait").append(", ").append("text [medic_give_water_commander_commander_3]").append(", ").append("proceed [hero]").append(", ").append("wait").append(", ").append("text [medic_give_water_commander_commander_4a]").append(", ").append("text [medic_give_water_commander_commander_4b]").append(", ").append("text [medic_give_water_commander_commander_5]").append(", ").append("proceed [hero]").append(", ").append("wait").append(", ").append("text [medic_give_water_commander_commander_7a]").append(", ").append("text [medic_give_water_commander_commander_7b]").append(", ").append("proceed [hero]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString());
                    // Battlefield buttons stay hidden for the whole handover. Partway through, the
                    // glass is removed and ch2_commander_has_water is recorded;
                    // ch2_commander_wants_choco is recorded later, so the next use tap asks for
                    // chocolate.
                    triggerEffect(CreatureType.hero, new StringBuilder().append("system show_battlefield_buttons [false]").append(", ").append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("text [medic_give_water_commander_hero_1]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("done [").append(DoneType.ch2_commander_has_water).append("]").append(", ").append("item remove [").append(ItemType.glass).append("]").append(", ").append("dest x [").append(1300).append("], ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("dest x backwards [").append(1100).append("], ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("text [medic_give_water_commander_hero_6]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("done [").append(DoneType.ch2_commander_wants_choco).append("]").append(", ").append("wait").append(", ").append("system show_battlefield_buttons [true]").append(", ").append("idle").toString());
                    return;
                }
                commanderscript = new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_water_commander_no_1]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString();
                triggerEffect(this.creatureType, commanderscript);
                sb = new StringBuilder();
                commanderscript2 = "dest x [";
                sb.append(commanderscript2).append(1100).append("], ").append("dir [right]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle");
                heroScript = sb.toString();
            } else if (this.game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.tray_pills) {
                if (this.game.hasCompleted(DoneType.ch2_commander_has_pills)) {
                    heroScript = "text [medic_give_pills_commander_no_1], idle";
                } else {
                    triggerEffect(this.creatureType, new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_pills_commander_commander_2]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString());
                    triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("text [medic_give_pills_commander_hero_1]").append(", ").append("item remove [").append(ItemType.tray_pills).append("]").append(", ").append("item add [").append(ItemType.tray_empty).append("]").append(", ").append("done [").append(DoneType.ch2_commander_has_pills).append("]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                    return;
                }
            } else if (this.game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.tray_empty) {
                heroScript = "text [medic_give_tray_empty_commander_no_1], idle";
            } else if (this.game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.chocolate) {
                if (this.game.hasCompleted(DoneType.ch2_commander_has_choco)) {
                    heroScript = "text [medic_give_chocolate_commander_no_1], idle";
                } else {
                    // The commander's script adds binoculars and sets ch2_doctor_has_empty_bucket.
                    // The hero's script removes the chocolate and records ch2_commander_has_choco,
                    // which switches the later use branches.
                    commanderscript2 = new StringBuilder().append("wait").append(", ").append("animate talk [").append(2).append(" ").append(1).append("]").append(", ").append("move idle [tankcrew_commander_talk]").append(", ").append("text [medic_give_chocolate_commander_commander_2]").append(", ").append("item add [").append(ItemType.binoculars).append("]").append(", ").append("done [").append(DoneType.ch2_doctor_has_empty_bucket).append("]").append(", ").append("text [medic_give_chocolate_commander_commander_3]").append(", ").append("animate talk [").append(1).append(" ").append(2).append("]").append(", ").append("unmove idle").toString();
                    triggerEffect(this.creatureType, commanderscript2);
                    triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(1100).append("], ").append("dir [right]").append(", ").append("text [medic_give_chocolate_commander_hero_1]").append(", ").append("item remove [").append(ItemType.chocolate).append("]").append(", ").append("done [").append(DoneType.ch2_commander_has_choco).append("]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("idle").toString());
                    return;
                }
            }
        } else if (this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            if (!this.game.getInventoryView().inventory.selectedItem.isUse()) {
                if (this.game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.rope) {
                    sb = new StringBuilder();
                    commanderscript = "dir [";
                    sb.append(commanderscript).append(this.creatureType).append("]").append(", ").append("text [escape_use_rope_commander_1]").append(", ").append("idle");
                    heroScript = sb.toString();
                }
            } else if (isCommanderAwake()) {
                triggerEffect(this.creatureType, "wait, hide");
                // Once he is awake, the commander is hidden and the hero kneels, kills
                // front_leader and drags toward x -400. The script then records
                // ch2_medic_exists_with_bucket and ch2_commander_dragged, fades out, loads
                // battlefield 21 and clears both access flags. Finally the hero talks with
                // medic_doctor before the buttons return.
                triggerEffect(CreatureType.hero, new StringBuilder().append("system show_battlefield_buttons [false]").append(", ").append("dest xy [2480, 232]").append(", ").append("xy copy [2480, 232]").append(", ").append("dir [right]").append(", ").append("text [tankcrew_dragging_commander_hero_1]").append(", ").append("animate kneel [3 3 2 2 1 1 1]").append(", ").append("kill [").append(CreatureType.front_leader).append("]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("movement walk [fred_front_drag]").append(", ").append("dest xy backwards [-400 244]").append(", ").append("done [").append(DoneType.ch2_medic_exists_with_bucket).append("]").append(", ").append("done [").append(DoneType.ch2_commander_dragged).append("]").append(", ").append("system fadeout [30]").append(", ").append("wait").append(", ").append("system purge_all_sounds_and_ambiance [true]").append(", ").append("load battlefield [21]").append(", undone [").append(DoneType.ch2_access_front).append("]").append(", undone [").append(DoneType.ch2_access_tankcrew).append("]").append(", ").append("unmove idle").append(", ").append("creature [self] key [fred_sol]").append(", ").append("system fadein [5]").append(", ").append("xy [1013 77]").append(", ").append("wait").append(", ").append("idle").append(", ").append("proceed [").append(CreatureType.medic_doctor).append("]").append(", ").append("wait").append(", ").append("text [medic_doctor_gave_tray_hero_4]").append(", ").append("proceed [").append(CreatureType.medic_doctor).append("]").append(", ").append("wait").append(", ").append("text [medic_doctor_gave_tray_hero_6]").append(", ").append("proceed [").append(CreatureType.medic_doctor).append("]").append(", ").append("wait").append(", ").append("system show_battlefield_buttons [true]").append(", ").append("idle").toString());
                return;
            } else if (this.cprRunning) {
                // a tap left of the commander counts as a breath, anywhere else as a chest compression
                if (this.game.getBattlefieldView().selectedIndex < getScreenX() + this.size.halfWidth - this.game.getScreenPositions().offsetX) {
                    // For example, after 30 compressions inCpr is true, so the first breath zeroes
                    // breathCount before counting itself as 1.
                    if (this.inCpr) {
                        this.breathCount = 0;
                    }
                    this.breathSprite.lineOffset = 0;
                    this.inCpr = false;
                    this.breathCount++;
                    // This tells whether the current breath completes the cycle of 30 compressions
                    // then 2 breaths. On that final breath the single breath animation is skipped,
                    // because the completion script below plays it.
                    commanderscript2 = (this.cprCount == this.maxCprCount && this.breathCount == this.breathsPerCycle) ? "true" : "false";
                    if (!Boolean.parseBoolean(commanderscript2)) {
                        triggerEffect(CreatureType.hero, "animate breath times 1 [3 3 3 2 2 1 1 1 1 1 1 1 1 1 1 1 2 3 3], movement idle [fred_front_breath_ready]");
                    }
                    this.breathSprite.text = this.breathCount + "";
                } else {
                    // A compression after any breath, or the very first compression, starts a new
                    // run. Both counts are zeroed, so the breaths must follow a fresh set of 30.
                    if (!this.inCpr) {
                        this.cprCount = 0;
                        this.breathCount = 0;
                    }
                    this.cprSprite.lineOffset = 0;
                    this.inCpr = true;
                    this.cprCount++;
                    triggerEffect(CreatureType.hero, "animate cpr times 1 [1 2 3 2], movement idle [fred_front_cpr_ready]");
                    this.cprSprite.text = this.cprCount + "";
                }
                // On revival both labels are hidden. The commander's script restores alpha 255,
                // records ch2_commander_awake, plays the wake-up animation and reaches call
                // [callStopCpr]. The hero script plays the final breath, waits, and steps back to
                // x 2700 while the buttons are hidden.
                if ((this.cprCount == this.maxCprCount && this.breathCount == this.breathsPerCycle)) {
                    this.cprSprite.visible = false;
                    this.breathSprite.visible = false;
                    commanderscript = new StringBuilder().append("wait").append(", ").append("alpha value [255]").append(", ").append("done [").append(DoneType.ch2_commander_awake).append("]").append(", ").append("animate lie times [22][default]").append(", ").append("animate lie times [1][1 2 2 4 3 3 3 3]").append(", ").append("movement idle [tankcrew_commander_awake]").append(", ").append("call [callStopCpr]").append(", ").append("text [tankcrew_cpr_awake_commander_1]").append(", ").append("idle").append(", ").append("proceed [hero]").toString();
                    triggerEffect(this.creatureType, commanderscript);
                    triggerEffect(CreatureType.hero, new StringBuilder().append("system show_battlefield_buttons [false]").append(", ").append("animate breath times 1 [3 3 3 2 2 1 1 1 1 1 1 1 1 1 1 1 2 3 3]").append(", ").append("movement idle [fred_front_breath_ready]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("move idle [fred_front_ground]").append(", ").append("dir [left]").append(", ").append("idle").append(", ").append("wait").append(", ").append("dest x backwards [").append(2700).append("]").append(", ").append("dir [left]").append(", ").append("unmove idle").append(", ").append("system show_battlefield_buttons [true]").append(", ").append("idle").toString());
                }
                // Every counted tap, including the final one, restarts the 2.4-second window that
                // draw checks.
                this.lastCprTime = SystemClock.elapsedRealtime();
                return;
            } else {
                // Both labels are built together on the first start only, so checking one of them
                // is enough.
                if (this.breathSprite == null) {
                    this.breathSprite = new OutlinedText(this.game.scaleX(150), this.game.scaleY(180), new BreathIndicator(this.game), this.game);
                    this.cprSprite = new OutlinedText(this.game.scaleX(500), this.game.scaleY(300), new CprIndicator(this.game), this.game);
                }
                resetCprCounts();
                // The commander's alpha drops to 1 and his script calls callStartCpr only after
                // its waits. The hero kneels at x 2600 and takes the CPR pose before counting
                // begins.
                triggerEffect(this.creatureType, "wait, alpha value [1], wait, call [callStartCpr]");
                triggerEffect(CreatureType.hero, new StringBuilder().append("dest xy [").append(2600).append(", ").append(232).append("]").append(", ").append("xy copy [").append(2600).append(", ").append(232).append("]").append(", ").append("dir [right]").append(", ").append("animate kneel times [1][3 2 1]").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("movement idle [fred_front_cpr_ready]").append(", ").append("item keep [use]").append(", ").append("text [tankcrew_start_cpr_fred_1]").append(", ").append("proceed [").append(this.creatureType).append("]").toString());
                return;
            }
        }
        // Only the hero-only lines and the dry glass reach this point with a script; every other
        // unmatched case leaves heroScript null.
        if (heroScript != null) {
            triggerEffect(CreatureType.hero, heroScript);
        }
    }

    @Override
    public int getIndicatorOffsetY() {
        // The indicator offset is spacing30 on the tank crew field and 0 everywhere else.
        return this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId() ? this.game.getScreenPositions().spacing30 : 0;
    }

    /**
     * Returns true only on the tank crew field; on the medic field it is false even though
     * ch2_commander_awake stays set.
     */
    public final boolean isCommanderAwake() {
        return this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId() && this.game.hasCompleted(DoneType.ch2_commander_awake);
    }

    /**
     * Picks the starting pose from the field and the progress flags. On the medic field he is at
     * the door after ch2_commander_at_door, on the bed while the closet is locked, and otherwise
     * at his usual spot. On the tank crew field he is at x 2600, lying or awake. Any other field
     * throws, and the constructor's visibility test likewise covers only these two fields.
     */
    @Override
    public String getAnimationName() {
        if (this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId()) {
            if (this.game.hasCompleted(DoneType.ch2_commander_at_door)) {
                return "xy [2660, 85], dir [left], move idle [tankcrew_commander_door], idle";
            } else if (isClosetLocked()) {
                return "xy [1287, 181], dir [left], move idle [tankcrew_commander_bed_idle], idle";
            }
            return "xy [1171, 137], dir [left], idle";
        } else if (this.game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            if (this.game.hasCompleted(DoneType.ch2_commander_awake)) {
                return "xy [2600, 232], move idle [tankcrew_commander_awake], dir [right], idle";
            }
            return "xy [2600, 232], move idle [tankcrew_commander_lie], dir [right], idle";
        } else {
            throw new IllegalStateException(this.creatureType.name() + " kan niet voorkomen in huidige battlefield.");
        }
    }

    @Override
    public boolean isSelectable() {
        // Once he is awake on the tank crew field, he can no longer be selected.
        return !isCommanderAwake();
    }

    @Override
    public boolean isIndicatorDrawable() {
        // The indicator is hidden while CPR runs, so only the two counters show.
        return !this.cprRunning;
    }

    public void callStartCpr() {
        this.cprRunning = true;
    }

    public void callStopCpr() {
        this.cprRunning = false;
    }

    @Override
    public boolean hasBubble() {
        // The bubble shows in every animation except the plain idle and talk states.
        return !getCurrentAnimationName().equals(AnimationState.tankcrew_commander_idle.name()) && !getCurrentAnimationName().equals(AnimationState.tankcrew_commander_talk.name());
    }

    public final boolean isClosetLocked() {
        // The closet counts as locked only while the locked flag is set and the broken flag is
        // not, so breaking it ends the locked branches.
        return this.game.hasCompleted(DoneType.ch2_closet_is_locked) && !this.game.hasCompleted(DoneType.ch2_closet_is_broken);
    }

    /**
     * Called at construction, at each CPR start, on the draw timeout and when onStart abandons
     * CPR.
     */
    public final void resetCprCounts() {
        this.breathCount = 0;
        this.cprCount = 0;
    }
}
