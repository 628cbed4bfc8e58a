// Stand-in for pieces of the ads client library: the requested ad orientation (1 portrait, 2 landscape).
package l4;

public class OrientationSpec {
    public int orientation;
}
