package com.facebook.ads;

/** Stand-in for Audience Network's Ad, with the load config its buildLoadAdConfig() builds. */
public interface Ad {

    /** Stand-in for the ad's load config and its builder: withAdListener(listener).build(). */
    class LoadConfig {

        public AdListener listener;

        public LoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
