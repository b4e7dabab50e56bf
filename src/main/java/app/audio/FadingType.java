/*
 * Says how an ambiance starts; AmbiancePlayer acts only on fadeIn and starts directly otherwise.
 */
package app.audio;

public enum FadingType {
    none,
    fadeIn,
    fadeOut
}
