// Stand-in for pieces of the ads client library: a session's id, timestamps and event count, each under its lock.
package app.ads.client;

public class SessionCounters {
    public final Object startLock = new Object();
    public long startTimestamp;
    public final Object endLock = new Object();
    public long endTimestamp;
    public final Object countLock = new Object();
    public int eventCount;
    public long sessionId;

    public synchronized long getSessionId() {
        return sessionId;
    }
}
