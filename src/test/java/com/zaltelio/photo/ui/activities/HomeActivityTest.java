/*
 * Robolectric tests for HomeActivity's gallery and camera buttons, with permissions granted
 * through the shadow application or left out. The click helper builds a fresh screen for each test
 * and idles the main looper after the click. The camera test checks the capture intent that is
 * sent, then returns RESULT_OK with no data and follows the app on to the crop screen.
 */
package com.zaltelio.photo.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zaltelio.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's buttons through PhotoSourcePresenter, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh, fully set-up home screen, so no state carries over from another test.
     */
    private HomeActivity click(int buttonId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        // Ends ButterKnife's click debounce, which would otherwise swallow the next test's click.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void galleryWithStoragePermissionOpensTheGallery() {
        // Only write storage is granted; without it the screen shows the string named
        // read_storage_permission.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = click(R.id.gallery_button);

        assertEquals(GalleryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryWithoutStoragePermissionSaysWhyItIsNeeded() {
        HomeActivity home = click(R.id.gallery_button);

        // Without the permission nothing is started; only a toast explains.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(application.getString(R.string.read_storage_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoOpensInTheCropScreen() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);

        HomeActivity home = click(R.id.button_camera);

        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen asks for the capture result with request code 1.
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is asked to write into a uri from the app's content provider.
        assertEquals("content://com.zaltelio.photo.provider", output.getScheme() + "://" + output.getAuthority());

        // The result carries no data, so the screen has to use the output uri it sent to find the
        // photo.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File photo = new File(preview.getStringExtra("image path"));
        assertEquals(output.getLastPathSegment(), photo.getName());
        // No camera wrote the file, so it must exist before the capture intent is sent.
        assertTrue(photo.exists());
    }
}
