/*
 * Coded value of kind 3 that also carries an integer status code.
 */
package app.ads.client;

public final class StatusCodeValue extends CodedValue {
    public final int statusCode;

    public StatusCodeValue(int statusCode) {
        super(3);
        this.statusCode = statusCode;
    }
}
