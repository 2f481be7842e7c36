/*
 * Shows the settings layout in a bottom sheet styled like the other sheets in this package, with
 * no listeners or state of its own.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrovik.pbx.R;

public class SettingBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "DetailInfoBottomSheetDialog";
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for it to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout is attached as it is; none of its views are looked up or given listeners
        // here.
        View modalView = LayoutInflater.from(getContext()).inflate(R.layout.preview_setting, null);
        dialog.setContentView(modalView);
        return dialog;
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
