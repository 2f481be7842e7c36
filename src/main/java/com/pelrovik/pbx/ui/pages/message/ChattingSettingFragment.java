/*
 * Builds a chat settings screen about one other user, with actions to open that user's profile,
 * toggle a blacklist switch and report the user. onCreateView wires these actions, reads the
 * target uid from the hosting activity's intent, and then asks MessageController to load that
 * user's page info, passing this fragment along. setTargetUserMainPageInfo takes a loaded info
 * object, stores it and fills the avatar, badge, nickname, level, follow counts and switch. The
 * click handlers share target_uid and target_user_info with this loading path, and each handler
 * does nothing while a value it needs is still null.
 */
package com.pelrovik.pbx.ui.pages.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CircleTransform;
import com.pelrovik.pbx.common.CommonRequest;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.msg.MessageController;
import com.pelrovik.pbx.ns.dataobject.body.profile.TargetUserMainPageInfoBO;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterReportDialog;

public class ChattingSettingFragment extends PBBaseFragment {

    private static final String TAG = "ChattingSettingFragment";

    private MessageController messageController;
    private TargetUserMainPageInfo target_user_info;
    private String target_uid;
    private String dialogueId;

    private View rootView;
    private Picasso picasso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chatting_setting, null);
        messageController = new MessageController(rootView, getContext());
        // This Picasso instance adds a referer header and is kept for loading the avatar once page
        // info arrives.
        picasso = CommonUtil.createPicassoWithRefererHeader(getContext());

        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        LinearLayout profileArea = rootView.findViewById(R.id.profileArea);
        profileArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // target_uid is read when the click happens, so it is null if the intent had no
                // "receiver_uid" extra.
                if (target_uid != null) {
                    CommonUtil.showUserPageFromFragment(target_uid,
                            getActivity(),ChattingSettingFragment.this);
                }
            }
        });

        Switch switchBlackList = rootView.findViewById(R.id.switchBlackList);
        switchBlackList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before page info has arrived, or without a uid, a toggle is ignored: the switch
                // moves on screen but no request is sent and nothing is stored.
                if (target_user_info == null || target_uid == null) {
                    return;
                }

                // Switch already reflects the stored state (e.g. set while loading the page)
                if ((target_user_info.getUserInfo().getBlack_list() == 1) == isChecked) {
                    return;
                }

                // The previous stored flag is passed, not isChecked. The stored flag is updated
                // before the request is sent, so a quick toggle back compares against the new value.
                int black_list = target_user_info.getUserInfo().getBlack_list();
                // Example: stored flag 0 and the user turns the switch on, so black_list is 0, the
                // stored flag becomes 1 and blacklistOrNot receives 0.
                target_user_info.getUserInfo().setBlack_list(isChecked ? 1 : 0);
                CommonRequest.blacklistOrNot(black_list,
                        target_uid,
                        rootView, getContext(),
                        new CommonRequest.CommonRequestListener() {
                    @Override
                    public void requestFinish() {
                        // The stored flag was already set to match the switch when the request
                        // was sent.
                    }
                });
            }
        });

        LinearLayout layoutReport = rootView.findViewById(R.id.layoutReport);
        layoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting needs the uid; until the intent has supplied one, a tap does nothing.
                if (target_uid != null) {
                    CommentCenterReportDialog reportDialog = new CommentCenterReportDialog(getContext(),
                            3,
                            -1,
                            "",
                            -1,
                            target_uid,
                            -1);

                    // The dialog is shown through the activity's support fragment manager under
                    // the tag given here.
                    reportDialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
                }
            }
        });

        // These two views are hidden every time the view is created, whatever data later arrives.
        rootView.findViewById(R.id.div2).setVisibility(View.GONE);
        rootView.findViewById(R.id.btnArea).setVisibility(View.GONE);

        // The extras are read after the listeners are attached, which works because the listeners
        // read target_uid only when clicked.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            target_uid = intent.getStringExtra("receiver_uid");
            // An int extra is read and turned into text, so a missing "dialogueId" gives the
            // string "-1".
            dialogueId = String.valueOf(intent.getIntExtra("dialogueId", -1));
        }

        AppInfo appInfo = AppInfo.getInstance();
        TargetUserMainPageInfoBO targetUserMainPageInfoBO = new TargetUserMainPageInfoBO();
        // Login state goes into the request as 1 or 0.
        targetUserMainPageInfoBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        targetUserMainPageInfoBO.setUser_uid(appInfo.getUuid());
        // If the "receiver_uid" extra was missing, target_uid is null and is sent as null.
        targetUserMainPageInfoBO.setTarget_user_uid(target_uid);

        // The request is started here, and the view is returned without waiting for it, so the
        // layout shows its defaults until the data is applied.
        messageController.getTargetUserMainPageInfo(targetUserMainPageInfoBO, this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo) {
        // The info is stored before any view is touched, so that the blacklist listener sees the
        // new state when setChecked runs below.
        target_user_info = targetUserMainPageInfo;
        TargetUserMainPageInfo.TargetUserInfo info = targetUserMainPageInfo.getTarget_user_info();

        ImageView imageView = rootView.findViewById(R.id.imgAvatar);
        picasso.load(info.getHeadimg())
                .transform(new CircleTransform())
                .placeholder(R.drawable.avatar)
                .fit()
                .into(imageView);

        LinearLayout onAuth = rootView.findViewById(R.id.icon_auth);
        // An empty authentication string hides the badge, and any other value shows it.
        if (info.getAccount_authentication().equals("")) {
            onAuth.setVisibility(View.GONE);
        } else {
            onAuth.setVisibility(View.VISIBLE);
        }

        TextView textNickName = rootView.findViewById(R.id.txtNickName);
        textNickName.setText(info.getNick_name());

        TextView level = rootView.findViewById(R.id.level2);
        // Example: a rank id of 5 displays as "Lv5".
        level.setText("Lv" + info.getUser_rank_id());

        TextView txtFollowing = rootView.findViewById(R.id.txtFollowing);
        txtFollowing.setText("" + UIUtil.getSimpleString(info.getFollowed_count()));//关注
        TextView txtFollowed = rootView.findViewById(R.id.txtFollowed);
        txtFollowed.setText("" + UIUtil.getSimpleString(info.getBe_followed_count()));//被关注

        Switch switchBlackList = rootView.findViewById(R.id.switchBlackList);
        // The stored flag already matches, so the listener fired by setChecked returns early and
        // no blacklist request is sent.
        switchBlackList.setChecked((targetUserMainPageInfo.getUserInfo().getBlack_list() == 1));
    }
}
