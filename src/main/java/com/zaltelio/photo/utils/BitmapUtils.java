package com.zaltelio.photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

  public static Uri saveBitmap(Context context, Bitmap bitmap) {
    Uri uri = Uri.fromFile(new File(context.getCacheDir(), "altered"));
    OutputStream outputStream = null;
    try {
      outputStream = context.getContentResolver().openOutputStream(uri);
      if (outputStream == null) {
        return null;
      }
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
    } catch (IOException exception) {
      com.isseiaoki.simplecropview.c.a_2.a("An error occurred while saving the image: " + uri, exception);
      return null;
    } finally {
      com.isseiaoki.simplecropview.c.b.a(outputStream);
    }

    return uri;
  }

  public static Bitmap loadBitmap(Context context, int drawableId) {
    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableId, null);

    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      return bitmapDrawable.getBitmap();
    } else if (drawable instanceof VectorDrawable) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        return vectorToBitmap((VectorDrawable) drawable);
      }
      return null;
    } else {
      throw new IllegalArgumentException("unsupported drawable type");
    }
  }

  private static Bitmap vectorToBitmap(VectorDrawable drawable) {
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
