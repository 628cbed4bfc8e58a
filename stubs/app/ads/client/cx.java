package app.ads.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the Google Mobile Ads client's executors: b runs on the main looper. */
public class cx {

    public static final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
