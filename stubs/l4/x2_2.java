package l4;

/** Stand-in for the Google Mobile Ads client's fallback loader: loads nothing. */
public class x2_2 implements IAdLoader {

    public x2_2(y2_2 loader) {
    }

    @Override
    public void C1(i2_2 request) {
    }
}
