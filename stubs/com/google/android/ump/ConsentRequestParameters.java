package com.google.android.ump;

/** Stand-in for UMP's ConsentRequestParameters, built from its Builder (a = tag for under age of consent). */
public class ConsentRequestParameters {

    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    public static class Builder {

        public boolean a;
    }
}
