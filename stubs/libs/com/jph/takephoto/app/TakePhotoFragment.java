package com.jph.takephoto.app;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jph.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto's TakePhotoFragment: an androidx Fragment that owns a TakePhoto and
 * receives its results. Subclasses override takeSuccess, takeFail and takeCancel.
 */
public class TakePhotoFragment extends Fragment {

    private static final String TAG = "TakePhotoFragment";

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Made directly; unlike the library's fragment, this stub neither restores nor saves
            // the TakePhoto's state across recreation.
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess: " + result.getImage().getOriginalPath());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
