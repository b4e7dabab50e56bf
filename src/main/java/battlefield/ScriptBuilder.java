/*
 * Collects the parts of a script (creature steps, sound categories and a scale) in public fields,
 * and build packages them into a ScriptData. Static helpers join texts and CreatureTypes into
 * strings and set up a randomly repeated sound. All steps go into one list, so setLastTime changes
 * whichever step was added most recently by addStep or addStepWithFlag.
 */
package battlefield;

import app.audio.ScheduledSound;
import app.audio.SoundCategory;
import animation.AnimationState;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adder returns this typed as ScriptChain, which declares no methods, so to keep chaining a
 * caller must hold the ScriptBuilder reference or cast back to it.
 */
public class ScriptBuilder implements ScriptChain
{
    public Battlefield context;
    public final List<ScriptStep> steps = new ArrayList<>();
    public List<SoundCategory> actions = null;
    public double scale = 1;

    public ScriptChain addStepWithFlag(CreatureType target, AnimationState finishOn,
                                       boolean block) {
        ScriptStep step = new ScriptStep(target);
        step.finishOn = finishOn;
        step.block = block;
        steps.add(step);
        return this;
    }


    public ScriptChain addAction(SoundCategory action) {
        // The list is created on first use, so a builder that never gets an action passes null,
        // not an empty list, to build.
        if (actions == null) {
            actions = new ArrayList<>();
        }
        actions.add(action);
        return this;
    }


    public ScriptData build() {
        ScriptData data = new ScriptData();
        // The builder's own lists are handed over, not copied, so steps or actions added after
        // build also show up in the returned ScriptData.
        data.steps = steps;
        data.context = context;
        data.scale = scale;
        // checks, targets and extras are always null here and order keeps its default 0.
        data.checks = null;
        data.targets = null;
        data.actions = actions;
        data.extras = null;
        return data;
    }


    /**
     * set the scale of the last ScriptStep added
     */
    public ScriptChain setLastTime(double scale) {
        // Throws IndexOutOfBoundsException when no step has been added yet, since size() - 1 is
        // then -1.
        steps.get(steps.size() - 1).scale = scale;
        return this;
    }


    public ScriptChain addStep(CreatureType target) {
        steps.add(new ScriptStep(target));
        return this;
    }


    // Hulpjes om actteksten samen te stellen (delen zijn teksten of CreatureTypes)

    public static StringBuilder start(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder begin(String s) {
        return start(s);
    }

    public static StringBuilder appendAll(StringBuilder b, Object... parts) {
        for (Object part : parts) {
            b.append(part);
        }
        return b;
    }

    public static String finish(StringBuilder b, Object... parts) {
        return appendAll(b, parts).toString();
    }

    public static StringBuilder buildLines(String... parts) {
        // The cast passes the String array as the varargs array itself, so each string is appended
        // as its own part.
        return appendAll(new StringBuilder(), (Object[]) parts);
    }

    /**
     * Willekeurig herhaald geluid: periode (ms), vertraging voor de eerste keer (ms) en kans per periode.
     * setPeriod eerst, want die zet de kans terug.
     */
    public static void addScheduledSound(ScheduledSound s, int period, int delay, double probability) {
        s.setPeriod(period).setDelay(delay).setProbability(probability).enableRandomize();
    }
}
