package e7;

/** Stand-in for UMP's OnConsentFormLoadFailureListener (obfuscated e7.e_2). */
public interface e_2 {

    void b(d_2 formError);
}
