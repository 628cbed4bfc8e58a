// Stand-in for pieces of the ads client library: a task run against the stats database.
package app.ads.client;

public interface DatabaseTask {
    Object execute(Object database);
}
