/*
 * Finds the installed instant platform package for the device type, caches its name, and reads the
 * integer meta-data values api_level, platformVersion and biz_version from it. Each reader
 * resolves the package through getPackageName and returns -1 when the entry is missing, is not an
 * Integer, or the lookup throws. The encoders join three such values into a URL-encoded string,
 * and the min checks compare a URL's min query parameter against platformVersion.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.device.DeviceType;

public class VersionUtil {

    /**
     * Built once at class load from getVendorPrefix; these are the second choices that
     * findInstantPackage tries.
     */
    public static String instantPackage = "com." + getVendorPrefix() + ".instant.platform";
    public static String instantTvPackage = "com." + getVendorPrefix() + ".instant.platform.tv";

    /**
     * Volatile cache of the resolved package. An empty result is not treated as cached, so every
     * call repeats the lookup until a package is found.
     */
    public static volatile String cachedPackageName;


    public static String getVersionName() {
        return "1.4.0_22030b1_230523";
    }

    /**
     * The order is apiLevel/platformVersion/bizVersion: 1040, 1100 and 3 give 1040/1100/3, encoded
     * as 1040%2F1100%2F3. A missing package, or any value of -1, yields the string -1.
     */
    public static String getEncodedVersion(Context context) {
        if (!hasPackage(context)) {
            return "-1";
        }
        int platformVersion = VersionUtil.getPlatformVersion(context);
        int apiLevel = VersionUtil.getApiLevel(context);
        int bizVersion = VersionUtil.getBizVersion(context);
        if (platformVersion == -1 || apiLevel == -1 || bizVersion == -1) {
            return "-1";
        }
        String s = apiLevel + "/" + platformVersion + "/" + bizVersion;
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * An unreadable platform version is -1, so this is false for any expected version of zero or
     * more.
     */
    public static boolean isVersionAtLeast(Context context, int expectedVersion) {
        return getPlatformVersion(context) >= expectedVersion;
    }

    /**
     * For ?min=1200 the result is true only when platformVersion is at least 1200. Values below
     * 100, a missing min, or a non-numeric min (which is logged) all give false.
     */
    public static boolean isMinVersionMet(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String min = uri.getQueryParameter("min");
                if (!TextUtils.isEmpty(min)) {
                    try {
                        int expectedVersion = Integer.parseInt(min);
                        return expectedVersion >= 100 && isVersionAtLeast(context, expectedVersion);
                    } catch (NumberFormatException e) {
                        Logger.logError("VersionUtil", e);
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasPackage(Context context) {
        return !TextUtils.isEmpty(getPackageName(context));
    }

    public static String getVendorPrefix(){
        return TextCodec.decode("bmVhcm1l");
    }

    /**
     * The contains check matches min anywhere in the URL, for example a path with admin. Such URLs
     * pass when the parsed min parameter is empty, and otherwise only when isMinVersionMet holds;
     * URLs without the substring always pass.
     */
    public static boolean isUrlAllowed(Context context, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("min")) {
            Uri uri = Uri.parse(url);
            return uri != null && (TextUtils.isEmpty(uri.getQueryParameter("min")) || VersionUtil.isMinVersionMet(context, url));
        } else {
            return true;
        }
    }

    /**
     * Only NameNotFoundException is caught and turned into -1; other exceptions from the lookup
     * propagate.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(context), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("VersionUtil", e);
        }
        return -1;
    }


    public static String getPackageName(Context context ) {

        if (!TextUtils.isEmpty(cachedPackageName)){
            return cachedPackageName;
        }
        cachedPackageName = findInstantPackage(context);
        return cachedPackageName;
    }

    // First four digits of the "api_level" meta-data value
    public static int getApiLevelPrefix(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            Object apiLevel = null;
            if (applicationInfo != null) {
                apiLevel = applicationInfo.metaData.get("api_level");
                if (apiLevel != null && apiLevel instanceof Integer) {
                    return Integer.parseInt(String.valueOf(apiLevel).substring(0, 4));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Same layout as getEncodedVersion with the prefix in the middle: api level 10401, prefix 1040
     * and biz 3 give 10401/1040/3 before encoding.
     */
    public static String getEncodedApiVersion(Context context) {
        int prefix = getApiLevelPrefix(context);
        int apiLevel = getApiLevel(context);
        int bizVersion = getBizVersion(context);
        if (prefix == -1 || apiLevel == -1 || bizVersion == -1) {
            return "-1";
        }
        String s = apiLevel + "/" + prefix + "/" + bizVersion;
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Only an Integer value counts, so a string entry gives -1. A missing meta-data bundle throws
     * inside the try and also ends at -1.
     */
    public static int getApiLevel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Object apiLevel = applicationInfo.metaData.get("api_level");
                if (apiLevel != null && apiLevel instanceof Integer) {
                    return (Integer) apiLevel;
                }
            }
        } catch (Exception e) {
            Logger.logError("VersionUtil", e);
        }
        return -1;
    }

    public static int getPlatformVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Object platformVersion = applicationInfo.metaData.get("platformVersion");
                if (platformVersion != null && platformVersion instanceof Integer) {
                    return (Integer) platformVersion;
                }
            }
        } catch (Exception e) {
            Logger.logError("VersionUtil", e);
        }
        return -1;
    }

    public static int getBizVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Object bizVersion = applicationInfo.metaData.get("biz_version");
                if (bizVersion != null && bizVersion instanceof Integer) {
                    return (Integer) bizVersion;
                }
            }
        } catch (Exception e) {
            Logger.logError("VersionUtil", e);
        }
        return -1;
    }

    // Picks the installed instant platform package for this device type, or "" if none
    public static String findInstantPackage(Context context) {
        String instantPackage ;
        if (DeviceType.isPhone()){
             instantPackage = "com.oplus.instant.platform";
            if (isPackageInstalled(context, instantPackage)){
                return instantPackage;
            }
            if (isPackageInstalled( context, VersionUtil.instantPackage)){
                return VersionUtil.instantPackage;
            }
        }else if (DeviceType.isTv()){
            instantPackage = "com.oplus.instant.platform.tv";

            if (isPackageInstalled(context, instantPackage)){
                return instantPackage;
            }
            if (isPackageInstalled( context, VersionUtil.instantTvPackage)){
                return VersionUtil.instantTvPackage;
            }
        }

        return "";

    }

    /**
     * Any failure, including a package that is not installed, goes to Logger.logError, whose
     * output path is empty, and the method reports false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return applicationInfo != null;
        } catch (Exception e) {
            Logger.logError("VersionUtil", e);
            return false;
        }

    }


}
