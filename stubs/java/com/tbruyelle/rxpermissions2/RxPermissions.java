// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), written from this app's calls: request(String...)
// asks the system for the permissions not yet granted, through a headless fragment that receives the result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once: true only when every permission is granted. Subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // With no permissions passed, missing stays empty and this stub emits true, unlike
                // RxPermissions, which throws IllegalArgumentException from request.
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = activity.getSupportFragmentManager();
                PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNow();
                }
                fragment.emitter = emitter;
                fragment.requestPermissions(missing.toArray(new String[0]), 1);
            }
        });
    }

    /** Receives the system's answer and hands it to the waiting subscriber. */
    public static class PermissionFragment extends Fragment {

        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (emitter != null) {
                ObservableEmitter<Boolean> e = emitter;
                emitter = null;
                e.onNext(granted);
                e.onComplete();
            }
        }
    }
}
