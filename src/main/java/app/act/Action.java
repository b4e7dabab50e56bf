package app.act;

import animation.AnimationState;
import app.battle.magic.MagicType;
import app.inventory.ItemType;
import app.audio.SoundEffect;
import app.ui.floatingtext.TextPreset;

/**
 * One parsed act-script step. Only type is fixed at construction; every other field is public, set
 * per action type, and otherwise stays null or false.
 */
public class Action {
    public final ActionType type;

    public ActionValueXY valueXY;
    /**
     * Starts as null rather than 0, so an action without an integer can be told apart from one
     * whose value is zero.
     */
    public Integer integer = null;
    public String stringValue;
    public String text;
    public boolean booleanValue;

    /**
     * Target to represent an X,Y coordinate
     */
    public TargetType targetType;

    public MoveMode moveMode;

    public MovementState movementState;

    /**
     * Destination to represent an X,Y coordinate
     */
    public DestinationMode destination;

    public ItemType itemType;

    /**
     * The sound to be played
     */
    public SoundEffect soundEffect;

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
    public AnimationState mergeSprite;

    /**
     * The animation for the mask
     */
    public AnimationState magicAnimation;

    /**
     * The image type
     */
    public ImageType imageType;

    /**
     * The text preset
     */
    public TextPreset textPreset;

    /**
     * The direction (normal, left, right)
     */
    public Direction direction;

    /**
     * The property the action refers to
     */
    public ActionProperty listProperty;

    /**
     * The value mode
     */
    public ValueMode adjustMode;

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
    public MagicType magicType;

    /**
     * Label value
     */
    public String mark;

    /**
     * Battlefield flag
     */
    public BattlefieldFlag battlefieldFlag;

    /**
     * Move speed
     */
    public MoveSpeed moveSpeed;

    /**
     * Constructor. Here the actionType must be set.
     *
     * @param actionType The action to set
     */
    public Action(ActionType actionType) {
        // The type cannot change after construction, so callers need a new Action to change the
        // kind of step.
        this.type = actionType;
    }

    public ActionType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Lists only the type, XY, integer, string, boolean and scope; the remaining fields never
        // appear in this text.
        return "Action{" + "actionType=" + this.type + ", actionValueXY=" + this.valueXY +
                ", actionIntegerValue=" + this.integer + ", actionStringValue=" +
                this.stringValue + ", actionBooleanValue=" + this.booleanValue +
                ", actionLoadType=" + this.scope + '}';
    }
}
