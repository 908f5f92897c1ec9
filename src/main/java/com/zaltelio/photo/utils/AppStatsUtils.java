/*
 * Logs bitmap sizes, matrix parameters and rectangles under one tag, posts event reports as form
 * fields to Constants.REPORT_URL, and decrypts Base64 AES text. Matrix logging reads every value
 * through getMatrixValue, which copies all nine entries on each call. reportEvent gathers the SIM
 * country, SIM operator and network type inside the Runnable it hands to ThreadPoolUtils, not on
 * the calling thread. Failures in these steps are swallowed and leave an empty field, no request
 * or a null result.
 */
package com.zaltelio.photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zaltelio.photo.App;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.tencent.stat.StatConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppStatsUtils {
    /**
     * Shared as the Log tag by all three logging methods.
     */
    private static final String tag = "c";

    /**
     * A null bitmap throws NullPointerException before anything is logged.
     */
    public static void logBitmap(String prefix, Bitmap bitmap) {
        String sb = "Bitmap" +
                " - " +
                prefix +
                " -->\n" +
                "Height = " +
                bitmap.getHeight() +
                "\n" +
                "Width = " +
                bitmap.getWidth() +
                "\n" +
                "Density = " +
                bitmap.getDensity();
        Log.i(tag, sb);
    }

    public static void logMatrix(String prefix, Matrix matrix) {
        // Indices 2 and 5 are the translation entries (MTRANS_X, MTRANS_Y) of the row-major 3x3
        // values array, so X and Y are the matrix's offset.
        float X = getMatrixValue(matrix, 2);
        float Y = getMatrixValue(matrix, 5);
        float scale = getMatrixScale(matrix);
        float angle = getMatrixAngle(matrix);
        Log.i(AppStatsUtils.tag, "Matrix" +
                " - " +
                prefix +
                " -->\n" +
                "X = " +
                X +
                "\n" +
                "Y = " +
                Y +
                "\n" +
                "Scale = " +
                scale +
                "\n" +
                "Angle = " +
                angle);
    }

    public static void logRectF(String prefix, RectF rf) {
        String sb = "RectF" +
                " - " +
                prefix +
                " --> \n" +
                "left (X) = " +
                rf.left +
                "\n" +
                "top (Y) = " +
                rf.top +
                "\n" +
                "right (X1) = " +
                rf.right +
                "\n" +
                "bottom (Y1) = " +
                rf.bottom;
        Log.i(tag, sb);
    }

    /**
     * Matrix.getValues fills the nine entries row by row. An index outside 0..8 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float getMatrixValue(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    /**
     * Length of the first column (entries 0 and 3), which equals the uniform scale under any
     * rotation. For example, scale 2 rotated 90° gives entries 0 and 2, so sqrt(0 + 4) = 2. With
     * skew or unequal scales it gives only the x-axis factor.
     */
    private static float getMatrixScale(Matrix matrix) {
        float scale = (float) Math.sqrt(Math.pow(getMatrixValue(matrix, 0), 2) +
                Math.pow(getMatrixValue(matrix, 3), 2));
        return scale;
    }

    private static float getMatrixAngle(Matrix matrix) {
        // For a rotation by θ, entry 1 is -s·sinθ and entry 0 is s·cosθ, so atan2 yields -θ and
        // the negation restores θ in degrees. For example, 90° gives atan2(-1, 0) = -90, negated
        // to 90.
        float angle = (float) -(Math.atan2(getMatrixValue(matrix, 1), getMatrixValue(matrix, 0)) *
                (180 / Math.PI));
        return angle;
    }

    // Posts the event only when the stat custom property is set.
    public static void reportEvent(final String url, final String remarks, final String appId, final String event) {
        // TextUtils.isEmpty treats both null and "" as unset, so no thread task is submitted in
        // either case.
        if (!TextUtils.isEmpty(StatConfig.getCustomProperty(Constants.STAT_REPORT_PROPERTY))) {
            ThreadPoolUtils.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OkHttpClient client = new OkHttpClient();
                        // remarks + "" turns a null remark into the text "null". time is epoch
                        // milliseconds written in decimal.
                        RequestBody body = new FormEncodingBuilder()
                                .add("time", System.currentTimeMillis() + "")
                                .add("remarks", remarks + "")
                                .add("deviceId", Build.SERIAL)
                                .add("appId", appId)
                                .add("country", getSimCountryIso())
                                .add(Constants.SIM_OPERATOR_PARAM, getSimOperator())
                                .add("wifi3g", getNetworkType())
                                .add("event", event)
                                .add("url", url)
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.REPORT_URL)
                                .post(body)
                                .build();
                        // The response body is closed at once and its content and status are
                        // ignored. An IOException drops the report silently, but runtime
                        // exceptions are not caught here.
                        client.newCall(request).execute().body().close();
                    } catch (IOException e) {
                    }
                }
            });
        }
    }

    /**
     * Any exception, including a null telephony manager, leaves the empty default.
     */
    public static String getSimOperator() {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) App.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            simOperator = tm.getSimOperator();
        } catch (Exception e) {
        }
        return simOperator;
    }

    /**
     * Same pattern as getSimOperator: an empty string whenever the lookup throws.
     */
    public static String getSimCountryIso() {
        String simCountryIso = "";
        try {
            TelephonyManager tm = (TelephonyManager) App.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            simCountryIso = tm.getSimCountryIso();
        } catch (Exception e) {
        }
        return simCountryIso;
    }

    /**
     * Returns NETWORK_TYPE_WIFI or NETWORK_TYPE_MOBILE only for a connected network of that type.
     * Offline or any other type gives "". Unlike the SIM getters, exceptions here are not caught.
     */
    public static String getNetworkType() {
        String networkType = "";

        ConnectivityManager connectMgr = (ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = Constants.NETWORK_TYPE_WIFI;
            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = Constants.NETWORK_TYPE_MOBILE;
            }
        }
        return networkType;
    }

    /**
     * keyStr is Base64-decoded into the raw AES key, which must be 16, 24 or 32 bytes. data is
     * Base64-decoded into the ciphertext, decrypted in CBC mode with PKCS5 padding and an IV of
     * one block of zero bytes, then read as UTF-8.
     */
    public static String decryptAes(String data, String keyStr) {

        try {
            byte[] key = Base64.decode(keyStr.getBytes(), Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher
                    .getBlockSize()]));
            byte[] decryptedByte = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decryptedByte, "UTF-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached after any caught failure, so callers must handle null. A null keyStr throws
        // NullPointerException instead.
        return null;
    }

}
