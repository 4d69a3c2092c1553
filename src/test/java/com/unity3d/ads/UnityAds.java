package com.unity3d.ads;

/** Marker class only: stands for an SDK that is in the app, for AdPlatform's tests. */
public class UnityAds {
}
