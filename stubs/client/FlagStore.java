// Stand-in for pieces of the ads client library: the flag store; its reader answers a flag's value from
// l4.FlagRegistry.
package client;

import app.ads.client.Flag;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader flagReader = new Reader();

    public static final class Reader {
        public Object read(Flag flag) {
            return l4.FlagRegistry.instance.flags.get(flag);
        }
    }
}
