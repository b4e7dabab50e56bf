package app.act;

import animation.AnimationState;
import app.battle.magic.MagicType;
import app.inventory.ItemType;
import app.audio.SoundEffect;
import app.ui.floatingtext.TextPreset;

public class Action {
    public final ActionType actionType;

    public ActionValueXY valueXY;
    public Integer integerValue = null;
    public String stringValue;
    public String text;
    public boolean booleanValue;

    /**
     * Target to represent an X,Y coordinate
     */
    public TargetType targetType;

    public MoveMode moveMode;

    public MovementState state;

    /**
     * Destination to represent an X,Y coordinate
     */
    public DestinationMode destination;

    public ItemType locator;

    /**
     * The sound to be played
     */
    public SoundEffect soundType;

    /**
     * Ambiance settings
     */
    public ActionAmbiance ambiance;

    /**
     * The loop type
     */
    public LoopType loopType;

    /**
     * The operation to apply to a list
     */
    public ListOperation listOperation;

    /**
     * The animation for the image
     */
    public AnimationState imageSprite;

    /**
     * The animation for the mask
     */
    public AnimationState maskSprite;

    /**
     * The image type
     */
    public ImageType imageType;

    /**
     * The text preset
     */
    public TextPreset soundSource;

    /**
     * The direction (normal, left, right)
     */
    public Direction direction;

    /**
     * The property the action refers to
     */
    public ActionProperty layer;

    /**
     * The value mode
     */
    public ValueMode valueMode;

    /**
     * The scope: the scene or the battlefield
     */
    public ScopeType scope;

    /**
     * Animation frames
     */
    public ActionAnimationFrames animationFrames;

    /**
     * The magic effect
     */
    public MagicType effect;

    /**
     * Label value
     */
    public String label;

    /**
     * Battlefield flag
     */
    public BattlefieldFlag flag;

    /**
     * Move speed
     */
    public MoveSpeed speedType;

    /**
     * Constructor. Here the actionType must be set.
     *
     * @param actionType The action to set
     */
    public Action(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getType() {
        return this.actionType;
    }

    @Override
    public String toString() {
        return "Action{" + "actionType=" + this.actionType + ", actionValueXY=" + this.valueXY +
                ", actionIntegerValue=" + this.integerValue + ", actionStringValue=" +
                this.stringValue + ", actionBooleanValue=" + this.booleanValue +
                ", actionLoadType=" + this.scope + '}';
    }
}
