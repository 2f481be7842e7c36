/*
 * Offers two actions in a bottom sheet: opening a report dialog, and adding the target user to the
 * blacklist or removing them from it. Every value comes from the single constructor and is kept in
 * a field. onCreateDialog labels the report row by report_target_type_id and shows the blacklist
 * row only when show_black is true. The blacklist action goes through the profile page fragment
 * when one was given, and otherwise through CommonRequest.blacklistOrNot with the current
 * black_status. Both actions close the sheet afterwards.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.ui.pages.profile.ProfilePersonalPageFragment;

public class MoreBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "MoreBottomSheetDialog";
    private Handler handler = new Handler();
    private int work_type;

    private Boolean show_black;
    private String uuid;
    private int comment_id = -1;
    private int report_target_type_id;
    private Context context;
    private String target_user_uid;
    private int message_id;
    private int black_status;

    ProfilePersonalPageFragment profilePersonalPageFragment;


    /**
     * black_status 1 is treated below as meaning the user is already blacklisted.
     * profilePersonalPageFragment may be null, which selects the CommonRequest path.
     */
    public MoreBottomSheetDialog(Context context, int report_target_type_id, int work_type, String uuid, int comment_id,
                                 String target_user_uid, int message_id, Boolean show_black, int black_status,
                                 ProfilePersonalPageFragment profilePersonalPageFragment) {
        this.context = context;
        this.work_type = work_type;
        this.uuid = uuid;
        this.report_target_type_id = report_target_type_id;
        this.comment_id = comment_id;
        this.target_user_uid = target_user_uid;
        this.message_id = message_id;
        this.show_black = show_black;
        this.black_status = black_status;
        this.profilePersonalPageFragment = profilePersonalPageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View modalView = LayoutInflater.from(getContext()).inflate(R.layout.preview_more, null);
        dialog.setContentView(modalView);

        LinearLayout layoutSystemNotification = modalView.findViewById(R.id.layoutSystemNotification);
        layoutSystemNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report dialog gets the stored comment_id as the comment id here.
                CommentCenterReportDialog commentCenterReportDialog =
                        new CommentCenterReportDialog(context, report_target_type_id, work_type, uuid, comment_id,
                                target_user_uid, message_id);
                // The report dialog is shown through the activity's fragment manager before this
                // sheet dismisses itself, so it stays up after the sheet closes.
                commentCenterReportDialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                dismiss();
            }
        });

        TextView txtChapter = modalView.findViewById(R.id.txtChapter);
        // Types 1, 4 and 7 share the work label, and 2, 5 and 8 share the comment label; 3 is a
        // person and 6 a message. Any other id keeps the layout's default text.
        if (report_target_type_id == 1) {
            txtChapter.setText(getResources().getString(R.string.work_report));
        } else if (report_target_type_id == 2) {
            txtChapter.setText(getResources().getString(R.string.comment_report));

        } else if (report_target_type_id == 3) {
            txtChapter.setText(getResources().getString(R.string.report_person));

        } else if (report_target_type_id == 4) {
            txtChapter.setText(getResources().getString(R.string.work_report));

        } else if (report_target_type_id == 5) {
            txtChapter.setText(getResources().getString(R.string.comment_report));

        } else if (report_target_type_id == 6) {
            txtChapter.setText(getResources().getString(R.string.report_message));

        } else if (report_target_type_id == 7) {
            txtChapter.setText(getResources().getString(R.string.work_report));

        } else if (report_target_type_id == 8) {
            txtChapter.setText(getResources().getString(R.string.comment_report));
        }


        LinearLayout layoutBlacklist = modalView.findViewById(R.id.layoutBlacklist);

        // Unboxing show_black throws if it was passed as null.
        if (show_black) {
            layoutBlacklist.setVisibility(View.VISIBLE);
            TextView txtBlackList = modalView.findViewById(R.id.txtBlackList);
            // black_status 1 makes the row offer removal; any other value makes it offer adding.
            if (black_status == 1) {
                txtBlackList.setText(getResources().getString(R.string.remove_from_blacklist));
            } else {
                txtBlackList.setText(getResources().getString(R.string.add_to_blacklist));
            }
        } else {
            layoutBlacklist.setVisibility(View.GONE);
        }

        // When a profile page was given, that page performs the change itself. Otherwise
        // black_status and the target user go to CommonRequest, and its finish callback does
        // nothing.
        layoutBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profilePersonalPageFragment != null) {
                    if (black_status == 1) {
                        profilePersonalPageFragment.removeBlacklist();
                    } else {
                        profilePersonalPageFragment.addUserToBlackList();
                    }
                } else {
                    CommonRequest.blacklistOrNot(black_status, target_user_uid, MoreBottomSheetDialog.this.getView(), context, new CommonRequest.CommonRequestListener() {
                        @Override
                        public void requestFinish() {
                        }
                    });
                }
                // The sheet closes straight after the request is started, without waiting for
                // requestFinish.
                dismiss();
            }
        });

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
