/*
 * Holds one caption string, fixed once the constructor stores it.
 */
package app.tips;

public class Caption {
    public final String text;

    public Caption(String text) {
        this.text = text;
    }
}
