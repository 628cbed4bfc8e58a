package j4;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated j4.c_2). */
public interface c_2 {

    void a(b_2 initializationStatus);
}
