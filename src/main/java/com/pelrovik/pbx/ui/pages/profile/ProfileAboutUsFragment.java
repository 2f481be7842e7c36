/*
 * Shows a static about page: it inflates its layout, sends taps on the back arrow to the
 * activity's back handling, fills in a fixed version label, and reports page code 404 to the
 * shared navigation manager each time it resumes.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

public class ProfileAboutUsFragment extends PBBaseFragment {
    private static final String TAG = "ProfileAboutUsFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_setting_about_us, null);
        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        TextView version = rootView.findViewById(R.id.version);
        // The version shown is this literal string, so it changes only when this line is edited.
        version.setText("1.0.0");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen from another page sets the
        // current page to 404 again.
        AppInfo.instance().getNavigationManager().setCurrentPage(404);
    }
}
