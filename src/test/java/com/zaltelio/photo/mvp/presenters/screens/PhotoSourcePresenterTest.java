/*
 * Tests PhotoSourcePresenter with ViewRecorder proxies of GalleryView as its views, under
 * Robolectric so the app's permission state can be set. The permission is granted or denied on the
 * shadow application before requestStoragePermission is called. The recorded calls then show what
 * each view was told.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import android.Manifest;
import android.app.Application;

import com.zaltelio.photo.R;
import com.zaltelio.photo.ViewRecorder;
import com.zaltelio.photo.editor.GalleryPresenter;
import com.zaltelio.photo.editor.GalleryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PhotoSourcePresenter joined to its view state through MoxyReflector, as Moxy does. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSourcePresenterTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void viewStateComesFromMoxyReflector() {
        // getViewState is expected to be a GalleryPresenter instance.
        assertTrue(new PhotoSourcePresenter().getViewState() instanceof GalleryPresenter);
    }

    @Test
    public void grantedStoragePermissionStartsGalleryAndReplaysItToALaterView() {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSourcePresenter presenter = new PhotoSourcePresenter();
        ViewRecorder first = new ViewRecorder();
        presenter.attachView(first.as(GalleryView.class));

        presenter.requestStoragePermission(application);

        // The list holds exactly one call, so attaching alone sent the view nothing.
        assertEquals(List.of(List.of("startGallery")), first.calls);
        ViewRecorder later = new ViewRecorder();
        // A view attached after the command gets it again from the view state, with no new
        // request.
        presenter.attachView(later.as(GalleryView.class));
        assertEquals(List.of(List.of("startGallery")), later.calls);
    }

    @Test
    public void deniedStoragePermissionShowsTheStorageMessage() {
        shadowOf(application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSourcePresenter presenter = new PhotoSourcePresenter();
        ViewRecorder view = new ViewRecorder();
        presenter.attachView(view.as(GalleryView.class));

        presenter.requestStoragePermission(application);

        // The denial must report the read_storage_permission message resource, and since the list
        // holds only this call, startGallery is never sent.
        assertEquals(List.of(List.of("showPermissionDenied", R.string.read_storage_permission)),
                view.calls);
    }
}
