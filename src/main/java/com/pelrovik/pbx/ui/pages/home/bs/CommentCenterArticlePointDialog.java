/*
 * Centered dialog that lets the user pick one of three point amounts to give to an article and
 * sends the choice through the article controller. The four-argument constructor supplies the
 * amounts, controller, article and hosting fragment. onCreateDialog sizes the window from the
 * screen, wires the three option tiles to selectIndex and starts with the first one chosen.
 * selectIndex records the choice in current_selected_index and restyles the tiles. The confirm
 * button reads that index to send the matching amount before closing, while cancel or a tap
 * outside closes without sending.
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
import com.pelrovik.pbx.controller.home.ArticleController;
import com.pelrovik.pbx.ns.dataobject.model.ArticleDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ui.pages.home.ArticleFragment;

public class CommentCenterArticlePointDialog extends AppCompatDialogFragment {
    private static final String TAG = "CommentCenterDialog";

    private View rootView;
    private Handler handler = new Handler();
    /**
     * Index of the highlighted amount in the point list, 0 to 2; reset to 0 each time the dialog
     * view is built.
     */
    private int current_selected_index = 0;
    private PointSelection pointSelection;
    private ArticleController controller;
    private ArticleDetailObject articleDetailObject;
    private ArticleFragment articleFragment;

    /**
     * The system uses this when recreating the fragment; every field stays null and onCreate
     * closes it.
     */
    public CommentCenterArticlePointDialog() {
    }

    /**
     * pointSelection must hold at least three amounts, because selectIndex reads indices 0, 1 and
     * 2.
     */
    public CommentCenterArticlePointDialog(PointSelection pointSelection, ArticleController controller, ArticleDetailObject articleDetailObject, ArticleFragment articleFragment) {
        this.pointSelection = pointSelection;
        this.controller = controller;
        this.articleDetailObject = articleDetailObject;
        this.articleFragment = articleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the article and controller it was opened with, it closes.
        if (controller == null) {
            dismiss();
        }

        // Must run before onCreateDialog so the dialog is built with NormalDialogStyle.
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
        // A tap outside the window closes it without calling the controller.
        dialog.setCanceledOnTouchOutside(true);

        // Real metrics include the system bars, so the sizes below are fractions of the whole
        // physical screen.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Minimum height is 23% of screen height, e.g. 2400 px gives 552 px.
        rootView.setMinimumHeight((int) (screenHeight * 0.23f));
        //获取对话框窗口的LayoutParams
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 75% of screen width, e.g. 1080 px gives 810 px; height follows the content and
        // the window is centred.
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
                // Sends the amount at current_selected_index before the dialog closes.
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
        // Starts with the first tile highlighted so the display matches the initial index of 0.
        selectIndex(0);

        dialog.show();
        return dialog;
    }

    /**
     * Looks the views up again on each call, rewrites all three labels from pointSelection, then
     * gives the chosen tile the selected background and blue text and the other two the plain
     * background and hint color. Any value other than 0 or 1 selects the third tile.
     */
    private void selectIndex(int i){
        current_selected_index = i;
        LinearLayout pintLayout1 = rootView.findViewById(R.id.pintLayout1);
        TextView pointText1 = rootView.findViewById(R.id.pointText1);

        LinearLayout pintLayout2 = rootView.findViewById(R.id.pintLayout2);
        TextView pointText2 = rootView.findViewById(R.id.pointText2);

        LinearLayout pintLayout3 = rootView.findViewById(R.id.pintLayout3);
        TextView pointText3 = rootView.findViewById(R.id.pointText3);

        // Each label is the amount with the same unit suffix appended.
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
     * Passes the fixed code 3, the article uuid, the amount at the selected index and the hosting
     * fragment to the controller.
     */
    private void ConfirmSendPoint(){
        controller.givePointToWork(3, articleDetailObject.getArticle_uuid(), pointSelection.getPoint().get(current_selected_index), articleFragment);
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
