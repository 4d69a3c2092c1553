/*
 * Checks that the application Robolectric builds from the manifest is an MSDKApplication, and that
 * it is the very object the SDK holds in AppStart.mApp.
 */
package magic.android.sdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prirara.lib.plugin.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MSDKApplicationTest {

    @Test
    public void appStartsFromManifestAndIsKnownToTheSdk() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MSDKApplication);
        assertSame(app, AppStart.mApp);
    }
}
