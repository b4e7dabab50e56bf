package app.tips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import game.progress.DoneType;
import velvora.studios.occupation.GameHost;
import velvora.studios.occupation.MenuTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class HintsPanelTest {
    final GameHost host = new GameHost();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theStoryChoosesTheQuestionsAndATapShowsItsAnswer() {
        // Chapter 1 flags are set after reaching the first scene, so the panel reads them when it
        // opens.
        MenuTest.toFirstScene(host);
        // Fred asked for a jump rope (its question and an open mission), and the hero has left home once (that question is gone)
        host.view.getGameProgress().completed.markCompleted(DoneType.ch1_fred_ask_for_jumprow);
        host.view.getGameProgress().completed.markCompleted(DoneType.ch1_exit_home);
        // The hint item of the bar opens the panel.
        MenuTest.tap(host, host.view.inventoryView.bar.hintItem.getRect());
        HintsPanel hints = host.view.hintsView;
        List<String> questions = new ArrayList<>();
        for (HintButton hint : hints.hints) {
            questions.add(hint.questionText);
        }
        // In order: the jump rope question, the missions, and the tips last. An exit-home question
        // must not appear.
        assertEquals(Arrays.asList("ch1_hint_q51", "ch1_hint_q0", "ch1_hint_q1000"), questions);

        // a question shows its answer, a tap goes back to the questions
        HintButton rope = hints.hints.get(0);
        MenuTest.tap(host, rope.bounds);
        // Tapping the same question twice toggles its answer on and off.
        assertSame(rope, hints.selectedHint);
        assertEquals("ch1_hint_a51", rope.answerText);
        MenuTest.tap(host, rope.bounds);
        assertNull(hints.selectedHint);
        // the missions show what the person waiting says
        MenuTest.tap(host, hints.hints.get(1).bounds);
        // The missions entry sets closing and shows one image, the text of the waiting person.
        assertTrue(hints.closing);
        assertEquals(1, hints.images.size());
        assertEquals("basement_fred_want_jumprow_urgent_1", hints.images.get(0).name);
        // Tapping a question again clears closing.
        MenuTest.tap(host, rope.bounds);
        assertFalse(hints.closing);
        // the tips
        MenuTest.tap(host, hints.hints.get(2).bounds);
        // The tips entry sets pendingClose and shows the English tip text, followed by a blank
        // line.
        assertTrue(hints.pendingClose);
        assertTrue(hints.title.text.startsWith("Tap the ground to walk there.\n\n"));
        assertTrue(hints.hintsShown);
    }
}
