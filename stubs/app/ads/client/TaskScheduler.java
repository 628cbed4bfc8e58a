// Stand-in for pieces of the ads client library: the task scheduler a request handler uses.
package app.ads.client;

public class TaskScheduler {
}
