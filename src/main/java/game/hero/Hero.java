/*
 * Runs the player character each frame: it moves the hero, scrolls the battlefield background,
 * draws the sprite and runs scripted reactions when the player uses an inventory item on the hero.
 * update chooses between an active action animation, walking and idling. While walking it calls
 * updateX, which either shifts the shared battleEvents scroll phase and the slot animations by one
 * step or lets the base class move the sprite. targetX2 holds the hero's screen-space x and
 * getMapX unscales it, so the map-coordinate thresholds in onHit depend on updateX having run.
 * onHit builds a comma-separated effect script and hands it to triggerEffect.
 */
package game.hero;

import android.graphics.Canvas;

import app.util.ItemUtils;
import app.game.ui.GameView;
import app.battle.indicator.UseIndicator;
import app.battlefield.BattleSlot;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import app.battle.moving.Creature;
import game.progress.DoneType;

public class Hero extends Creature {

    /**
     * Scaled offset, from -200 design units. It is added to halfScreenWidth to give the centre
     * line at which walking switches from moving the hero to scrolling the background.
     */
    public final int leftLimit;
    /**
     * Hero x in screen pixels including scroll. getMapX unscales it into the map coordinates that
     * onHit's position checks use.
     */
    public int targetX2;
    /**
     * When false, updateX skips all scroll and edge logic and only the base movement runs.
     */
    public boolean autoMove;
    /**
     * Scaled margin, from 20 design units, kept between the furthest scroll phase and the right
     * end of the background bitmap.
     */
    public final int rightLimit;
    /**
     * One-shot flag: the next walking tick resets the idle animation, clears pendingInteraction
     * and sets this back to false.
     */
    public boolean resuming;

    public String movementKey;
    /**
     * While this is positive, draw paints the cursor bitmap one rowHeight40 above the hero.
     */
    public int bubbleTicks;

    public Hero(GameView game) {
        super(CreatureType.hero, game);
        // Animation names and walk speed come from the current chapter, so a hero built in another
        // chapter gets different sprites and a different speed.
        setBaseName(game.getGameProgress().getChapterType().getMovementKey());
        setSpeed(game.getGameProgress().getChapterType().getWalkSpeed());
        leftLimit = (int) ItemUtils.scaleX(-200, game);
        rightLimit = (int) ItemUtils.scaleX(20, game);
        targetX2 = 0;
        resuming = false;
        autoMove = true;
    }

    // Walking and stopping the hero when crossing screen margins.
    @Override
    public void updateX() {
        // With max = background width - scaledDesignWidth - rightLimit and centre =
        // halfScreenWidth + leftLimit, walking left scrolls while phase > 0 and either phase < max
        // or the hero is at or left of centre. Walking right scrolls while phase < max and either
        // phase > 0 or the hero is at or right of centre. Example: phase 0, facing right, hero
        // left of centre makes atRightEdge false, so the hero walks on screen until it reaches
        // centre.
        if (autoMove) {
            // && binds tighter than ||, so facing right makes this true at once and only the
            // left-walking case is actually tested.
            boolean atLeftEdge = !facingLeft || battlefield
                    .getBattlefieldView().battleEvents.phase > 0
                    && (battlefield.getBattlefieldView().battleEvents.phase < battlefield
                    .getBattlefieldView().background.bitmap.getWidth() - battlefield
                    .getScreenRatios().scaledDesignWidth - rightLimit
                    || getScreenX() <= battlefield.getScreenRatios().layout.halfScreenWidth + leftLimit);
            // Mirror of the test above: facing left makes this true, so only the right-walking
            // case is tested.
            boolean atRightEdge = facingLeft || battlefield
                    .getBattlefieldView().battleEvents.phase < battlefield.getBattlefieldView().background.bitmap.getWidth() - battlefield
                    .getScreenRatios().scaledDesignWidth
                    - rightLimit && (battlefield.getBattlefieldView().battleEvents.phase > 0 || getScreenX() >= battlefield
                    .getScreenRatios().layout.halfScreenWidth + leftLimit);
            if (atLeftEdge && atRightEdge) {
                updateY();
                // While scrolling, the hero's x follows the camera: the camera-corrected x plus
                // the centre line.
                targetX2 = battlefield.getCameraCorrectedX() + battlefield.getScreenRatios().layout.halfScreenWidth + leftLimit;
                if (facingLeft) {
                    // Walking left moves the scroll phase back by stepX, cast to int. bounds is
                    // then reset to one scaledDesignWidth starting at the new phase.
                    battlefield.getBattlefieldView().battleEvents.phase = (int) (battlefield
                                    .getBattlefieldView().battleEvents.phase
                            - stepX);
                    battlefield.getBattlefieldView().battleEvents.bounds.left = battlefield
                            .getBattlefieldView().battleEvents.phase;
                    battlefield.getBattlefieldView().battleEvents.bounds.right = battlefield
                            .getBattlefieldView().battleEvents.phase + battlefield
                            .getBattlefieldView().battleEvents.game.getScreenRatios().scaledDesignWidth;
                    // The target moves the opposite way by the same step, so the sprite holds its
                    // screen spot while the world shifts. Slot animations shift by -stepX to stay
                    // aligned with the background.
                    setTarget((int) (getTargetScreenX() + stepX), targetY);
                    BattleSlot.advanceAnimations(-stepX, battlefield);
                } else {
                    // Mirror for walking right: phase grows by stepX, and the target and slot
                    // animations shift the other way.
                    battlefield.getBattlefieldView().battleEvents.phase = (int) (battlefield
                                    .getBattlefieldView().battleEvents.phase
                            + stepX);
                    battlefield.getBattlefieldView().battleEvents.bounds.left = battlefield
                            .getBattlefieldView().battleEvents.phase;
                    battlefield.getBattlefieldView().battleEvents.bounds.right = battlefield
                            .getBattlefieldView().battleEvents.phase + battlefield
                            .getBattlefieldView().battleEvents.game.getScreenRatios().scaledDesignWidth;
                    setTarget((int) (getTargetScreenX() - stepX), targetY);
                    BattleSlot.advanceAnimations(stepX, battlefield);
                }
                // Returning here skips super.updateX, so the base movement does not run on a
                // scrolling tick.
                return;
            } else {
                // Block the hero when art edge reached
                if (battlefield.getBattlefieldView().battleEvents.phase <= 0) {
                    targetX2 = getScreenX();
                } else if (battlefield.getBattlefieldView().battleEvents.phase >= battlefield
                        .getBattlefieldView().background.bitmap.getWidth() - battlefield.getScreenRatios().scaledDesignWidth - rightLimit && getScreenX() > battlefield
                        .getScreenRatios().layout.halfScreenWidth + leftLimit) {
                    // Past the right scroll limit with the hero right of centre, the x adds the
                    // maximum scroll phase to the screen x.
                    targetX2 = getScreenX()
                            + (battlefield.getBattlefieldView().background.bitmap.getWidth()
                            - battlefield.getScreenRatios().scaledDesignWidth - rightLimit);
                }
            }
        }
        // Reached when no scroll happened this tick or autoMove is false; the base class moves the
        // sprite.
        super.updateX();
    }

    @Override
    public void setBaseName(String key) {
        // Example: key fred_sol gives fred_sol_idle and fred_sol_walk.
        movementKey = key;
        idleAnimName = movementKey + "_idle";
        walkAnimName = movementKey + "_walk";
    }

    /**
     * ** Drawing ********************************************************************************************
     */

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until the view's loader exists and its context reports the hero
        // visible.
        if (battlefield.getBattlefieldView().loader != null && battlefield
                .getBattlefieldView().loader.data.context.isHeroVisible()) {
            // Order matters: cursor, gestures behind, sprite, then gestures in front, so later
            // layers cover earlier ones.
            if (bubbleTicks > 0) {
                canvas.drawBitmap(battlefield.getBitmapGoodies().getCursorBitmap(), getScreenX(), currentY
                                - battlefield.getScreenPositions().rowHeight40,
                        spritePaint);
            }
            // Gestures drawn behind the hero.
            battlefield.getBattlefieldView().drawGestures(canvas, this, true);
            // Hero sprite
            canvas.drawBitmap(getCurrentBitmap(), getScreenX(), currentY, spritePaint);
            // Gestures drawn in front of the hero.
            battlefield.getBattlefieldView().drawGestures(canvas, this, false);
            // Use inventory arrow
            if (((!battlefield.getInventoryView().inventoryView.selectedItem.isWalk() && !battlefield.getInventoryView().inventoryView.selectedItem
                    .isUse()) && (getSurfaceType() == HeroMode.use)) || (
                    (battlefield.getInventoryView().inventoryView.selectedItem.isWalk()
                            && (getSurfaceType() == HeroMode.walk)))) {
                // The arrow shows in two cases: a non-walk, non-use item is selected and the
                // surface type is use, or a walk item is selected and the surface type is walk.
                // The indicator is created once, reused, and drawn at the sprite's horizontal
                // centre.
                if (pendingAction == null) {
                    pendingAction = new UseIndicator(battlefield);
                }
                pendingAction
                        .drawAt(getScreenX() + size.halfWidth, currentY, canvas);
            }
        }
    }

    @Override
    public void onHit() {
        // Each branch either triggers a fixed script and returns, or appends a script to sb. Only
        // the logbook, the uniform in the wc battlefield, the binoculars in the tankcrew
        // battlefield and the white flag in the hideout reach the triggerEffect at the end. Other
        // chapters and items do nothing.
        StringBuilder sb = new StringBuilder();
        if (battlefield.getGameProgress().isChapter1()) {
            if (battlefield.isInventoryItemSelected(ItemType.logbook)) {
                DoneType dt = DoneType.ch1_logbook_read;
                // Once the logbook flag is done, a shorter replay runs without the horn and
                // without setting the flag again.
                if (battlefield.hasCompleted(dt)) {
                    sb.append("move idle [hero_read], idle, "
                            + "text [hero_use_logbook_again_1], unmove idle");
                } else {
                    sb.append("move idle [hero_read], idle, sound [general_horn1], "
                            + "text [hero_use_logbook_1], text [hero_use_logbook_2], " +
                            "text [hero_use_logbook_3], done [");
                    sb.append(dt);
                    sb.append("], unmove idle");
                }
            } else if (battlefield.isInventoryItemSelected(ItemType.ausweis)) {
                // Before battlefield 10 is loaded, a Placement holding the current map x, unscaled
                // y, battlefield id, idle animation name and state is passed to
                // setResumeHeroAfterAusweisExit.
                battlefield.setResumeHeroAfterAusweisExit(new Placement(getMapX(),
                        battlefield.unscaleY(currentY), battlefield.getBattlefieldView().battlefieldId,
                        idleAnimName, currentState));
                triggerEffect(creatureType, "load battlefield [10]");
                return;
            } else if (battlefield.isInventoryItemSelected(ItemType.keys)) {
                triggerEffect(creatureType, "text [hero_use_keys_1], idle");
                return;
            } else if (battlefield.isInventoryItemSelected(ItemType.memo)) {
                triggerEffect(creatureType,
                        "move idle [hero_think], idle, text [hero_use_memo_1], unmove idle");
                return;
            } else {
                return;
            }
        } else if (battlefield.getGameProgress().isChapter2()) {
            if (battlefield.isInventoryItemSelected(ItemType.uniform)) {
                if (battlefield
                        .getBattlefieldView().battlefieldId == Battlefield.battlefield22_wc.getId()) {
                    DoneType dt = DoneType.ch2_fred_in_uniform;
                    // Blocked when the flag is already done or the hero stands at map x 549 or
                    // less. Example: map x 600 with the flag unset runs the dress-up script.
                    if (battlefield.hasCompleted(dt) || getMapX() <= 549) {
                        triggerEffect(creatureType, "text [wc_hero_use_uniform_not_here_1]");
                        return;
                    } else {
                        sb.append("dest x [785], dir [left], animate dressup [default], ");
                        sb.append("mergebackground [wc_fred_clothes][809, 117][false], ");
                        sb.append("alive [");
                        sb.append(CreatureType.shirt);
                        sb.append("], item remove [");
                        sb.append(ItemType.uniform);
                        sb.append("], creature [hero] key [fred_sol], dest x [300], ");
                        sb.append("move idle [fred_sol_uniform], ");
                        sb.append("text [medic_fred_is_dressed_1], text [medic_fred_is_dressed_2], ");
                        sb.append("done ");
                        sb.append(dt);
                        sb.append(", unmove idle, idle");
                    }
                } else {
                    triggerEffect(creatureType, "text [wc_hero_use_uniform_not_here_1]");
                    return;
                }
            } else if (battlefield.isInventoryItemSelected(ItemType.shirt)) {
                triggerEffect(creatureType, "text [general_hero_use_shirt_no_1]");
                return;
            } else if (battlefield.isInventoryItemSelected(ItemType.helmet)) {
                triggerEffect(creatureType, "text [general_hero_use_helmet_no_1]");
                return;
            } else if (battlefield.isInventoryItemSelected(ItemType.binoculars)) {
                // The friends-found scene needs the tankcrew battlefield, ch2_joined_friends unset
                // and map x beyond 2391. Otherwise, a hint line plays before joining and a refusal
                // plays after joining.
                if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew
                        .getId()
                        && !battlefield.hasCompleted(DoneType.ch2_joined_friends) && battlefield
                        .getBattlefieldView().hero.getMapX() > 2391) {
                    sb.append("dest x [2815], dest xy [2779, 108], dir [right], move idle [fred_front_church], ");
                    sb.append("text [tankcrew_use_binoculars_friends_found_1], ");
                    sb.append("animate binoculars [1 2 3 4], move idle [fred_front_binoculars], text [tankcrew_use_binoculars_friends_found_2], ");
                    sb.append("animate binoculars [4 3 2 1], done [");
                    sb.append(DoneType.ch2_access_hideout);
                    sb.append("], unmove idle, dest xy [2815 220], dest x [2700], idle");
                } else if (!battlefield.hasCompleted(DoneType.ch2_joined_friends)) {
                    triggerEffect(creatureType,
                            "text [tankcrew_use_binoculars_where_is_the_church_1], idle");
                    return;
                } else {
                    triggerEffect(creatureType, "text [general_hero_use_boniculars_no_1");
                    return;
                }
            } else if (battlefield.isInventoryItemSelected(ItemType.chocolate)) {
                triggerEffect(creatureType, "text [general_hero_use_chocolate_no_1], idle");
                return;
            } else if (battlefield.isInventoryItemSelected(ItemType.whiteflag)) {
                if (battlefield
                        .getBattlefieldView().battlefieldId == Battlefield.battlefield26_hideout.getId()
                        && !battlefield.hasCompleted(DoneType.ch2_joined_friends)) {
                    // The spotter and pieter scripts start before the hero's. Each script's wait
                    // tokens pair with proceed tokens in the other scripts, so the three
                    // interleave.
                    Creature spotter = battlefield.getActorSprite(CreatureType.hideout_spotter);
                    spotter.triggerEffect(spotter.creatureType, "xy [1900, 205], "
                            + "move idle [hideout_spotter_shoot], wait, "
                            + "text [hideout_use_white_flag_spotter_2], "
                            + "proceed [hero], wait, "
                            + "text [hideout_use_white_flag_spotter_3], "
                            + "proceed [hero], "
                            + "move idle [hideout_spotter_kneel], idle");
                    Creature pieter = battlefield.getActorSprite(CreatureType.pieter);
                    pieter.triggerEffect(pieter.creatureType, "xy [2222, 257], "
                            + "wait, text [hideout_use_white_flag_pieter_4], dest x [1827], proceed [hero], wait, "
                            + "text [hideout_use_white_flag_pieter_6], proceed [hero], wait, "
                            + "text [hideout_use_white_flag_pieter_8a], text [hideout_use_white_flag_pieter_8b], "
                            + "text [hideout_use_white_flag_pieter_9], proceed [hero], idle");
                    // Battlefield buttons stay hidden for the whole scene and are shown again only
                    // in the script's last step before idle.
                    sb.append(
                            "system show_battlefield_buttons [false], dir [right], animate surrender [3 2 1], "
                                    + "move idle [fred_front_surrender], idle, ");
                    sb.append("text [hideout_use_white_flag_hero_1], ");
                    sb.append("proceed [");
                    sb.append(CreatureType.hideout_spotter);
                    sb.append("], wait, ");
                    sb.append("text [hideout_use_white_flag_hero_2], ");
                    sb.append("move walk [fred_front_whiteflag], dest xy [800 230], dest x [1600], ");
                    sb.append("move idle [fred_front_surrender],idle, ");
                    sb.append("proceed [");
                    sb.append(CreatureType.hideout_spotter);
                    sb.append("], wait, ");
                    sb.append("proceed [");
                    sb.append(CreatureType.pieter);
                    sb.append("], wait, ");
                    sb.append("animate surrender [1 2 3], creature [self] key [fred_sol], ");
                    sb.append("unmove idle, unmove walk, ");
                    sb.append("item remove [");
                    sb.append(ItemType.whiteflag);
                    sb.append("], ");
                    sb.append("text [hideout_use_white_flag_hero_5], ");
                    sb.append("proceed [");
                    sb.append(CreatureType.pieter);
                    sb.append("], wait, ");
                    sb.append("text [hideout_use_white_flag_hero_7], proceed [");
                    sb.append(CreatureType.pieter);
                    sb.append("], wait, ");
                    sb.append("text [hideout_use_white_flag_hero_10], ");
                    sb.append("text [hideout_use_white_flag_hero_11], ");
                    sb.append("text [hideout_use_white_flag_hero_12], done [");
                    sb.append(DoneType.ch2_joined_friends);
                    sb.append("], system show_battlefield_buttons [true], idle");
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Runs the assembled script for the branches that fell through.
        triggerEffect(creatureType, sb.toString());
    }

    @Override
    public void update() {
        // An exception aborts the rest of this tick silently; state changed before the throw is
        // kept.
        try {
            if (isActionActive()) {
                size.animation.advanceFrame();
                // frameIndex -1 marks the action animation as finished; until then each tick only
                // advances frames.
                if (size.animation.frameIndex != -1) {
                    return;
                }
                // With no queued actions the hero simply stops. Otherwise the same cleanup runs
                // and finishCurrent moves the controller on.
                if (!animationController.hasActions()) {
                    clearAnimation();
                    stopWalking();
                    return;
                }
                clearAnimation();
                stopWalking();
            } else if (isWalking()) {
                if (resuming) {
                    resetIdleAnimation();
                    battlefield.getBattlefieldView().pendingInteraction = null;
                    resuming = false;
                }
                if (!isCollidingWithPath()) {
                    // With level logic present and updateInventoryFade returning false, the hero
                    // moves only when tryAdvance returns false. Without level logic, or when the
                    // fade call returns true, the hero always moves and tryAdvance is not called.
                    if (battlefield.getBattlefieldView().levelLogic != null && !battlefield
                            .getBattlefieldView().updateInventoryFade()
                            ? !battlefield.getBattlefieldView().levelLogic.tryAdvance()
                            : true) {
                        super.advanceFrame();
                        playStepSound();
                        updateX();
                        battlefield.getActivity().adManager.scheduleAdLoad();
                    }
                    // Runs on every walking tick without a path collision, whether or not the hero
                    // moved.
                    tryWalkingEffect();
                    return;
                }
                // A path collision ends the walk; finishCurrent runs only when the controller
                // still has actions.
                if (!animationController.hasActions()) {
                    stopWalking();
                    return;
                }
                stopWalking();
            } else {
                // Idle tick: the hero animates in place and the walking state is cleared.
                super.advanceFrame();
                playStepSound();
                stopWalking();
                return;
            }
            animationController.finishCurrent();
        } catch (Exception e) {
            // a failing frame update is skipped
        }
    }

    /**
     * ** Queries ********************************************************************************************
     */

    public final boolean isVisible() {
        // Visibility means paint alpha above zero, so a fully faded hero is not drawn, shows no
        // bubble and plays no sound.
        return spritePaint.getAlpha() > 0;
    }

    @Override
    public String getAnimationName() {
        return animationController.act;
    }

    @Override
    public HeroMode getSurfaceType() {
        // Use mode whenever the sprite is visible, none otherwise.
        return isSpriteVisible() ? HeroMode.use : HeroMode.none;
    }

    @Override
    public String getBaseName() {
        return movementKey;
    }

    @Override
    public boolean isDrawable() {
        return isVisible();
    }

    @Override
    public int getCameraX() {
        // Fixed at 0; updateX keeps the scroll in battleEvents.phase.
        return 0;
    }

    @Override
    public boolean hasBubble() {
        return isVisible();
    }

    @Override
    public boolean canPlaySound() {
        return isVisible();
    }

    public int getMapX() {
        // Unscales targetX2, which updateX keeps in screen pixels, into the map coordinates that
        // onHit compares against.
        return battlefield.unscaleX(targetX2);
    }

    @Override
    public void advanceFrame() {
        // Every frame advance also plays the step sound; update gets the same effect by calling
        // super.advanceFrame and playStepSound directly.
        super.advanceFrame();
        playStepSound();
    }
}
