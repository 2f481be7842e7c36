/*
 * A WebView that watches its own touches with a gesture detector and reports single taps to the
 * PreviewFragment passed to init. Each touch event is logged by action, fed to the detector, and
 * then handled by WebView as usual, so scrolling and links still work. init must be called before
 * the first touch, because the detector is created there and onTouchEvent uses it unconditionally.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

public class PreviewWebView extends WebView  {
    private final static String TAG = "PreviewWebView";

    /**
     * Receives onSingleTapUp callbacks. It stays null until init is called.
     */
    private PreviewFragment parentView = null;
    private GestureDetectorCompat gestureDetector;

    public PreviewWebView(@NonNull Context context) {
        super(context);
    }

    public PreviewWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates the detector on this view's context and stores the fragment. Both are needed before
     * any touch reaches onTouchEvent.
     */
    public void init(PreviewFragment parentView){
        this.parentView = parentView;
        gestureDetector = new GestureDetectorCompat(this.getContext(), new PreviewGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction also carries the pointer index for multi-touch, so secondary pointer actions
        // fall through to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "-> onTouchEvent： MotionEvent.ACTION_DOWN ");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "-> onTouchEvent： MotionEvent.ACTION_MOVE ");
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "-> onTouchEvent： MotionEvent.ACTION_UP ");
                break;
            default:
                break;
        }
        // The detector's return value is ignored, so the listener observes gestures but never
        // consumes the event.
        gestureDetector.onTouchEvent(event);

        // Returning WebView's own result keeps its scrolling, zoom and link handling intact.
        return super.onTouchEvent(event);
    }

    class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d(TAG, "-> PreviewGestureListener：onScroll ");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "-> PreviewGestureListener：onFling ");
            return true;
        }

        /**
         * Called when a tap is lifted without turning into a scroll. It forwards to the fragment,
         * which throws a NullPointerException if init was never called.
         */
        public boolean onSingleTapUp(MotionEvent event) {
            Log.d(TAG, "-> PreviewGestureListener：onSingleTapUp ");
            parentView.onSingleTapUp();
            return true;
        }
    }
}
