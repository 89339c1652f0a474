// Minimal type for the Play services binder proxy copied into app/binder/RemoteProxy.java.
package app.binder;

import android.os.IInterface;

/** A remote service reached through a binder. */
public interface RemoteService extends IInterface {
}
