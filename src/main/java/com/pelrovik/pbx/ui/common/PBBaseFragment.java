/*
 * Base fragment that applies a status bar style each time a subclass resumes, with the style
 * chosen by the subclass's runtime type. onResume applies the style at once and again after a
 * short delay. Both passes go through setStatusBarStyle, which reads the host activity's window,
 * so the fragment must be attached at that point.
 */
package com.pelrovik.pbx.ui.common;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.ui.main.MainFragment;
import com.pelrovik.pbx.ui.pages.home.ArticleFragment;
import com.pelrovik.pbx.ui.pages.home.PreviewFragment;
import com.pelrovik.pbx.ui.pages.profile.ProfileFragment;

public class PBBaseFragment extends Fragment {
    /**
     * Passes the layout resource ID to Fragment, which inflates that layout as the fragment's
     * view.
     */
    public PBBaseFragment(int id){
        super(id);

    }

    public PBBaseFragment(){

    }

    @Override
    public void onResume(){
        super.onResume();
        setStatusBarStyle();
        // Applies the style a second time 10 ms later, so changes made to the status bar during
        // resume are overridden; a fragment gone from its activity by then is left alone.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    setStatusBarStyle();
                }
            }
        }, 10);
    }

    /**
     * Checks the subclass type in a fixed order and applies the first match; the final branch
     * covers every other fragment type.
     */
    private void setStatusBarStyle(){
        // getActivity must be non-null here. onResume guarantees this on the first call, and the
        // delayed call checks it first.
        if(this instanceof PreviewFragment){
            CommonUtil.setStatusBarColor(this.getActivity().getWindow(), "#666666");
        }else if(this instanceof ProfileFragment) {
            CommonUtil.setStatusBarWhite(this.getActivity().getWindow());
            CommonUtil.setStatusBarHide(this.getActivity().getWindow());
        }else if(this instanceof MainFragment){
            CommonUtil.setStatusBarWhite(this.getActivity().getWindow());
            CommonUtil.setStatusBarHide(this.getActivity().getWindow());
        }else if(this instanceof ArticleFragment){
            CommonUtil.setStatusBarWhite(this.getActivity().getWindow());
            CommonUtil.setStatusBarHideBlack(this.getActivity().getWindow());
        }else {
            CommonUtil.setStatusBarHide(this.getActivity().getWindow());
            CommonUtil.setStatusBarWhite(this.getActivity().getWindow());
        }
    }
}
