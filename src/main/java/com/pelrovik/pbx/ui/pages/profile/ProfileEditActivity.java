/*
 * Hosts the profile-editing screen. onCreate can switch to a transparent theme before the layout
 * is inflated, and places a single ProfileEditFragment in the container synchronously with
 * commitNow. It then stores the "uid" intent extra, or an empty string when it is absent, so
 * getUid never returns null once onCreate has finished.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;

import java.util.HashMap;
import java.util.Map;

public class ProfileEditActivity extends AppCompatActivity {

    private Handler handler;

    private Map<Integer,Fragment> fragmentMap = new HashMap<>();
    private int currentFragmentId = 16;

    private String uid = "";
    public String getUid(){
        return uid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        if(AppInfo.instance().isImmersionMode()){
            setTheme(R.style.Theme_mainTransparent);;
        }
        setContentView(R.layout.activity_edit_profile);
        initFragments();
        getSupportFragmentManager().beginTransaction().replace(R.id.profileEditFragmentsContainer, this.fragmentMap.get(this.currentFragmentId)).commitNow();
        uid = getIntent().getStringExtra("uid");
        if(uid == null) {
            uid = "";
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on the page the navigation manager last recorded. For 408 the
        // activity finishes with a slide-out animation to the right, and for any other value the
        // default back behaviour runs.
        int page_tag = AppInfo.instance().getNavigationManager().getCurrentPage();
        if(page_tag == 408){
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
        } else {
            super.onBackPressed();
        }
    }
    private void initFragments(){
        this.fragmentMap.put(16, new ProfileEditFragment());
        this.currentFragmentId = 16;
    }
}
