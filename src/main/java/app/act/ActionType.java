/*
 * Lists the action kinds an Action can carry; each constant is built with a flag, read through
 * isAutoNextAction, that is false for kinds such as wait, pause, text, go and the wait variants,
 * and true for the rest.
 */
package app.act;

/**
 * The action types; each tells whether the next action follows automatically.
 */
public enum ActionType {
    alpha(true),
    alive(true),
    ambiance(true),
    announcement(true),
    adjust(true),
    alphawait(false),
    animate(false),
    call(true),
    callwait(false),
    creature(true),
    dest(false),
    done(true),
    debug(true),
    dir(true),
    direction(true),
    hide(true),
    go(false),
    wait(false),
    load(false),
    method(true),
    mergebackground(true),
    magic(true),
    mark(true),
    movement(true),
    move(true),
    proceed(true),
    proceedwait(false),
    purge(true),
    pause(false),
    kill(true),
    idle(false),
    item(true),
    resize(true),
    show(true),
    state(true),
    system(true),
    sound(true),
    text(false),
    undone(true),
    unstate(true),
    unmove(true),
    @Deprecated
    uuid(true),
    xy(true),
    x(true);

    /**
     * Fixed per constant when the enum is initialised; nothing changes it afterward.
     */
    private final boolean autoNextAction;

    ActionType(boolean autoNextAction) {
        this.autoNextAction = autoNextAction;
    }

    public boolean isAutoNextAction() {
        return this.autoNextAction;
    }
}
