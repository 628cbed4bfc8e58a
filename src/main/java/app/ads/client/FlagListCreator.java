/*
 * Rebuilds a FlagList from a safe-parcel by walking tagged fields until the object's end offset.
 * Field 2 sets the boolean and field 3 sets the string list; a missing field leaves its value
 * false or null, and a repeated field keeps its last value.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.FlagList;

import java.util.ArrayList;

public final class FlagListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, and the full header is still
            // passed to each reader so it can find the field's length.
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    arrayList = SafeParcelReader.createStringList(parcel, readInt);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagList(flag, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagList[i];
    }
}
