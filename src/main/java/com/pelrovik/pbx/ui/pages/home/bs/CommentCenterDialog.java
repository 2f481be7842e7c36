/*
 * Centered dialog that lets the user pick one of three point amounts to give to a work item and
 * sends the choice through the preview controller. The three-argument constructor supplies the
 * amounts, controller and work item. onCreateDialog sizes the window from the screen, wires the
 * three option tiles to selectIndex and starts with the first one chosen. selectIndex stores the
 * choice in current_selected_index and restyles the tiles. Confirm reads that index to send the
 * matching amount and then closes, whereas cancel or a tap outside closes without sending.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.controller.home.PreviewController;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;

public class CommentCenterDialog extends AppCompatDialogFragment {
    private static final String TAG = "CommentCenterDialog";

    private View rootView;
    private Handler handler = new Handler();
    /**
     * Index of the highlighted amount in the point list, 0 to 2; set back to 0 whenever the dialog
     * view is built.
     */
    private int current_selected_index = 0;
    private PointSelection pointSelection;
    private PreviewController controller;
    private WorkItemDetail workItemDetail;

    /**
     * Used by the system when recreating the fragment; the fields stay null, so onCreate closes
     * it.
     */
    public CommentCenterDialog() {
    }

    /**
     * pointSelection must contain at least three amounts, since selectIndex reads indices 0, 1 and
     * 2.
     */
    public CommentCenterDialog(PointSelection pointSelection, PreviewController controller, WorkItemDetail workItemDetail) {
        this.pointSelection = pointSelection;
        this.controller = controller;
        this.workItemDetail = workItemDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work and controller it was opened with, it closes.
        if (controller == null) {
            dismiss();
        }

        // Must be called before onCreateDialog so the dialog is created with NormalDialogStyle.
        setStyle(STYLE_NORMAL, R.style.NormalDialogStyle);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.preview_point, null);
        dialog.setContentView(contentView);
        /** 获取到布局中的控件*/
        rootView = contentView;

        TextView cancel = rootView.findViewById(R.id.cancel);
        TextView confirm = rootView.findViewById(R.id.confirm);


        //设置自定义的popupwindow
        dialog.setContentView(rootView);
        // Tapping outside the window closes it without calling the controller.
        dialog.setCanceledOnTouchOutside(true);

        // Real metrics include the system bars, so the sizes below are fractions of the full
        // physical screen.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Minimum height is 23% of the screen height, e.g. 2400 px gives 552 px.
        rootView.setMinimumHeight((int) (screenHeight * 0.23f));
        //获取对话框窗口的LayoutParams
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 75% of the screen width, e.g. 1080 px gives 810 px; height wraps the content
        // and the window sits in the centre.
        lp.width = (int) (screenWidth * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        Window window = dialog.getWindow();
        window.setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without sending any points.
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the amount at current_selected_index before the dialog is dismissed.
                ConfirmSendPoint();
                dialog.dismiss();
            }
        });

        LinearLayout pintLayout1 = rootView.findViewById(R.id.pintLayout1);
        pintLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(0);
            }
        });

        LinearLayout pintLayout2 = rootView.findViewById(R.id.pintLayout2);
        pintLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(1);
            }
        });

        LinearLayout pintLayout3 = rootView.findViewById(R.id.pintLayout3);
        pintLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(2);
            }
        });
        // Opens with the first tile highlighted so the display agrees with the initial index of 0.
        selectIndex(0);

        dialog.show();
        return dialog;
    }

    /**
     * Finds the views again on every call, refreshes all three labels from pointSelection, then
     * marks the chosen tile with the selected background and blue text and resets the other two to
     * the plain background and hint color. Any value other than 0 or 1 picks the third tile.
     */
    private void selectIndex(int i){
        current_selected_index = i;
        LinearLayout pintLayout1 = rootView.findViewById(R.id.pintLayout1);
        TextView pointText1 = rootView.findViewById(R.id.pointText1);

        LinearLayout pintLayout2 = rootView.findViewById(R.id.pintLayout2);
        TextView pointText2 = rootView.findViewById(R.id.pointText2);

        LinearLayout pintLayout3 = rootView.findViewById(R.id.pintLayout3);
        TextView pointText3 = rootView.findViewById(R.id.pointText3);

        // Each label shows the amount followed by the same unit suffix.
        pointText1.setText(pointSelection.getPoint().get(0) + "P币");
        pointText2.setText(pointSelection.getPoint().get(1) + "P币");
        pointText3.setText(pointSelection.getPoint().get(2) + "P币");

        if (i == 0){
            pintLayout1.setBackgroundResource(R.drawable.point_selected);
            pointText1.setTextColor(getResources().getColor(R.color.blue));

            pintLayout2.setBackgroundResource(R.drawable.point);
            pointText2.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            pintLayout3.setBackgroundResource(R.drawable.point);
            pointText3.setTextColor(getResources().getColor(R.color.color_register_hint_color));

        } else if (i == 1){
            pintLayout1.setBackgroundResource(R.drawable.point);
            pointText1.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            pintLayout2.setBackgroundResource(R.drawable.point_selected);
            pointText2.setTextColor(getResources().getColor(R.color.blue));


            pintLayout3.setBackgroundResource(R.drawable.point);
            pointText3.setTextColor(getResources().getColor(R.color.color_register_hint_color));

        } else {
            pintLayout1.setBackgroundResource(R.drawable.point);
            pointText1.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            pintLayout2.setBackgroundResource(R.drawable.point);
            pointText2.setTextColor(getResources().getColor(R.color.color_register_hint_color));

            pintLayout3.setBackgroundResource(R.drawable.point_selected);
            pointText3.setTextColor(getResources().getColor(R.color.blue));
        }

    }

    /**
     * Hands the controller the work's type id and uuid together with the amount at the selected
     * index.
     */
    private void ConfirmSendPoint(){
        controller.givePointToWork(workItemDetail.getWork_type_id(), workItemDetail.getWork_uuid(), pointSelection.getPoint().get(current_selected_index));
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
