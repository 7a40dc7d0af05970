/*
 * Checks and requests Android runtime permissions for whichever activity is in front, reporting
 * the outcome through CheckCallBack. The main checkPermission first works out which permissions
 * are not yet held. If none are missing, it calls back at once. If some are missing, it may show
 * an explanatory dialog and then hands the missing list to request. request either opens the
 * write-settings screen or adds a headless PermissionFragment. That fragment asks the system,
 * turns the answer into agree or denied (with a don't-ask-again flag), clears its callback and
 * removes itself. The two overloads that take PsimCallback or PermissionApplyListener wrap those
 * into a CheckCallBack that ignores denials.
 */
package com.gallalio.common.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallalio.common.base.PSimBaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the screen in front (PsimActivityManager.currentActivity()). When all
 * permissions are held the callback's agree method runs at once. Otherwise, with showTip, a
 * dialog first explains why (content) and the request follows on confirmation; the system's
 * answer comes back through the callback. WRITE_SETTINGS can't be requested at run time: the
 * system settings page is opened instead and the request counts as denied for now. From Android
 * 13 on the system refuses the storage permissions at once to an app that targets it; the
 * pictures they are asked for need none there, so that refusal does not count as a denial.
 */
public class PermissionUtils {

    /**
     * Tag under which the headless request fragment is added.
     */
    private static final String FRAGMENT_TAG = "psim_permission_request";
    /**
     * Code sent with the system request; onRequestPermissionsResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 0x5a5;

    public interface CheckCallBack {
        //同意权限申请
        void onAgreen();

        // bAlwaysden: the user chose not to be asked again for at least one permission
        void onDenied(boolean bAlwaysden);
    }

    public interface PermissionApplyListener {
        void onAgree();
    }

    /**
     * For callers that only care about success: a denial, including the dialog's cancel, triggers
     * nothing.
     */
    public static void checkPermission(boolean showTip, String content, PSimBaseCommonActivity.PsimCallback callback, String... permissions) {
        checkPermission(showTip, content, new CheckCallBack() {
            @Override
            public void onAgreen() {
                if (callback != null) {
                    callback.operateResult();
                }
            }

            @Override
            public void onDenied(boolean bAlwaysden) {
            }
        }, permissions);
    }

    public static void checkPermission(boolean showTip, String content, PermissionApplyListener listener, String... permissions) {
        checkPermission(showTip, content, new CheckCallBack() {
            @Override
            public void onAgreen() {
                if (listener != null) {
                    listener.onAgree();
                }
            }

            @Override
            public void onDenied(boolean bAlwaysden) {
            }
        }, permissions);
    }

    public static void checkPermission(boolean showTip, String content, CheckCallBack callBack, String... permissions) {
        // The dialog and the fragment need a live screen. With no activity, a finishing one, or no
        // callback, the call returns and no callback ever runs.
        Activity activity = PsimActivityManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing() || callBack == null) {
            return;
        }
        // Only permissions not yet held go on; when none are missing, onAgreen runs synchronously
        // on the calling thread.
        List<String> missing = missingPermissions(activity, permissions);
        if (missing.isEmpty()) {
            callBack.onAgreen();
            return;
        }
        if (showTip) {
            // Not cancellable, so the user must pick. Cancel reports a plain denial (false);
            // confirm requests the missing list computed before the dialog was shown.
            new AlertDialog.Builder(activity)
                    .setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton("去授权", (dialog, which) -> request(activity, missing, callBack))
                    .setNegativeButton("取消", (dialog, which) -> callBack.onDenied(false))
                    .show();
        } else {
            request(activity, missing, callBack);
        }
    }

    /**
     * WRITE_SETTINGS is checked with Settings.System.canWrite from API 23 on and counts as held
     * below that. Every other permission goes through checkSelfPermission. A null array yields an
     * empty list, which the caller treats as all granted.
     */
    private static List<String> missingPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions == null) {
            return missing;
        }
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                    missing.add(permission);
                }
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void request(Activity activity, List<String> missing, CheckCallBack callBack) {
        // WRITE_SETTINGS takes priority: when it is missing, only the settings page opens and the
        // other missing permissions are not requested on this call.
        if (missing.contains(Manifest.permission.WRITE_SETTINGS)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reported as denied even if the user then allows it on that page; the caller must
            // check again later to see the change.
            callBack.onDenied(false);
            return;
        }
        // Adding the fragment needs a support FragmentManager; other activities get a denial
        // without any system prompt.
        if (!(activity instanceof FragmentActivity)) {
            callBack.onDenied(false);
            return;
        }
        // The fields are set directly rather than through arguments, so a fragment the system
        // recreates has them null and removes itself in onCreate.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks the system and reports the answer, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        CheckCallBack callBack;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callBack == null) {
                // Recreated by the system without its request: nothing to ask.
                remove();
                return;
            }
            // Calling the fragment's own requestPermissions routes the answer back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            // Starts true only when there is a result for each permission. Any result that is
            // neither granted nor a storage refusal on Android 13+ then clears it. Example:
            // [CAMERA, READ_EXTERNAL_STORAGE] answered [granted, denied] on Android 13 still
            // counts as granted.
            boolean granted = grantResults.length == permissions.length;
            boolean alwaysDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !refusedByPlatform(permissions[i])) {
                    granted = false;
                    // A denial with no rationale to show is taken as the user choosing not to be
                    // asked again; one such permission makes the whole answer alwaysDenied.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        alwaysDenied = true;
                    }
                }
            }
            // The callback is cleared and the fragment removed before reporting, so a repeated
            // result finds callBack null and cannot report twice.
            CheckCallBack result = callBack;
            callBack = null;
            remove();
            if (granted) {
                result.onAgreen();
            } else {
                result.onDenied(alwaysDenied);
            }
        }

        /**
         * TIRAMISU is Android 13 (API 33); below it, storage refusals count as real denials.
         */
        private static boolean refusedByPlatform(String permission) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission));
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached, and then there is nothing
            // to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
