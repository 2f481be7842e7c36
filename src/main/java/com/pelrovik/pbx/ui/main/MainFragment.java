/*
 * Builds the main page view, where the login button opens a login bottom sheet and the visit text
 * enters HomeActivity as a guest. In immersion mode, the top and bottom placeholder views are
 * resized to the system bar insets so that content stays clear of the status and navigation bars.
 * A click timestamp stored in the fragment makes the login button ignore a second tap that comes
 * less than a second after the first.
 */
package com.pelrovik.pbx.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.pages.HomeActivity;

public class MainFragment extends PBBaseFragment {
    private static final String TAG = "MainFragment";
    private View rootView;
    /**
     * Minimum gap in milliseconds between two accepted login clicks.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Starts at zero, so the first click is always accepted, because the current time is far more
     * than 1000 ms past zero.
     */
    private long lastClickTime = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        rootView = view;
        if (AppInfo.instance().isImmersionMode() ) {
            // 设置占位
            initLayout(view);
        }
        Button button = view.findViewById(R.id.btnLogin);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 快速点击排除
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                // The time is stored only for accepted clicks, so ignored taps do not push the
                // next allowed click further back.
                lastClickTime = System.currentTimeMillis();
                // 弹出登录对话框
                LoginBottomSheetDialog loginDialog = new LoginBottomSheetDialog();
                loginDialog.show(getActivity().getSupportFragmentManager(), "LoginBottomSheetDialog");
            }
        });

        TextView visit = view.findViewById(R.id.btnVisit);
        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the logged-in flag makes HomeActivity open in guest mode.
                AppInfo.getInstance().setLogined(false);
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    // Sizes the top and bottom placeholders to the system bar insets.
    private void initLayout(View rootView) {
        Log.d(TAG, " -> initLayout ");
        LinearLayout topPlaceHolder = rootView.findViewById(R.id.placeHolderTop);
        LinearLayout bottomPlaceHolder = rootView.findViewById(R.id.placeHolderBottom);

        // The request takes effect on a later layout pass, so the listener set just below still
        // receives the insets.
        bottomPlaceHolder.requestApplyInsets();
        bottomPlaceHolder.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                int bh = windowInsets.getSystemWindowInsetBottom();
                int th = windowInsets.getSystemWindowInsetTop();

                Log.d(TAG, " -> bh:" + bh + " -> th:" + th);
                // Only heights from 1 to 199 pixels are applied. A value of 0 or 200 and above
                // leaves the height from the layout XML unchanged, while a bottom inset of 126
                // sets the height to 126.
                if (bh > 0 && bh < 200) {
                    Log.d(TAG, " ->2 bh:" + bh + " -> th:" + th);
                    // The cast assumes the placeholder is a direct child of a ConstraintLayout.
                    // Any other parent type would throw here.
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) bottomPlaceHolder.getLayoutParams();
                    params.height = bh;
                    bottomPlaceHolder.setLayoutParams(params);
                }
                if (th > 0 && th < 200) {
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) topPlaceHolder.getLayoutParams();
                    params.height = th;
                    topPlaceHolder.setLayoutParams(params);
                }
                // The insets are returned as received, so they still reach the rest of the view
                // tree.
                return windowInsets;
            }
        });
    }
}
