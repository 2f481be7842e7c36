package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog at the bottom of the screen with a
 * title bar (cancel, title, submit) over up to three side-by-side lists, the ones given to
 * setNPicker (an empty or null list is hidden). An item shows its toString(). Tapping an item
 * selects it and calls onOptionsSelectChanged; submit closes the dialog and calls onOptionsSelect
 * with the selected positions. The lists are read again on each show(), setSelectOptions() and
 * submit, so callers that change them in place show the change that way; positions are clamped
 * to the lists (0 for an empty one).
 */
public class OptionsPickerView<T> {

    private static final int LIST_HEIGHT_DP = 220;

    private final PickerOptions options;
    private final List<?>[] lists = new List<?>[3];
    private final int[] selected = new int[3];
    private final ListView[] columns = new ListView[3];
    private final List<ColumnAdapter> adapters = new ArrayList<>();
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        lists[0] = options1Items;
        lists[1] = options2Items;
        lists[2] = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        refresh();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private Dialog createDialog() {
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = createTitleText(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = createTitleText(options.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = createTitleText(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // clamps the positions to the lists as they are now
                refresh();
                options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            // Each column here is a plain ListView that selects an item when it is tapped, with a
            // divider between every row; the library uses a scrolling WheelView whose centred item
            // is the selection, reports changes while it scrolls, and draws divider lines only
            // around the centre.
            ListView listView = new ListView(context);
            listView.setDivider(new ColorDrawable(options.dividerColor));
            listView.setDividerHeight(1);
            final ColumnAdapter adapter = new ColumnAdapter(column);
            adapters.add(adapter);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[column] = position;
                    adapter.notifyDataSetChanged();
                    if (options.optionsSelectChangeListener != null) {
                        options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
            columns[i] = listView;
            wheels.addView(listView, new LinearLayout.LayoutParams(0, (int) (LIST_HEIGHT_DP * density), 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView createTitleText(String text, int color) {
        Context context = options.context;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        return view;
    }

    /** Reads the lists again and shows the (clamped) selected positions, once the dialog exists. */
    private void refresh() {
        if (dialog == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            adapters.get(i).reload();
            int count = adapters.get(i).getCount();
            selected[i] = Math.max(0, Math.min(selected[i], count - 1));
            columns[i].setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            if (count > 0) {
                columns[i].setSelection(selected[i]);
            }
        }
    }

    /** One list: a copy of its items' texts, the selected one in the centre colour. */
    private class ColumnAdapter extends BaseAdapter {

        private final int column;
        private String[] texts = new String[0];

        ColumnAdapter(int column) {
            this.column = column;
        }

        void reload() {
            List<?> items = lists[column];
            texts = new String[items == null ? 0 : items.size()];
            for (int i = 0; i < texts.length; i++) {
                // Every item shows its toString() here; the library shows getPickerViewText() for
                // items that implement its IPickerViewData and toString() only for the others.
                texts[i] = String.valueOf(items.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return texts.length;
        }

        @Override
        public Object getItem(int position) {
            return texts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
                view.setPadding(padding, padding, padding, padding);
            }
            view.setText(texts[position]);
            view.setTextColor(position == selected[column] ? options.textColorCenter : options.textColorOut);
            return view;
        }
    }
}
