/*
 * Plain holder for one built script: ScriptBuilder.build fills steps, context, scale and actions,
 * and leaves checks, targets and extras null and order at 0.
 */
package battlefield;

import app.audio.SoundCategory;
import app.audio.SoundEffect;
import app.battle.indicator.BaseIndicator;
import app.battlefield.Battlefield;

import java.util.List;

public class ScriptData
{
    public List<ScriptStep> steps;
    public Battlefield context;
    public double scale;
    public List<SoundEffect> targets;
    public List<SoundCategory> actions;
    public List<?> extras;
    public List<BaseIndicator> checks = null;
    public int order;
}
