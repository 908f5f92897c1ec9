package com.zaltelio.photo.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.BaseView;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenter;
import com.zaltelio.photo.ui.fragments.GalleryAlbumsFragment;

import butterknife.ButterKnife;

/**
 * The gallery: its toolbar over a container that shows the albums, then an album's images.
 */
public class GalleryActivity extends MvpAppCompatActivity implements BaseView {

    GalleryPresenter mPresenter;

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.gallery_container, new GalleryAlbumsFragment())
                    .commit();
        }
    }
}
