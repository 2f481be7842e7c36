package com.pelrovik.pbx.common;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales an image to a given width and keeps its aspect ratio.
 */
public class ScaleTransformation implements Transformation {

    private int width;

    public ScaleTransformation(int width) {
        this.width = width;
    }

    /**
     * A width of 0 (a list that is not laid out yet) keeps the image as it is, because Picasso
     * turns an exception thrown here into a crash on the main thread.
     */
    @Override
    public Bitmap transform(Bitmap source) {
        if (width <= 0 || source.getWidth() == width) {
            return source;
        }
        int height = (int) ((long) source.getHeight() * width / source.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // Picasso requires the source to be recycled when another bitmap is returned.
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key() {
        return "scale_width_" + width;
    }
}
