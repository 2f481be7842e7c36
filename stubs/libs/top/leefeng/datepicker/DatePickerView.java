package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for DatePickerView: three NumberPickers (year, month, day) in a row. setDate sets the
 * range and the shown date; the month and day pickers keep to the range and to the length of the
 * chosen month. Dates go in and out as "year-month-day" strings without zero padding, e.g.
 * "2001-3-7" (zero-padded input such as "1800-01-01" is read too).
 */
public class DatePickerView extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        setDate(start, end, start);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Sets the range from start to end and shows current (the end date when current is empty);
     * a current date outside the range is moved to its nearer bound.
     */
    public void setDate(String start, String end, String current) {
        int[] endDate = parse(end);
        setDate(parse(start), endDate, current.isEmpty() ? endDate : parse(current));
    }

    private void setDate(int[] start, int[] end, int[] current) {
        this.start = start;
        this.end = end;
        int[] shown = current;
        if (compare(shown, start) < 0) {
            shown = start;
        } else if (compare(shown, end) > 0) {
            shown = end;
        }
        yearPicker.setMinValue(start[0]);
        yearPicker.setMaxValue(end[0]);
        yearPicker.setValue(shown[0]);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(shown[1]);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(shown[2]);
        updateRanges();
    }

    /** The shown date as "year-month-day", e.g. "2001-3-7". */
    public String getDateString() {
        return yearPicker.getValue() + "-" + monthPicker.getValue() + "-" + dayPicker.getValue();
    }

    /** Limits month and day to the range and to the chosen month; NumberPicker clamps values. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == start[0] ? start[1] : 1);
        monthPicker.setMaxValue(year == end[0] ? end[1] : 12);
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(year == start[0] && month == start[1] ? start[2] : 1);
        dayPicker.setMaxValue(year == end[0] && month == end[1] ? end[2] : daysInMonth);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("-");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }
}
