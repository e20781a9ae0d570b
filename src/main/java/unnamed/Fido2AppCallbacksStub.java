/*
 * Binder stub that turns an incoming callback transaction into a Status and a PendingIntent and
 * passes them to onComplete, which subclasses implement. onTransact first offers codes above the
 * user range to Binder, checks the interface token for all other codes, and unmarshals only code
 * 1; any other code returns false.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class Fido2AppCallbacksStub extends Binder implements IInterface {
    public Fido2AppCallbacksStub() {
        // Registers this object as the local implementation for the descriptor, so
        // queryLocalInterface in the same process returns it directly.
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean processed;
        // 16777215 is 0x00ffffff, the last user transaction code; higher codes are system
        // transactions that Binder handles first, and any it does not handle end up returning
        // false.
        if (code > 16777215) {
            processed = super.onTransact(code, data, reply, flags);
            if (processed) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int marker = ParcelChecks.MARKER;
            // Each parcelable is preceded by an int: 0 means null, any other value means the
            // object follows.
            boolean hasStatus = data.readInt() != 0;
            Status status = null;
            if (hasStatus) {
                Parcelable parcelable = statusCreator.createFromParcel(data);
                status = (Status) parcelable;
            }
            Parcelable.Creator<PendingIntent> pendingCreator = PendingIntent.CREATOR;
            boolean hasIntent = data.readInt() != 0;
            PendingIntent intent = null;
            if (hasIntent) {
                Parcelable parcelable = pendingCreator.createFromParcel(data);
                intent = (PendingIntent) parcelable;
            }
            int remaining = data.dataAvail();
            // Leftover bytes mean the sender wrote more than this layout expects, so the call
            // fails before onComplete is reached.
            if (remaining > 0) {
                String message = "Parcel data not fully consumed, unread size: ";
                throw new BadParcelableException(ObjectUtils.withNumber(remaining, message));
            }
            onComplete(status, intent);
            return true;
        }
        boolean result = false;
        return result;
    }

    public abstract void onComplete(Status status, PendingIntent pendingIntent);
}
