/*
 * Receives Binder transactions in one of two modes, chosen by which constructor ran. The
 * descriptor constructor sets mode 1 and registers the interface, and the no-argument constructor
 * sets mode 0. In both modes, onTransact first sends codes above 16777215 to Binder's own handling
 * and checks the interface token for the rest. Mode 0 then decodes the incoming parcels itself and
 * posts only code 8 on to a handler. Mode 1 hands every call to handleTransaction, which
 * subclasses override.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class AuthServiceStub extends Binder implements IInterface {

    /**
     * Selects the onTransact branch: 0 means the built-in decoding below, and any other value
     * means handleTransaction. Each constructor sets it once.
     */
    public final int transactionMode;

    /**
     * attachInterface registers this object under the descriptor. A local queryLocalInterface
     * lookup for that descriptor then returns it, and getInterfaceDescriptor supplies it for the
     * token check in onTransact.
     */
    public AuthServiceStub(String interfaceDescriptor) {
        this.transactionMode = 1;
        attachInterface(this, interfaceDescriptor);
    }

    /**
     * Returns this object itself, since the stub is its own binder.
     */
    @Override
    public final IBinder asBinder() {
        int mode = transactionMode;
        return this;
    }

    /**
     * Hook for mode 1. The default claims no codes, so onTransact reports every call as unhandled
     * until a subclass overrides this.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (transactionMode) {
            case 0: {
                // Codes above 16777215 lie outside the user call range and go to Binder's handler
                // first. Only a false result falls through to the switch, and it does so without
                // the interface check.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                // Mode 0 needs this object to be a SignInCallbackStub; any other subclass built
                // with the no-argument constructor fails here with ClassCastException.
                SignInCallbackStub service = (SignInCallbackStub) this;
                switch (code) {
                    case 3: {
                        // Each case reads its arguments in the order the caller wrote them, then
                        // enforceNoDataAvail checks that nothing is left unread. Every case except
                        // 8 reads its values and drops them.
                        ConnectionResult result = (ConnectionResult) ParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
                        IntentRecord intentRecord = (IntentRecord) ParcelUtils.readParcelable(data, IntentRecord.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 8: {
                        ApiResultHolder holder = (ApiResultHolder) ParcelUtils.readParcelable(data, ApiResultHolder.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        // Code 8 is the only case that acts: the result holder goes, with tag 15
                        // and this service, into a runnable posted to service.handler rather than
                        // handled inline.
                        DispatchRunnable task = new DispatchRunnable(15, service, holder);
                        service.handler.post(task);
                        break;
                    }
                    case 9: {
                        NamedStringList list = (NamedStringList) ParcelUtils.readParcelable(data, NamedStringList.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    // Unknown codes return false before anything is written to the reply.
                    default:
                        return false;
                }
                // Reached only after a known case has run, so the reply carries just the
                // no-exception header.
                reply.writeNoException();
                return true;
            }
            default: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            }
        }
    }

    /**
     * Selects mode 0 and attaches no interface descriptor.
     */
    public AuthServiceStub() {
        this.transactionMode = 0;
    }
}
