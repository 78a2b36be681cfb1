/*
 * Gathers permission names without duplicates, checks each against the activity, and reports at
 * once when none is missing. Otherwise it adds a headless RequestFragment whose fields point back
 * to this request and its callback. That fragment asks the system in onCreate, reads each
 * permission's state again when the result arrives, reports through the shared report() and then
 * removes itself. The callback can get onGranted, onDenied or both, always in that order.
 */
package app.permission.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Runtime permission request: with(activity).permission(...).request(callback). Permissions
 * already held are reported at once; the others are asked for through a headless fragment that
 * receives onRequestPermissionsResult.
 */
public final class PermissionRequest {

    private final Activity activity;
    /**
     * Keeps the order in which names first appear; repeated calls add to it, they do not replace
     * it.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    /**
     * Example: permission("A", "B", "A") and then permission("B", "C") leaves the list as [A, B,
     * C].
     */
    public PermissionRequest permission(String... permissions) {
        // A permission named twice is asked for once.
        for (String permission : new LinkedHashSet<>(Arrays.asList(permissions))) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A non-FragmentActivity cannot host the request fragment, so any permissions still
        // missing are reported as denied without the system being asked.
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            report(activity, permissions, missing, callback);
            return;
        }
        // The fragment's onCreate reads owner, so owner and callback must be set before the
        // transaction is committed.
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Opens the app's page in the system settings, where permissions can be granted by hand.
     */
    public static void openPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Example: requested [A, B] and denied [B] gives onGranted([A], false) and then onDenied([B],
     * never). When every permission is denied, onGranted is skipped.
     */
    private static void report(Activity activity, List<String> requested, List<String> denied, PermissionCallback callback) {
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never becomes true if any denied permission is one for which the system would not
            // show a rationale.
            boolean never = false;
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    public static final class RequestFragment extends Fragment {

        /**
         * Results that arrive with any other request code are ignored.
         */
        private static final int REQUEST_CODE = 1025;

        /**
         * These fields are not saved with the fragment's state, so after the system recreates it
         * they are null, and onCreate checks for that.
         */
        PermissionRequest owner;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Recreated by the system without its request: nothing to ask for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request goes out as soon as the fragment is created; the system's answer comes
            // back in onRequestPermissionsResult.
            requestPermissions(owner.permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            // The grant state is read again from the system for each requested permission, not
            // taken from grantResults, so the report covers the whole list in its own order.
            List<String> denied = new ArrayList<>();
            for (String permission : owner.permissions) {
                if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            report(requireActivity(), owner.permissions, denied, callback);
            // The fragment removes itself after reporting, so one request leaves no fragment
            // behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
