/*
 * Decides whether a given ad or data SDK can be used in the running app, and remembers each answer
 * in a static tri-state flag so a platform is decided at most once per process. isPlatformSdkIn
 * first resolves a comma-separated allow-list. It reads the list from AppStart.cache and, when the
 * cache has no entry, from the manifest meta-data LOAD_ADS_PLATFORM through AdManager, then writes
 * it back to the cache. The list is split once into arrayList. For most platform names, a
 * non-empty list that omits the name yields false without loading anything; otherwise
 * isClassPresent looks for a marker class of that SDK by reflection.
 */
package com.prirara.lib.nads;

import android.text.TextUtils;

import com.prirara.lib.plugin.AppStart;
import com.prirara.lib.utils.DLog;

import java.util.ArrayList;

/**
 * Holds only static state and static methods. The flags are private, so once a platform is decided
 * here its answer stays fixed for as long as the class is loaded, even if the cached list changes
 * later.
 */
public class AdPlatform {


    // Detection state per platform: 0 = not checked yet, 1 = present, -1 = absent
    private static int fineAdBoostChecked = 0;
    /**
     * Like fineAdBoostChecked, this flag is decided by reflection alone, because the fine_data
     * branch never looks at the configured list.
     */
    private static int fineDataChecked = 0;
    /**
     * Shared by the "admob" and "adnative" names, so deciding either one decides both.
     */
    private static int admobChecked = 0;
    private static int facebookChecked = 0;
    private static int fbiddingChecked = 0;
    /**
     * Shared by "vungle" and "nvungle"; only "vungle" is looked up in the configured list.
     */
    private static int vungleChecked = 0;
    private static int unityAdsChecked = 0;
    private static int ironSourceChecked = 0;
    private static int chartboostChecked = 0;
    private static int inMobiChecked = 0;
    private static int fineBoostChecked = 0;
    private static int applovinChecked = 0;
    private static int smaatoChecked = 0;
    private static int toutiaoChecked = 0;

    /**
     * NAME_ADBOOST is a compile-time constant, so its value is usable here even though it is
     * declared on the next line. This field holds the hash of "fineadboost".
     */
    public static final int NAME_ADBOOST_HASH = AdPlatform.NAME_ADBOOST.hashCode();
    public static final String NAME_ADBOOST = "fineadboost";
    public static final String NAME_ADMOB = "admob";
    /**
     * Alias handled by the admob branch. Writing "adnative" in the configured list does not enable
     * it; only "admob" does.
     */
    public static final String NAME_ADNATIVE = "adnative";
    public static final String NAME_FACEBOOK = "facebook";
    /**
     * Decided by class presence only, with no list filter, the same as NAME_ADBOOST.
     */
    public static final String NAME_DATA = "fine_data";

    public static final String NAME_FBIDDING = "fbidding";



    public static final String NAME_VUNGLE = "vungle";
    /**
     * Alias of NAME_VUNGLE; the configured list must contain "vungle", not "nvungle", for either
     * name to pass the filter.
     */
    public static final String NAME_NVUNGLE = "nvungle";
    public static final String NAME_UNITY = "unityads";
    public static final String NAME_IRONSOURCE = "ironsrc";
    public static final String NAME_CHARTBOOST = "chartboost";
    public static final String NAME_INMOBI = "inmobi";

    public static final String NAME_FINEBOOST = "fineboost";
    public static final String NAME_APPLOVIN = "applovin";
    public static final String NAME_SMAATO = "smaato";
    public static final String NAME_TOUTIAO = "toutiao";








    /**
     * Last value read for the allow-list, refreshed at the start of every isPlatformSdkIn call.
     * The empty string means no list was configured, which turns the list filter off for every
     * platform.
     */
    private static String configuredPlatforms;

    /**
     * Entries of configuredPlatforms, filled only while the list is empty. Entries are kept
     * exactly as split, without trimming. For example, "admob, facebook" stores " facebook", so a
     * lookup for "facebook" misses it and that platform is treated as not listed.
     */
    public static ArrayList<String> arrayList = new ArrayList<String>();


    /**
     * Returns true when the named platform's SDK counts as available. Unknown names fall through
     * the switch and return false without touching any flag. A null name makes the String switch
     * throw NullPointerException, which the second catch logs before returning false. If reading
     * the configuration throws, the error is logged and the switch still runs with whatever
     * configuredPlatforms held before.
     */
    public static boolean isPlatformSdkIn(String name){
        //本地获取配置文件
        try{
            // The cache is read on every call, so a value stored under "load_ads_platform"
            // elsewhere is seen by later calls for platforms not yet decided. arrayList, however,
            // is not rebuilt once it holds entries.
            configuredPlatforms = AppStart.cache.getString("load_ads_platform");
            if(configuredPlatforms==null){
                // Only a null cache entry triggers the manifest lookup; a cached empty string
                // skips it.
                configuredPlatforms = AdManager.getInstance().getAppMetaData(AppStart.mApp, "LOAD_ADS_PLATFORM");
                if(configuredPlatforms==null){
                    // Storing an empty string rather than null means later calls find a cached
                    // value and do not read the manifest again.
                    configuredPlatforms = "";
                }
                AppStart.cache.put("load_ads_platform",configuredPlatforms);
            }

            // Emptiness is the trigger, so a configuration of "" leaves arrayList empty. This
            // block then runs again on each call and does nothing, because TextUtils.isEmpty
            // rejects the string.
            if(arrayList.isEmpty()){
                if(configuredPlatforms!=null&&!TextUtils.isEmpty(configuredPlatforms)){
                    // For example, "admob,unityads" gives two entries, "admob" and "unityads".
                    // String.split drops trailing empty strings, so "admob," yields just "admob".
                    String[] platforms = configuredPlatforms.split(",");
                    if(platforms!=null){
                        for(String platform:platforms){
                            arrayList.add(platform);
                        }
                    }
                }
            }

        }catch(Exception e){
            DLog.e(e);
        }


        try{
            // Each case follows one pattern. A flag of 0 means undecided, so the branch decides
            // and stores 1 or -1. Any nonzero flag is returned directly as flag==1, and no list or
            // class check runs again.
            switch (name){
                // fine_data skips the list filter entirely, so it is enabled whenever its class
                // can be loaded, whatever the configuration says.
                case AdPlatform.NAME_DATA :
                    if(fineDataChecked==0){
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: fine_data Start reflection detection.....");
                        }
                        if(fineDataChecked==0){
                            fineDataChecked = isClassPresent("com.prirara.lib.data.DataAgent")?1:-1;
                        }
                        return fineDataChecked==1;
                    }else{
                        return fineDataChecked==1;
                    }

                // Same handling as fine_data: there is no list check, only the reflection probe.
                case AdPlatform.NAME_ADBOOST :
                    if(fineAdBoostChecked==0){
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: fineadboost Start reflection detection.....");
                        }
                        if(fineAdBoostChecked==0){
                            fineAdBoostChecked = isClassPresent("com.prirara.lib.adboost.SelfAgent")?1:-1;
                        }
                        return fineAdBoostChecked==1;
                    }else{
                        return fineAdBoostChecked==1;
                    }

                //多列表检测
                case AdPlatform.NAME_ADMOB :
                // For "adnative" this branch still checks the list for "admob" and stores the
                // result into admobChecked.
                case AdPlatform.NAME_ADNATIVE :
                    if(admobChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_ADMOB)) {
                            // The filter applies only when a list was configured; with
                            // configuredPlatforms empty, every platform goes to the reflection
                            // probe. Example: with the list "facebook" and the name "admob",
                            // admobChecked becomes -1 and the call returns false without any class
                            // loading.
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: admob(adnative)  No reflection detection is required.....");
                                }
                                // Recording -1 makes later calls return false from the else branch
                                // without consulting the list again.
                                admobChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: admob(adnative)  Start reflection detection.....");
                        }
                        if(admobChecked==0){
                            // Being listed is not enough, because the class must also load. A list
                            // of "admob" in an app without the Google ads classes still gives -1
                            // and false.
                            admobChecked = isClassPresent("com.google.android.gms.ads.AdActivity")?1:-1;
                        }
                        return admobChecked==1;
                    }else{
                        return admobChecked==1;
                    }
                // Same pattern as admob, keyed on the single name "facebook".
                case AdPlatform.NAME_FACEBOOK:
                    if(facebookChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_FACEBOOK)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: facebook No reflection detection is required.....");
                                }
                                facebookChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: facebook Start reflection detection.....");
                        }
                        if(facebookChecked==0){
                            facebookChecked = isClassPresent("com.facebook.ads.Ad")?1:-1;
                        }
                        return facebookChecked==1;
                    }else{
                        return facebookChecked==1;
                    }

                // Decided separately from facebookChecked, with its own flag, its own list entry
                // "fbidding" and its own marker class. Listing "facebook" alone therefore filters
                // this one out whenever a list is configured.
                case AdPlatform.NAME_FBIDDING:
                    if(fbiddingChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_FBIDDING)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: fbidding No reflection detection is required.....");
                                }
                                fbiddingChecked = -1;
                                return false;
                            }
                        }

                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: fbidding Start reflection detection.....");
                        }
                        if(fbiddingChecked==0){
                            fbiddingChecked = isClassPresent("com.facebook.biddingkit.bidders.BidderWithNotifier")?1:-1;
                        }
                        return fbiddingChecked==1;
                    }else{
                        return fbiddingChecked==1;
                    }




                case AdPlatform.NAME_VUNGLE:
                case AdPlatform.NAME_NVUNGLE:
                    if(vungleChecked==0){
                        // Only "vungle" in the list lets either name through, and the result is
                        // stored once for both.
                        if(!arrayList.contains(AdPlatform.NAME_VUNGLE)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: vungle(nvungle) No reflection detection is required.....");
                                }
                                vungleChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: vungle(nvungle) Start reflection detection.....");
                        }
                        if(vungleChecked==0){
                            vungleChecked = isClassPresent("com.vungle.warren.Vungle")?1:-1;
                        }
                        return vungleChecked==1;
                    }else{
                        return vungleChecked==1;
                    }
                // The list key is "unityads", the same string as NAME_UNITY, and the probe class
                // is UnityAds.
                case AdPlatform.NAME_UNITY:
                    if(unityAdsChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_UNITY)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: unityads No reflection detection is required.....");
                                }
                                unityAdsChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: unityads Start reflection detection.....");
                        }
                        if(unityAdsChecked==0){
                            unityAdsChecked = isClassPresent("com.unity3d.ads.UnityAds")?1:-1;
                        }
                        return unityAdsChecked==1;
                    }else{
                        return unityAdsChecked==1;
                    }
                // The list key is "ironsrc". Presence is judged by a class in the adapters
                // package, so the result depends on that adapter being loadable, not only the core
                // SDK.
                case AdPlatform.NAME_IRONSOURCE:
                    if(ironSourceChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_IRONSOURCE)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: ironsrc No reflection detection is required.....");
                                }
                                ironSourceChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: ironsrc Start reflection detection.....");
                        }
                        if(ironSourceChecked==0){
                            ironSourceChecked = isClassPresent("com.ironsource.adapters.supersonicads.SupersonicConfig")?1:-1;
                        }
                        return ironSourceChecked==1;
                    }else{
                        return ironSourceChecked==1;
                    }
                // The list key is "chartboost", and the answer is cached in chartboostChecked
                // after the first call.
                case AdPlatform.NAME_CHARTBOOST:
                    if(chartboostChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_CHARTBOOST)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: chartboost No reflection detection is required.....");
                                }
                                chartboostChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: chartboost Start reflection detection.....");
                        }
                        if(chartboostChecked==0){
                            chartboostChecked = isClassPresent("com.chartboost.sdk.Chartboost")?1:-1;
                        }
                        return chartboostChecked==1;
                    }else{
                        return chartboostChecked==1;
                    }
                // The list key is "inmobi", and the answer is cached in inMobiChecked after the
                // first call.
                case AdPlatform.NAME_INMOBI:
                    if(inMobiChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_INMOBI)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: inmobi No reflection detection is required.....");
                                }
                                inMobiChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: inmobi Start reflection detection.....");
                        }
                        if(inMobiChecked==0){
                            inMobiChecked = isClassPresent("com.inmobi.sdk.InMobiSdk")?1:-1;
                        }
                        return inMobiChecked==1;
                    }else{
                        return inMobiChecked==1;
                    }

                // Unlike "fineadboost", which skips the list, "fineboost" is filtered by the
                // configured list before its class is probed.
                case AdPlatform.NAME_FINEBOOST:
                    if(fineBoostChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_FINEBOOST)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: fineboost No reflection detection is required.....");
                                }
                                fineBoostChecked = -1;
                                return false;
                            }
                        }

                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: fineboost Start reflection detection.....");
                        }
                        if(fineBoostChecked==0){
                            fineBoostChecked = isClassPresent("com.fineboost.ads.FineSdk")?1:-1;
                        }
                        return fineBoostChecked==1;
                    }else{
                        return fineBoostChecked==1;
                    }

                // The list key is "applovin", and the probe class is AppLovinSdk.
                case AdPlatform.NAME_APPLOVIN:
                    if(applovinChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_APPLOVIN)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: applovin No reflection detection is required.....");
                                }
                                applovinChecked = -1;
                                return false;
                            }
                        }

                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: applovin Start reflection detection.....");
                        }
                        if(applovinChecked==0){
                            applovinChecked = isClassPresent("com.applovin.sdk.AppLovinSdk")?1:-1;
                        }
                        return applovinChecked==1;
                    }else{
                        return applovinChecked==1;
                    }

                // The list key is "smaato", and the probe class is the core SmaatoSdk class.
                case AdPlatform.NAME_SMAATO:
                    if(smaatoChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_SMAATO)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: smaato No reflection detection is required.....");
                                }
                                smaatoChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: smaato Start reflection detection.....");
                        }
                        if(smaatoChecked==0){
                            smaatoChecked = isClassPresent("com.smaato.sdk.core.SmaatoSdk")?1:-1;
                        }
                        return smaatoChecked==1;
                    }else{
                        return smaatoChecked==1;
                    }

                // The list key is "toutiao", while the probe class lives under the bytedance
                // package. Only the key string matters to the list filter.
                case AdPlatform.NAME_TOUTIAO:
                    if(toutiaoChecked==0){
                        if(!arrayList.contains(AdPlatform.NAME_TOUTIAO)) {
                            if (configuredPlatforms != null && !configuredPlatforms.equals("")) {
                                if(DLog.isDebug()){
                                    DLog.d("AndroidManifest.xml There is no configuration required to detect the list in the file: toutiao No reflection detection is required.....");
                                }
                                toutiaoChecked = -1;
                                return false;
                            }
                        }
                        if(DLog.isDebug()){
                            DLog.d("AndroidManifest.xml There is no need to detect that the list is not configured in the file: toutiao Start reflection detection.....");
                        }
                        if(toutiaoChecked==0){
                            toutiaoChecked = isClassPresent("com.bytedance.sdk.openadsdk.TTAdSdk")?1:-1;
                        }
                        return toutiaoChecked==1;
                    }else{
                        return toutiaoChecked==1;
                    }
            }
        }catch (Exception e){
            // Catches exceptions thrown inside the switch, such as the NullPointerException from a
            // null name. The call then ends with false, and no flag is set by the failing step.
            DLog.e(e);
        }

        // Result for names that match no case and for calls whose switch threw.
        return false;
    }



    /**
     * Class.forName(String) loads the class through the caller's class loader and also initializes
     * it, so the probed SDK class's static initializers run during the first probe.
     */
    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException maps to false. Linkage failures such as
            // NoClassDefFoundError are Errors, so neither this catch nor the Exception catches in
            // isPlatformSdkIn stop them, and the platform's flag stays 0.
            return false;
        }
    }




}
