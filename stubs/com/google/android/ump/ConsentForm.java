package e7;

/** Stand-in for UMP's ConsentForm (obfuscated e7.a_2); its show() is inlined by its caller. */
public interface a_2 {

    /** Stand-in for ConsentForm.OnConsentFormDismissedListener (e7.a_2.a_3). */
    interface a_3 {

        void a(d_2 formError);
    }
}
