/*
 * Asks the user for a download password in a centered dialog and passes a non-empty entry back to
 * the DetailInfoBottomSheetDialog that opened it. The two-argument constructor must be used so
 * that the sheet reference is set. onCreateDialog inflates the layout, sizes the window and wires
 * both buttons. Confirm runs ConfirmSendPoint, which reads the text field and either shows a
 * warning or calls doReport. The dialog and root view are kept in fields so the click handlers and
 * doReport can reach the input after creation.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.UIUtil;

public class DownloadPasswordDialog extends AppCompatDialogFragment {
    private static final String TAG = "DownloadPasswordDialog";
    private Handler handler = new Handler();
    private Dialog dialog;
    private View rootView;
    private Context context;
    private DetailInfoBottomSheetDialog detailInfoBottomSheetDialog;


    /**
     * Used by the fragment framework when it recreates the dialog; it leaves the sheet reference
     * null, which is the case onCreate checks for.
     */
    public DownloadPasswordDialog() {
    }

    /**
     * Both references live only in fields, so they are lost when the framework recreates the
     * fragment through the empty constructor.
     */
    public DownloadPasswordDialog(Context context, DetailInfoBottomSheetDialog detailInfoBottomSheetDialog) {
        this.context = context;
        this.detailInfoBottomSheetDialog = detailInfoBottomSheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the work sheet it was opened from, it closes.
        if (detailInfoBottomSheetDialog == null) {
            dismiss();
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.preview_download_password, null);
        dialog.setContentView(rootView);


        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        Button btnConfirm = rootView.findViewById(R.id.btnConfirm);

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);

        // Real metrics count the system bar areas too, so width and height are the full physical
        // screen size in pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;


        // The minimum height is 3% of the screen height, truncated; for example, a 2140 px screen
        // gives 64 px.
        rootView.setMinimumHeight((int) (height * 0.03f));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 75% of the screen width, truncated, so a 1080 px screen gives 810 px; the
        // height follows the content.
        lp.width = (int) (width * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ConfirmSendPoint runs before dismiss so that it can still read the input field
                // through rootView.
                ConfirmSendPoint();
                dialog.dismiss();
            }
        });

        dialog.show();
        TextView title = rootView.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.download_psw));

        return dialog;
    }

    /**
     * Only an exactly empty string counts as missing, so input made only of spaces is passed on as
     * a password.
     */
    private void ConfirmSendPoint() {
        EditText editContent = rootView.findViewById(R.id.editContent);
        String content = editContent.getText().toString();
        if (content.equals("")) {
            UIUtil.emptyFailTip(getResources().getString(R.string.download_password_warming), rootView, getContext());
        } else {
            doReport(context);
        }
    }

    /**
     * Reads the field again rather than taking the text as a parameter, so it needs rootView to be
     * set. The log line never includes the password itself.
     */
    public void doReport(Context context) {
        EditText editContent = rootView.findViewById(R.id.editContent);
        String downloadPassword = editContent.getText().toString();
        Log.d(TAG," 下载 密码：***");

        detailInfoBottomSheetDialog.updateDownloadPassword(downloadPassword);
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
