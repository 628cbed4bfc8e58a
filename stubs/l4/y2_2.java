package l4;

/** Stand-in for the Google Mobile Ads client's no-op loader. */
public class y2_2 {
}
