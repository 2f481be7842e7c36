/*
 * Shows download progress for a set of files, with one row per map entry giving its name, percent
 * text and progress bar, and shows the save path of one entry. The caller passes a map at
 * construction and pushes fresh maps through updateData. updatePerCenter copies each entry into
 * dataList and hands that list to the adapter. Calls made before onCreateDialog only rebuild
 * dataList, because pathView, recyclerView and adapter are still null; onCreateDialog replays the
 * stored map once the views exist. The public showStatus flag starts true and turns false on
 * dismissal, so callers can tell whether the dialog is still up.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.HashMap;
import java.util.List;

public class DownloadPercentDialog extends AppCompatDialogFragment {
    private static final String TAG = "DownloadPercentDialog";
    private Handler handler = new Handler();
    private Dialog dialog;
    private View rootView;
    private BaseRecyclerAdapter<DownloadBeenObject> adapter;
    private Context context;
    private HashMap<String, DownloadBeenObject> map;
    /**
     * True from construction until dismissal and never set back to true, so a dismissed instance
     * keeps reporting false.
     */
    public boolean showStatus = true;


    private RecyclerView recyclerView = null;
    private List<DownloadBeenObject> dataList = new ArrayList<>();
    private TextView pathView = null;


    /**
     * Used by the framework; the empty map lets updatePerCenter return early instead of failing on
     * a null map.
     */
    public DownloadPercentDialog() {
        this(null, new HashMap<String, DownloadBeenObject>());
    }

    public DownloadPercentDialog(Context context, HashMap<String, DownloadBeenObject> map) {
        this.context = context;
        this.map = map;
    }

    /**
     * The map is stored before the views refresh, so a later onCreateDialog shows the latest data.
     * A null map throws at map.size() in updatePerCenter.
     */
    public void updateData(HashMap<String, DownloadBeenObject> map) {
        this.map = map;
        updatePerCenter(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.preview_download_percent, null);
        dialog.setContentView(rootView);
        dialog.setContentView(rootView);
        // Touches outside the dialog do not close it, so the progress stays visible until the
        // dialog is dismissed some other way.
        dialog.setCanceledOnTouchOutside(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;


        // The minimum height is 23% of the real screen height; for example, 2140 px gives 492 px.
        rootView.setMinimumHeight((int) (height * 0.23f));


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (width * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showStatus = false;
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);


        // Rows take the full width and wrap their height, whereas the default vertical
        // LinearLayoutManager would wrap both.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // The adapter starts with no data and receives its list from updatePerCenter further down.
        adapter = new BaseRecyclerAdapter<DownloadBeenObject>(getContext(), null) {
            @Override
            public void bindData(final RecyclerViewHolder holder, int position, DownloadBeenObject item) {
                holder.setText(R.id.txtTitle, item.getName());
                // The percent is shown against a fixed 100, so 42 shows as "42/100", and the same
                // value goes to setProgress for the bar.
                holder.setText(R.id.percent, item.getPercent() + "/100");
                holder.setProgress(R.id.pb, item.getPercent());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.download_percent_item;
            }
        };
        recyclerView.setAdapter(adapter);
        pathView = rootView.findViewById(R.id.path);
        // Replays the map from the constructor or from the latest updateData now that the views
        // exist.
        updatePerCenter(map);

        dialog.show();
        return dialog;
    }


    /**
     * Rebuilds the list from scratch on every call. An empty map clears dataList and returns
     * before any view is touched, so the adapter and the path text keep their previous contents.
     */
    public void updatePerCenter(HashMap<String, DownloadBeenObject> map) {
        dataList.clear();
        if (map.size() == 0) {
            return;
        }
        if (pathView != null) {
            String path = "下载路径：";
            // only the first entry's path is shown
            for (String key : map.keySet()) {
                DownloadBeenObject item = new DownloadBeenObject();
                path = path + map.get(key).getPath();
                break;
            }
            // The text is set only when it differs from what is shown, which avoids an update on
            // every progress call.
            if (!pathView.getText().equals(path))
                pathView.setText(path);
        }

        if (recyclerView != null && getContext() != null) {
            int size = map.size();
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // The list gets 45 dp per entry plus 5 dp in total, so 3 entries give 140 dp, which
            // UIUtil converts to pixels.
            layoutParams.height = Math.round(UIUtil.convertDpToPixel(size * 45 + 5, getContext()));
            recyclerView.setLayoutParams(layoutParams);
        }

        // Each entry is copied into a new object rather than shared with the caller. Rows follow
        // HashMap iteration order, so they are not sorted.
        for (String key : map.keySet()) {
            Log.d(TAG, "下载 map ：  Key = " + key + "  ----  Value = " + map.get(key));

            DownloadBeenObject item = new DownloadBeenObject();
            item.setPercent(map.get(key).getPercent());
            item.setName(map.get(key).getName());
            item.setPath(map.get(key).getPath());
            item.setUrl(map.get(key).getUrl());
            dataList.add(item);
        }

        if (adapter != null) {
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
