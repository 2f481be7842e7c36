package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for TakePhoto's TakePhoto. It asks Android for a picture with an intent for result
 * (the camera writes to the given file Uri; a gallery pick is copied into it) and hands the file
 * back through the fragment's takeSuccess, takeCancel or takeFail. It neither crops nor
 * compresses: the crop options and compress config are accepted but not applied.
 */
public class TakePhoto {

    static final int REQUEST_CAPTURE = 0x3101;
    static final int REQUEST_GALLERY = 0x3102;

    private final TakePhotoFragment fragment;
    private Uri outPutUri;

    TakePhoto(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    /** Takes a picture with the camera into outPutUri (a file Uri). */
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    /** Picks a picture from the gallery and copies it into outPutUri (a file Uri). */
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fragment.takeFail(new TResult(new ArrayList<TImage>()), "No app can handle " + intent.getAction());
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fragment.takeCancel();
            return;
        }
        File file = new File(outPutUri.getPath());
        if (requestCode == REQUEST_GALLERY) {
            if (data == null || data.getData() == null) {
                fragment.takeFail(new TResult(new ArrayList<TImage>()), "No picture was picked");
                return;
            }
            try {
                copy(data.getData(), file);
            } catch (IOException e) {
                fragment.takeFail(new TResult(new ArrayList<TImage>()), "Could not read the picked picture: " + e.getMessage());
                return;
            }
        } else if (file.length() == 0) {
            fragment.takeFail(new TResult(new ArrayList<TImage>()), "The camera wrote no picture");
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(file.getPath()));
        fragment.takeSuccess(new TResult(images));
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = fragment.requireContext().getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("no stream for " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
