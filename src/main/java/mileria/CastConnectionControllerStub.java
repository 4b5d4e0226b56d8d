/*
 * Server side of a connection-controller binder interface. dispatchTransaction reads each call's
 * arguments, checks that nothing follows them, and forwards the work to the session held by the
 * CastConnectionControllerImpl subclass. Codes 1 to 3 build TaskApiCalls on the session's cast
 * client, code 4 reports a connection event, and code 5 returns a fixed number.
 */
package mileria;

import android.os.Parcel;

import api.internal.TaskApiCall;
import app.cast.BaseStub;
import app.cast.ParcelHelper;
import cast.client.CastClientImpl;
import cast.client.ChannelRequestHandler;
import cast.client.LaunchOptions;
import cast.client.LaunchRequestCall;
import cast.launch.LaunchApplicationCall;

public abstract class CastConnectionControllerStub
        extends BaseStub implements CastConnectionController {

    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes 1 to 4 cast this to CastConnectionControllerImpl, so any other concrete subclass
        // throws ClassCastException on them.
        switch (code) {
            case 1:
                String destinationId = data.readString();
                String castMessage = data.readString();
                // The trailing-data check runs after every argument is read and before any work
                // starts, so the read order must match the caller's write order.
                ParcelHelper.enforceNoDataAvail(data);

                CastConnectionControllerImpl pendingResult = (CastConnectionControllerImpl) this;
                CastClientImpl client = pendingResult.session.castClient;
                // With no cast client, or one that is not connected, the request is dropped, yet
                // the caller still gets a normal empty reply.
                if (client != null && client.isConnected())
                {
                    CastClientImpl client1 = pendingResult.session.castClient;
                    TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
                    builder.execute = new LaunchRequestCall(client1, destinationId, castMessage);
                    builder.methodKey = 8407;
                    // JoinResultListener is attached to the task returned for key 8407 and reports
                    // to the same impl.
                    client1.e(1, builder.build()).addOnCompleteListener(new JoinResultListener(pendingResult));
                }
                reply.writeNoException();
                return true;
            case 2:
                String messageType = data.readString();
                LaunchOptions launchOptions = (LaunchOptions) ParcelHelper.createParcelable(data, LaunchOptions.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                CastConnectionControllerImpl result = (CastConnectionControllerImpl) this;

                CastClientImpl client2 = result.session.castClient;
                if (client2 != null && client2.isConnected()) {
                    CastClientImpl client3 = result.session.castClient;
                    TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
                    builder.execute = new LaunchApplicationCall(client3, messageType, launchOptions);
                    builder.methodKey = 8406;
                    // The same pattern as code 1, with key 8406 and LaunchResultListener observing
                    // the outcome.
                    client3.e(1, builder.build()).addOnCompleteListener(new LaunchResultListener(result));
                }
                reply.writeNoException();
                return true;
            case 3:
                String requestId = data.readString();

                ParcelHelper.enforceNoDataAvail(data);
                CastConnectionControllerImpl result1 = (CastConnectionControllerImpl) this;
                CastClientImpl client4 = result1.session.castClient;
                if (client4 != null && client4.isConnected())
                {
                    com.google.android.gms.common.api.GoogleApi client5 = result1.session.castClient;
                    TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
                    builder.execute = new ChannelRequestHandler(client5, requestId);
                    builder.methodKey = 8409;
                    // Unlike codes 1 and 2, this call goes to d rather than e, and no listener
                    // observes its outcome.
                    client5.d(builder.build());
                }
                reply.writeNoException();
                return true;
            case 4:
                int eventType = data.readInt();
                ParcelHelper.enforceNoDataAvail(data);
                // The int reaches CastSession.onConnectionEvent without the connected check that
                // codes 1 to 3 use.
                CastSession.onConnectionEvent(((CastConnectionControllerImpl) this).session, eventType);
                reply.writeNoException();
                return true;
            case 5:
                // The exception header must come before the int, because the caller reads them in
                // that order.
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            default:
                return false;
        }
    }
}
