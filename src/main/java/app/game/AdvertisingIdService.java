/*
 * Binder interface for two remote calls, an id string and an enabled flag, each of which can throw
 * RemoteException.
 */
package app.game;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface
{

    public abstract boolean getEnabled(boolean flag)
            throws RemoteException;

    public abstract String getId()
            throws RemoteException;
}
