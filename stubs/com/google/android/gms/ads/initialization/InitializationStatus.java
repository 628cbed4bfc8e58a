package j4;

/** Stand-in for Google Mobile Ads' InitializationStatus (obfuscated j4.b_2). */
public class b_2 {
}
