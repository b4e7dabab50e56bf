/*
 * Holds the state of the 2D battle screen and reacts to taps and to actions running on the hero
 * and creatures. loadBattlefield rebuilds the hero, loader, drawing order and per-battlefield
 * logic, schedules queued sounds and sets loaded last. After that, canProcessInput lets input
 * through while no interruption state is set. Taps go through showTapMarker and moveHeroToX, which
 * turn a screen position into an act string for the hero's Acting. hasActiveAction and
 * updateInventoryFade read the same Acting objects to decide whether anything is busy. Helpers
 * such as the gesture registry, tap marker, dialog and sound scheduler are created on first use
 * and then reused.
 */
package app.battlefield;

import android.graphics.Canvas;
import android.util.Log;

import app.game.ui.GameView;
import animation.AnimationState;
import animation.BitmapCache;
import animation.Sprite;
import app.battle.indicator.WrongIndicator;
import app.battle.magic.CreatureMagicSprite;
import app.battle.magic.MagicSprite;
import app.battle.magic.MagicTarget;
import app.battle.magic.MagicType;
import app.audio.ScheduledSound;
import app.audio.SoundCategory;
import app.audio.SoundEffect;
import app.audio.SoundScheduler;
import app.battle.moving.Creature;
import app.battle.moving.MovingObject;
import app.act.Acting;
import app.act.ActionType;
import app.act.Direction;
import app.act.ScopeType;
import d.a.a.layout.ElementList;
import battlefield.BattlefieldLoader;
import game.battle.tutorial.BoundaryTrigger;
import game.battle.tutorial.CitySearchTrigger;
import game.battle.tutorial.EarlyBoundaryTrigger;
import game.battle.tutorial.EndOfMapStep;
import game.battle.tutorial.FredSeesShermanTrigger;
import game.battle.tutorial.FrankGreetTrigger;
import game.battle.tutorial.GunFireTrigger;
import game.battle.tutorial.HeroEndOfMapTrigger;
import game.battle.tutorial.JohnnyGreetTrigger;
import game.battle.tutorial.LateBoundaryTrigger;
import game.battle.tutorial.MapEndTrigger;
import game.battle.tutorial.OfficersGuardTrigger;
import game.battle.tutorial.PlatoonNervousTrigger;
import game.battle.tutorial.RepairChapterStep;
import game.battle.tutorial.ShotsFiredTrigger;
import game.battle.tutorial.SniperDeathTrigger;
import game.battle.tutorial.ThomasIntroTrigger;
import game.battle.tutorial.TutorialStep;
import app.bubble.SpeechBalloon;
import game.hero.Hero;
import app.hud.FadeTransition;
import app.inventory.FadeState;
import app.inventory.ItemType;
import game.progress.SceneKind;
import app.game.state.GameStateManager;
import battlefield.ScriptBuilder;
import app.util.ItemUtils;

import java.util.List;

/**
 * Controller for the 2D battle screen. Performs action and user action handling
 * logic.
 */
public class BattlefieldController {

    /**
     * The game instance this controller manages.
     */
    public final GameView game;
    /**
     * Image loader for images used at the 2D battlefield.
     */
    public final BitmapCache assetLoader;
    /** Hetzelfde object als assetLoader. */
    public final BitmapCache bitmapCache;
    /**
     * Magic sprites shown for the characters; created on first use in
     * {@code registerGesture(MagicTarget, MagicType, AnimationState)}.
     */
    public ElementList gestureRegistry;
    /**
     * Image drawn as an overlay of the loaded battlefield.
     * This is created if the loaded battlefield has overlays.
     */
    public Sprite overlayImage;
    /**
     * Marker briefly shown at a tapped screen position.
     */
    public WrongIndicator tapMarker;
    /**
     * Current state of the 2D-battle screen.
     * <p>
     * Hint: Set the value using {@code setState(BattlefieldState)}.
     */
    public Interruption state;

    /**
     * Localized texts for the current state, updated by
     * {@code updateLocalizedTexts()}.
     */
    public String mainText, subText;
    /**
     * Fade transition created by {@code createDialog(int)} or
     * {@code createDialogAt(int)}.
     */
    public FadeTransition dialog;

    /**
     * Stored exactly as passed to loadBattlefield; the level logic is chosen from
     * loader.data.order instead, so the two values can differ.
     */
    public int battlefieldId;
    /**
     * Replaced by a new Hero on every loadBattlefield; most methods here dereference it, so they
     * need a battlefield to be loaded first.
     */
    public Hero hero;
    public ItemType pendingInteraction;
    public boolean hasStarted;
    /**
     * Created once in the constructor and shared with overlay, so both names always refer to one
     * object.
     */
    public final BattleOverlay environment;
    /** Hetzelfde object als environment. */
    public final BattleOverlay overlay;
    /**
     * moveHeroToX reads its bitmap width to find the right scroll limit.
     */
    public BattleImageRenderer background;
    // set when the state is end_of_game
    public boolean endOfGame;
    public LayerRenderer layers;
    public SpeechBalloon speechBalloon;
    public boolean isLocked;
    /**
     * Created per load; its data supplies the logic order, the extra drawable objects and the
     * overlay context.
     */
    public BattlefieldLoader loader;
    /**
     * Not assigned in this class; hasActiveAction, moveHeroToX and updateInventoryFade dereference
     * it, so it must be set before they run.
     */
    public EntityManager actionManager;
    public boolean isCleaning;
    /**
     * Whether the hero (apart from load and scene actions) or a living
     * creature is currently performing an action.
     */
    public boolean hasActiveAction() {
        // The hero counts only when movable and its current action is neither a load nor
        // scene-scoped; for example, a movable hero running a load action falls through to the
        // creature check.
        if (hero.movable && hero.acting.isActive() && hero.acting.getCurrentAction().type != ActionType.load && hero.acting.getCurrentAction().scope != ScopeType.scene) {
            return true;
        }
        // Dead creatures are ignored even if their Acting is still active; the first live active
        // creature is logged and ends the search.
        for (Creature object : actionManager.entities) {
            if (object.isAlive() && object.acting.isActive()) {
                Log.i(null, object.creatureType.name() + " -> " + object.acting.act+ " <--  current action: " + object.acting.getCurrentAction().type.name());
                return true;
            }
        }
        return false;
    }
    public boolean pauseInput;
    /**
     * One of the three conditions checked by canProcessInput; starts true.
     */
    public boolean enabled;
    /**
     * Sound effects to schedule when the next battlefield loads; loadBattlefield passes each one
     * to getSoundEffect and then sets this to null.
     */
    public List<SoundEffect> queuedSounds;
    /**
     * Sound categories replayed at load: gunfire adds six scheduled gunfire sounds, explosions
     * adds one, and any other value is ignored; cleared after the load.
     */
    public List<SoundCategory> queuedEffects;
    /**
     * moveHeroToX reads battleEvents.bounds through the game's battlefield view to decide edge
     * clamping.
     */
    public BattleSlot battleEvents;
    /**
     * The logic of the loaded battlefield.
     * <br>
     * Hint: The object is chosen in {@code loadBattlefield(int, SceneKind)}.
     */
    public TutorialStep levelLogic;
    public Direction visibilityMode;
    /**
     * Hint: This is instantiated when used first in
     * {@code getSoundEffect(SoundEffect...)}.
     */
    public SoundScheduler soundPlayer;

    /**
     * Set to true as last step of {@code loadBattlefield(int, SceneKind)}.
     */
    public boolean loaded;
    /**
     * Rebuilt on each load, and the loader's extra objects are appended to its object list.
     */
    public BattleState drawingOrder;

    public int selectedIndex;
    /**
     * Het object dat met een tik geselecteerd is; wordt alleen leeggemaakt.
     */
    public MovingObject selectedObject;
    /**
     * Laadt de animaties van de acteurs vooraf (zie BattlefieldLoader).
     */
    public final BattleAnimator animator;

    /**
     * Shares one BitmapCache between assetLoader and bitmapCache, and one BattleOverlay between
     * environment and overlay. Everything else starts empty or off, with selectedIndex at -1.
     */
    public BattlefieldController(GameView game) {
        this.game= game;
        assetLoader = new BitmapCache(game);
        bitmapCache = assetLoader;
        gestureRegistry = null;
        overlayImage = null;
        tapMarker = null;
        levelLogic = null;
        pendingInteraction = null;
        dialog = null;
        mainText = null;
        subText = null;
        hasStarted = false;
        isLocked = false;
        loaded = false;
        // With state none, hasState is false, so canProcessInput depends only on enabled and
        // loaded.
        state = Interruption.none;
        isCleaning = false;
        endOfGame = false;
        pauseInput = false;
        layers = null;
        loader = null;
        enabled= true;
        queuedSounds = null;
        queuedEffects= null;
        battleEvents = null;
        visibilityMode = Direction.normal;
        soundPlayer = null;
        speechBalloon = null;
        selectedIndex = -1;
        environment = new BattleOverlay(game);
        overlay = environment;
        animator = new BattleAnimator(game);
        // Because state is still none, this call leaves mainText and subText null.
        updateLocalizedTexts();
    }
    /**
     * Reuses the first hidden sprite whose magic type, animation state and movement direction all
     * match, and re-targets it. Only when none matches is a new CreatureMagicSprite added, so the
     * list grows only while all matching sprites are visible.
     */
    public void registerGesture(MagicTarget targetSprite, MagicType magicType, AnimationState animationState) {
        if (gestureRegistry == null)
            gestureRegistry = new ElementList(game);
        // drawGestures iterates this same list under the same lock; without it, an add during
        // drawing could throw ConcurrentModificationException.
        synchronized (gestureRegistry.elements) {
            // The direction is derived from the target through the magic type and forms part of
            // the reuse key.
            game.hero.Direction direction = magicType.convertToMovementDirectionType(targetSprite);
            boolean foundSalve = false;
            for (MagicSprite salveImage : gestureRegistry.elements) {
                if (!salveImage.isVisible() && salveImage.getMagicType() == magicType
                        && salveImage.getType() == animationState
                        && salveImage.getMovementDirection() == direction) {
                    // reuse a hidden magic of the same type
                    foundSalve = true;
                    // Only the owner changes here; the sprite's visibility is left to the sprite
                    // itself.
                    salveImage.setOwner(targetSprite);
                    break;
                }
            }
            if (!foundSalve) {
                MagicSprite salveImage = new CreatureMagicSprite(targetSprite, magicType, animationState, gestureRegistry.game);
                salveImage.setOwner(targetSprite);
                gestureRegistry.elements.add(salveImage);
            }
        }
    }
    /**
     * Shows the marker only when the selected item is not a use item and nobody is acting. The
     * short-circuit means updateInventoryFade, which also updates the item bar's fade state, is
     * skipped for use items.
     */
    public final void showTapMarker(int x, int y) {
        if (!game.getInventoryView().itemBar.selectedItem.isUse() && !updateInventoryFade()) {
            if (tapMarker == null)
                tapMarker = new WrongIndicator(game);
            // Centres the marker on the tap; for example, x = 300 with halfWidth 20 gives posX
            // 280.
            tapMarker.posX = x - tapMarker.drawInfo.halfWidth;
            tapMarker.posY = y - tapMarker.drawInfo.halfHeight;
            tapMarker.visible = true;
            // Restarts at full opacity with a fade delay of 5 and fading off, so each tap shows
            // the marker fresh.
            tapMarker.fadeAlpha = 255;
            tapMarker.paint.setAlpha(255);
            tapMarker.fadeDelay = 5;
            tapMarker.fading = false;
        }
    }

    /**
     * Builds an act string with an optional kneel prefix followed by "dest xy [x y]" in unscaled
     * coordinates, parses it into the hero's Acting and finishes the current step. It then clears
     * the selection, resets the idle animation and refreshes the entity selection.
     */
    public final void moveHeroToX(int screenX) {
        game.getInventoryView().itemBar.updateCurrentItem();
        // near the screen edges the target is clamped to the scrollable range
        int x = hero.game.getBattlefieldView().battleEvents.bounds.left > 0 && screenX <= 80 ?
                -hero.game.getCameraCorrectedX()+ hero.size.halfWidth
                : (hero.game.getBattlefieldView().battleEvents.bounds.left < hero.game.getBattlefieldView()
                .background.bitmap.getWidth() - hero.game.getScreenRatios().scaledDesignWidth
                - hero.rightLimit) &&
                (hero.game.getScreenRatios().scaledDesignWidth - screenX <= 80) ?
                hero.game.getBattlefieldView().battleEvents.bounds.right
                    - hero.game.getCameraCorrectedX() - hero.size.width - hero.rightLimit
                        : screenX;
        // Taps within 80 px of the left edge, when bounds.left is above 0, clamp to the left
        // scroll limit. Taps within 80 px of the right edge, when bounds.left is still short of
        // the background width minus the design width and rightLimit, clamp to the right limit.
        // The shift here converts the target to the hero's left edge; for example, screenX 500,
        // halfWidth 30 and rightLimit 10 give x = 460.
        x -= hero.size.halfWidth + hero.rightLimit;
        // The hero keeps its current y; only the horizontal destination comes from the tap.
        int correctY = hero.currentY;
        hero.acting.running = false;
        String currentName =
                hero.game.getBattlefieldView().hero.getCurrentAnimationName();
        hero.game.getBattlefieldView().selectedObject = null;
        // A hero kneeling or in the cabin, or Fred kneeling or ready for CPR, first plays a kneel
        // animation with the frame list shown. Any other animation adds no prefix.
        String act = ((currentName.equals(AnimationState.hero_cabin.name()))
                || currentName.equals(AnimationState.hero_kneel.name())) ?
                "animate kneel [3 3 4 4 5 5], " :
                currentName.equals(AnimationState.fred_front_kneel.name()) ?
                        "animate kneel [1 2 3], " :
                        currentName.equals(AnimationState.fred_front_cpr_ready.name()) ?
                                "animate kneel [1 1 2 2 3 3], " : "";
        // x plus the camera offset is converted back by unscaleX, and y is divided by scaleY and
        // truncated; for example, currentY 300 with scaleY 1.5 gives 200.
        act += "dest xy ["+hero.game.unscaleX(x+hero.game.getCameraCorrectedX())
                + " " + (int)(correctY /hero.game.getScreenRatios().scaleY) + "]";
        // parseAct returns the Acting, so finishCurrent applies to the newly parsed act.
        hero.acting.parseAct(act).finishCurrent();

        hero.resetIdleAnimation();
        actionManager.updateSelected();
    }

    public boolean hasState() {
        return state != Interruption.none;
    }
    /**
     * Input is accepted only when enabled, loaded and no interruption state is set.
     */
    public boolean canProcessInput() {
        return enabled && loaded && !hasState();
    }
    /**
     * The argument is used only when a new dialog is created; while dialog is non-null, later
     * calls return it unchanged.
     */
    public FadeTransition createDialog(int talkExerciseState) {
        if (dialog == null) {
            dialog = new FadeTransition(game);
            dialog.setFadingIn(true);
            dialog.fadeOutStep = talkExerciseState;
        }
        return dialog;
    }
    /**
     * Same reuse rule as createDialog, but the new transition fades out and stores the argument as
     * its fade-in step.
     */
    public FadeTransition createDialogAt(int textPosition) {
        if (dialog == null) {
            dialog = new FadeTransition(game);
            dialog.fadeInStep = textPosition;
            dialog.setFadingOut(true);
        }
        return dialog;
    }
    /**
     * The order is: texts, then a save, then the end-of-game flag, then the retry control. A save
     * happens on every change, including a change back to none.
     */
    public void setState(Interruption state) {
        this.state = state;
        updateLocalizedTexts();
        GameStateManager.saveGame(game);
        // Recomputed on each call, so leaving end_of_game clears the flag again.
        endOfGame = this.state == Interruption.end_of_game;
        game.setRetryAfterYoureDeadVisible(this.state == Interruption.youre_dead);
    }
    /**
     * With no state set, the previous texts stay as they were. subText becomes null when the state
     * has no sub-text code.
     */
    public final void updateLocalizedTexts() {
        if (hasState()) {
            String name = state.getMainTextCode();
            mainText = ItemUtils.getString(name, game);
            if (state.getSubTextCode() != null) {
                subText = ItemUtils.getString(state.getSubTextCode(), game);
            } else {
                subText = null;
            }
        }
    }

    /**
     * Draws the visible magic sprites owned by topSprite whose back or front placement matches
     * inBack. Before the first registerGesture, the registry is null and nothing is drawn.
     */
    public void drawGestures(Canvas c, MovingObject topSprite, boolean inBack) {
        if (gestureRegistry != null) {
            synchronized (gestureRegistry.elements) {
                for (MagicSprite image : gestureRegistry.elements) {
                    if (inBack == image.isDrawnInBack()) {
                        if (image.isVisible() && image.getOwner().equals(topSprite)) {
                            image.draw(c);
                        }
                    }
                }
            }
        }
    }

    public void loadBattlefield(int id, SceneKind source) {
        battlefieldId = id;
        // A fresh Hero replaces the previous one, so earlier hero state is dropped unless restored
        // from the game's stored acting below.
        hero = new Hero(game);
        loader = new BattlefieldLoader(this, source, game);
        // The logic chain below compares this loader order, not the id argument.
        int bfId = loader.data.order;
        if (source == SceneKind.scene) {
            // scenes start without a stored hero action
            game.setHeroActing(null);
        } else {
            // resume the stored hero action if present
            if (game.getHeroActing() != null && game.getHeroActing().act != null
                    && !game.getHeroActing().act.trim().equals("")) {
                // Re-parses the stored act string and restores its index, running flag and
                // listener, so the hero continues from the same step. A null, empty or
                // whitespace-only act skips the restore.
                Acting acting = hero.acting;
                Acting heroActing = game.getHeroActing();
                acting.parseAct(heroActing.act);
                acting.index = heroActing.index;
                acting.running = true;
                acting.listener = heroActing.listener;
                acting.finishCurrent();
            }
        }
        drawingOrder = new BattleState(game);
        // Untyped list; null extras simply add nothing.
        List bfEntities = loader.data.extras;
        if (bfEntities != null)
            drawingOrder.objectList.addAll(bfEntities);
        game.announcement = null;
        // Each listed battlefield id maps to exactly one logic object; an order matching none of
        // them leaves levelLogic null.
        if (bfId == Battlefield.battlefield1_city.getId()) {
            levelLogic = new CitySearchTrigger(game);
        } else if (bfId == Battlefield.battlefield2_store.getId()) {
            levelLogic = new JohnnyGreetTrigger(game);
        } else if (bfId == Battlefield.battlefield3_officers.getId()) {
            levelLogic = new OfficersGuardTrigger(game);
        } else if (bfId == Battlefield.battlefield4_platoon.getId()) {
            levelLogic = new PlatoonNervousTrigger(game);
        } else if (bfId == Battlefield.battlefield5_home.getId()) {
            levelLogic = new HeroEndOfMapTrigger(game);
        } else if (bfId == Battlefield.battlefield6_farm.getId()) {
            levelLogic = new EarlyBoundaryTrigger(game);
        } else if (bfId == Battlefield.battlefield7_basement.getId()) {
            levelLogic = new LateBoundaryTrigger(game);
        } else if (bfId == Battlefield.battlefield8_repair.getId()) {
            levelLogic = new RepairChapterStep(game);
        } else if (bfId == Battlefield.battlefield9_johnny.getId()) {
            levelLogic = new EndOfMapStep(game);
        } else if (bfId == Battlefield.battlefield20_execution.getId()) {
            levelLogic = new MapEndTrigger(game);
        } else if (bfId == Battlefield.battlefield21_medic.getId()) {
            levelLogic = new ThomasIntroTrigger(game);
        } else if (bfId == Battlefield.battlefield22_wc.getId()) {
            levelLogic = new BoundaryTrigger(game);
        } else if (bfId == Battlefield.battlefield24_front.getId()) {
            levelLogic = new SniperDeathTrigger(game);
        } else if (bfId == Battlefield.battlefield25_tankcrew.getId()) {
            levelLogic = new GunFireTrigger(game);
        } else if (bfId == Battlefield.battlefield26_hideout.getId()) {
            levelLogic = new ShotsFiredTrigger(game);
        } else if (bfId == Battlefield.battlefield28_end.getId()) {
            levelLogic = new FrankGreetTrigger(game);
        } else if (bfId == Battlefield.battlefield30_sherman.getId()) {
            levelLogic = new FredSeesShermanTrigger(game);
        } else {
            levelLogic = null;
        }
        // The overlay name is "battlefield" plus the context id plus "_ol"; for example, id 7
        // gives "battlefield7_ol". Without overlays, overlayImage is not reset here.
        if (loader.data.context.existsOverlays()) {
            overlayImage = new Sprite(new StringBuilder("battlefield")
                    .append(loader.data.context.getId())
                    .append("_ol")
                    .toString(), 0, 0, game);
        }

        // Each queued effect is scheduled through getSoundEffect, and the returned schedule is not
        // kept.
        List<SoundEffect> soundsToMapScripts = queuedSounds;
        if (soundsToMapScripts != null) {
            for (SoundEffect soundEffect : soundsToMapScripts) {
                getSoundEffect(soundEffect);
            }
        }
        List<SoundCategory> soundEffects = queuedEffects;
        if (soundEffects != null) {
            for (SoundCategory soundEffect : soundEffects) {
                if (soundEffect == SoundCategory.gunfire) {
                    // Each gunfire variant gets its own schedule, and the three numeric arguments
                    // are passed to ScriptBuilder as written.
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire1), 6200, 3300, 0.59);
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire2), 7000, 3000, 0.58);
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire3), 5000, 5000, 0.53);
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire4), 6000, 6000, 0.53);
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire5), 6200, 5000, 0.55);
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_gunfire6), 7000, 5000, 0.53);
                } else if (soundEffect == SoundCategory.explosions) {
                    ScriptBuilder.addScheduledSound(getSoundEffect(SoundEffect.random_explosion1), 6000, 5000, 0.59);
                }
            }
        }
        // Clearing the queues stops the next load from scheduling the same sounds again.
        queuedSounds = null;
        queuedEffects = null;
        // Set near the end so canProcessInput stays false until the logic, overlay and sounds are
        // in place.
        loaded = true;
        game.setShouldPaintBlackScreen(false);
    }

    /**
     * The scheduler is created once and reused for every later call; all given effects go into one
     * schedule.
     */
    public ScheduledSound getSoundEffect(SoundEffect... assetDescriptor) {
        if (soundPlayer == null)
            soundPlayer = new SoundScheduler(game);
        return soundPlayer.createSchedule(assetDescriptor);
    }
    /**
     * Fades the inventory out while the hero or a visible living creature
     * acts, otherwise fades it back in.
     *
     * @return whether anyone is acting
     */
    public boolean updateInventoryFade() {
        // The && binds tighter than ||, so the hero counts only when both active and movable. A
        // creature counts only when visible, alive and active.
        if (hero.acting.isActive() && hero.movable ||
                (!actionManager.entities.isEmpty() && actionManager.entities.stream().anyMatch(
                               en -> en.visible && en.isAlive() && en.acting.isActive())))  {
            // Set on every busy call, so the item bar keeps fading out while anyone acts.
            game.getInventoryView().itemBar.fadeState = FadeState.fadeout;
            return true;
        } else {
            // When idle, alpha 0 starts a fade-in and alpha 255 stops fading. A value in between
            // leaves the current fade state to continue.
            if (game.getInventoryView().itemBar.alpha == 0)
                game.getInventoryView().itemBar.fadeState = FadeState.fadein;
            else if (game.getInventoryView().itemBar.alpha == 0xFF)
                game.getInventoryView().itemBar.fadeState = FadeState.none;
        }
        return false;
    }
}
