// Stand-in for pieces of the ads client library: the flag registry, each flag's current value by flag.
package l4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
