package r5;

import android.content.Context;

/** Stand-in for UMP's internal component: g(context).h() gives the consent information. */
public class l0_2 {

    public final Context context;

    public l0_2(Context context) {
        this.context = context;
    }

    public static l0_2 g(Context context) {
        return new l0_2(context.getApplicationContext());
    }

    public p0_2 h() {
        return new p0_2(context);
    }
}
