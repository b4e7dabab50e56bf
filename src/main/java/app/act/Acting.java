/*
 * Runs a text script ("act") for one creature. parseAct turns the text into a list of Action
 * objects through ActionParser, and advance walks that list, applying each action to this
 * creature, other creatures, the battlefield, the inventory, audio or saved progress. Actions
 * whose type reports isAutoNextAction chain on within one advance call. Any other action stops the
 * walk until advance or finishCurrent is called again, for example by a proceed action in another
 * creature's act. Running past the last action resets the act and notifies the listener. parseAct
 * must run first, since it sets index to -1 so that the first advance lands on action 0.
 */
package app.act;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import animation.Animation;
import animation.AnimationState;
import animation.BitmapCache;
import animation.ImageProperties;
import app.battle.magic.MagicType;
import app.ui.floatingtext.TextPreset;
import app.game.ui.ToastRunnable;
import app.audio.AmbiancePlayer;
import app.audio.AmbianceScope;
import app.audio.AmbianceType;
import app.audio.LastAmbianceSound;
import app.audio.PlayMode;
import app.audio.SoundEffect;
import app.battle.moving.Creature;
import app.battle.moving.MovingObject;
import app.battlefield.BattleImageRenderer;
import app.battlefield.BattlefieldController;
import app.battlefield.Interruption;
import app.bubble.SpeechBalloon;
import d.a.a.creature.CreatureType;
import app.game.ui.GameView;
import app.hud.FadeTransition;
import app.inventory.BaseInventoryItem;
import app.inventory.InventoryView;
import app.inventory.ItemType;
import app.game.state.GameStateManager;
import battlefield.ScriptBuilder;
import static game.hero.Direction.walkLeft;
import static game.hero.Direction.walkRight;
import game.hero.Hero;
import game.progress.CompletedEvents;
import game.progress.DoneType;
import game.progress.SceneKind;
import game.progress.Trigger;
import game.progress.Triggers;
import ui.layout.SpriteCache;
import ui.layout.ScreenLayout;
import velvora.studios.occupation.GameActivity;

import static app.util.ItemUtils.getString;
import static app.util.ItemUtils.checkArgument;
import static app.util.ItemUtils.checkNotNull;
import static app.util.ItemUtils.checkState;
import static app.util.ItemUtils.animationStateOf;
import static app.util.ItemUtils.isNotBlank;
import static app.util.ItemUtils.isNumeric;

/**
 * Script state for a single creature. The fields are public and are driven from outside as well: a
 * proceed action in another creature's act calls advance on that creature's instance.
 */
public class Acting {
    /**
     * The creature every action applies to, unless the action names another creature.
     */
    public final Creature creature;
    public final GameView game;

    /**
     * Parser bound to the same creature. parseAct resets its position and input before each parse,
     * so one parser serves every act this instance runs.
     */
    public final ActionParser parser;

    /**
     * Position in actions of the action executed last. parseAct sets it to -1, advance moves it
     * forward and goToMark moves it onto a mark. reset does not clear it.
     */
    public int index;

    /**
     * Optional callback. reset(true) calls onReset and finishCurrent calls onFinish; null means
     * nobody is told.
     */
    public ActionListener listener;

    /**
     * Trimmed text of the loaded act, or null when none is loaded. goToMark searches it for a
     * mark, and error messages quote it.
     */
    public String act;
    /**
     * Parsed actions in script order. It is null outside an act because reset drops the list.
     */
    public List<Action> actions;


    /**
     * Moeten alle items worden geupdate?
     */
    public boolean running;

    /**
     * Starts idle with no act, no listener and running false, so advance does nothing useful until
     * parseAct has loaded a script.
     */
    public Acting(Creature creature, GameView game) {
        this.creature = creature;
        this.game = game;
        this.parser = new ActionParser(creature);
        this.listener = null;
        this.act = null;
        this.actions = null;
        this.running = false;
    }

    /**
     * True only when a list is loaded and holds at least one action. An empty parse result counts
     * as no actions.
     */
    public boolean hasActions() {
        return actions != null && !actions.isEmpty();
    }

    /**
     * Right after parsing, index is -1, so this is true for any non-empty list. It turns false
     * once index reaches the list size, and advance reads that as the end of the act.
     */
    public boolean hasNext() {
        return actions != null && index < actions.size();
    }

    /**
     * Ends the act by dropping act and actions; index keeps its value until the next parseAct. The
     * parameter decides whether the listener hears about it, while the running field decides
     * whether the inventory is refreshed. So reset(false) on a running instance still refreshes
     * the inventory but notifies nobody.
     */
    public void reset(boolean isRunning) {
        this.act = null;
        this.actions = null;

        if (isRunning && listener != null) {
            listener.onReset();
        }

        if (running) {
            updateInventoryView();
        }
    }

    /**
     * Indien er geen act wordt uitgevoerd, dan is deze null.
     */
    public Action getCurrentAction() {
        // Index is -1 right after parseAct, so this lookup only gives a valid action once advance
        // has run at least once.
        if (hasActions()) {
            return actions.get(index);
        }
        return null;
    }

    /**
     * Both conditions are needed: an act can be loaded while running is false, and running stays
     * true after reset drops the act.
     */
    public boolean isActive() {
        return act != null && running;
    }

    /**
     * Moves on before notifying. If advance runs off the end, it resets and calls onReset first,
     * so onFinish then arrives after onReset. Nothing happens when no actions are loaded.
     */
    public void finishCurrent() {
        if (hasActions()) {
            // ga naar volgende action
            advance();
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    /**
     * Executes actions from index+1 onward. Each action is applied at once. If its type is
     * auto-next, the loop continues with the following action in the same call; otherwise the
     * method returns and the act waits on that action. Example: for [xy, animate, text], with xy
     * and animate auto-next and text not, one call runs all three and stops on text.
     */
    public void advance() {
        index++;

        if (hasNext()) {
            // Leaves only through return; index is raised at the bottom so each pass handles the
            // next action.
            while (true) {
                boolean autoNext = false;
                if (hasNext()) {
                    final Action action = actions.get(index);
                    final ActionType actionType = action.type;

                    // xy and x place the creature directly instead of walking it there.
                    if (actionType == ActionType.xy || actionType == ActionType.x) {
                        final MoveMode moveMode = action.moveMode;
                        // add and sub work from the on-screen x and convert back to world x by
                        // adding the camera offset. Example: screen x 100, valueXY.x 20 and camera
                        // x 300 give currentX 420. The y offset is applied to currentY with no
                        // scaling.
                        if (moveMode == MoveMode.add) {
                            final int x = creature.getScreenX() + action.valueXY.x;
                            final int worldX = creature.getCameraX() + x;
                            final int y = creature.currentY + action.valueXY.y;
                            creature.currentX = worldX;
                            creature.currentY = y;
                        } else if (moveMode == MoveMode.sub) {
                            final int x = creature.getScreenX() - action.valueXY.x;
                            final int worldX = creature.getCameraX() + x;
                            final int y = creature.currentY - action.valueXY.y;
                            creature.currentX = worldX;
                            creature.currentY = y;
                        } else if (moveMode == MoveMode.copy) {
                            // copy scales the script coordinates to the screen and subtracts
                            // battleEvents.phase from x.
                            final int x = game.scaleX(action.valueXY.x) - game.getBattlefieldView().battleEvents.phase;
                            final int y = game.scaleY(action.valueXY.y);
                            creature.currentX = x;
                            creature.currentY = y;
                        } else {
                            int goX;
                            int goY;
                            // real uses the numbers as given; the remaining mode scales them
                            // through scaleX and scaleY first.
                            if (moveMode == MoveMode.real) {
                                goX = action.valueXY.x;
                                goY = action.valueXY.y;
                            } else {
                                goX = game.scaleX(action.valueXY.x);
                                goY = game.scaleY(action.valueXY.y);
                            }
                            creature.currentX = goX;
                            creature.currentY = goY;
                            // For the hero, unless pauseInput is set, the hero is then stepped
                            // with updateX from position (0, 0) until isCollidingWithPath returns
                            // true.
                            if (creature.isHeroCreature() && !game.getBattlefieldView().pauseInput) {
                                final Hero hero = game.getBattlefieldView().hero;
                                hero.setTarget(hero.getScreenX(), hero.currentY);
                                hero.currentX = 0;
                                hero.currentY = 0;
                                while (!hero.isCollidingWithPath()) {
                                    // Snapshot taken before each step so that the loop can tell
                                    // whether updateX changed anything.
                                    final int lastX = hero.currentX, lastY = hero.currentY, lastTarget = hero.targetX;
                                    final int lastPhase = game.getBattlefieldView().battleEvents.phase;
                                    hero.updateX();
                                    // geen voortgang (snelheid 0 of vastgelopen): stoppen in plaats van eeuwig door te lopen
                                    if (hero.currentX == lastX && hero.currentY == lastY && hero.targetX == lastTarget
                                            && game.getBattlefieldView().battleEvents.phase == lastPhase) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (actionType == ActionType.animate) {
                        playAnimation(action);
                    } else if (actionType == ActionType.dest) {
                        // dest sets a walking target instead of a position.
                        final TargetType targetType = action.targetType;
                        if (targetType == TargetType.xy
                                || targetType == TargetType.x
                                || targetType == TargetType.real) {
                            Point target = null;

                            // Any exception while building the point, such as a missing valueXY,
                            // is swallowed and leaves target null, so the action then changes
                            // nothing.
                            try {
                                if (targetType == TargetType.xy) {
                                    final ActionValueXY actionValueXY = action.valueXY;
                                    final int x = creature.game.scaleX(actionValueXY.x);
                                    final int y = creature.game.scaleY(actionValueXY.y);
                                    target = new Point(x, y);
                                } else if (targetType == TargetType.x) {
                                    // x scales only the script x and keeps the creature's current
                                    // y.
                                    final int x = game.scaleX(action.integer);
                                    final int y = creature.currentY;
                                    target = new Point(x, y);
                                } else if (targetType == TargetType.real) {
                                    final ActionValueXY actionValueXY = action.valueXY;
                                    final int x = actionValueXY.x;
                                    final int y = actionValueXY.y;
                                    target = new Point(x, y);
                                }
                            } catch (Exception ignored) {
                            }

                            if (target != null) {
                                // hero coords zijn relatief tov de camera
                                if (creature.isHeroCreature()) {
                                    final int cameraX = game.getCameraCorrectedX();
                                    target.x = target.x - cameraX;
                                }
                                // The target is set before faceTarget because faceTarget reads the
                                // target screen x to choose a walking state; clearAnimation runs
                                // last.
                                creature.setTarget(target.x, target.y);
                                faceTarget(action);
                                creature.clearAnimation();
                            }
                        } else if (targetType == TargetType.foe) {
                            // foe walks next to another creature. "hero" means the battlefield
                            // hero; any other value must be a CreatureType name, or valueOf throws
                            // IllegalArgumentException.
                            if (action.stringValue.equals("hero")) {
                                creature.moveNextTo(game.getBattlefieldView().hero, false);
                            } else {
                                final CreatureType foe = CreatureType.valueOf(action.stringValue);
                                creature.moveNextTo(game.getBattlefieldView().actionManager.findByCreatureType(foe), false);
                            }
                        } else if (targetType == TargetType.add) {
                            // Relative target: the scaled offset is added to screen x and
                            // converted back to world x. Example: screen x 100, scaled offset 40
                            // and camera x 300 give target x 440. The target y is the current y
                            // plus the scaled y offset.
                            final int oldX = creature.getScreenX();
                            final int x = game.scaleX(action.valueXY.x) + oldX;
                            final int worldX = creature.getCameraX() + x;
                            final int y = creature.currentY;
                            creature.setTarget(worldX, game.scaleY(action.valueXY.y) + y);
                            faceTarget(action);
                        } else if (targetType == TargetType.sub) {
                            // Mirror of add: the scaled offsets are subtracted from the current
                            // position.
                            final int x = creature.getScreenX() - game.scaleX(action.valueXY.x);
                            creature.setTarget(creature.getCameraX() + x, creature.currentY - game.scaleY(action.valueXY.y));
                            faceTarget(action);
                        } else if (targetType == TargetType.left) {
                            // The target lies one creature width left of x 0, so the creature
                            // walks fully past that edge.
                            creature.setTarget(-creature.size.width, creature.currentY);
                            faceTarget(action);
                            creature.clearAnimation();
                        } else if (targetType == TargetType.right) {
                            // right takes battleEvents.id as the target x and applies the same
                            // camera correction for the hero as the point targets do.
                            int x = game.getBattlefieldView().battleEvents.id;
                            // hero coords zijn relatief tov de camera
                            if (creature.isHeroCreature()) {
                                x = x - (game.getCameraCorrectedX());
                            }
                            creature.setTarget(x, creature.currentY);
                            faceTarget(action);
                            creature.clearAnimation();
                        } else {
                            // An unhandled target type stops the act; the message carries the
                            // creature type and the act text.
                            throw new IllegalStateException(creature.creatureType.name() + ". ACT: " + act);
                        }

                        // After any dest on the hero, the action manager recomputes its selection.
                        if (creature.isHeroCreature()) {
                            game.getBattlefieldView().actionManager.updateSelected();
                        }
                    } else if (actionType == ActionType.direction || actionType == ActionType.dir) {
                        // Turns the creature without moving it; the value picks what to turn
                        // toward.
                        String value = action.stringValue;
                        switch (value) {
                            case "battlefield": {
                                // creature kijkt naar het midden van het veld
                                final ScreenLayout positions = game.getScreenPositions();
                                // Example: with a screen width of 800, a creature at screen x 300
                                // is left of 400 and turns right.
                                final boolean creatureLiesLeft = creature.getScreenX() < positions.screenWidth / 2;
                                if (creatureLiesLeft) {
                                    // naar rechts kijken
                                    creature.turnToward(9999);
                                } else {
                                    // naar links kijken
                                    creature.turnToward(0);
                                }
                                break;
                            }

                            case "right": {
                                // naar rechts kijken
                                creature.turnToward(9999);
                                break;
                            }
                            case "left": {
                                // naar links kijken
                                creature.turnToward(-9999);
                                break;
                            }

                            case "hero": {
                                final int heroX = game.getBattlefieldView().hero.getScreenX();
                                creature.turnToward(heroX);
                                break;
                            }

                            case "dest": {
                                // Faces the creature's own walking target, as set by an earlier
                                // dest.
                                int destX = creature.getTargetScreenX();
                                creature.turnToward(destX);
                                break;
                            }

                            default: {
                                // kijk naar een creature van het opgegeven type
                                MovingObject foe = game.getBattlefieldView().actionManager.findByCreatureType(CreatureType.valueOf(action.stringValue));
                                // Any other value must be a CreatureType name, or valueOf throws
                                // before the creature turns.
                                creature.turnToward(foe.getScreenX());
                                break;
                            }
                        }
                    } else if (actionType == ActionType.movement || actionType == ActionType.move) {
                        // Changes which animation names the creature uses for idle or walk. With
                        // booleanValue set, the same string also becomes the creature's base name.
                        final MovementState movementState = action.movementState;
                        if (movementState == MovementState.idle) {
                            if (action.booleanValue) {
                                creature.setBaseName(action.stringValue);
                            }
                            creature.idleAnimName = action.stringValue;
                        } else if (movementState == MovementState.walk) {
                            if (action.booleanValue) {
                                creature.setBaseName(action.stringValue);
                            }
                            creature.walkAnimName = action.stringValue;
                        } else {
                            // Only idle and walk are accepted.
                            throw new IllegalStateException("Ongeldige movement '" + action.movementState.name());
                        }
                    } else if (actionType == ActionType.proceed || actionType == ActionType.proceedwait) {
                        // proceed releases other creatures waiting in their own acts by calling
                        // advance on their Acting. all and foes never advance the creature running
                        // this act, and they skip hidden creatures and creatures with nothing left
                        // to run.
                        final String foe = action.stringValue;
                        final BattlefieldController battlefieldView = game.getBattlefieldView();
                        switch (foe) {
                            case "all": {
                                for (Creature aCreature : battlefieldView.actionManager.entities) {
                                    if (aCreature != creature && aCreature.visible && aCreature.acting.hasNext()) {
                                        aCreature.clearAnimation();
                                        aCreature.acting.advance();
                                    }
                                }
                                break;
                            }

                            case "foes": {
                                // foes is the all case without hero creatures.
                                for (Creature aCreature : battlefieldView.actionManager.entities) {
                                    if (aCreature != creature && !aCreature.isHeroCreature() && aCreature.visible
                                            && aCreature.acting.hasNext()) {
                                        aCreature.clearAnimation();
                                        aCreature.acting.advance();
                                    }
                                }
                                break;
                            }

                            case "hero": {
                                // The hero is advanced without a hasNext check, so a hero with no
                                // next action gets reset(true) instead.
                                battlefieldView.hero.clearAnimation();
                                game.getBattlefieldView().hero.acting.advance();
                                break;
                            }

                            default: {
                                // Any other value names one creature type; checkNotNull stops the
                                // act when findByCreatureType returns null.
                                final CreatureType creatureType = CreatureType.valueOf(foe);
                                final Creature aCreature = battlefieldView.actionManager.findByCreatureType(creatureType);
                                checkNotNull(aCreature, "Kan creatureType '" + foe + "' niet vinden voor proceed action!");
                                if (aCreature.acting.hasNext()) {
                                    aCreature.clearAnimation();
                                    aCreature.acting.advance();
                                }
                                break;
                            }
                        }
                    } else if (actionType == ActionType.pause || actionType == ActionType.idle) {
                        // de idle animatie hernemen, zonder de basisnaam
                        final String animationName = creature.idleAnimName.substring(creature.getBaseName().length() + 1);

                        final Animation animation = creature.setAction(animationName);
                        animation.showing = true;
                        // pause loops the idle animation integer times; parseAct always gives idle
                        // actions a count of 1.
                        animation.setMode(LoopType.times, action.integer);
                        animation.randomizeFrame();
                    } else if (actionType == ActionType.resize) {
                        // 100 means unchanged and is skipped. Otherwise the percentage becomes a
                        // factor: 150 gives a scale of 1.5.
                        if (action.integer != 100) {
                            final double scale = action.integer / 100d;
                            creature.size.scale = scale;
                        }
                    } else if (actionType == ActionType.alpha || actionType == ActionType.alphawait) {
                        applyAlpha(action);
                    } else if (actionType == ActionType.adjust) {
                        // Only speed can be adjusted. value sets the given number, Default
                        // restores the creature type's own speed, and anything else ends in the
                        // exception below.
                        final ValueMode adjustMode = action.adjustMode;
                        boolean success = false;
                        if (adjustMode == ValueMode.value) {
                            if (action.moveSpeed == MoveSpeed.speed) {
                                creature.setSpeed(action.integer);
                                success = true;
                            } else {
                                throw new IllegalStateException("Wrong");
                            }
                        } else if (adjustMode == ValueMode.Default) {
                            if (action.moveSpeed == MoveSpeed.speed) {
                                creature.setSpeed(creature.creatureType.getSpeed());
                                success = true;
                            }
                        }

                        if (!success) {
                            throw new IllegalStateException("Onjuiste adjust setting: '" + action.adjustMode.name() + "' value: '" + action.adjustMode.name() + "'");
                        }
                    } else if (actionType == ActionType.system) {
                        final BattlefieldFlag battlefieldFlag = action.battlefieldFlag;

                        // Each flag writes one battlefield or game field from the value parsed for
                        // it. The boolean flags use booleanValue, shaky_cam and the fades use
                        // integer, and balloon_placement uses direction.
                        if (battlefieldFlag == BattlefieldFlag.disable_mouse_events) {
                            game.getBattlefieldView().endOfGame = action.booleanValue;
                        } else if (battlefieldFlag == BattlefieldFlag.disable_camera_sync) {
                            game.getBattlefieldView().pauseInput = action.booleanValue;
                        } else if (battlefieldFlag == BattlefieldFlag.show_battlefield_buttons) {
                            // niets te doen
                        } else if (battlefieldFlag == BattlefieldFlag.follow_hero_when_walking) {
                            game.getBattlefieldView().hero.autoMove = action.booleanValue;
                        } else if (battlefieldFlag == BattlefieldFlag.interrupt_end_of_game) {
                            // true raises the interruption, false sets it back to none.
                            game.getBattlefieldView().setState(action.booleanValue ? Interruption.end_of_game : Interruption.none);
                        } else if (battlefieldFlag == BattlefieldFlag.interrupt_youre_dead) {
                            game.getBattlefieldView().setState(action.booleanValue ? Interruption.youre_dead : Interruption.none);
                        } else if (battlefieldFlag == BattlefieldFlag.shaky_cam) {
                            game.setShakeCamValue(action.integer);
                        } else if (battlefieldFlag == BattlefieldFlag.balloon_placement) {
                            game.getBattlefieldView().visibilityMode = action.direction;
                        } else if (battlefieldFlag == BattlefieldFlag.fadeout) {
                            // Both fades pass integer to the battlefield and attach a callback
                            // built on this creature. fadeout also sets isLocked, and fadein sets
                            // hasStarted.
                            final FadeTransition fadeOut = game.getBattlefieldView().createDialogAt(action.integer);
                            fadeOut.completion = new ClearSceneCallback(creature);
                            game.getBattlefieldView().isLocked = true;
                        } else if (battlefieldFlag == BattlefieldFlag.fadein) {
                            final FadeTransition fadeIn = game.getBattlefieldView().createDialog(action.integer);
                            fadeIn.callback = new SceneLoadCallback(creature);
                            game.getBattlefieldView().hasStarted = true;
                        } else if (battlefieldFlag == BattlefieldFlag.purge_preset_sounds) {
                            // The sound player may be absent, in which case there is nothing to
                            // purge.
                            if (game.getBattlefieldView().soundPlayer != null) {
                                game.getBattlefieldView().soundPlayer.clearSchedules();
                            }
                        } else if (battlefieldFlag == BattlefieldFlag.purge_all_sounds_and_ambiance) {
                            // Hands the whole sound and ambiance purge to the game's
                            // leaveBattlefield.
                            game.leaveBattlefield();
                        } else {
                            throw new IllegalStateException("Onjuiste enable setting: '" + action.battlefieldFlag.name() + "' boolean: " + action.booleanValue);
                        }
                    } else if (actionType == ActionType.creature) {
                        boolean success = false;
                        // "self" means the acting creature; any other name resolves to the hero or
                        // to the result of findByCreatureType. The local variable below hides the
                        // field, so inside this branch creature is the target, while this.creature
                        // is still the one running the act.
                        final CreatureType creatureType = action.stringValue.equals("self") ? creature.creatureType : CreatureType.valueOf(action.stringValue);
                        final Creature creature = creatureType.isHero() ?
                                game.getBattlefieldView().hero : game.getBattlefieldView().actionManager.findByCreatureType(creatureType);
                        final String value = action.text;

                        if (action.listProperty == ActionProperty.alpha) {
                            // "default" in any case gives fully opaque 255. Other text goes
                            // through parseInt, which throws for non-numbers. onEnd then runs on
                            // the target.
                            if (value.equalsIgnoreCase("default")) {
                                creature.spritePaint.setAlpha(255);
                            } else {
                                creature.spritePaint.setAlpha(Integer.parseInt(value));
                            }
                            creature.onEnd();
                            success = true;
                        } else if (action.listProperty == ActionProperty.merge) {
                            // creature in de achtergrond tekenen en daarna vrijgeven
                            final BattleImageRenderer drawer = game.getBattlefieldView().background;
                            // Loads the sprite, mirrored when booleanValue is set. It paints the
                            // first frame into the background bitmap at the creature's world x and
                            // current y, using the creature's paint so the current alpha carries
                            // over, and then releases the creature.
                            final AnimationState sprite = action.mergeSprite;
                            final boolean mirror = action.booleanValue;
                            final ImageProperties properties = new ImageProperties();
                            properties.loadCallback = drawer.game.getBitmapGoodies().getSpriteLayer();
                            final BitmapCache battleImageMap = drawer.game.getBattleImageMap();
                            final String spriteName = sprite.name();
                            final Bitmap[] bitmaps = battleImageMap.load(spriteName, spriteName, mirror, properties);
                            checkNotNull(bitmaps, "Waarde mag niet null zijn");
                            // The Canvas wraps drawer.bitmap, so drawing writes straight into the
                            // background image; Android requires that bitmap to be mutable.
                            final Canvas canvas = new Canvas(drawer.bitmap);
                            final Bitmap bitmap = bitmaps[0];
                            final int screenX = creature.getScreenX();
                            canvas.drawBitmap(bitmap, creature.getCameraX() + screenX, creature.currentY, creature.spritePaint);
                            creature.release();
                            success = true;
                        } else if (action.listProperty == ActionProperty.key) {
                            creature.setBaseName(value);
                            success = true;
                        } else if (action.listProperty == ActionProperty.checkable) {
                            // Only the exact string "true" turns checkable on; any other text
                            // turns it off.
                            creature.checkable = value.equals("true");
                            updateInventoryView();
                            success = true;
                        } else if (action.listProperty == ActionProperty.noambiance) {
                            // noambiance was parsed with a purge stage, so this stops the target's
                            // ambiance through playAmbiance.
                            playAmbiance(creature, action);
                            success = true;
                        } else if (action.listProperty == ActionProperty.zindex) {
                            // zindex parses an integer and hands it, with the game, to the
                            // target's size object.
                            creature.size.setMovingObjectHeight(Integer.parseInt(value), game);
                            success = true;
                        } else if (action.listProperty == ActionProperty.direction) {
                            switch (value) {
                                case "current": {
                                    // "current" turns the target toward the acting creature's
                                    // screen x. Unknown values fall through the switch and still
                                    // count as success.
                                    creature.turnToward(this.creature.getScreenX());
                                    break;
                                }
                                case "right": {
                                    creature.turnToward(9999);
                                    break;
                                }
                                case "left": {
                                    creature.turnToward(0);
                                    break;
                                }
                            }
                            success = true;
                        }

                        // Reached only for a property that has no branch above.
                        if (!success) {
                            throw new IllegalStateException("Onjuiste adjust creature setting: '" + action.listProperty.name() + "'");
                        }
                    } else if (actionType == ActionType.sound) {
                        creature.playSound(action.soundEffect);
                    } else if (actionType == ActionType.ambiance) {
                        playAmbiance(creature, action);
                    } else if (actionType == ActionType.announcement) {
                        // The announcement text is looked up through getString and shown with the
                        // parsed preset.
                        game.getAnnouncement().setStyledText(getString(action.stringValue, game), action.textPreset);
                    } else if (actionType == ActionType.wait) {
                        // wait uses the same idle-name cut as pause, but takes its frames from
                        // animationStateOf, repeats the animation and starts on a random frame.
                        final String animationName = creature.idleAnimName.substring(creature.getBaseName().length() + 1);
                        final LoopType loopType = LoopType.repeat;
                        final String frames = animationStateOf(creature.getBaseName(), animationName).getAct();
                        final Animation animation = creature.setAction(animationName);
                        animation.showing = true;
                        animation.frames = frames.trim().split(" ", -1);
                        animation.frameIndex = -1;
                        animation.advanceFrame();
                        animation.setMode(loopType, null);

                        creature.size.animation.randomizeFrame();
                    } else if (actionType == ActionType.done) {
                        // Marks a progress event done by id. The set is changed while holding its
                        // monitor, the same lock that undone takes.
                        DoneType doneType = DoneType.valueOf(action.stringValue);
                        CompletedEvents completedEvents = game.getGameProgress().completed;
                        int i = doneType.getId();
                        synchronized (completedEvents.completedIds) {
                            completedEvents.completedIds.add(i);
                        }
                        // The two end-of-game events also report completion of their chapter to
                        // analytics.
                        if (doneType == DoneType.ch1_end_of_game) {
                            game.getActivity().analytics.logCompletion("chapter1", game);
                        } else if (doneType == DoneType.ch2_end_of_game) {
                            game.getActivity().analytics.logCompletion("chapter2", game);
                        }
                    } else if (actionType == ActionType.state) {
                        // state adds a trigger; an unknown name throws from valueOf.
                        final Triggers triggers = game.getGameProgress().triggers;
                        final Trigger trigger = Trigger.valueOf(action.stringValue);
                        triggers.triggered.add(trigger);
                    } else if (actionType == ActionType.kill) {
                        // kill releases the hero, the acting creature ("self") or the creature
                        // found for the type name.
                        if (action.stringValue.equals("hero")) {
                            game.getBattlefieldView().hero.release();
                        } else if (action.stringValue.equals("self")) {
                            creature.release();
                        } else {
                            final CreatureType creatureType = CreatureType.valueOf(action.stringValue);
                            game.getBattlefieldView().actionManager.findByCreatureType(creatureType).release();
                        }
                    } else if (actionType == ActionType.purge) {
                        // Only image purges are supported; the sprite is evicted from the battle
                        // image cache.
                        if (action.imageType == ImageType.image) {
                            game.getBattleImageMap().evict(action.mergeSprite);
                        } else {
                            throw new IllegalStateException("Wrong!");
                        }
                    } else if (actionType == ActionType.alive) {
                        // alive makes a creature visible again; the hero is refused.
                        if (action.stringValue.equals("hero")) {
                            throw new IllegalStateException("Kan hero niet alive maken..");
                        } else {
                            Creature creature = action.stringValue.equals("self") ?
                                    this.creature : game.getBattlefieldView().actionManager.findByCreatureType(CreatureType.valueOf(action.stringValue));
                            creature.visible = true;
                        }
                    } else if (actionType == ActionType.item) {
                        action.listOperation.name();
                        action.itemType.name();

                        final ListOperation listOperation = action.listOperation;
                        // add puts the item into the inventory, refreshes the current item,
                        // records the item in the progress events and plays a sound.
                        if (listOperation == ListOperation.add) {
                            if (action.itemType != null) {
                                game.getInventoryView().inventoryView.addItem(action.itemType);
                                game.getInventoryView().inventoryView.updateCurrentItem();
                                game.getGameProgress().getEvents().add(action.itemType);
                                game.playSound(SoundEffect.general_stick1);
                            }
                        } else if (listOperation == ListOperation.remove) {
                            final InventoryView view = game.getInventoryView().inventoryView;
                            final ItemType remove = action.itemType;
                            // The loop breaks right after removing, because continuing a for-each
                            // over a standard java.util list it has just changed throws
                            // ConcurrentModificationException. The selection goes back to walkItem
                            // even when no item matched.
                            for (BaseInventoryItem item : view.items) {
                                if (item.getInventoryItemType() == remove) {
                                    view.items.remove(item);
                                    break;
                                }
                            }
                            view.selectedItem = view.walkItem;
                            game.getGameProgress().getEvents().remove(action.itemType);
                        } else if (listOperation == ListOperation.keep) {
                            // keep sets use or walk as the battlefield's pendingInteraction;
                            // parseAct checks the same rule when parsing.
                            if (action.itemType != ItemType.use && action.itemType != ItemType.walk) {
                                throw new IllegalStateException("alleen item keep [use|walk] toegestaan");
                            }

                            game.getBattlefieldView().pendingInteraction = action.itemType;
                        } else {
                            throw new IllegalStateException("unknow item action " + action.listOperation);
                        }
                    } else if (actionType == ActionType.load) {
                        // A battlefield load hands the hero's Acting to the game, asks for a black
                        // screen and starts battlefield number integer. A scene load destroys the
                        // battlefield view, refreshes, saves the game and shows the scene view.
                        final ScopeType loadTarget = action.scope;
                        if (loadTarget == ScopeType.battlefield) {
                            game.setHeroActing(game.getBattlefieldView().hero.acting);
                            game.setShouldPaintBlackScreen(true);
                            game.startBattlefield(action.integer, SceneKind.battlefield, false);
                            game.getInventoryView().inventoryView.updateCurrentItem();
                        } else if (loadTarget == ScopeType.scene) {
                            game.setShouldDestroyBattlefieldView(true);
                            game.refreshBattlefield();
                            game.getInventoryView().inventoryView.updateCurrentItem();
                            GameStateManager.saveGame(game);
                            game.getSceneView().show(66);
                        } else {
                            throw new IllegalStateException("Unknown " + action.scope);
                        }
                    } else if (actionType == ActionType.undone) {
                        // Mirror of done: removes the id under the same lock.
                        final CompletedEvents completedEvents = game.getGameProgress().completed;
                        final DoneType done = DoneType.valueOf(action.stringValue);
                        int id = done.getId();
                        synchronized (completedEvents.completedIds) {
                            completedEvents.completedIds.remove(id);
                        }
                    } else if (actionType == ActionType.unstate) {
                        final Triggers triggers = game.getGameProgress().triggers;
                        final Trigger triggerValue = Trigger.valueOf(action.stringValue);
                        triggers.triggered.remove(triggerValue);
                    } else if (actionType == ActionType.unmove) {
                        // unmove undoes movement. idle restores the default idle animation; walk
                        // rebuilds the walk name as the base name plus "_walk" and restarts its
                        // frames.
                        final MovementState movementState = action.movementState;
                        if (movementState == MovementState.idle) {
                            creature.resetIdleAnimation();
                        } else if (movementState == MovementState.walk) {
                            creature.walkAnimName = creature.getBaseName() + "_walk";
                            creature.frameIndex = 0;
                        } else {
                            throw new IllegalStateException("Ongeldige movement '" + action.movementState.name());
                        }
                    } else if (actionType == ActionType.hide || actionType == ActionType.show) {
                        // hide and show rewrite this Action in place as a value-mode alpha action
                        // with 0 or 255 and reuse applyAlpha; the Action keeps those values
                        // afterwards.
                        final int alpha = actionType == ActionType.hide ? 0 : 255;
                        action.integer = alpha;
                        action.destination = DestinationMode.value;
                        applyAlpha(action);
                    } else if (actionType == ActionType.call || actionType == ActionType.callwait) {
                        callMethod(action);
                    } else if (actionType == ActionType.mergebackground) {
                        mergeBackground(action);
                    } else if (actionType == ActionType.method) {
                        // method actions always throw; call and callwait are the types that run a
                        // method.
                        throwUnknownCall(action);
                    } else if (actionType == ActionType.magic) {
                        applyMagic(action);
                    } else if (actionType == ActionType.mark) {
                        // no-op
                    } else if (actionType == ActionType.go) {
                        // go jumps to a mark. goToMark calls advance itself, so the actions after
                        // the mark run inside that nested call.
                        goToMark(action);
                    } else if (actionType == ActionType.text) {
                        showBalloon(action);
                    } else {
                        // Any type other than debug is unsupported and throws; debug only logs its
                        // text.
                        if (action.getType() != ActionType.debug) {
                            throw new IllegalStateException();
                        }
                        logDebug(action);
                    }

                    // hasActions is checked again because the action may have ended the act, for
                    // example a go whose nested advance ran to reset.
                    autoNext = hasActions() && action.type.isAutoNextAction();
                } else {
                    // Running off the end inside the loop resets with notification; autoNext stays
                    // false, so the method returns.
                    reset(true);
                }

                // A waiting action returns here and leaves index on it, so the next advance call
                // starts after it.
                if (!autoNext) {
                    return;
                }

                // naar de volgende action
                index++;
            }
        }

        // Reached when the first step already passed the last action.
        reset(true);
    }

    /**
     * Update het huidige item van de inventory.
     */
    public final void updateInventoryView() {
        // Refreshes only when the game is ready, updateInventoryFade returns false and no
        // interaction is pending. The && chain calls updateInventoryFade only when the game is
        // ready.
        if (game.ready &&
                !game.getBattlefieldView().updateInventoryFade() &&
                game.getBattlefieldView().pendingInteraction == null) {
            game.getInventoryView().inventoryView.updateCurrentItem();
        }
    }

    /**
     * booleanValue marks a backwards walk: the walking state is the opposite of the side the
     * target lies on. Example: target screen x 50 and current x 200 give walkRight. A backwards
     * walk on a creature that cannot move changes nothing; without the flag, walkToTarget chooses
     * the state.
     */
    public final void faceTarget(Action action) {
        final boolean backwards = action.booleanValue;
        if (backwards) {
            if (creature.canMove()) {
                final int targetX = creature.getTargetScreenX();
                final int oldX = creature.getScreenX();
                creature.frameIndex = 0;
                // achterwaarts lopen: de richting is omgekeerd tov het doel
                final game.hero.Direction direction;
                if (targetX < oldX) {
                    direction = walkRight;
                } else {
                    direction = walkLeft;
                }
                creature.currentState = direction;
            }
        } else {
            creature.walkToTarget();
        }
    }

    /**
     * Zet de alpha van de creature volgens de action.
     */
    public final void applyAlpha(Action action) {
        // Default sets full opacity 255, value uses integer, and dest leaves alpha as it is. Every
        // accepted mode ends with onEnd.
        if (action.destination == DestinationMode.Default) {
            creature.spritePaint.setAlpha(255);
            creature.onEnd();
        } else if (action.destination == DestinationMode.value) {
            creature.spritePaint.setAlpha(action.integer);
            creature.onEnd();
        } else if (action.destination == DestinationMode.dest) {
            creature.onEnd();
        } else {
            throw new IllegalStateException("Onjuiste alpha type '" + action.destination.name() + "' opgegeven");
        }
    }

    /**
     * The creature parameter can differ from the field: the creature action passes its resolved
     * target.
     */
    public final void playAmbiance(Creature creature, Action action) {
        final ActionAmbiance ambiance = action.ambiance;
        final AmbianceStage stage = ambiance.stage;
        // start builds a new extra-scope player and registers it under the creature type. A player
        // that put returns for that type is faded out before the new one starts, so starting twice
        // for one creature type replaces the player rather than adding a second.
        if (stage == AmbianceStage.start) {
            final LastAmbianceSound lastAmbianceSound = new LastAmbianceSound(ambiance.soundType,
                    ambiance.loopType == PlayMode.loop ?
                            AmbianceType.extra_play_loop : AmbianceType.extra_play_once);
            final AmbiancePlayer player = new AmbiancePlayer(AmbianceScope.extra, game.getActivity());
            final AmbiancePlayer previous = game.getActivity().getAmbiances().put(creature.creatureType, player);
            if (previous != null) {
                previous.fadeOutAndStop();
            }
            player.startPlaying(lastAmbianceSound);
        } else if (stage == AmbianceStage.stop) {
            // stop and purge both go through stopAmbiance; the flag is false for stop and true for
            // purge.
            game.getActivity().stopAmbiance(creature.creatureType, false);
        } else if (stage == AmbianceStage.purge) {
            game.getActivity().stopAmbiance(creature.creatureType, true);
        } else {
            throw new IllegalStateException("Wrong!");
        }
    }

    /**
     * Plays the animation named by mark. The action's own frame list is used unless it is
     * "default" (any case) or exactly "random"; those take the creature's stored frames for that
     * mark, and "random" also starts on a random frame.
     */
    public final void playAnimation(Action action) {
        final String frames;
        final String mark = action.mark;
        final String actionFrames = action.animationFrames.frames;
        if (!actionFrames.equalsIgnoreCase("default") && !actionFrames.equals("random")) {
            frames = actionFrames;
        } else {
            frames = animationStateOf(creature.getBaseName(), mark).getAct();
        }

        final Animation animation = creature.setAction(mark);
        animation.showing = true;
        // Frames are separated by spaces, and limit -1 keeps empty entries produced by repeated
        // spaces. frameIndex is set to -1 just before advanceFrame, and then the action's loop
        // mode and count are applied.
        animation.frames = frames.trim().split(" ", -1);
        animation.frameIndex = -1;
        animation.advanceFrame();
        animation.setMode(action.loopType, action.integer);

        if (actionFrames.equals("random")) {
            creature.size.animation.randomizeFrame();
        }
    }

    public final void callMethod(Action action) {
        // "default" in any case calls onStart instead of using reflection.
        if (action.stringValue.toLowerCase().equals("default")) {
            creature.onStart();
        } else {
            // formaat: methode[,argument]
            final String[] split = action.stringValue.split(",");
            checkArgument(split.length > 0);
            final String method = split[0];
            final String arg;
            if (split.length > 1 && !split[1].trim().equals("")) {
                arg = split[1];
            } else {
                arg = null;
            }
            // getMethod finds only public methods, inherited ones included, on the creature's
            // runtime class, with no parameters or one String. Any failure is logged and
            // swallowed, and the act goes on.
            final Creature target = creature;
            try {
                if (arg == null) {
                    target.getClass().getMethod(method).invoke(target);
                } else {
                    target.getClass().getMethod(method, String.class).invoke(target, arg);
                }
            } catch (Exception e) {
                Log.i("mmb", "CALL BY REFLECTION FAILED.");
                Log.i("mmb", "method: " + method);
                Log.i("mmb", "arg: " + arg);
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the action's text under the tag "mmb".
     */
    public final void logDebug(Action action) {
        Log.i("mmb", action.stringValue);
    }

    /**
     * Picks one mark name from a comma list, moves index onto the first mark action with that name
     * (case-insensitive), then calls advance, which steps past the mark. Example: "a, b" splits
     * and trims to a and b, and one is picked with nextIntInRange(0, 1); a single name is used
     * directly.
     */
    public final void goToMark(Action action) {
        final String values = action.stringValue;
        String[] marks = values.split(",", -1);
        for (int i = 0; i < marks.length; i++) {
            marks[i] = marks[i].trim();
        }
        // bij meerdere marks wordt er willekeurig een gekozen
        String mark = marks[marks.length == 1 ? 0 : app.drawing.RandomUtils.nextIntInRange(0, marks.length - 1)];
        // This text check needs the exact spelling "mark [name]" in the act. The loop below does
        // the real lookup and throws its own error if no action matches.
        checkState(act.indexOf("mark [" + mark + "]") != -1, "Kan mark [" + mark + "] in act niet vinden. Values van de mark [" + values + "], Act: " + act);

        boolean found = false;
        int position = 0;
        for (Action anAction : actions) {
            if (anAction.type == ActionType.mark && anAction.stringValue.equalsIgnoreCase(mark)) {
                index = position;
                found = true;
                break;
            }
            position++;
        }

        if (!found) {
            throw new IllegalStateException("Mark with value [" + mark + "] not found in values: [" + values + "] of act: " + act);
        }
        advance();
    }

    /**
     * Passes the parsed magic type and animation to the creature's animation-event handler.
     */
    public final void applyMagic(Action action) {
        creature.onAnimationEvent(action.magicType, action.magicAnimation);
    }

    /**
     * Draws the sprite into the background at the unscaled valueXY position, mirrored by
     * booleanValue, then evicts that sprite from the asset loader.
     */
    public final void mergeBackground(Action action) {
        final BattleImageRenderer drawer = game.getBattlefieldView().background;
        final ActionValueXY valueXY = action.valueXY;
        drawer.drawAnimation(valueXY.x, valueXY.y, action.mergeSprite, action.booleanValue);
        game.getBattlefieldView().assetLoader.evict(action.mergeSprite);
    }

    public final void throwUnknownCall(Action action) {
        throw new IllegalStateException("Unknown call " + action);
    }

    /**
     * Shows the acting creature's text in the battlefield's one shared speech balloon, which is
     * created on first use. The balloon bitmap name is "balloon_" plus the speaker's base name,
     * and it is loaded with image properties that are also created once and reused.
     */
    public final void showBalloon(Action action) {
        final Creature speaker = creature;
        final String dialog = action.stringValue;
        final BattlefieldController battlefieldView = speaker.game.getBattlefieldView();
        if (battlefieldView.speechBalloon == null) {
            battlefieldView.speechBalloon = new SpeechBalloon(battlefieldView.game);
        }
        final SpeechBalloon balloon = battlefieldView.speechBalloon;
        balloon.creature = speaker;
        final BitmapCache cache = balloon.game.getBattlefieldView().assetLoader;
        final String bitmapName = ScriptBuilder.begin("balloon_").append(speaker.getBaseName()).toString();
        final SpriteCache bitmapGoodies = balloon.game.getBitmapGoodies();
        if (bitmapGoodies.balloonProperties == null) {
            bitmapGoodies.balloonProperties = new ImageProperties();
        }
        final ImageProperties properties = bitmapGoodies.balloonProperties;
        balloon.bitmap = cache.loadFirst(bitmapName, false, properties);

        // horizontale plaatsing van de ballon
        final int left;
        // In normal mode the side depends on the speaker's centre. Left of mid-screen puts the
        // balloon in the right half, at half the scaled design width plus margin; otherwise it
        // sits at margin. Example: screen width 1000, screen x 300 and half width 50 give 350 <
        // 500, so the right half. Modes other than normal and left always use the right half.
        if (balloon.game.getBattlefieldView().visibilityMode == Direction.normal) {
            final ScreenLayout positions = balloon.game.getScreenPositions();
            if (speaker.getScreenX() + speaker.size.halfWidth < positions.screenWidth / 2) {
                left = balloon.game.getScreenRatios().scaledDesignWidth / 2 + balloon.margin;
            } else {
                left = balloon.margin;
            }
        } else if (balloon.game.getBattlefieldView().visibilityMode != Direction.left) {
            left = balloon.game.getScreenRatios().scaledDesignWidth / 2 + balloon.margin;
        } else {
            left = balloon.margin;
        }
        balloon.baseX = left;
        balloon.setText(getString(dialog, balloon.game));
        // The text width is the scaled 680 minus the padding on both sides.
        final int maxWidth = balloon.game.scaleX(680);
        final int padding = balloon.padding;
        balloon.setWidth(maxWidth - padding - padding);
        // elapsedRealtime is a monotonic clock, so wall-clock changes do not shift the timestamp.
        balloon.timestamp = SystemClock.elapsedRealtime();
        balloon.enabled = true;
    }

    /**
     * Tokenizes the act into actions and stores them on this instance, returning this. Blank input
     * returns null and leaves any previous act loaded. Each action starts with a token that must
     * be an ActionType name, followed by the arguments that type reads.
     */
    public Acting parseAct(String act) {

        if (isNotBlank(act)) {
            this.act = act.trim();
            // The parser reads the untrimmed text, while this.act keeps the trimmed copy.
            parser.position = 0;
            parser.input = act;
            List<Action> actions = new ArrayList<>();
            do {
                Action action = null;
                try {
                    // Stops when fewer than two characters remain: with an input length of 10,
                    // position 9 ends the loop.
                    if (!(parser.position + 1 < parser.input.length())) {
                        break;
                    }

                    String cmd = parser.nextToken();
                    final ActionType type;
                    try {
                        // An unknown type token becomes an IllegalStateException. Because action
                        // is still null, the catch below rethrows it and the whole parse fails.
                        type = ActionType.valueOf(cmd);
                    } catch (Exception e) {
                        throw new IllegalStateException("Unknown action '" + cmd + "' in act: " + parser.input);
                    }

                    action = new Action(type);

                    if (type == ActionType.xy) {
                        final String value = parser.nextToken();
                        // real takes raw coordinates from nextXY; copy, add and sub store the mode
                        // and then read nextXY; any other token is itself the coordinate text.
                        if (value.equals(MoveMode.real.name())) {
                            action.moveMode = MoveMode.real;
                            action.valueXY = parser.nextXY();
                        } else if (value.equals(MoveMode.copy.name()) || value.equals(MoveMode.add.name()) || value.equals(MoveMode.sub.name())) {
                            action.moveMode = MoveMode.valueOf(value);
                            action.valueXY = parser.nextXY();
                        } else {
                            action.moveMode = MoveMode.xy;
                            action.valueXY = new ActionValueXY(value);
                        }
                    } else if (type == ActionType.x) {
                        final String value = parser.nextToken();
                        if (value.equals(MoveMode.real.name())) {
                            action.moveMode = MoveMode.real;
                            final String x = parser.nextToken();
                            action.valueXY = parser.nextXYFor(x);
                        } else if (value.equals(MoveMode.copy.name())) {
                            final GameActivity activity = parser.scene.game.getActivity();
                            // A Toast must be shown from the UI thread, so the message is posted
                            // through runOnUiThread.
                            activity.runOnUiThread(new ToastRunnable(activity, "'x copy' is vervallen. Gebruik 'x real'", Toast.LENGTH_SHORT));
                        } else if (value.equals(MoveMode.add.name()) || value.equals(MoveMode.sub.name())) {
                            action.moveMode = MoveMode.valueOf(value);
                            // Appends " 0" so that only x is offset: "x add 15" builds its value
                            // from "15 0".
                            final String x = parser.nextToken() + " 0";
                            action.valueXY = new ActionValueXY(x);
                        } else {
                            action.moveMode = MoveMode.xy;
                            action.valueXY = parser.nextXYFor(value);
                        }
                    } else if (type == ActionType.animate) {
                        action.mark = parser.nextToken();
                        String nextValue = parser.nextToken();
                        // The loop type is optional. If the token after the mark is a LoopType,
                        // times also reads a count and the frames token comes next; otherwise that
                        // token is already the frames and the loop is once. Example: "animate
                        // attack times 3 default" or "animate attack default".
                        if (LoopType.exists(nextValue)) {
                            LoopType loopType = LoopType.valueOf(nextValue);
                            action.loopType = loopType;
                            if (loopType == LoopType.times) {
                                action.integer = parser.nextInteger();
                            }

                            nextValue = parser.nextToken();
                        } else {
                            action.loopType = LoopType.once;
                        }

                        action.animationFrames = new ActionAnimationFrames(nextValue);
                    } else if (type == ActionType.dest) {
                        final TargetType targetType = TargetType.valueOf(parser.nextToken());
                        action.targetType = targetType;

                        // left and right take no argument. The other targets read one token:
                        // "backwards" followed by coordinates, a pair, a single number or a name.
                        if (targetType != TargetType.left && targetType != TargetType.right) {
                            final String value2 = parser.nextToken();
                            if (value2.equals("backwards")) {
                                action.booleanValue = true;
                                // A backwards x target reads an integer; the other backwards
                                // targets read a point.
                                if (action.targetType == TargetType.x) {
                                    action.integer = parser.nextInteger();
                                } else {
                                    action.valueXY = parser.nextXY();
                                }
                            } else {
                                // twee getallen, gescheiden door een komma of een spatie
                                boolean isXY = true;
                                try {
                                    // Splits on a comma when there is one, else on a space.
                                    // Example: "10,20" gives two numbers and becomes valueXY. For
                                    // "5" there is one part, so s[1] throws and the catch marks it
                                    // as no pair, and it becomes integer 5. "hero" becomes
                                    // stringValue.
                                    String[] s = value2.split((value2.contains(",") ? "," : " "), -1);
                                    s[0] = s[0].trim();
                                    s[1] = s[1].trim();
                                    if (!isNumeric(s[0]) || !isNumeric(s[1])) {
                                        isXY = false;
                                    }
                                } catch (Exception ignored) {
                                    isXY = false;
                                }

                                if (isXY) {
                                    action.valueXY = new ActionValueXY(value2);
                                } else {
                                    boolean integer = false;
                                    try {
                                        integer = isNumeric(value2.trim());
                                    } catch (Exception ignored) {
                                    }
                                    if (integer) {
                                        action.integer = Integer.valueOf(value2);
                                    } else {
                                        action.stringValue = value2;
                                    }
                                }
                            }
                        }
                    } else if (type == ActionType.direction
                            || type == ActionType.dir
                            || type == ActionType.done
                            || type == ActionType.undone
                            || type == ActionType.state
                            || type == ActionType.unstate) {
                        // Each of these types reads a single name token.
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.unmove) {
                        action.movementState = MovementState.valueOf(parser.nextToken());
                    } else if (type == ActionType.movement || ActionType.move == type) {
                        final String nextToken = parser.nextToken();
                        // movement reads the state first, then the animation name.
                        action.movementState = MovementState.valueOf(nextToken);
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.proceed || type == ActionType.proceedwait) {
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.resize) {
                        // The percentage is read here and checked against 100 only when the action
                        // runs.
                        action.integer = parser.nextInteger();
                    } else if (type == ActionType.alpha || type == ActionType.alphawait) {
                        // Example: "alpha default" gives Default, "alpha value 128" gives value
                        // 128, and "alpha value default" also ends as Default.
                        final String value1 = parser.nextToken();
                        if (value1.equalsIgnoreCase("default")) {
                            action.destination = DestinationMode.Default;
                        } else {
                            action.destination = DestinationMode.valueOf(value1);
                            String value2 = parser.nextToken();
                            if (value2.equalsIgnoreCase("default")) {
                                action.destination = DestinationMode.Default;
                            } else {
                                action.integer = Integer.parseInt(value2);
                            }
                        }
                    } else if (type == ActionType.pause || type == ActionType.idle) {
                        // idle reads no count and always plays once; pause reads its count.
                        int nextInteger = type == ActionType.idle ? 1 : parser.nextInteger();
                        action.integer = nextInteger;
                    } else if (type == ActionType.alive || type == ActionType.kill) {
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.item) {
                        final ListOperation listOperation = ListOperation.valueOf(parser.nextToken());
                        action.listOperation = listOperation;
                        final ItemType itemType = ItemType.valueOf(parser.nextToken());
                        action.itemType = itemType;
                        // keep accepts only use or walk. checkArgument throws inside the try, and
                        // since action is already set, the catch logs it and the action is still
                        // added.
                        if (listOperation == ListOperation.keep) {
                            checkArgument(itemType == ItemType.use || itemType == ItemType.walk);
                        }
                    } else if (type == ActionType.load) {
                        // Only battlefield loads read a number.
                        final ScopeType loadTarget = ScopeType.valueOf(parser.nextToken());
                        action.scope = loadTarget;
                        if (loadTarget == ScopeType.battlefield) {
                            action.integer = parser.nextInteger();
                        }
                    } else if (type == ActionType.adjust) {
                        // adjust reads what to adjust, then the mode; only value reads a number.
                        action.moveSpeed = MoveSpeed.valueOf(parser.nextToken());
                        final ValueMode adjustMode = ValueMode.valueOf(parser.nextToken());
                        action.adjustMode = adjustMode;
                        if (adjustMode == ValueMode.value) {
                            action.integer = parser.nextInteger();
                        }
                    } else if (type == ActionType.system) {
                        final BattlefieldFlag battlefieldFlag = BattlefieldFlag.valueOf(parser.nextToken());
                        action.battlefieldFlag = battlefieldFlag;

                        // Which extra token each flag reads must match what advance reads for that
                        // flag.
                        if (battlefieldFlag == BattlefieldFlag.disable_mouse_events
                                || battlefieldFlag == BattlefieldFlag.disable_camera_sync
                                || battlefieldFlag == BattlefieldFlag.show_battlefield_buttons
                                || battlefieldFlag == BattlefieldFlag.follow_hero_when_walking
                                || battlefieldFlag == BattlefieldFlag.interrupt_end_of_game
                                || battlefieldFlag == BattlefieldFlag.interrupt_youre_dead) {
                            action.booleanValue = parser.nextBoolean();
                        } else if (battlefieldFlag == BattlefieldFlag.shaky_cam) {
                            action.integer = parser.nextInteger();
                        } else if (battlefieldFlag == BattlefieldFlag.balloon_placement) {
                            action.direction = Direction.valueOf(parser.nextToken());
                        } else if (battlefieldFlag == BattlefieldFlag.fadeout || battlefieldFlag == BattlefieldFlag.fadein) {
                            action.integer = parser.nextInteger();
                        } else if (battlefieldFlag == BattlefieldFlag.purge_preset_sounds || battlefieldFlag == BattlefieldFlag.purge_all_sounds_and_ambiance) {
                            // Both purge flags read a boolean token.
                            action.booleanValue = parser.nextBoolean();
                        }
                    } else if (type == ActionType.creature) {
                        final String creatureTypeName = parser.nextToken();
                        action.stringValue = creatureTypeName;
                        final ActionProperty property = ActionProperty.valueOf(parser.nextToken());
                        action.listProperty = property;
                        // merge reads a sprite and a mirror flag, noambiance reads nothing and
                        // gets a purge stage, and the other properties read one text token.
                        if (property == ActionProperty.merge) {
                            action.mergeSprite = AnimationState.valueOf(parser.nextToken());
                            action.booleanValue = parser.nextBoolean();
                        } else if (property == ActionProperty.noambiance) {
                            action.ambiance = new ActionAmbiance(AmbianceStage.purge, null, null);
                        } else {
                            action.text = parser.nextToken();
                        }
                    } else if (type == ActionType.sound) {
                        action.soundEffect = SoundEffect.valueOf(parser.nextToken());
                    } else if (type == ActionType.ambiance) {
                        final AmbianceStage stage = AmbianceStage.valueOf(parser.nextToken());
                        final ActionAmbiance actionAmbiance;
                        // Only start reads a sound and a play mode.
                        if (stage == AmbianceStage.stop || stage == AmbianceStage.purge) {
                            actionAmbiance = new ActionAmbiance(stage, null, null);
                        } else if (stage == AmbianceStage.start) {
                            final SoundEffect soundEffect = SoundEffect.valueOf(parser.nextToken());
                            final PlayMode playMode = PlayMode.valueOf(parser.nextToken());
                            actionAmbiance = new ActionAmbiance(stage, soundEffect, playMode);
                        } else {
                            throw new IllegalStateException("Wrong " + stage);
                        }
                        action.ambiance = actionAmbiance;
                    } else if (type == ActionType.announcement) {
                        // The preset is read before the text key.
                        action.textPreset = TextPreset.valueOf(parser.nextToken());
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.wait || type == ActionType.hide || type == ActionType.show) {
                        // no-op
                    } else if (type == ActionType.call || type == ActionType.callwait) {
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.mergebackground) {
                        // mergebackground reads a sprite, a point and a mirror flag, in that
                        // order.
                        action.mergeSprite = AnimationState.valueOf(parser.nextToken());
                        action.valueXY = parser.nextXY();
                        action.booleanValue = parser.nextBoolean();
                    } else if (type == ActionType.purge) {
                        // purge reads the image type and then the sprite.
                        action.imageType = ImageType.valueOf(parser.nextToken());
                        action.mergeSprite = AnimationState.valueOf(parser.nextToken());
                    } else if (type == ActionType.method) {
                        action.stringValue = parser.nextToken();
                    } else if (type == ActionType.magic) {
                        action.magicType = MagicType.valueOf(parser.nextToken());
                        action.magicAnimation = AnimationState.valueOf(parser.nextToken());
                    } else if (type == ActionType.mark
                            || type == ActionType.go
                            || type == ActionType.text
                            || type == ActionType.debug) {
                        action.stringValue = parser.nextToken();
                    }
                } catch (Exception e) {
                    // A failure before the Action exists ends the parse by rethrowing. A failure
                    // after it exists is logged, and the partly filled Action is still added, so
                    // advance later runs it with whatever fields were set.
                    if (action == null) {
                        throw e;
                    }
                    Log.w(null, "ERROR parsing act at action: " + action.type.name());
                    Log.w(null, "ACT: " + parser.input);
                }

                actions.add(action);
            } while (true);

            // The new list replaces any previous one; index -1 makes the first advance call run
            // action 0.
            this.actions = actions;
            this.index = -1;
            return this;
        }

        return null;
    }

    /**
     * Callbacks for the end of an act (onReset, from reset(true)) and for finishCurrent
     * (onFinish).
     */
    public interface ActionListener {
        void onReset();

        void onFinish();
    }

    @Override
    public String toString() {
        // Shows only the act text.
        return ScriptBuilder.begin("Acting{act='").append(act).append('\'').append('}').toString();
    }

}
