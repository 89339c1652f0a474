/*
 * Wraps an IBinder as a client interface whose one helper sends a transaction and returns the
 * reply after checking it for a remote exception.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Sends the call and rethrows any remote exception; the caller recycles the reply.
    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives the reply on this path, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // The request Parcel is recycled whatever the outcome, so callers must not touch data
            // after this call.
            data.recycle();
        }
    }
}
