package l4;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads client's request parameters; d = test devices. */
public class h2_2 {

    public final Set<String> d = new HashSet<>();
}
