/*
 * Shows download progress as a list with one row. updatePerCenter rebuilds the list with a single
 * entry holding the percent, and the adapter draws it as a title, a percent/100 label and a
 * progress bar. updateData may run before onCreateDialog; the value is then kept in percenter and
 * drawn once the view exists. The public showStatus flag is cleared on dismiss so the caller knows
 * to show the dialog again.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ns.dataobject.model.DownloadBeenObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.pages.adapter.BaseRecyclerAdapter;
import com.pelrovik.pbx.ui.pages.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DownloadApkPercentDialog extends AppCompatDialogFragment {

    private static final String TAG = "DownloadPercentDialog";
    private View rootView;
    private Dialog dialog;
    private Handler handler = new Handler();
    /**
     * Starts true before the first show, becomes false on dismiss, and is set back to true by the
     * caller after showing.
     */
    public boolean showStatus = true;

    private RecyclerView recyclerView = null;
    private BaseRecyclerAdapter<DownloadBeenObject> adapter;
    /**
     * Holds exactly one item after each updatePerCenter call; this same list instance is passed to
     * the adapter.
     */
    private List<DownloadBeenObject> dataList = new ArrayList<>();
    /**
     * Latest percent, kept so onCreateDialog can draw a value that arrived before the view
     * existed.
     */
    private int percenter = 0;
    private Context context;

    public void updateData(int percent){
        percenter = percent;
        updatePerCenter(percent);
    }

    public DownloadApkPercentDialog() {
    }

    public DownloadApkPercentDialog(Context context,  int percent) {

        this.context = context;
        this.percenter = percent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.preview_download_apk_percent, null);
        dialog.setContentView(rootView);

        dialog.setContentView(rootView);

        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();


        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        // 屏幕宽度（像素）
        int mScreenWidth  = dm.widthPixels;
        // 屏幕高度（像素）
        int mScreenHeight = dm.heightPixels;

        //Set component width
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Width is 75% of the screen width, as in the update prompt, and the height follows the
        // content.
        attributes.width = (int)( 0.75f * mScreenWidth );
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);




        // Mark the dialog as hidden once it is dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showStatus = false;
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Rows span the full width and wrap their height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // The adapter starts with no data; rows arrive through setData in updatePerCenter.
        adapter = new BaseRecyclerAdapter<DownloadBeenObject>(getContext(), null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, DownloadBeenObject item) {

                holder.setText(R.id.txtTitle,   item.getName());
                // A percent of 42 shows as 42/100 and passes 42 to the progress bar.
                holder.setText(R.id.percent,   item.getPercent() + "/100");
                holder.setProgress(R.id.pb,   item.getPercent());

            }

            @Override
            public int getItemLayoutId(int viewType) {

                return R.layout.download_percent_item;
            }
        };

        recyclerView.setAdapter(adapter);


        // Draws the stored percent now that recyclerView and adapter exist.
        updatePerCenter(percenter);
        dialog.show();


        return dialog;
    }

    /**
     * Clears and refills the list with one fresh item on each call. The list height is pinned to
     * 50 dp, e.g. 138 pixels at density 2.75, only once the view exists and a context is attached.
     * The adapter receives the list only after onCreateDialog has built it.
     */
    public void updatePerCenter(final int percent){

        dataList.clear();

        if(recyclerView != null && getContext() != null){

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = Math.round(UIUtil.convertDpToPixel(50, getContext()));

            recyclerView.setLayoutParams(params);
        }


        DownloadBeenObject o = new DownloadBeenObject();
        o.setPercent(percent);
        o.setName("安装包");
        o.setPath("");
        o.setUrl("");

        dataList.add(o);


        if(adapter != null){

            adapter.setData(dataList);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        showStatus = false;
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
