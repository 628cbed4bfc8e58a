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

    /**
     * A length in milliseconds, whatever the time zone: 95000 gives "01:35", and from an hour on
     * the hours come first, 3725000 giving "1:02:05".
     */
    public static String formatDuration(long duration) {
        long seconds = duration / 1000;
        return seconds < 3600 ? String.format("%02d:%02d", seconds / 60, seconds % 60)
                : String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
