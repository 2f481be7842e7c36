package com.pelrovik.pbx.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.LoginBottomSheetDialogNotFromMainPage;
import com.pelrovik.pbx.ui.common.LoginStatus;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.LikeItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.message.LikeChildActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static helpers shared by the screens: the request waiting dialog, the timed message dialog,
 * image loading with the Referer header, status bar styles, the login gate, HTML rendering, unit
 * conversion, and the helpers that open a user, work, article, illustration or like detail page.
 */
public class CommonUtil {

    /**
     * The one waiting dialog on screen. Opening a new one closes the old one first.
     */
    private static Dialog requestWaitingDialog;

    /**
     * Every image request made through it carries CommonConsts.HEADER_IMAGE_REFERER as Referer.
     */
    private static final OkHttpClient refererClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .header("Referer", CommonConsts.HEADER_IMAGE_REFERER)
                            .build();
                    return chain.proceed(request);
                }
            })
            .build();

    /**
     * Shows a spinner that stays until closeRequestWaitingDialog. A touch outside does not close
     * it; the back key does. context must be an Activity.
     */
    public static void openRequestWaitingDialog(Context context) {
        closeRequestWaitingDialog();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        requestWaitingDialog = dialog;
    }

    /**
     * Closes the waiting dialog if one is open; otherwise does nothing.
     */
    public static void closeRequestWaitingDialog() {
        if (requestWaitingDialog != null) {
            dismissDialog(requestWaitingDialog);
            requestWaitingDialog = null;
        }
    }

    /**
     * Shows message for duration milliseconds, then closes it. style picks the icon above the
     * text: 2 success, 3 error, 4 information; any other value shows the text alone. The dialog
     * belongs to context, which must be an Activity; view is not used.
     */
    public static void showMessageDialog(String message, int style, long duration, View view, Context context) {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        int padding = dp2px(context, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setCompoundDrawablePadding(dp2px(context, 8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp2px(context, 8));
        textView.setBackground(background);

        int icon = 0;
        if (style == 2) {
            icon = android.R.drawable.checkbox_on_background;
        } else if (style == 3) {
            icon = android.R.drawable.ic_delete;
        } else if (style == 4) {
            icon = android.R.drawable.ic_dialog_info;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(textView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog(dialog);
            }
        }, duration);
    }

    /**
     * A dialog whose Activity is already destroyed has lost its window, and dismissing it would
     * throw, so it is left alone.
     */
    private static void dismissDialog(Dialog dialog) {
        Activity owner = dialog.getOwnerActivity();
        if (owner == null || !owner.isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * A new Picasso instance whose downloads send the Referer header the image host expects.
     */
    public static Picasso createPicassoWithRefererHeader(Context context) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(refererClient))
                .build();
    }

    /**
     * White status bar with dark icons; the content starts below the bar.
     */
    public static void setStatusBarWhite(Window window) {
        setStatusBar(window, Color.WHITE, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Transparent status bar with light icons; the content is laid out behind the bar.
     */
    public static void setStatusBarHide(Window window) {
        setStatusBar(window, Color.TRANSPARENT,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Transparent status bar with dark icons; the content is laid out behind the bar.
     */
    public static void setStatusBarHideBlack(Window window) {
        setStatusBar(window, Color.TRANSPARENT,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Status bar in the given colour (e.g. "#666666") with light icons; the content starts below
     * the bar.
     */
    public static void setStatusBarColor(Window window, String color) {
        setStatusBar(window, Color.parseColor(color), View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Each style replaces all flags of the one before, so the last call wins.
     */
    private static void setStatusBar(Window window, int color, int systemUiVisibility) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * The login gate. True when a user is logged in. For a guest it opens the login sheet, which
     * calls loginStatus.updateLoginStatus() after a login, and returns false.
     */
    public static boolean checkLogin(LoginStatus loginStatus, FragmentManager fragmentManager) {
        if (AppInfo.getInstance().isLogined()) {
            return true;
        }
        new LoginBottomSheetDialogNotFromMainPage(loginStatus).show(fragmentManager, "LoginBottomSheetDialog");
        return false;
    }

    public interface HtmlContentListener {

        /**
         * Called on the main thread with the rendered content.
         */
        void contentLoaded(Spanned content);
    }

    /**
     * Renders an HTML fragment (comment text, whose emoji come as img tags) on a background
     * thread. Images are downloaded with the Referer header and drawn 20 dp high; one that cannot
     * be loaded shows as the system's placeholder. The listener is called on activity's main
     * thread.
     */
    public static void loadHtmlContent(final Activity activity, final String content, final HtmlContentListener listener) {
        final Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Bitmap bitmap;
                try (Response response = refererClient.newCall(new Request.Builder().url(source).build()).execute()) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } catch (IOException | IllegalArgumentException e) {
                    // IllegalArgumentException: source is not an http(s) URL.
                    return null;
                }
                if (bitmap == null) {
                    return null;
                }
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                int height = dp2px(activity, 20);
                drawable.setBounds(0, 0, height * bitmap.getWidth() / bitmap.getHeight(), height);
                return drawable;
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.contentLoaded(spanned);
                    }
                });
            }
        }).start();
    }

    /**
     * dp to pixels, rounded; see UIUtil.dp2px.
     */
    public static int dp2px(Context context, float dp) {
        return UIUtil.dp2px(context, dp);
    }

    /**
     * Opens the personal page of uid in a new ProfileActivity.
     */
    public static void showUserPageFromFragment(String uid, Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("navId", R.id.navigation_personal_page);
        intent.putExtra("uid", uid);
        fragment.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Opens a model or motion work in PreviewActivity. With showCommit the comment sheet opens as
     * soon as the work is loaded.
     */
    public static void showWorkPageFromFragment(Context context, WorkItem workItem, Fragment fragment, boolean showCommit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("model_parcel", workItem);
        bundle.putBoolean("show_commit", showCommit);
        startPage(context, PreviewActivity.class, bundle, fragment);
    }

    /**
     * Opens an article in ArticleActivity. With showCommit the comment sheet opens as soon as the
     * article is loaded.
     */
    public static void showArticlePageFromFragment(Context context, ArticleItem articleItem, Fragment fragment, boolean showCommit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("article_parcel", articleItem);
        bundle.putBoolean("show_commit", showCommit);
        startPage(context, ArticleActivity.class, bundle, fragment);
    }

    /**
     * Opens an illustration in IllustrationActivity. With showCommit the comment sheet opens as
     * soon as the illustration is loaded.
     */
    public static void showDrawPageFromFragment(Context context, IllustrationItem illustrationItem, Fragment fragment, boolean showCommit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("illustration_parcel", illustrationItem);
        bundle.putBoolean("show_commit", showCommit);
        startPage(context, IllustrationActivity.class, bundle, fragment);
    }

    /**
     * Opens the list of users who liked the item in LikeChildActivity.
     */
    public static void showLikeChildPageFromFragment(Context context, LikeItem likeItem, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("like_parcel", likeItem);
        startPage(context, LikeChildActivity.class, bundle, fragment);
    }

    private static void startPage(Context context, Class<? extends Activity> page, Bundle extras, Fragment fragment) {
        Intent intent = new Intent(context, page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
