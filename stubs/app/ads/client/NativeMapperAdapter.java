// Stand-in for pieces of the ads client library: the mapper binder over a mediation ad mapper. The mapper
// carries no images, icon, video or AdChoices content in this build.
package app.ads.client;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import mediation.AdMapperDelegate;

public class NativeMapperAdapter extends UnifiedNativeMapperStub {
    public final AdMapperDelegate mapper;

    public NativeMapperAdapter(AdMapperDelegate mapper) {
        this.mapper = mapper;
    }

    public List getImages() {
        return new ArrayList();
    }

    public IInterface getIcon() {
        return null;
    }

    public IInterface getVideoController() {
        return null;
    }

    public IInterface getAdChoicesContent() {
        return null;
    }

    public void trackViews(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper nonClickables) {
    }
}
