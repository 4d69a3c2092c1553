/*
 * Holds one shared transparent FrameLayout that play icon adapters draw into. getInstance creates
 * the singleton lazily, and onCreate must run first, because mFrameLayout stays null until then.
 */
package com.prirara.lib.nads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirara.lib.plugin.AppStart;

public class PlayIconManager {

    private static PlayIconManager instance;
    public FrameLayout mFrameLayout;

    private PlayIconManager(){
    }

    public static PlayIconManager getInstance() {
        if (instance == null) {
            instance = new PlayIconManager();
        }
        return instance;
    }

    /**
     * Each call builds a new wrap-content layout on the application context, adds it to the
     * activity's content and replaces the reference in mFrameLayout.
     */
    public void onCreate(Activity activity) {
        mFrameLayout = new FrameLayout(AppStart.mApp);
        mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(mFrameLayout, layoutParams);
    }

}
