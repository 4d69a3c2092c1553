package com.google.android.gms.ads;

/** Marker class only: stands for an SDK that is in the app, for AdPlatform's tests. */
public class AdActivity {
}
