// Stand-in for pieces of the ads client library: the preference registry's configuration.
package com.google.android.gms.internal.ads;

public class PreferenceConfig {
}
