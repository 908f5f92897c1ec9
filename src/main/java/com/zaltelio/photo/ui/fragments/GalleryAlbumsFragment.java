/*
 * Loads the device's albums through the presenter and lists them by name and image count. The load
 * starts in onCreate, before the view exists. The presenter then answers with setupAdapter or
 * showNoImages. A tapped album opens GalleryImagesFragment with that album's images, replacing
 * this fragment in the same container and going on the back stack.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.mvp.views.editor.ImageSourceView;
import com.zaltelio.photo.models.ImageAlbum;
import com.zaltelio.photo.presenters.ImagesLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's albums, each with its name and image count. A tapped album opens its images.
 */
public class GalleryAlbumsFragment extends MvpAppCompatFragment implements ImageSourceView {

    ImagesLoadingPresenter mPresenter;

    private ListView mAlbumsList;
    private View mNoImagesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which is where the MVP base class sets up the presenter;
        // it also runs only once per fragment instance.
        mPresenter.loadImages(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_albums, container, false);
        mAlbumsList = view.findViewById(R.id.list_albums);
        mNoImagesText = view.findViewById(R.id.text_no_images);
        return view;
    }

    @Override
    public void setupAdapter(List<ImageAlbum> albums) {
        List<String> items = new ArrayList<>();
        for (ImageAlbum album : albums) {
            // Each label fills the album_item string with the name and the image count; for
            // example, an album of 12 images passes 12.
            items.add(getString(R.string.album_item, album.getName(), album.getImages().size()));
        }
        mAlbumsList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // Rows are built in the same order as the albums, so a row's position picks out its album.
        mAlbumsList.setOnItemClickListener((parent, view, position, id) -> openAlbum(albums.get(position)));
    }

    @Override
    public void showNoImages() {
        mNoImagesText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the album's images in place of the albums; Back returns to the albums.
     */
    private void openAlbum(ImageAlbum album) {
        Bundle arguments = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the album's images are copied into one.
        arguments.putParcelableArrayList("images", new ArrayList<>(album.getImages()));
        GalleryImagesFragment fragment = new GalleryImagesFragment();
        fragment.setArguments(arguments);
        getFragmentManager().beginTransaction()
                .replace(R.id.gallery_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
