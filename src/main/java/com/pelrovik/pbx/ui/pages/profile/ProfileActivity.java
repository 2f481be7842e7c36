/*
 * Hosts the profile navigation graph and picks its first screen from the launching intent's
 * "navId" extra. When that extra is absent, the graph set up by the layout is left as it is. It
 * also keeps the "uid" and "isMyWork" extras as non-null strings that hosted fragments read
 * through its getters, and it hands one permission result to a dialog found by tag.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterUpdateDialog;

public class ProfileActivity extends AppCompatActivity {
    private String uid = "";
    private String isMyWork = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // -1 marks a missing extra, and in that case nothing below runs.
        int navId = getIntent().getIntExtra("navId", -1);
        if (navId != -1) {
            NavController navController = Navigation.findNavController(this, R.id.profile_nav_host_fragment);
            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.profile_nav);
            // The start destination has to be changed before setGraph, because setGraph navigates
            // to the graph's start destination at that moment.
            navGraph.setStartDestination(navId);

            // Both extras are read only in this branch, so when navId is missing, uid and isMyWork
            // stay as empty strings.
            uid = getIntent().getStringExtra("uid");
            if (uid == null) {
                uid = "";
            }

            isMyWork = getIntent().getStringExtra("isMyWork");
            if (isMyWork == null) {
                isMyWork = "";
            }

            navController.setGraph(navGraph, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1000 comes from the update dialog of the settings page: once storage is allowed,
        // its download goes on.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((CommentCenterUpdateDialog) getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog")).checkNetwork();
        } else {
            // Any other request code, an empty result, or a denied permission goes to the default
            // handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only the exact string "1" gives 1; an empty, missing or any other value gives 0. For
     * example, "true" gives 0.
     */
    public int getIsMyWork() {
        return isMyWork.equals("1") ? 1 : 0;
    }
}
