package com.zaltelio.photo.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.GalleryView;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenter;

import butterknife.ButterKnife;

/**
 * The home screen: a camera button and a gallery button. Each asks for its permission first; the
 * photo taken or picked then opens in the crop screen.
 */
public class HomeActivity extends MvpAppCompatActivity implements GalleryView {

    /** The camera capture's request code, the one PhotoSourcePresenter.onActivityResult expects. */
    private static final int REQUEST_CAMERA = 1;

    PhotoSourcePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }

    void onClickCamera() {
        mPresenter.requestCameraPermission(this);
    }

    void onClickGallery() {
        mPresenter.requestStoragePermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode);
    }

    /**
     * The camera app writes the photo to uri, the capture file's FileProvider uri.
     */
    @Override
    public void startCamera(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void startGallery() {
        startActivity(new Intent(this, GalleryActivity.class));
    }

    @Override
    public void startEditing(String filePath) {
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("image path", filePath);
        startActivity(intent);
    }

    /**
     * messageRes is the message's string resource.
     */
    @Override
    public void showPermissionDenied(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }
}
