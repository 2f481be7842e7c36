/*
 * Entry screen: it sets up Bugly crash reporting and Baidu Mobile Stats in onCreate. On every
 * resume it loads user data, checks the VisitedMainPage preference and, after a 300 ms delay,
 * opens HomeActivity or MainActivity and finishes itself. Night mode is forced off in both
 * onCreate and onResume.
 */
package com.pelrovik.pbx.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.baidu.mobstat.StatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.HomeActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", true);
        StatService.init(getApplicationContext(), "BAIDU_STAT_APP_KEY", "playbox");
        // Tells the stats service the user has not authorized it; this is done before autoTrace is
        // turned on.
        StatService.setAuthorizedState(getApplicationContext(), false);

        StatService.autoTrace(getApplicationContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // 设置沉浸模式
        if (AppInfo.instance().isImmersionMode()) {
            setTheme(R.style.Theme_mainTransparent);
        }
        // Loads stored user data into the app instance before forwarding, so the next activity
        // starts with it.
        UserData.readUserData(AppInfo.getInstance(),getSharedPreferences("appPreference", Context.MODE_PRIVATE));
        // Only the exact string "true" counts as visited. A missing key reads as "", so the first
        // launch gives 0 and goes to MainActivity.
        int visited  = getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE).getString("value","").equals("true")? 1:0;
        // 已访问过主页则进入首页，否则进入主页
        if(visited == 1) {
            // Each branch schedules a one-shot task on a new Timer that runs 300 ms later on the
            // timer's own thread. Because this happens in onResume, every resume schedules another
            // task.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    gotoHomeActivity();
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 300);
        }else {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    gotoMainActivity();
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 300);
        }

    }

    public void gotoHomeActivity(){
        // 跳转到首页
        Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // finish() removes this screen, so pressing back in the destination does not return here.
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Same steps as gotoHomeActivity, but it opens MainActivity.
     */
    public void gotoMainActivity(){
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


}
