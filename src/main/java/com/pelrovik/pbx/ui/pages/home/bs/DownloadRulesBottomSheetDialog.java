/*
 * Shows the download rules of a work, taken from the WorkItemDetail given to the constructor, in a
 * bottom sheet 60% of the screen tall. onCreateDialog inflates the layout, makes the sheet
 * container transparent and keeps the sheet's behavior in a field. It then shows or hides one row
 * per rule depending on that rule's value. A close icon dismisses the sheet. The sheet cannot be
 * built without workItemDetail, which is why onCreate checks for it.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ui.UIUtil;

public class DownloadRulesBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "DownloadRulesBottomSheetDialog";
    private Handler handler = new Handler();
    /**
     * Set in onCreateDialog from the sheet's container; the callback below relies on it being set.
     */
    private BottomSheetBehavior<View> behavior;
    private boolean[] flags = new boolean[5];
    private WorkItemDetail workItemDetail;

    public DownloadRulesBottomSheetDialog() {
    }

    public DownloadRulesBottomSheetDialog(WorkItemDetail workItemDetail) {
        this.workItemDetail = workItemDetail;
    }

    /**
     * Only drag starts are acted on; settling, expanded and hidden states pass through unchanged,
     * and slide offsets are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//防止拖动
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Finds the ImageView under root and tints it through UIUtil, so the id must name an ImageView
     * in that layout.
     */
    private void setTintColor(View root, int id, int color) {
        ImageView imageView = root.findViewById(id);
        UIUtil.setImageViewColor(imageView, color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work it was opened with, it closes.
        if (workItemDetail == null) {
            dismiss();
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View modalView = LayoutInflater.from(getContext()).inflate(R.layout.preview_download_rules, null);
        dialog.setContentView(modalView);

        // design_bottom_sheet is the Material container that wraps the content; clearing its
        // background lets the layout's own shape show.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // The behavior belongs to the container, which is the content view's parent only after
        // setContentView, so this must come after that call.
        behavior = BottomSheetBehavior.from((View) modalView.getParent());

        ViewGroup.LayoutParams lp = modalView.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The height is 60% of the screen height, truncated; for example, 2140 px gives 1284 px.
        lp.height = (int) (displayMetrics.heightPixels * 0.6);
        modalView.setLayoutParams(lp);


        LinearLayout layoutFollow = modalView.findViewById(R.id.layoutFollow);
        LinearLayout layoutWorkNo = modalView.findViewById(R.id.layoutWorkNo);
        LinearLayout layoutUserLevel = modalView.findViewById(R.id.layoutUserLevel);
        LinearLayout layoutLikeCollect = modalView.findViewById(R.id.layoutLikeCollect);
        LinearLayout layoutBlacklist = modalView.findViewById(R.id.layoutBlacklist);

        TextView workNo = modalView.findViewById(R.id.workNo);
        TextView userLevel = modalView.findViewById(R.id.user_level);
        TextView likeCollect = modalView.findViewById(R.id.like_collect);

        // Each rule row is hidden when its value means no rule: -1 for the follow length and 0 for
        // the others.
        WorkItemDetail.WorkDownloadRules workDownloadRules = workItemDetail.getWork_download_rules();
        // Unlike the other rules, a follow length of 0 still shows this row; only -1 hides it.
        if (workDownloadRules.getFollow_length() == -1) {
            layoutFollow.setVisibility(View.GONE);
        } else {
            layoutFollow.setVisibility(View.VISIBLE);
        }

        if (workDownloadRules.getWork_count() == 0) {
            layoutWorkNo.setVisibility(View.GONE);
        } else {
            layoutWorkNo.setVisibility(View.VISIBLE);
            // A count of 3, for example, shows as "3 个".
            workNo.setText(workDownloadRules.getWork_count() + " 个");
        }
        if (workDownloadRules.getUser_rank() == 0) {
            layoutUserLevel.setVisibility(View.GONE);
        } else {
            layoutUserLevel.setVisibility(View.VISIBLE);
            userLevel.setText(workDownloadRules.getUser_rank() + " 级");
        }

        // The row shows when either flag is non-zero. Its text is then one of three strings chosen
        // by which flags are set, and the three branches cover every case that is left.
        if (workDownloadRules.getLike_status() == 0 && workDownloadRules.getCollect_status() == 0) {
            layoutLikeCollect.setVisibility(View.GONE);
        } else {
            layoutLikeCollect.setVisibility(View.VISIBLE);
            if (workDownloadRules.getLike_status() != 0 && workDownloadRules.getCollect_status() != 0) {
                likeCollect.setText(getResources().getString(R.string.do_like_and_colect));
            } else if (workDownloadRules.getLike_status() != 0 && workDownloadRules.getCollect_status() == 0) {
                likeCollect.setText(getResources().getString(R.string.do_like));
            } else if (workDownloadRules.getLike_status() == 0 && workDownloadRules.getCollect_status() != 0) {
                likeCollect.setText(getResources().getString(R.string.collected));
            }

        }
        ImageView imgClose = modalView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadRulesBottomSheetDialog.this.dismiss();
            }
        });

        return dialog;
    }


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
