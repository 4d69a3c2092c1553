/*
 * Application subclass that sets up MultiDex when the base context is attached, before onCreate.
 */
package magic.android.sdk;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.prirara.lib.BaseApplication;

public class MSDKApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, because MultiDex.install needs the attached base
        // context.
        MultiDex.install(this);
    }
}
