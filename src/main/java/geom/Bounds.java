/*
 * Plain holder for the four int edges of a rectangle.
 */
package geom;

public class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
