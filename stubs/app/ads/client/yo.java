package app.ads.client;

/** Stand-in for Google Mobile Ads' mediation adapter creator; only passed on. */
public class yo {
}
