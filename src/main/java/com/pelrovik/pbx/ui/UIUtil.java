/*
 * Static helpers used by screens: a network check with an optional dialog, layout and tint
 * adjustments, dp and sp to pixel conversion, short count and date labels, and text parsing for
 * links, dates and version strings. Nothing is shared between the methods. Each one works only on
 * its arguments and the Android resources or services they reach. Several methods read Android
 * resources, so they need a live Context, Activity or attached Fragment.
 */
package com.pelrovik.pbx.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.TimeUtil;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UIUtil {

    /*
     *@brief Judge whether connects to network or not
     *@param fragment
     *@return boolean
     */
    public static boolean IsNetworkConnected(Fragment fragment, boolean sw) {
        // Stays false when the fragment is null or there is no active network; otherwise
        // NetworkInfo.isAvailable decides the result.
        boolean isConnected = false;
        if (fragment != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    fragment.getContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkEnv = connectivityManager
                    .getActiveNetworkInfo();
            if (networkEnv != null) {
                isConnected = networkEnv
                        .isAvailable();
            }
        }

        // Only when sw is true does a failed check also show a fixed message dialog for 2000 ms
        // over the fragment's view.
        if (!isConnected) {
            if (sw && fragment != null) {
                CommonUtil.showMessageDialog("\u7f51\u7edc\u65e0\u6cd5\u94fe\u63a5", 3, 2000L, fragment.getView(),fragment.getContext());
            }
        }
        return isConnected;
    }

    /**
     * Takes back the top margin a list row gets while it is the first row, once its recycled
     * holder shows another row.
     */
    public static void clearTopMargin(View row) {
        // Assumes the row's layout params support margins. It writes them back only when a top
        // margin is set, so rows already at zero skip setLayoutParams and the layout request it
        // triggers.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
        if (params.topMargin != 0) {
            params.topMargin = 0;
            row.setLayoutParams(params);
        }
    }

    public static void setBannerLayout(Banner banner, Activity activity) {

        // The cast requires the banner to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Rounds the margin dimension, already in pixels, up to a whole pixel.
        int marginW = (int) Math.ceil(activity.getResources().getDimension(R.dimen.global_page_margin));
        int marginWInPx = marginW;
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Real metrics give the full physical display width, including any system decoration area.
        d.getRealMetrics(realMetrics);
        // Height is the width left after both side margins times 0.28125. For example, 1080 px
        // wide with 32 px margins gives (1080 - 64) * 0.28125 = 285.75, stored as 285.
        params.height = (int) ((realMetrics.widthPixels - (marginWInPx * 2)) * 0.28125);
        banner.setLayoutParams(params);
    }


    public static void setImageViewColor(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        // Mutating first gives this view its own drawable state, so tinting it does not recolor
        // other views that share the same image resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        // color is a color resource ID, resolved here, not a packed ARGB value.
        ColorStateList colorStateList = ColorStateList.valueOf(imageView.getResources().getColor(color));
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        imageView.setImageDrawable(wrappedDrawable);
    }

    public static String getSimpleString(int number) {

        StringBuilder sb = new StringBuilder();

        // Digits below the first decimal are cut off, not rounded. For example, 12345 gives
        // remainder 2 and returns "1.2W", 10000 returns "1W", 1999 returns "1.9K", and anything
        // below 1000, negatives included, is printed unchanged.
        if (number >= 10000) {
            int remainder = ((number - ((number / 10000) * 10000)) / 1000);
            if (remainder != 0) {
                sb.append(String.valueOf(number / 10000)).append(".").append(String.valueOf(remainder)).append("W");
            } else {
                sb.append(String.valueOf(number / 10000)).append("W");
            }
        } else if (number >= 1000) {
            int remainder = ((number - ((number / 1000) * 1000)) / 100);
            if (remainder != 0) {
                sb.append(String.valueOf(number / 1000)).append(".").append(String.valueOf(remainder)).append("K");
            } else {
                sb.append(String.valueOf(number / 1000)).append("K");
            }
        } else {
            sb.append(String.valueOf(number));
        }

        return sb.toString();
    }

    public static void emptyFailTip(String message,View view, Context context){
        // Uses the same dialog type and 2000 ms duration as the network failure tip.
        CommonUtil.showMessageDialog(message, 3, 2000L, view,context);
    }

    public static String getTimeString(String timeString,Context context) {

        // The input must be in "yyyy-MM-dd HH:mm:ss" form. The date and year parts are reduced to
        // strings so that they can be compared with the current day, the previous day and the
        // current year.
        String targetTimeString = TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss", timeString, "yyyy-MM-dd");
        String yearString = TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"yyyy");
        long currentTime = TimeUtil.getTimeLong();
        String currentTimeString = TimeUtil.getTimeString(currentTime, "yyyy-MM-dd");
        // The previous day is found by subtracting 86,400,000 ms from now and formatting the
        // result as a date.
        String yesterdayTimeString = TimeUtil.getTimeString(currentTime - 24 * 3600 * 1000, "yyyy-MM-dd");
        String currentYearString = TimeUtil.getTimeString(currentTime,"yyyy");

        // For example, a time today returns the localized today word plus "14:05", yesterday
        // returns the yesterday word plus the time, an earlier day this year returns "MM-dd", and
        // any other year returns the full date.
        if (targetTimeString.equals(currentTimeString)) {
            return context.getResources().getString(R.string.today_string) + " " + TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"HH:mm");
        } else if (targetTimeString.equals(yesterdayTimeString)) {
            return context.getResources().getString(R.string.yesterday_string) + " " + TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"HH:mm");
        } else if(yearString.equals(currentYearString)) {
            return TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"MM-dd");
        }else{
            return TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"yyyy-MM-dd");
        }
    }

    public static String getDateString(String timeString){
        return TimeUtil.getTimeLocalString("yyyy-MM-dd HH:mm:ss",timeString,"yyyy-MM-dd");
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float convertDpToPixel(float dp, Context context) {
        // A null context yields 0 instead of a conversion.
        if (context == null) {
            return 0f;
        }
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 10 dp at density 2.75 gives 27.5 px, unrounded.
        return dp * metrics.density;
    }

    /**
     * This method converts sp unit to pixels, depending on device density.
     *
     * @param sp      A value in sp (scale-independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to sp depending on device density
     */
    public static float convertSPToPixel(float sp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity also includes the user's font size setting, so the result can differ from
        // the dp conversion.
        return sp * metrics.scaledDensity;
    }

    /**
     * Converts DP to pixels
     *
     * @param dp The DP value that needs converting
     * @return The pixel value
     */
    public static int dp2px(@Nullable Context context, float dp) {
        // A null context yields 0, the same as convertDpToPixel.
        if (context == null) {
            return 0;
        }
        float scale = (context.getResources().getDisplayMetrics()).density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 11 dp at density 1.5 gives 16.5 + 0.5, which becomes 17.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Converts SP to pixels
     *
     * @param sp The SP value that needs converting
     * @return The pixel value
     */
    public static int sp2px(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds like dp2px but has no null check on context.
        return (int) (sp * scale + 0.5f);
    }

    /*
     *@brief Percent-encode the reserved characters of the input url
     *@param url
     *@return String
     */
    public static String encodeUrl(String url){
        // Replaces each listed character one after another. Percent itself is not in the list, so
        // the "%" signs inserted by earlier steps are never encoded again. Characters such as "/",
        // ":" and "." are left as they are.
        return url.replace("!", "%21")
                .replace("#", "%23")
                .replace("$", "%24")
                .replace("&", "%26")
                .replace("'", "%27")
                .replace("(", "%28")
                .replace(")", "%29")
                .replace("*", "%2A")
                .replace("+", "%2B")
                .replace(",", "%2C")
                .replace("-", "%2D")
                .replace(";", "%3B")
                .replace("=", "%3D")
                .replace("?", "%3F")
                .replace("@", "%40")
                .replace("_", "%5F")
                .replace("~", "%7E");

    }

    public static Date StringToDate(String date){
        // Parses with the device's default time zone. A string that does not start with a
        // "yyyy-MM-dd" date makes parse throw, and that exception is rethrown unchecked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date out = null;
        try {
            out = sdf.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    public static boolean HasUrl(String comment){
        int id1 = comment.indexOf("https");

        if(id1 != -1){
            // The -1 limit keeps empty trailing pieces, so index 1 exists whenever "https" was
            // found.
            String link = comment.split("https", -1)[1];
            int id2 = link.indexOf(" ");
            if(id2 != -1){
                return true;
            }else{
                return false;
            }

        }else{
            return false;
        }

    }

    public static String getUrl(String comment){
        return "https" + comment.split("https")[1].split(" ")[0];
    }

    /**
     * 获取当前程序的版本名
     */
    public static String getVersion(Context context) {
        // Returns an empty string when the manifest gives no version name or the package lookup
        // throws; the exception is logged, not rethrown.
        String versionName = "";
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
            if(versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static int compareVersion(String localVersion, String remoteVersion) {

        // Splits on literal dots; the backslashes stop split from treating the dot as a regex
        // wildcard.
        String[] localVersionArray = localVersion.split("\\.");
        String[] remoteVersionArray = remoteVersion.split("\\.");

        // Holds the longer of the two part counts, and both lists are padded with "0" to that
        // length.
        int minLength = Math.max(localVersionArray.length, remoteVersionArray.length);
        List<String> localVersionList = new ArrayList();
        List<String> remoteVersionList = new ArrayList<String>();

        for (int i = 0; i < localVersionArray.length; i++) {
            localVersionList.add(localVersionArray[i]);
        }

        for (int i = 0; i < remoteVersionArray.length; i++) {
            remoteVersionList.add(remoteVersionArray[i]);
        }


        while(localVersionList.size()<minLength){
            localVersionList.add("0");
        }

        while(remoteVersionList.size()<minLength){
            remoteVersionList.add("0");
        }


        // Compares parts as integers from left to right and returns at the first difference: 1 if
        // local is newer, -1 if remote is newer. For example, "1.2" against "1.2.1" is padded to
        // 1.2.0 and returns -1. A non-numeric part makes parseInt throw.
        for(int i=0;i<minLength;i++){
            int localDiffVersion = Integer.parseInt(localVersionList.get(i));
            int remoteDiffVersion = Integer.parseInt(remoteVersionList.get(i));
            if(localDiffVersion>remoteDiffVersion){
                return 1;
            }else if(localDiffVersion<remoteDiffVersion){
                return -1;
            }
        }


        return 0;
    }
}
