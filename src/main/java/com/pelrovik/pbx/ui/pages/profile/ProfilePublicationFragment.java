/*
 * Shows the publication page with a back arrow that hands control to the host activity's back
 * handling. Each time it resumes, it sets page code 404 as the current page in the app's
 * navigation manager.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

public class ProfilePublicationFragment extends PBBaseFragment {
    private static final String TAG = "ProfileFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_profile_publiction, null);

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return  rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        AppInfo.instance().getNavigationManager().setCurrentPage(404);
    }
}
