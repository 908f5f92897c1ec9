/*
 * Shows each colour filter as a preview of the image tinted by that filter, and applies the chosen
 * one. On creation the fragment switches the editor to FILTERS. The presenter is built from the
 * editor's current result and fills the list through setupFiltersAdapter with an image URI and the
 * filters. A tapped filter goes to the presenter, and the matrix that arrives in filterChanged is
 * passed to the editor.
 */
package com.zaltelio.photo.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.FilterView;
import com.zaltelio.photo.models.ColorFilterItem;
import com.zaltelio.photo.presenters.FiltersPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;

import java.io.IOException;
import java.util.List;

/**
 * The filters list, each shown on a preview of the image; tapping one shows the image through it.
 */
public class FiltersFragment extends MvpAppCompatFragment implements FilterView {

    FiltersPresenter mPresenter;

    private RecyclerView mRecyclerView;

    /**
     * Reads getEditor().getResult() when it is called, so the host must already be an
     * EditorActivity with its editor in place.
     */
    public FiltersPresenter provideFiltersPresenter() {
        return new FiltersPresenter(getContext(), getEditor().getResult());
    }

    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getEditor().setTool(EditorTool.FILTERS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view_tools);
        return view;
    }

    @Override
    public void setupFiltersAdapter(Uri imageUri, List<ColorFilterItem> colorFilters) {
        // The bitmap is read once and shared by every row. Each row tints only its own ImageView
        // through a colour filter, so the shared bitmap itself is never changed.
        Bitmap preview = loadPreview(imageUri);
        mRecyclerView.setAdapter(new ItemsAdapter<>(colorFilters, R.layout.item_tool,
                (view, filter) -> {
                    ImageView icon = view.findViewById(R.id.item_tool_icon);
                    icon.setImageBitmap(preview);
                    icon.setColorFilter(new ColorMatrixColorFilter(filter.getMatrix()));
                    ((TextView) view.findViewById(R.id.item_tool_title)).setText(filter.getTitle());
                },
                filter -> mPresenter.onFilterSelected(filter)));
    }

    /** The image saved for the previews, or null if it can't be read. */
    private Bitmap loadPreview(Uri imageUri) {
        // MediaStore reads the full image behind the URI. An IOException is logged and turns into
        // null; every row's icon is then given no bitmap, and only the titles show.
        try {
            return MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), imageUri);
        } catch (IOException e) {
            Log.e("Filters", "No preview from " + imageUri, e);
            return null;
        }
    }

    @Override
    public void filterChanged(ColorMatrix colorMatrix) {
        getEditor().changeFilter(colorMatrix);
    }
}
