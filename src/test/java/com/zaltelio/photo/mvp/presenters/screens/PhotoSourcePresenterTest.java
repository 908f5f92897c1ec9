package com.zaltelio.photo.mvp.presenters.screens;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.GalleryPresenter;
import com.zaltelio.photo.editor.GalleryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoSourcePresenterTest {

    /** Records the commands a view receives. */
    static class RecordingView implements GalleryView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void startCamera(Uri uri) {
            calls.add("startCamera " + uri);
        }

        @Override
        public void startGallery() {
            calls.add("startGallery");
        }

        @Override
        public void startEditing(String filePath) {
            calls.add("startEditing " + filePath);
        }

        @Override
        public void showPermissionDenied(int requestCode) {
            calls.add("showPermissionDenied " + requestCode);
        }
    }

    @Test
    public void viewStateComesFromMoxyReflector() {
        assertTrue(new PhotoSourcePresenter().getViewState() instanceof GalleryPresenter);
    }

    @Test
    public void grantedStoragePermissionStartsGalleryAndReplaysItToALaterView() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSourcePresenter presenter = new PhotoSourcePresenter();
        RecordingView first = new RecordingView();
        presenter.attachView(first);

        presenter.requestStoragePermission(application);

        assertEquals(List.of("startGallery"), first.calls);
        RecordingView later = new RecordingView();
        presenter.attachView(later);
        assertEquals(List.of("startGallery"), later.calls);
    }

    @Test
    public void deniedStoragePermissionShowsTheStorageMessage() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSourcePresenter presenter = new PhotoSourcePresenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        presenter.requestStoragePermission(application);

        assertEquals(List.of("showPermissionDenied " + R.string.read_storage_permission), view.calls);
    }
}
