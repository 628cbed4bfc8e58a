package l4;

/** Stand-in for the Google Mobile Ads client's no-op loader (obfuscated l4.y2_2). */
public class y2_2 {
}
