// Stand-in for pieces of the ads client library: a mediation native ad mapper's assets; handleClick does
// nothing unless a mapper overrides it.
package mediation;

import android.os.Bundle;
import android.view.View;

public class AdMapperDelegate {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String store;
    public String price;
    public Double starRating;
    public View mediaView;
    public Object nativeObject;
    public Bundle extras = new Bundle();
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;

    public void handleClick(View view) {
    }
}
