/*
 * Tests two AppUtils calls and what they need from the manifest. Installing an APK must go through
 * the FileProvider. A last known network location must be posted to the stub AppServer.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;
import testsupport.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What AppUtils' public calls need from the manifest: the FileProvider and the location permission. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsManifestTest {
    /**
     * The Robolectric application, fetched again for each test after the singletons are reset.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void installHandsTheApkToTheInstallerThroughTheFileProvider() throws Exception {
        File apk = new File(app.getFilesDir(), "update.apk");
        // Creates an empty file so the path exists; its content plays no part in the test.
        new FileOutputStream(apk).close();
        AppUtils.install(apk.getAbsolutePath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The APK must be handed over as a content URI under the app's fileprovider authority, not
        // as a file path.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.bravafen.jucent.fileprovider", intent.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The upper-case extension ".PDF" must still map to application/pdf.
        assertEquals("application/pdf", AppUtils.getMimeType(new File("Report.PDF")));
    }

    @Test
    public void lastKnownNetworkLocationIsPostedToTheServer() throws Exception {
        // The server is started here rather than in setUp because only this test uses it; the
        // finally block stops it even if an assertion fails.
        AppServer server = AppServer.start();
        try {
            // Grants coarse location, enables the network provider and plants a last known
            // location, so the call has something to read.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLatitude(30.5);
            location.setLongitude(114.25);
            shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
            AppUtils.requestLastKnownLocation();
            // The upload completes asynchronously, so the test polls until exactly one location
            // has been recorded.
            assertTrue(TestSupport.waitFor(() -> server.locations.size() == 1));
            // The coordinates arrive as strings, in the same form as the doubles set above.
            assertEquals("30.5", server.locations.get(0).get("latitude"));
            assertEquals("114.25", server.locations.get(0).get("longitude"));
        } finally {
            server.stop();
        }
    }
}
