package app.gallery.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
    /**
     * Formats epoch milliseconds with the given format. The caller owns sdf.
     */
    public static String formatDate(long time, SimpleDateFormat sdf) {
        return String.valueOf(sdf.format(new Date(time)));
    }
}
