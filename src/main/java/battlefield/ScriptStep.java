/*
 * One step for a creature type; a new step starts at scale 0, with no finishOn and with block
 * true.
 */
package battlefield;

import animation.AnimationState;
import d.a.a.creature.CreatureType;

public class ScriptStep
{
    final public CreatureType target;
    public double scale;
    public AnimationState finishOn;
    public boolean block;

    public ScriptStep(CreatureType target) {
        this.target = target;
        scale = 0;
        finishOn = null;
        block = true;
    }
}
