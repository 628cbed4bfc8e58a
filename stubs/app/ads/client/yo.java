package app.ads.client;

/** Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated yo); only passed on. */
public class yo {
}
