/*
 * Keeps three class-keyed tables that the Moxy runtime reads from. The first gives, for each
 * presenter class, a provider of its view state. The second gives, for each view class, the
 * binders that put presenters into it, and the third holds one shared instance of each view
 * command strategy. A static block fills all three once, when the class is first used, so every
 * later lookup is a plain map read and nothing is added at run time. A class with no entry gets
 * null from the matching getter, so a new presenter, a new view with presenter fields or a new
 * strategy needs its own line in that block.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.EditorPresenterProvider;
import com.zaltelio.photo.core.ImageEditorPresenterBinder;
import com.zaltelio.photo.core.ImageEditorView;
import com.zaltelio.photo.mvp.presenters.screens.CropPresenter;
import com.zaltelio.photo.mvp.presenters.screens.CropPresenterProvider;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenter;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenterProvider;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenter;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenterProvider;
import com.zaltelio.photo.mvp.presenters.screens.SharePresenter;
import com.zaltelio.photo.mvp.presenters.screens.SharePresenterProvider;
import com.zaltelio.photo.presenters.AdjustPresenter;
import com.zaltelio.photo.presenters.AdjustPresenterProvider;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;
import com.zaltelio.photo.presenters.BrushOptionsPresenterProvider;
import com.zaltelio.photo.presenters.ColorPickerPresenter;
import com.zaltelio.photo.presenters.ColorPickerPresenterProvider;
import com.zaltelio.photo.presenters.FilterPresenter;
import com.zaltelio.photo.presenters.FilterPresenterProvider;
import com.zaltelio.photo.presenters.FiltersPresenter;
import com.zaltelio.photo.presenters.FiltersPresenterProvider;
import com.zaltelio.photo.presenters.FramePresenter;
import com.zaltelio.photo.presenters.FramePresenterProvider;
import com.zaltelio.photo.presenters.ImageAdjustmentPresenter;
import com.zaltelio.photo.presenters.ImageAdjustmentPresenterProvider;
import com.zaltelio.photo.presenters.ImageListPresenter;
import com.zaltelio.photo.presenters.ImageListPresenterProvider;
import com.zaltelio.photo.presenters.ImagesLoadingPresenter;
import com.zaltelio.photo.presenters.ImagesLoadingPresenterProvider;
import com.zaltelio.photo.presenters.ItemListPresenter;
import com.zaltelio.photo.presenters.ItemListPresenterProvider;
import com.zaltelio.photo.presenters.OverlayPresenter;
import com.zaltelio.photo.presenters.OverlayPresenterProvider;
import com.zaltelio.photo.presenters.StickerGroupPresenter;
import com.zaltelio.photo.presenters.StickerGroupPresenterProvider;
import com.zaltelio.photo.presenters.StickerPresenter;
import com.zaltelio.photo.presenters.StickerPresenterProvider;
import com.zaltelio.photo.presenters.TextPresenter;
import com.zaltelio.photo.presenters.TextPresenterProvider;
import com.zaltelio.photo.presenters.TiltShiftPresenter;
import com.zaltelio.photo.presenters.TiltShiftPresenterProvider;
import com.zaltelio.photo.presenters.ToolsPresenter;
import com.zaltelio.photo.presenters.ToolsPresenterProvider;
import com.zaltelio.photo.presenters.TransparencyPresenter;
import com.zaltelio.photo.presenters.TransparencyPresenterProvider;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.ui.activities.EditorPresenterBinder;
import com.zaltelio.photo.ui.activities.GalleryActivity;
import com.zaltelio.photo.ui.activities.GalleryPresenterBinder;
import com.zaltelio.photo.ui.activities.HomeActivity;
import com.zaltelio.photo.ui.activities.HomePresenterBinder;
import com.zaltelio.photo.ui.activities.PreviewActivity;
import com.zaltelio.photo.ui.activities.PreviewPresenterBinder;
import com.zaltelio.photo.ui.dialogs.ColorPickerDialog;
import com.zaltelio.photo.ui.dialogs.ColorPickerDialogPresenterBinder;
import com.zaltelio.photo.ui.fragments.AdjustFragment;
import com.zaltelio.photo.ui.fragments.AdjustPresenterBinder;
import com.zaltelio.photo.ui.fragments.DrawingFragment;
import com.zaltelio.photo.ui.fragments.DrawingPresenterBinder;
import com.zaltelio.photo.ui.fragments.FiltersFragment;
import com.zaltelio.photo.ui.fragments.FiltersPresenterBinder;
import com.zaltelio.photo.ui.fragments.FontsFragment;
import com.zaltelio.photo.ui.fragments.FontsPresenterBinder;
import com.zaltelio.photo.ui.fragments.FramesFragment;
import com.zaltelio.photo.ui.fragments.FramesPresenterBinder;
import com.zaltelio.photo.ui.fragments.GalleryAlbumsFragment;
import com.zaltelio.photo.ui.fragments.GalleryAlbumsPresenterBinder;
import com.zaltelio.photo.ui.fragments.GalleryImagesFragment;
import com.zaltelio.photo.ui.fragments.GalleryImagesPresenterBinder;
import com.zaltelio.photo.ui.fragments.ImageAdjustmentFragment;
import com.zaltelio.photo.ui.fragments.ImageAdjustmentPresenterBinder;
import com.zaltelio.photo.ui.fragments.OverlaysFragment;
import com.zaltelio.photo.ui.fragments.OverlaysPresenterBinder;
import com.zaltelio.photo.ui.fragments.StickersFragment;
import com.zaltelio.photo.ui.fragments.StickersPresenterBinder;
import com.zaltelio.photo.ui.fragments.StickersSetFragment;
import com.zaltelio.photo.ui.fragments.StickersSetPresenterBinder;
import com.zaltelio.photo.ui.fragments.TextFragment;
import com.zaltelio.photo.ui.fragments.TextPresenterBinder;
import com.zaltelio.photo.ui.fragments.TiltShiftFragment;
import com.zaltelio.photo.ui.fragments.TiltShiftPresenterBinder;
import com.zaltelio.photo.ui.fragments.ToolsFragment;
import com.zaltelio.photo.ui.fragments.ToolsPresenterBinder;
import com.zaltelio.photo.ui.fragments.TransformFragment;
import com.zaltelio.photo.ui.fragments.TransformPresenterBinder;
import com.zaltelio.photo.ui.fragments.TransparencyFragment;
import com.zaltelio.photo.ui.fragments.TransparencyPresenterBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Moxy's compiler would generate, and Moxy calls: each presenter's view state provider, each
 * view's presenter binders, and the strategies the view states name.
 */
public final class MoxyReflector {

    /**
     * Maps a presenter class to the provider of its view state. getViewState asks the provider on
     * every call instead of keeping the state, so each call gets what the provider makes; for
     * EditorPresenterProvider that is a new view state each time.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
    /**
     * Maps a view class to its binders, in the order putBinders was given them. Each list comes
     * from Arrays.asList, so it has a fixed size and a caller that adds to it gets
     * UnsupportedOperationException.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Maps a strategy class to one instance of it, which every view state naming that strategy
     * shares.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Keys are the exact presenter classes and lookup is a HashMap get on the Class object, so
        // a subclass of a listed presenter finds no provider.
        sViewStateProviders.put(EditorPresenter.class, new EditorPresenterProvider());
        sViewStateProviders.put(CropPresenter.class, new CropPresenterProvider());
        sViewStateProviders.put(GalleryPresenter.class, new GalleryPresenterProvider());
        sViewStateProviders.put(PhotoSourcePresenter.class, new PhotoSourcePresenterProvider());
        sViewStateProviders.put(FilterPresenter.class, new FilterPresenterProvider());
        sViewStateProviders.put(SharePresenter.class, new SharePresenterProvider());
        sViewStateProviders.put(AdjustPresenter.class, new AdjustPresenterProvider());
        sViewStateProviders.put(BrushOptionsPresenter.class, new BrushOptionsPresenterProvider());
        sViewStateProviders.put(ColorPickerPresenter.class, new ColorPickerPresenterProvider());
        sViewStateProviders.put(FiltersPresenter.class, new FiltersPresenterProvider());
        sViewStateProviders.put(FramePresenter.class, new FramePresenterProvider());
        sViewStateProviders.put(ImageAdjustmentPresenter.class, new ImageAdjustmentPresenterProvider());
        sViewStateProviders.put(ImageListPresenter.class, new ImageListPresenterProvider());
        sViewStateProviders.put(ImagesLoadingPresenter.class, new ImagesLoadingPresenterProvider());
        sViewStateProviders.put(ItemListPresenter.class, new ItemListPresenterProvider());
        sViewStateProviders.put(OverlayPresenter.class, new OverlayPresenterProvider());
        sViewStateProviders.put(StickerGroupPresenter.class, new StickerGroupPresenterProvider());
        sViewStateProviders.put(StickerPresenter.class, new StickerPresenterProvider());
        sViewStateProviders.put(TextPresenter.class, new TextPresenterProvider());
        sViewStateProviders.put(TiltShiftPresenter.class, new TiltShiftPresenterProvider());
        sViewStateProviders.put(ToolsPresenter.class, new ToolsPresenterProvider());
        sViewStateProviders.put(TransparencyPresenter.class, new TransparencyPresenterProvider());

        // Each view class gets a single binder. ImageEditorView is listed alongside the activities
        // and fragments because it runs its own MvpDelegate, and its binder is what fills its
        // presenter field.
        putBinders(EditorActivity.class, new EditorPresenterBinder());
        putBinders(ToolsFragment.class, new ToolsPresenterBinder());
        putBinders(ImageEditorView.class, new ImageEditorPresenterBinder());
        putBinders(HomeActivity.class, new HomePresenterBinder());
        putBinders(GalleryActivity.class, new GalleryPresenterBinder());
        putBinders(GalleryAlbumsFragment.class, new GalleryAlbumsPresenterBinder());
        putBinders(GalleryImagesFragment.class, new GalleryImagesPresenterBinder());
        putBinders(PreviewActivity.class, new PreviewPresenterBinder());
        putBinders(FiltersFragment.class, new FiltersPresenterBinder());
        putBinders(AdjustFragment.class, new AdjustPresenterBinder());
        putBinders(ImageAdjustmentFragment.class, new ImageAdjustmentPresenterBinder());
        putBinders(TransformFragment.class, new TransformPresenterBinder());
        putBinders(TiltShiftFragment.class, new TiltShiftPresenterBinder());
        putBinders(OverlaysFragment.class, new OverlaysPresenterBinder());
        putBinders(TransparencyFragment.class, new TransparencyPresenterBinder());
        putBinders(FramesFragment.class, new FramesPresenterBinder());
        putBinders(StickersSetFragment.class, new StickersSetPresenterBinder());
        putBinders(StickersFragment.class, new StickersPresenterBinder());
        putBinders(TextFragment.class, new TextPresenterBinder());
        putBinders(ColorPickerDialog.class, new ColorPickerDialogPresenterBinder());
        putBinders(FontsFragment.class, new FontsPresenterBinder());
        putBinders(DrawingFragment.class, new DrawingPresenterBinder());

        // Only these two strategies are registered; a view state that names any other strategy
        // class gets null from getStrategy.
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        // A presenter class with no provider ends here with null, and the caller gets no view
        // state.
        ViewStateProvider viewStateProvider = sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the binder list for the view class as it was registered, or null when the class has
     * none. The same list object comes back on every call.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns the shared instance for the strategy class, or null when that class is not in the
     * table.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }

    /**
     * Varargs lets one view get several binders in one call. A second call for the same class
     * replaces the earlier list instead of adding to it.
     */
    private static void putBinders(Class<?> delegated, Object... binders) {
        sPresenterBinders.put(delegated, Arrays.asList(binders));
    }
}
