/*
 * Shows a centered dialog where the user picks one of three point amounts taken from a
 * PointSelection and, on confirm, asks the controller to give that amount to the illustration
 * described by a DrawDetailObject. onCreateDialog inflates the layout, sizes the window from the
 * real screen metrics, wires the cancel, confirm and three option taps, and preselects the first
 * option. selectIndex keeps current_selected_index and the highlighted row in step.
 * ConfirmSendPoint reads that index back to choose the amount, passing the illustration fragment
 * through to the controller.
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
import com.pelrovik.pbx.controller.home.IllustrationController;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ui.pages.home.IllustrationFragment;

public class CommentCenterIllustrationPointDialog extends AppCompatDialogFragment {
    private static final String TAG = "CommentCenterDialog";
    private Handler handler = new Handler();
    private View rootView;
    private PointSelection pointSelection;
    private IllustrationController controller;
    private DrawDetailObject drawDetailObject;
    /**
     * Index into pointSelection.getPoint() of the highlighted option, from 0 to 2.
     * ConfirmSendPoint reads it when confirm is tapped.
     */
    private int current_selected_index = 0;
    private IllustrationFragment illustrationFragment;

    /**
     * Lets the framework re-create the fragment; every field then stays null.
     */
    public CommentCenterIllustrationPointDialog() {
    }

    /**
     * None of these references is written to the Bundle, so they live only as long as this
     * instance.
     */
    public CommentCenterIllustrationPointDialog(PointSelection pointSelection, IllustrationController controller, DrawDetailObject drawDetailObject, IllustrationFragment illustrationFragment) {
        this.pointSelection = pointSelection;
        this.controller = controller;
        this.drawDetailObject = drawDetailObject;
        this.illustrationFragment = illustrationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the illustration and controller it was opened with, it closes.
        if (controller == null) {
            dismiss();
        }
        // setStyle takes effect only if it runs before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.NormalDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.preview_point, null);
        dialog.setContentView(rootView);
        final TextView cancelView = rootView.findViewById(R.id.cancel);
        final TextView confirmView = rootView.findViewById(R.id.confirm);

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        // Real metrics include the system bars, so both sizes below are fractions of the whole
        // display.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // For example, a real height of 2340 px gives 2340 * 0.23 = 538.2, truncated to 538.
        rootView.setMinimumHeight((int) (screenHeight * 0.23f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a real width of 1080 px gives 810; the height then follows the content.
        lp.width = (int) (screenWidth * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before dismissing, while the fields are still set.
                ConfirmSendPoint();
                dialog.dismiss();
            }
        });

        // The three rows map to indices 0, 1 and 2 of the point list; the ids are spelled "pint"
        // in the layout.
        LinearLayout pointLayout1 = (LinearLayout) rootView.findViewById(R.id.pintLayout1);
        pointLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex(0);
            }
        });

        LinearLayout pointLayout2 = (LinearLayout) rootView.findViewById(R.id.pintLayout2);
        pointLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex(1);
            }
        });

        LinearLayout pointLayout3 = (LinearLayout) rootView.findViewById(R.id.pintLayout3);
        pointLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex(2);
            }
        });

        // Preselecting row 0 means a confirm with no tap sends the first amount.
        selectIndex(0);

        dialog.show();

        return dialog;
    }

    /**
     * Records the index, then redraws all three rows from scratch. The list must hold at least
     * three entries, or get throws. Any index other than 0 or 1 highlights the third row.
     */
    private void selectIndex(int index) {
        current_selected_index = index;

        LinearLayout pointLayout1 = (LinearLayout) rootView.findViewById(R.id.pintLayout1);
        TextView pointText1 = (TextView) rootView.findViewById(R.id.pointText1);
        LinearLayout pointLayout2 = (LinearLayout) rootView.findViewById(R.id.pintLayout2);
        TextView pointText2 = (TextView) rootView.findViewById(R.id.pointText2);
        LinearLayout pointLayout3 = (LinearLayout) rootView.findViewById(R.id.pintLayout3);
        TextView pointText3 = (TextView) rootView.findViewById(R.id.pointText3);

        // Labels are refreshed on every call; each shows the amount followed by the "P币" suffix.
        pointText1.setText(pointSelection.getPoint().get(0) + "P币");
        pointText2.setText(pointSelection.getPoint().get(1) + "P币");
        pointText3.setText(pointSelection.getPoint().get(2) + "P币");

        // Exactly one row gets the selected background and blue text, and the other two get the
        // plain background and hint color.
        if(index == 0) {
            pointLayout1.setBackgroundResource(R.drawable.point_selected);
            pointText1.setTextColor(getResources().getColor(R.color.blue));
            pointLayout2.setBackgroundResource(R.drawable.point);
            pointText2.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            pointLayout3.setBackgroundResource(R.drawable.point);
            pointText3.setTextColor(getResources().getColor(R.color.color_register_hint_color));
        } else if(index == 1) {
            pointLayout1.setBackgroundResource(R.drawable.point);
            pointText1.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            pointLayout2.setBackgroundResource(R.drawable.point_selected);
            pointText2.setTextColor(getResources().getColor(R.color.blue));
            pointLayout3.setBackgroundResource(R.drawable.point);
            pointText3.setTextColor(getResources().getColor(R.color.color_register_hint_color));
        } else {
            pointLayout1.setBackgroundResource(R.drawable.point);
            pointText1.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            pointLayout2.setBackgroundResource(R.drawable.point);
            pointText2.setTextColor(getResources().getColor(R.color.color_register_hint_color));
            pointLayout3.setBackgroundResource(R.drawable.point_selected);
            pointText3.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Sends the amount at current_selected_index, cast to Integer, which throws ClassCastException
     * if that element is another type. It also passes the illustration's uuid, the constant 4 as
     * the first argument, and the fragment.
     */
    private void ConfirmSendPoint() {
        controller.givePointToWork(
                4,
                drawDetailObject.getIllustration_uuid(),
                (Integer) pointSelection.getPoint().get(current_selected_index),
                illustrationFragment);
    }

    /**
     * Defers only to the superclass, and the same holds for onStop; nothing is saved or released
     * here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
