package com.daldelix.littlebee.utils.RxPermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenlanex.rtbmvplib.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and hands the answers on as Observables. A fragment without a view
 * is added to the screen to receive the system's answer.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final FragmentManager fragmentManager;

    public PermissionRequest(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequest(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(PermissionRequest::allGranted).toObservable();
    }

    public Observable<Boolean> requestPermission(String permission) {
        return request(permission);
    }

    /**
     * Emits one result a permission, in the order asked.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> getFragment().request(permissions));
    }

    private static Boolean allGranted(List<Permission> permissions) {
        for (Permission permission : permissions) {
            if (!permission.granted) {
                return false;
            }
        }
        return true;
    }

    private PermissionFragment getFragment() {
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        Observable<Permission> request(String[] permissions) {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(name, true)));
                    continue;
                }
                PublishSubject<Permission> subject = pending.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    pending.put(name, subject);
                    asked.add(name);
                }
                results.add(subject);
            }
            if (!asked.isEmpty()) {
                requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(results);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (permissions.length == 0) {
                for (String name : new ArrayList<>(pending.keySet())) {
                    PublishSubject<Permission> subject = pending.remove(name);
                    subject.onNext(new Permission(name, false));
                    subject.onComplete();
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
