/*
 * Tests fetching the App Set ID against a fake Play services binder under Robolectric. Each test
 * installs a Play services package of a chosen version and, where the service path applies, maps
 * the bind intent to a FakeService. fetchAppSetId then sends a transaction carrying the caller's
 * package and a callback binder, and the fake answers through that callback with a status and an
 * id parcel. The cases are a successful answer, a failing status turned into ApiException, and an
 * older version that falls back to a stored app-scoped id.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appsetid.AppSetIdInfo;
import appsetid.AppSetIdParcel;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {
    private Application app;

    /** A fake Play services App Set service: answers call 1 through the callback binder it receives. */
    static final class FakeService extends Binder {
        /**
         * The status code the fake reports. 0 means success and carries no message; any other code
         * carries "failed".
         */
        final int statusCode;
        /**
         * Recorded so a test can check which package the provider sent.
         */
        String callerPackage;

        FakeService(int statusCode) {
            this.statusCode = statusCode;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            data.readInt();
            callerPackage = data.readString();
            IBinder callback = data.readStrongBinder();
            Parcel out = Parcel.obtain();
            out.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
            // Each parcelable is preceded by 1, the marker AIDL-style parcels write before a
            // non-null object, so both the Status and the id parcel are read as present.
            out.writeInt(1);
            new Status(statusCode, statusCode == 0 ? null : "failed").writeToParcel(out, 0);
            out.writeInt(1);
            new AppSetIdParcel("dev-scoped-id", AppSetIdInfo.SCOPE_DEVELOPER).writeToParcel(out, 0);
            // Rewinds so the receiving side reads from the start.
            out.setDataPosition(0);
            try {
                // Calls method 1 on the callback one-way, so no reply parcel is needed.
                callback.transact(1, out, null, IBinder.FLAG_ONEWAY);
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                // The outgoing parcel is recycled whether or not transact threw.
                out.recycle();
            }
            return true;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the stored instance makes each test, and the second fetch in the fallback test,
        // read through a new storage object.
        AppSetStorage.instance = null;
    }

    private void installPlayServices(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // The long version code is what decides between the service path and the fallback.
        info.setLongVersionCode(version);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private FakeService bindService(int statusCode) {
        FakeService service = new FakeService(statusCode);
        // Only an intent with this action and package is answered, and the bind hands back the
        // fake as the service binder.
        Intent intent = new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AppSetService"), service);
        return service;
    }

    private Task<AppSetIdInfo> fetch() {
        Task<AppSetIdInfo> task = new AppSetIdProvider(app).fetchAppSetId();
        // Idling the main looper runs the bind and the callback, so the task must be complete
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task;
    }

    @Test
    public void fetchesIdAndScopeFromTheService() {
        installPlayServices(212800000);
        FakeService service = bindService(0);

        Task<AppSetIdInfo> task = fetch();

        assertTrue(task.isSuccessful());
        assertEquals("dev-scoped-id", task.getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, task.getResult().getScope());
        assertEquals(app.getPackageName(), service.callerPackage);
    }

    @Test
    public void failedServiceStatusFailsTheTask() {
        installPlayServices(212800000);
        bindService(8);

        Task<AppSetIdInfo> task = fetch();

        assertEquals(8, ((ApiException) task.getException()).getStatusCode());
    }

    @Test
    public void tooOldOrMissingPlayServicesFallsBackToOneStoredAppScopedId() {
        // One below 212800000, the version at which the service is used. No service is bound here,
        // so an attempt to use it would fail.
        installPlayServices(212799999);

        Task<AppSetIdInfo> first = fetch();
        // A new storage instance must read back the id saved by the first fetch, so both results
        // share one id.
        AppSetStorage.instance = null;
        Task<AppSetIdInfo> second = fetch();

        assertTrue(first.isSuccessful());
        assertNotNull(first.getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getResult().getScope());
        assertEquals(first.getResult().getId(), second.getResult().getId());
    }
}
