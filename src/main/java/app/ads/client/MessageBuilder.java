/*
 * Builder whose two constructors both hand the superclass the same starting message from fc.z().
 */
package app.ads.client;

public final class MessageBuilder extends com.google.android.gms.internal.ads.MessageLiteBuilder implements MessageAccessor {
    public MessageBuilder() {
        super(com.google.android.gms.internal.ads.fc.z());
    }

    public MessageBuilder(InitMarker marker) {
        super(com.google.android.gms.internal.ads.fc.z());
    }
}
