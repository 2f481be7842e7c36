/*
 * Shows a bottom sheet with a date picker for choosing a birthday. onCreate applies the sheet
 * style first; onCreateDialog then inflates the layout, makes the Material sheet container
 * transparent, fixes the content height and sets up the picker with a fixed earliest date, today's
 * date and the stored birthday.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.pages.profile.ProfileEditFragment;

import java.util.Calendar;

import top.leefeng.datepicker.DatePickerView;

public class BirthdayBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "BirthdayBottomSheetDialog";

    private View rootview;
    private Handler handler = new Handler();
    private String birthDay;
    private ProfileEditFragment profileEditFragment;
    private Context context;

    /**
     * birthDay must not be null, because onCreateDialog calls equals on it.
     */
    public BirthdayBottomSheetDialog(String birthDay, ProfileEditFragment profileEditFragment, Context context) {
        this.birthDay = birthDay;
        this.profileEditFragment = profileEditFragment;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before onCreateDialog builds the dialog, or the BottomSheetDialog theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_change_birthday, null);
        dialog.setContentView(contentView);
        rootview = contentView;
        // design_bottom_sheet is the Material container around the content; clearing its
        // background lets the layout's own background show through.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams layoutParams = rootview.getLayoutParams();
        // 300 dp converted to pixels for the current density, e.g. 900 px at density 3.
        layoutParams.height = UIUtil.dp2px(getContext(), 300);
        rootview.setLayoutParams(layoutParams);
        DatePickerView datePickerView = rootview.findViewById(R.id.datePickerView);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE);
        if (birthDay.equals("")) {
            datePickerView.setDate("1990-01-01", today, birthDay);
        } else {
            datePickerView.setDate("1990-01-01", today, birthDay);
        }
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
