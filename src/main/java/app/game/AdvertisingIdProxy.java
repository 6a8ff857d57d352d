/*
 * Client-side binder proxy that forwards advertising-id queries to a remote service. Each method
 * obtains a request parcel and a reply parcel, writes the interface token and any argument, then
 * calls transact with a fixed transaction code. It rethrows any remote exception through
 * readException, reads the result, and recycles both parcels in a finally block so they are
 * released even when the call throws.
 */
package app.game;

import android.os.IBinder;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdService
{

    public AdvertisingIdProxy(IBinder ibinder)
    {
        remote = ibinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    @Override
    public final String getId()
            throws RemoteException
    {
        android.os.Parcel _data;
        android.os.Parcel _reply;
        _data = android.os.Parcel.obtain();
        _reply = android.os.Parcel.obtain();
        String id;
        try
        {
            _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Transaction code 1 selects the id query and code 2 selects the enabled query, so
            // both numbers must match the remote service's dispatch table.
            remote.transact(1, _data, _reply, 0);
            // readException must run before readString so that a remote failure is thrown here
            // instead of being misread as reply data.
            _reply.readException();
            id = _reply.readString();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }

        return id;
    }


    @Override
    public final boolean getEnabled(boolean flag)
            throws RemoteException
    {
        android.os.Parcel _data;
        android.os.Parcel _reply;
        _data = android.os.Parcel.obtain();
        _reply = android.os.Parcel.obtain();
        boolean enabled;
        try
        {
            _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Booleans cross the binder as ints, with true written as 1 and false as 0. The reply
            // is decoded the same way, so any nonzero int reads as true.
            _data.writeInt(flag ? 1 : 0);
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
            enabled = 0 != _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }

        return enabled;
    }

    private IBinder remote;
}
