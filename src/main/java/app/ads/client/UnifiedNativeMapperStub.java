/*
 * Turns incoming Binder transactions for the unified native ad mapper interface into reads and
 * actions on a NativeMapperAdapter. Every handled case casts this to NativeMapperAdapter, so a
 * subclass must be one for the casts to succeed. Getter codes read a field of the adapter's mapper
 * or call an adapter method, then write the value after writeNoException; action codes read their
 * arguments from data first. Codes it does not know return false.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.List;
import java.util.Objects;

import client.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import mediation.AdMapperDelegate;

public abstract class UnifiedNativeMapperStub extends BinderBase implements UnifiedNativeMapper {
    public UnifiedNativeMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        String result;
        IInterface mapperImage;

        // Codes 2 to 25 are handled; the remote side reads each reply back in the order and types
        // written here, so changing one breaks that exchange.
        switch (code) {
            case 2:
                // String getters write the mapper field as is, so a null field is sent as a null
                // string.
                result = ((NativeMapperAdapter) this).mapper.headline;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 3:
                // Images come from the adapter's getImages and are written with writeList.
                List images = ((NativeMapperAdapter) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 4:
                result = ((NativeMapperAdapter) this).mapper.body;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 5:
                mapperImage = ((NativeMapperAdapter) this).getIcon();
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, mapperImage);
                return true;
            case 6:
                result = ((NativeMapperAdapter) this).mapper.callToAction;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 7:
                result = ((NativeMapperAdapter) this).mapper.advertiser;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 8: {
                // A null rating is sent as -1.0 because a double in the parcel cannot be null.
                Double rating = ((NativeMapperAdapter) this).mapper.starRating;
                double starRating = rating != null ? rating.doubleValue() : -1.0d;
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9:
                result = ((NativeMapperAdapter) this).mapper.store;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 10:
                result = ((NativeMapperAdapter) this).mapper.price;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 11:
                // The video controller and AdChoices content come from adapter methods rather than
                // mapper fields.
                mapperImage = ((NativeMapperAdapter) this).getVideoController();
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, mapperImage);
                return true;
            case 12: {
                // This code always replies with a null interface.
                ObjectWrapper youtubeVideo = null;
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, youtubeVideo);
                return true;
            }
            case 13: {
                View mediaView = ((NativeMapperAdapter) this).mapper.mediaView;
                // A null field is sent as a null interface; any other value is wrapped in an
                // ObjectWrapper so the caller receives a binder object.
                IObjectWrapper wrappedMediaView = mediaView == null ? null : ObjectWrapper.wrap(mediaView);
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, wrappedMediaView);
                return true;
            }
            case 14:
                mapperImage = ((NativeMapperAdapter) this).getAdChoicesContent();
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, mapperImage);
                return true;
            case 15: {
                Object nativeObject = ((NativeMapperAdapter) this).mapper.nativeObject;
                IObjectWrapper objectWrapper = nativeObject == null ? null : ObjectWrapper.wrap(nativeObject);
                reply.writeNoException();
                BinderHelper.writeStrongInterface(reply, objectWrapper);
                return true;
            }
            case 16: {
                Bundle extras = ((NativeMapperAdapter) this).mapper.extras;
                reply.writeNoException();
                BinderHelper.writeParcelable(reply, extras);
                return true;
            }
            case 17: {
                // Booleans travel as int 1 or 0.
                int overrideClickHandling = ((NativeMapperAdapter) this).mapper.overrideClickHandling ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = BinderHelper.classLoader;
                reply.writeInt(overrideClickHandling);
                return true;
            }
            case 18: {
                int overrideImpressionRecording = ((NativeMapperAdapter) this).mapper.overrideImpressionRecording ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = BinderHelper.classLoader;
                reply.writeInt(overrideImpressionRecording);
                return true;
            }
            case 19:
                // Only checks that the mapper is non-null, throwing NullPointerException
                // otherwise, and replies with no value.
                Objects.requireNonNull(((NativeMapperAdapter) this).mapper);
                reply.writeNoException();
                return true;
            case 20: {
                // Reads one wrapped argument and unwraps it as a View, then only checks the mapper
                // and replies with no value.
                IObjectWrapper iObjectWrapper2 = ParcelUtils.readObjectWrapper(data, data);
                AdMapperDelegate adMapperDelegate2 = ((NativeMapperAdapter) this).mapper;
                View view = (View) ObjectWrapper.unwrap(iObjectWrapper2);
                Objects.requireNonNull(adMapperDelegate2);
                reply.writeNoException();
                return true;
            }
            case 21: {
                // The first two wrappers are read straight from strong binders, the third through
                // ParcelUtils; all three go to trackViews in that order.
                IObjectWrapper first = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper second = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper third = ParcelUtils.readObjectWrapper(data, data);
                ((NativeMapperAdapter) this).trackViews(first, second, third);
                reply.writeNoException();
                return true;
            }
            case 22: {
                // Unwraps the argument to a View and passes it to the mapper's click handler.
                IObjectWrapper wrapped = ParcelUtils.readObjectWrapper(data, data);
                ((NativeMapperAdapter) this).mapper.handleClick((View) ObjectWrapper.unwrap(wrapped));
                reply.writeNoException();
                return true;
            }
            // Codes 23 to 25 each check the mapper and reply with the constant 0.0f.
            case 23:
                Objects.requireNonNull(((NativeMapperAdapter) this).mapper);
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            case 24:
                Objects.requireNonNull(((NativeMapperAdapter) this).mapper);
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            case 25:
                Objects.requireNonNull(((NativeMapperAdapter) this).mapper);
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            // Any other code returns false without touching reply.
            default:
                return false;
        }
    }
}
