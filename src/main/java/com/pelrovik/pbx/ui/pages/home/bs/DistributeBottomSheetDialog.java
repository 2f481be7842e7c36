/*
 * Shows a bottom sheet for a WorkItemDetail with five permission icons. Each icon takes the tint
 * color when its field is non-zero and the untint color when it is zero. The sheet is 60% of the
 * screen height and closes from its close icon. The class also holds per-icon toggle state with a
 * click helper, and a sheet callback that reacts to dragging.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ui.UIUtil;

public class DistributeBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String TAG = "DetailInfoBottomSheetDialog";
    private Handler handler = new Handler();
    /**
     * One toggle state per icon, indexed by the flagId given to initLayoutClickerListener; all
     * five start false.
     */
    private boolean[] flags = new boolean[5];

    private WorkItemDetail workItemDetail;

    public DistributeBottomSheetDialog() {
    }

    /**
     * The detail must be non-null, because onCreateDialog reads its five permission fields.
     */
    public DistributeBottomSheetDialog(WorkItemDetail detail){

        this.workItemDetail = detail;

        for(int i = 0; i < flags.length; i ++){

            flags[i] = false;
        }
    }


    private  void setTintColor(View view, int rsid , int colorRsid){

        UIUtil.setImageViewColor(view.findViewById(rsid), colorRsid);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work it was opened with, it closes.
        if (workItemDetail == null) {
            dismiss();
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }
    /**
     * Behavior of the sheet container; the drag callback sets its state.
     */
    BottomSheetBehavior<View> behavior;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.preview_redistribute, null);
        dialog.setContentView(view);

        // Clearing the container's background leaves only the inflated layout's own background
        // visible.
        FrameLayout bottomSheet = dialog.getWindow().findViewById(com.pelrovik.pbx.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // After setContentView the inflated view's parent is the sheet container, which is the
        // view BottomSheetBehavior.from needs.
        behavior = BottomSheetBehavior.from((View) view.getParent());

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Fixed height of 60% of the display height, e.g. 1404 pixels on a 2340-pixel display.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);

        view.setLayoutParams(params);

        // Any non-zero value counts as allowed, not just 1; the reference icon follows
        // need_complete_information rather than an allow_ field.
        setTintColor(view, R.id.imgCommercial,  this.workItemDetail.getAllow_commercial() != 0 ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
        setTintColor(view, R.id.imgRedistribute,  this.workItemDetail.getAllow_redistribute() != 0 ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
        setTintColor(view, R.id.imgUpdate,  this.workItemDetail.getAllow_modify() != 0 ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
        setTintColor(view, R.id.imgReference,  this.workItemDetail.getNeed_complete_information() != 0 ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);
        setTintColor(view, R.id.imgOther,  this.workItemDetail.getAllow_other_purpose() != 0 ? R.color.color_redistribute_icon_tint : R.color.color_redistribute_icon_untint);


        ImageView close = view.findViewById(R.id.imgClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DistributeBottomSheetDialog.this.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Each tap on the row flips flags[flagId] and recolors its icon to match, tint for true and
     * untint for false; flagId must lie from 0 to 4.
     */
    private void initLayoutClickerListener( View view, int rsId, int imgId, int flagId){

        LinearLayout linearLayout = view.findViewById(rsId);
        ImageView img = view.findViewById(imgId);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                flags[flagId] = !flags[flagId];

                if(flags[flagId] == true){

                    UIUtil.setImageViewColor(img, R.color.color_redistribute_icon_tint);
                }
                else{

                    UIUtil.setImageViewColor(img, R.color.color_redistribute_icon_untint);
                }
            }
        });

    }

    /**
     * Whenever the sheet enters the dragging state, its state is set to collapsed.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback=new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
