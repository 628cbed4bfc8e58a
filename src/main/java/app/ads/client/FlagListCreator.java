package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlagListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop.
        int end = f5.ParcelReader.readHeader(parcel);
        boolean flag = false;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field. For example, 0x00080002 gives
            // field 2.
            char fieldId = (char) readInt;
            // Field 2 is the flag and field 3 is the string list. Other fields are skipped. If a
            // field is absent, flag stays false and the list stays null.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    f5.ParcelReader.skipField(parcel, readInt);
                } else {
                    arrayList = f5.ParcelReader.readStringList(parcel, readInt);
                }
            } else {
                flag = f5.ParcelReader.readBoolean(parcel, readInt);
            }
        }
        f5.ParcelReader.ensureAtEnd(parcel, end);
        return new com.google.android.gms.internal.ads.a3_2(flag, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.internal.ads.a3_2[i];
    }
}
