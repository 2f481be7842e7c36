package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for RxPermissions (on RxJava 2). request() asks Android's permission API: when every
 * permission is already granted it emits true at once; otherwise a headless fragment added to the
 * activity asks for them and receives onRequestPermissionsResult. Either way one Boolean (all
 * granted) is emitted, then the Observable completes.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                findOrAddFragment().request(permissions, emitter);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment findOrAddFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            return (RxPermissionsFragment) fragment;
        }
        RxPermissionsFragment added = new RxPermissionsFragment();
        // commit, not commitNow: request() may be called while the manager is running a
        // transaction (from another fragment's onCreateView). The fragment asks once it is created.
        fragmentManager.beginTransaction().add(added, TAG).commitAllowingStateLoss();
        return added;
    }
}
