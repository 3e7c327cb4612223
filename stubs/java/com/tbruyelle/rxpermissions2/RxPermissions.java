// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), not served by Maven Central:
// request(...) answers whether every permission asked for is granted. Those not granted yet are asked for
// through a headless fragment of the activity; its onRequestPermissionsResult gives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            // made at the first request (MainActivity's, in onCreate), so later ones, from a fragment
            // being created, find it and start no transaction of their own
            Asker asker = asker();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Asking for no permissions gives true here; the library throws
            // IllegalArgumentException.
            return missing.isEmpty() ? Observable.just(true) : asker.ask(missing.toArray(new String[0]));
        });
    }

    private Asker asker() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Asker asker = (Asker) manager.findFragmentByTag(Asker.class.getName());
        if (asker == null) {
            asker = new Asker();
            manager.beginTransaction().add(asker, Asker.class.getName()).commitNow();
        }
        return asker;
    }

    /** Asks the system for permissions and answers each request once, true when all were granted. */
    public static class Asker extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> answers = new SparseArray<>();
        private int lastRequest;

        Observable<Boolean> ask(String[] permissions) {
            PublishSubject<Boolean> answer = PublishSubject.create();
            answers.put(++lastRequest, answer);
            requestPermissions(permissions, lastRequest);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> answer = answers.get(requestCode);
            if (answer == null) return;
            answers.remove(requestCode);
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(all);
            answer.onComplete();
        }
    }
}
