package com.zaltelio.photo.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.isseiaoki.simplecropview.CropImageView;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.CropView;
import com.zaltelio.photo.mvp.presenters.screens.CropPresenter;
import com.zaltelio.photo.ui.dialogs.LoadingDialog;

import java.io.File;

import butterknife.ButterKnife;

/**
 * The crop screen: shows the image of the "image path" extra with its ratio tabs, flips and turns
 * it, and crops it into a new cache file that the editor opens.
 */
public class PreviewActivity extends MvpAppCompatActivity implements CropView {

    CropPresenter mPresenter;

    Toolbar mToolbar;
    TabLayout mTabLayout;
    CropImageView mCropImageView;

    private LoadingDialog mLoadingDialog;

    CropPresenter providePreviewPresenter() {
        return new CropPresenter(this, getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mLoadingDialog = new LoadingDialog(this);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.onCropTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        return true;
    }

    /**
     * The crop is written to a new file in the cache dir, named by the time it is made.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_crop) {
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            mPresenter.loadCropImage(Uri.fromFile(file), mCropImageView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onClickFlipHorizontal() {
        mPresenter.flipHorizontal(mCropImageView.getImageBitmap());
    }

    void onClickFlipVertical() {
        mPresenter.flipVertical(mCropImageView.getImageBitmap());
    }

    void onClickRotateLeft() {
        mCropImageView.rotateImage(-90);
    }

    void onClickRotateRight() {
        mCropImageView.rotateImage(90);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        mCropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCropModeChanged(CropImageView.CropMode cropMode) {
        mCropImageView.setCropMode(cropMode);
    }

    @Override
    public void startEditingImage(Uri uri) {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        mLoadingDialog.show();
    }

    @Override
    public void flipImage(Drawable drawable) {
        mCropImageView.setImageDrawable(drawable);
    }

    @Override
    public void dismissProgress() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void createTab(int id, boolean selected) {
        mTabLayout.addTab(mTabLayout.newTab().setText(id), selected);
    }
}
