// Minimal type for the androidx.activity internals copied into activity/result.
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator; kind 0 reads an ActivityResult (the only kind constructed). */
public final class a_2 implements Parcelable.Creator<ActivityResult> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        // Reads in write order: the result code, then a presence flag, then the Intent only when
        // that flag is nonzero.
        int resultCode = parcel.readInt();
        // A flag of 0 gives an ActivityResult with null data and reads no further bytes.
        return new ActivityResult(resultCode, parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
    }

    @Override
    public ActivityResult[] newArray(int size) {
        // The array comes back filled with nulls, as Parcelable.Creator requires.
        return new ActivityResult[size];
    }
}
