// Stand-in for pieces of the ads client library: a value with its kind code.
package app.ads.client;

public class CodedValue {
    public final int code;

    public CodedValue(int code) {
        this.code = code;
    }
}
