/*
 * Runs the SDK's public calls in a game's order and prints each result rather than asserting it.
 * The steps are the platform checks, a rewarded video load and show, an empty ad id, and then a
 * play icon shown and hidden in a fresh activity.
 */
package magic.android.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.prirara.lib.nads.AdPlatform;
import com.prirara.lib.nads.ad.RecordingListener;
import com.prirara.lib.nads.ad.sen.SenPlayIcon;
import com.prirara.lib.nads.ad.sen.SenVideo;
import com.prirara.lib.nads.manager.PlayIconManager;
import com.prirara.lib.plugin.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README example: the app as Robolectric starts it from the manifest, and a game's activity
 * calling each part of the SDK. Run with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        System.out.println("app: " + AppStart.mApp.getClass().getName());

        // Fills the same cache key that AdPlatform fills from the manifest when it is empty.
        // Chartboost is left out of this list.
        AppStart.cache.put("load_ads_platform", "facebook,vungle");
        for (String name : new String[]{AdPlatform.NAME_FACEBOOK, AdPlatform.NAME_VUNGLE, AdPlatform.NAME_CHARTBOOST}) {
            System.out.println("platform " + name + " in app: " + AdPlatform.isPlatformSdkIn(name));
        }

        RecordingListener videoListener = new RecordingListener();
        SenVideo video = videoListener.handTo(new SenVideo(), "video_level_end");
        video.loadAd();
        System.out.println("video loaded: " + videoListener.calls + ", ready: " + video.isReady());
        videoListener.calls.clear();
        video.show("level_end");
        System.out.println("video shown: " + videoListener.calls + ", ready: " + video.isReady());
        RecordingListener emptyListener = new RecordingListener();
        // An empty ad id has no SEN placement, so this prints onAdStartLoad and then onAdNoFound,
        // as SenVideoTest expects.
        emptyListener.handTo(new SenVideo(), "").loadAd();
        System.out.println("video with empty adId: " + emptyListener.calls);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate is run on the activity before mFrameLayout is read, which is the same order
        // SenPlayIconTest uses.
        PlayIconManager.getInstance().onCreate(activity);
        FrameLayout container = PlayIconManager.getInstance().mFrameLayout;
        System.out.println("icon container children: " + container.getChildCount());
        RecordingListener iconListener = new RecordingListener();
        SenPlayIcon icon = iconListener.handTo(new SenPlayIcon(), "icon_home");
        icon.loadAd();
        System.out.println("icon loaded: " + iconListener.calls + ", ready: " + icon.isReady());
        // Draws a 48-pixel square at left 10 and top 20, so the container's child count goes up by
        // one, and hiding the icon takes it off again.
        icon.show(activity, 10, 20, 0, 0, 0, 0, 48, "home");
        System.out.println("icon shown, container children: " + container.getChildCount());
        icon.hidePlayIconAd(activity);
        System.out.println("icon hidden, container children: " + container.getChildCount() + ", calls: " + iconListener.calls);
    }
}
