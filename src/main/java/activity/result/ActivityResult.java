/*
 * Holds an activity's result code and optional Intent, and writes both to a Parcel. toString
 * prints -1 and 0 by their constant names.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
	public static final Parcelable.Creator<ActivityResult> CREATOR = new a_2(0);
	public final Intent data;
	public final int resultCode;

	public ActivityResult(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
		int i = this.resultCode;
		// -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code, e.g. 5, prints as its
		// number.
		sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
		sb.append(", data=");
		sb.append(this.data);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.resultCode);
		Intent intent = this.data;
		// A 0/1 flag is written before the Intent so a reader can tell a null data from a written
		// one.
		parcel.writeInt(intent == null ? 0 : 1);
		if (intent != null) {
			intent.writeToParcel(parcel, flags);
		}
	}
}
