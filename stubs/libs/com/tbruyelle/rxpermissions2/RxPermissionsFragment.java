package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * Part of the RxPermissions stand-in: the headless fragment that asks for permissions and
 * receives the answer. Requests made before the fragment is created wait until onCreate.
 */
public class RxPermissionsFragment extends Fragment {

    private final List<String[]> waitingPermissions = new ArrayList<>();
    private final List<ObservableEmitter<Boolean>> waitingEmitters = new ArrayList<>();
    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < waitingPermissions.size(); i++) {
            ask(waitingPermissions.get(i), waitingEmitters.get(i));
        }
        waitingPermissions.clear();
        waitingEmitters.clear();
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        if (isAdded()) {
            ask(permissions, emitter);
        } else {
            waitingPermissions.add(permissions);
            waitingEmitters.add(emitter);
        }
    }

    private void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Unlike the real RxPermissions fragment, which reports each permission separately through
        // its own subject, this stub emits one Boolean per request, true only when every result is
        // granted, and then completes.
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
