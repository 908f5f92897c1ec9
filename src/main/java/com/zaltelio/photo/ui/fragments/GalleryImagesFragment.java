/*
 * Shows one album's images in a grid and opens a tapped one in PreviewActivity. The presenter is
 * built from this fragment's arguments, where GalleryAlbumsFragment puts the list under "images".
 * It fills the grid through setupAdapter and receives the tapped image. editImage then starts
 * PreviewActivity with the path it is given. Thumbnails are decoded at reduced size from the file
 * paths as rows are shown.
 */
package com.zaltelio.photo.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.mvp.views.editor.ImagesView;
import com.zaltelio.photo.models.Image;
import com.zaltelio.photo.presenters.ImageListPresenter;
import com.zaltelio.photo.ui.activities.PreviewActivity;

import java.util.List;

/**
 * A grid of one album's images, given in the arguments under "images". A tapped image opens in the
 * crop screen.
 */
public class GalleryImagesFragment extends MvpAppCompatFragment implements ImagesView {

    /** Thumbnails are decoded at about this many pixels a side, not at the photo's size. */
    private static final int THUMBNAIL_SIZE = 256;

    ImageListPresenter mPresenter;

    private GridView mImagesGrid;

    ImageListPresenter provideGalleryImagesPresenter() {
        return new ImageListPresenter(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImagesGrid = (GridView) inflater.inflate(R.layout.fragment_gallery_images, container, false);
        return mImagesGrid;
    }

    @Override
    public void setupAdapter(List<Image> images) {
        // The resource id is 0 because getView inflates each row itself. A recycled convertView is
        // reused, but the thumbnail is decoded again every time a row is bound.
        mImagesGrid.setAdapter(new ArrayAdapter<Image>(getContext(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_gallery_image, parent, false));
                imageView.setImageBitmap(decodeThumbnail(getItem(position).getPath()));
                return imageView;
            }
        });
        mImagesGrid.setOnItemClickListener((parent, view, position, id) -> mPresenter.openEditor(images.get(position)));
    }

    @Override
    public void editImage(String imagePath) {
        Intent intent = new Intent(getContext(), PreviewActivity.class);
        // PreviewActivity receives the path under the extra key "image path".
        intent.putExtra("image path", imagePath);
        startActivity(intent);
    }

    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first decode reads only the image bounds. The sample size is the shorter side
        // divided by THUMBNAIL_SIZE, with a floor of 1. A 4000x3000 photo gives 3000/256 = 11,
        // which BitmapFactory rounds down to 8, decoding about 500x375. A photo whose shorter side
        // is under 256 stays at 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
