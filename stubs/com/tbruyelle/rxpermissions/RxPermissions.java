/*
 * Emits a single boolean read from the current grant state. No dialog is shown, so a permission
 * that is not yet granted gives false at once.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import rx.Observable;

/**
 * Stand-in for the RxPermissions library (no registry serves this version): emits whether the
 * permission is granted now. It shows no system dialog.
 */
public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String permission) {
        return Observable.just(context.checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED);
    }
}
