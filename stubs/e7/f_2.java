package e7;

/** Stand-in for UMP's OnConsentFormLoadSuccessListener (obfuscated e7.f_2). */
public interface f_2 {

    void a(a_2 consentForm);
}
