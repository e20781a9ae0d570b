package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DeleteBytesRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int b = SafeParcelReader.u(parcel);
		ArrayList list = null;
		boolean z = false;
		while (parcel.dataPosition() < b) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			char chr = (char) header;
			if (chr != 1) {
				if (chr != '\u0002') {
					SafeParcelReader.t(parcel, header);
				} else {
					z = SafeParcelReader.l(parcel, header);
				}
			} else {
				list = SafeParcelReader.h(parcel, header);
			}
		}
		SafeParcelReader.k(parcel, b);
		return new DeleteBytesRequest(list, z);
	}

	@Override
	public final Object[] newArray(int i) {
		return new DeleteBytesRequest[i];
	}
}
