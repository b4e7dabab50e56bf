package app.act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import animation.Animation;
import animation.AnimationState;
import app.battle.magic.CreatureMagicSprite;
import app.battle.magic.MagicType;

import app.audio.SoundEffect;
import app.inventory.ItemType;
import app.scene.actor.ActorScene;
import d.a.a.creature.CreatureType;
import velvora.studios.occupation.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The act language's parser: each command of a script into its Action. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class ActingTest {
    /**
     * Each test gets its own host, and close() shuts it down after every test.
     */
    final GameHost host = new GameHost();

    @After
    public void close() {
        host.close();
    }

    List<Action> parse(String script) {
        ActorScene mother = new ActorScene(CreatureType.mother, host.view);
        // Gives the actor a known height, so that "x [300]" (action 26) can be checked to keep it
        // as y.
        mother.currentY = host.view.scaleY(169);
        return mother.acting.parseAct(script).actions;
    }

    @Test
    public void theCommandsOfAScriptAreParsedIntoTheirActions() {
        // One command per comma-separated entry, with arguments in brackets. Two numbers may be
        // split by ", " or by a space, as in dest xy [2779, 108] and dest xy backwards [740 189].
        // Frame lists such as [5 4] keep their space.
        List<Action> a = parse("wait, move idle [mother_cry], idle, text [home_mother_use_talk_mother_1], done [ch1_access_city], "
                + "dest x [1950], dest xy [2779, 108], dest xy backwards [740 189], dest foe [hero], dest [right], dir [left], "
                + "xy [1817, 169], animate kneel times [1][5 4], animate take [1 2 3], proceed [hero], pause [22], "
                + "item add [flowers], item remove [flowers], sound [general_horn1], load battlefield [10], "
                + "system show_battlefield_buttons [false], system shaky_cam [2], creature [hero] key [fred_sol], "
                + "ambiance [start][panzer_idle][loop], kill [rod], unmove idle, x [300], animate grab times [1][default], adjust speed value [11]");
        // 29 commands in the script, one Action each. Adding a command to the script shifts every
        // index below.
        assertEquals(29, a.size());
        assertEquals(ActionType.wait, a.get(0).type);
        assertEquals(MovementState.idle, a.get(1).movementState);
        assertEquals("mother_cry", a.get(1).stringValue);
        assertEquals(ActionType.idle, a.get(2).type);
        // A bare "idle" still carries the integer 1.
        assertEquals(1, (int) a.get(2).integer);
        assertEquals("home_mother_use_talk_mother_1", a.get(3).stringValue);
        assertEquals("ch1_access_city", a.get(4).stringValue);

        assertEquals(TargetType.x, a.get(5).targetType);
        assertEquals(1950, (int) a.get(5).integer);
        assertEquals(TargetType.xy, a.get(6).targetType);
        assertEquals(2779, a.get(6).valueXY.x);
        assertEquals(108, a.get(6).valueXY.y);
        // The "backwards" word is what sets booleanValue. The coordinates are read as in plain
        // dest xy.
        assertTrue(a.get(7).booleanValue);
        assertEquals(740, a.get(7).valueXY.x);
        assertEquals(189, a.get(7).valueXY.y);
        assertEquals(TargetType.foe, a.get(8).targetType);
        assertEquals("hero", a.get(8).stringValue);
        assertEquals(TargetType.right, a.get(9).targetType);
        assertEquals("left", a.get(10).stringValue);

        assertEquals(MoveMode.xy, a.get(11).moveMode);
        assertEquals(1817, a.get(11).valueXY.x);
        assertEquals(169, a.get(11).valueXY.y);
        assertEquals("kneel", a.get(12).mark);
        assertEquals(LoopType.times, a.get(12).loopType);
        assertEquals(1, (int) a.get(12).integer);
        assertEquals("5 4", a.get(12).animationFrames.frames);
        // "animate take" has no "times", so it loops once.
        assertEquals(LoopType.once, a.get(13).loopType);
        assertEquals("1 2 3", a.get(13).animationFrames.frames);
        assertEquals("hero", a.get(14).stringValue);
        // "proceed [hero]" keeps the name as a string, like "dest foe [hero]".
        assertEquals(22, (int) a.get(15).integer);

        assertEquals(ListOperation.add, a.get(16).listOperation);
        assertEquals(ItemType.flowers, a.get(16).itemType);
        assertEquals(ListOperation.remove, a.get(17).listOperation);
        assertEquals(SoundEffect.general_horn1, a.get(18).soundEffect);
        assertEquals(ScopeType.battlefield, a.get(19).scope);
        assertEquals(10, (int) a.get(19).integer);
        assertEquals(BattlefieldFlag.show_battlefield_buttons, a.get(20).battlefieldFlag);
        assertEquals(false, a.get(20).booleanValue);
        assertEquals(BattlefieldFlag.shaky_cam, a.get(21).battlefieldFlag);
        assertEquals(2, (int) a.get(21).integer);
        assertEquals("hero", a.get(22).stringValue);
        // "creature [hero] key [fred_sol]" fills three fields: the creature name, the property and
        // its text.
        assertEquals(ActionProperty.key, a.get(22).listProperty);
        assertEquals("fred_sol", a.get(22).text);
        assertEquals(AmbianceStage.start, a.get(23).ambiance.stage);
        assertEquals(SoundEffect.panzer_idle, a.get(23).ambiance.soundType);
        assertEquals("rod", a.get(24).stringValue);
        assertEquals(ActionType.unmove, a.get(25).type);
        assertEquals(MovementState.idle, a.get(25).movementState);
        // x keeps the creature's own height; [default] frames become the animation's own
        assertEquals(MoveMode.xy, a.get(26).moveMode);
        assertEquals(300, a.get(26).valueXY.x);
        assertEquals(169, a.get(26).valueXY.y);
        assertEquals("Default", a.get(27).animationFrames.frames);
        assertEquals(MoveSpeed.speed, a.get(28).moveSpeed);
        assertEquals(ValueMode.value, a.get(28).adjustMode);
        assertEquals(11, (int) a.get(28).integer);
    }

    @Test
    public void aLeadingMinusIsANumber() {
        // A minus sign directly before digits must stay part of the number and must not split the
        // argument.
        List<Action> a = parse("xy [-200 189], dest x [-200], dest xy [-1840 62]");
        assertEquals(-200, a.get(0).valueXY.x);
        assertEquals(189, a.get(0).valueXY.y);
        assertEquals(-200, (int) a.get(1).integer);
        // A negative x is read as a number, not as a target name, so stringValue stays empty.
        assertNull(a.get(1).stringValue);
        assertEquals(-1840, a.get(2).valueXY.x);
        assertEquals(62, a.get(2).valueXY.y);
    }

    @Test
    public void anActsAnimationReplacesTheOldOneAndLoopsOnceSetToRepeat() {
        ActorScene mother = new ActorScene(CreatureType.mother, host.view);
        // Puts an old animation with a times-1 mode in place before "cry" replaces it.
        mother.setAction("idle").setMode(LoopType.times, 1);
        Animation cry = mother.setAction("cry");
        assertEquals(AnimationState.mother_cry, cry.animatedImageType);
        // The later repeat mode overrides times 1. After one advance the index is back at 0, where
        // a times-1 animation would not wrap.
        cry.setMode(LoopType.times, 1).setMode(LoopType.repeat, null);
        cry.advanceFrame();
        assertEquals(0, cry.frameIndex);
    }

    @Test
    public void aMagicThatFadesInFadesOutAgainAndHides() {
        ActorScene mother = new ActorScene(CreatureType.mother, host.view);
        CreatureMagicSprite smoke = new CreatureMagicSprite(mother, MagicType.magic_house_smoke, AnimationState.front_house_smoke, host.view);
        smoke.setOwner(mother);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        // Capped at 1000 draws, so a sprite that never hides fails the assertion instead of
        // hanging the test.
        for (int i = 0; i < 1000 && smoke.isVisible(); i++) smoke.draw(canvas);
        assertFalse(smoke.isVisible());
    }

    @Test
    public void anUnknownCommandIsAnError() {
        try {
            // "wait" before the unknown command shows that commands already parsed do not hide the
            // error. "idle" after it is never reached.
            parse("wait, jump [3], idle");
            fail();
        } catch (IllegalStateException e) {
            // The message is also the failure text, so a different error shows what was thrown.
            // startsWith allows more text after the name.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Unknown action 'jump'"));
        }
    }
}
