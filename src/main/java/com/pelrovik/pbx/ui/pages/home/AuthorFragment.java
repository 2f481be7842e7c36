/*
 * Shows the author page, whose back button sends the host's switcher to id 4 or id 1 depending on
 * where the page was opened from. pageFrom is filled from the fragment arguments on each resume or
 * through setBundle. The back button passes it on unchanged under "from". onCreateView looks for a
 * switcher when none was given to the constructor, and none of the IPreviewView callbacks do
 * anything here.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.home.IPreviewView;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.IFragmentSwitch;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

public class AuthorFragment extends PBBaseFragment implements IPreviewView {
    private View rootView;
    private Handler handler;
    private String pageFrom;
    private IFragmentSwitch fragmentSwitch;
    private static final String TAG = "IllustrationFragment";

    public AuthorFragment()
    {
    }

    public AuthorFragment(IFragmentSwitch fragmentSwitch)
    {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        handler = new Handler();
        // With the no-argument constructor no switcher is set, so a parent fragment that
        // implements IFragmentSwitch is used first, then the activity.
        if (fragmentSwitch == null) {
            if (getParentFragment() instanceof IFragmentSwitch) {
                fragmentSwitch = (IFragmentSwitch) getParentFragment();
            } else if (getActivity() instanceof IFragmentSwitch) {
                fragmentSwitch = (IFragmentSwitch) getActivity();
            }
        }
        rootView = inflater.inflate(R.layout.fragment_author,null);
        ImageView imgBack = (ImageView)rootView.findViewById(R.id.imageBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The origin goes back under the same key it arrived with.
                bundle.putString("from", pageFrom);

                // Calling equals on the literal keeps a null pageFrom valid; null and any other
                // origin go to id 1.
                if("searchAuthorListView".equals(pageFrom))
                {
                    fragmentSwitch.switchTo(4, bundle);
                }else{
                    fragmentSwitch.switchTo(1, bundle);
                }

            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "-> onResume() ");

        // Marks this page as current on every resume, before the arguments are read.
        AppInfo.instance().getNavigationManager().setCurrentPage(109);
        Bundle bundle = getArguments();
        if(bundle != null) {
            IllustrationItem model = bundle.getParcelable("model_parcel");
            // The arguments are read again on each resume, so they override any value given
            // earlier through setBundle.
            pageFrom = bundle.getString("from");
        }
    }

    /**
     * Lets a host hand over the origin without touching the arguments; a null bundle leaves
     * pageFrom as it was.
     */
    public void setBundle(Bundle bundle){
        if(bundle != null) {
            pageFrom = bundle.getString("from");
        }
    }

    public String getPageFrom(){return pageFrom;}

    @Override
    public void setData(WorkItemDetail data) {

    }

    @Override
    public void setWorkItem(WorkItem item, boolean isFromServer, boolean isNewWork) {

    }

    @Override
    public void resetWorkItem() {

    }

    @Override
    public void updateWorkLikeStatus(int status, String object_uuid, int liked_count) {

    }

    @Override
    public void updateWorkCollectStatus(int status, String object_uuid, int collect_count) {

    }

    @Override
    public void updateUserInfo(ProfileBaseInfo data) {

    }

    @Override
    public void updateGivePointSelection(PointSelection ps) {

    }

    @Override
    public void ShareCallBack(int status, int sharedCount) {

    }

    @Override
    public void updateWorkGivePointCount(int status, String object_uuid, int givePointCount) {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onLoading(int total) {

    }

    @Override
    public void onLoaded() {

    }
}
