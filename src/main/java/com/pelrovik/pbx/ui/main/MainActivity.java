/*
 * Entry screen that loads saved user data, applies a transparent theme in immersion mode and, when
 * a stored access token exists, asks UserController to validate it. UserController reports the
 * result back through checkToken, and a successful check marks the user as logged in and opens
 * HomeActivity. The ITokenView loading, progress and error callbacks do nothing here, so a failed
 * or missing token leaves the user on this screen.
 */
package com.pelrovik.pbx.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.main.ITokenView;
import com.pelrovik.pbx.controller.main.UserController;
import com.pelrovik.pbx.ui.pages.HomeActivity;

public class MainActivity extends AppCompatActivity implements ITokenView {

    public static final String TAG = "MainActivity";

    private UserController userController;


    // ---------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo appInfo = AppInfo.instance();

        // The theme is switched before setContentView, because a theme set after inflation would
        // not restyle the views already built.
        if (appInfo.isImmersionMode() ) {
            this.setTheme(R.style.Theme_mainTransparent);
        }

        // Saved user data is read before the token check below, which depends on the token fields
        // in AppInfo.
        UserData.readUserData(AppInfo.getInstance(), this.getSharedPreferences("appPreference", AppCompatActivity.MODE_PRIVATE));
        this.setContentView(R.layout.activity_main);
        userController = new UserController(this.getWindow().getDecorView().getRootView(), this);
        // The check runs only when a token is stored. It sends the type and token joined by one
        // space, so type "Bearer" and token "abc" give "Bearer abc".
        if (!AppInfo.getInstance().getAccessToken().isEmpty()) {
            userController.checkToken(AppInfo.getInstance().getTokenType() + " " + AppInfo.getInstance().getAccessToken(), this);
        }
    }

    @Override
    public void onLoading(int step) {
    }

    @Override
    public void onProgress(int total) {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public void checkToken(boolean success) {
        // A failed check does nothing, so the user stays on this screen.
        if (success) {
            AppInfo.getInstance().setLogined(success);
            AppInfo appInfo = AppInfo.getInstance();
            Log.d(TAG, "type:" + appInfo.getTokenType());
            // Only whether a token exists is logged, never its value.
            Log.d(TAG, "token: present=" + !appInfo.getAccessToken().isEmpty());
            gotoHomeActivity();
        }
    }

    public void gotoHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        // The fade is applied right after startActivity so it replaces the default transition for
        // this launch.
        this.overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
