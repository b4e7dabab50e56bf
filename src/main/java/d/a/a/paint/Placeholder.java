/*
 * Empty class with no fields or methods.
 */
package d.a.a.paint;

public class Placeholder {

}
