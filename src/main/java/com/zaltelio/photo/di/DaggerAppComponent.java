/*
 * Implements AppComponent by turning the modules held in its Builder into providers for the
 * application Context and for each data list, then wrapping those providers in members injectors,
 * one per injectable class. App builds it once through builder().appModule(...).build(). build
 * supplies a default DataModule, and the private constructor then runs initialize, which must
 * create every provider before the injector that takes it. After that, each inject call hands its
 * argument to the matching injector, which fills the object's fields from the provider values.
 */
package com.zaltelio.photo.di;

import android.content.Context;

import com.zaltelio.photo.core.editor.StickerIcons;
import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.StickerMembersInjector;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.TextStickerMembersInjector;
import com.zaltelio.photo.di.modules.AppModule;
import com.zaltelio.photo.di.modules.ColorFilterItemsFactory;
import com.zaltelio.photo.di.modules.ColorOptionsFactory;
import com.zaltelio.photo.di.modules.ContextFactory;
import com.zaltelio.photo.di.modules.DataModule;
import com.zaltelio.photo.di.modules.FloatValuesFactory;
import com.zaltelio.photo.di.modules.FontsFactory;
import com.zaltelio.photo.di.modules.FrameItemsFactory;
import com.zaltelio.photo.di.modules.OverlayItemsFactory;
import com.zaltelio.photo.di.modules.StickerIconsFactory;
import com.zaltelio.photo.di.modules.StickerPlacementsFactory;
import com.zaltelio.photo.di.modules.TabEntriesFactory;
import com.zaltelio.photo.di.modules.WebImageLoadersFactory;
import com.zaltelio.photo.models.ColorFilterItem;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;
import com.zaltelio.photo.models.Font;
import com.zaltelio.photo.models.FrameItem;
import com.zaltelio.photo.models.OverlayItem;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.models.WebImageLoader;
import com.zaltelio.photo.presenters.AdjustPresenter;
import com.zaltelio.photo.presenters.AdjustPresenterMembersInjector;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;
import com.zaltelio.photo.presenters.BrushOptionsPresenterMembersInjector;
import com.zaltelio.photo.presenters.ColorPickerPresenter;
import com.zaltelio.photo.presenters.ColorPickerPresenterMembersInjector;
import com.zaltelio.photo.presenters.FramePresenter;
import com.zaltelio.photo.presenters.FramePresenterMembersInjector;
import com.zaltelio.photo.presenters.FiltersPresenter;
import com.zaltelio.photo.presenters.FiltersPresenterMembersInjector;
import com.zaltelio.photo.presenters.ItemListPresenter;
import com.zaltelio.photo.presenters.ItemListPresenterMembersInjector;
import com.zaltelio.photo.presenters.OverlayPresenter;
import com.zaltelio.photo.presenters.OverlayPresenterMembersInjector;
import com.zaltelio.photo.presenters.StickerGroupPresenter;
import com.zaltelio.photo.presenters.StickerGroupPresenterMembersInjector;
import com.zaltelio.photo.presenters.StickerPresenter;
import com.zaltelio.photo.presenters.StickerPresenterMembersInjector;
import com.zaltelio.photo.presenters.ToolsPresenter;
import com.zaltelio.photo.presenters.ToolsPresenterMembersInjector;
import com.zaltelio.photo.ui.dialogs.FontPickerDialog;
import com.zaltelio.photo.ui.dialogs.FontPickerDialog_MembersInjector;

import java.util.List;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the only provider wrapped in DoubleCheck, so the module's context is produced once and
   * reused. The other providers are used as their factories return them, so whether they cache
   * values depends on those factories.
   */
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<List<TabEntry>> tabEntriesProvider;
  private dagger.MembersInjector<ToolsPresenter> toolsPresenterMembersInjector;
  private javax.inject.Provider<List<WebImageLoader>> webImageLoadersProvider;
  private dagger.MembersInjector<AdjustPresenter> adjustPresenterMembersInjector;
  private javax.inject.Provider<List<ColorFilterItem>> colorFilterItemsProvider;
  private dagger.MembersInjector<FiltersPresenter> filtersPresenterMembersInjector;
  private javax.inject.Provider<List<OverlayItem>> overlayItemsProvider;
  private dagger.MembersInjector<OverlayPresenter> overlayPresenterMembersInjector;
  private javax.inject.Provider<List<FrameItem>> framesProvider;
  private dagger.MembersInjector<FramePresenter> framePresenterMembersInjector;
  /**
   * Shared by the sticker group and sticker presenter injectors, so both draw placements from the
   * same DataModule source.
   */
  private javax.inject.Provider<List<StickerPlacement>> stickerPlacementsProvider;
  private dagger.MembersInjector<StickerGroupPresenter> stickerGroupPresenterMembersInjector;
  private dagger.MembersInjector<StickerPresenter> stickerPresenterMembersInjector;
  /**
   * Feeds both the color picker and the brush options injectors.
   */
  private javax.inject.Provider<List<ColorOption>> colorOptionsProvider;
  private dagger.MembersInjector<ColorPickerPresenter> colorPickerPresenterMembersInjector;
  private javax.inject.Provider<List<FloatValue>> floatValuesProvider;
  private dagger.MembersInjector<BrushOptionsPresenter> brushOptionsPresenterMembersInjector;
  /**
   * Feeds both the item list presenter and the font picker dialog injectors.
   */
  private javax.inject.Provider<List<Font>> fontsProvider;
  private dagger.MembersInjector<ItemListPresenter> itemListPresenterMembersInjector;
  private dagger.MembersInjector<FontPickerDialog> fontPickerDialogMembersInjector;
  /**
   * Shared by the Sticker and TextSticker injectors.
   */
  private javax.inject.Provider<StickerIcons> stickerIconsProvider;
  private dagger.MembersInjector<Sticker> stickerMembersInjector;
  private dagger.MembersInjector<TextSticker> textStickerMembersInjector;

  /**
   * Private so that only Builder.build can construct it, after both modules are known to be
   * non-null.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point used by App; each call returns a new, empty Builder.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call receives the provider field's
   * current value. For example, moving the brush options injector above the float values provider
   * would hand it null.
   */
  private void initialize(final Builder builder) {  
    // Only the Context comes from AppModule; every other factory reads from the DataModule that
    // build guarantees is set.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.tabEntriesProvider = TabEntriesFactory.create(builder.module);
    this.toolsPresenterMembersInjector = ToolsPresenterMembersInjector.create(tabEntriesProvider);
    this.webImageLoadersProvider = WebImageLoadersFactory.create(builder.module);
    this.adjustPresenterMembersInjector = AdjustPresenterMembersInjector.create(webImageLoadersProvider);
    this.colorFilterItemsProvider = ColorFilterItemsFactory.create(builder.module);
    this.filtersPresenterMembersInjector = FiltersPresenterMembersInjector.create(colorFilterItemsProvider);
    this.overlayItemsProvider = OverlayItemsFactory.create(builder.module);
    this.overlayPresenterMembersInjector = OverlayPresenterMembersInjector.create(overlayItemsProvider);
    this.framesProvider = FrameItemsFactory.create(builder.module);
    this.framePresenterMembersInjector = FramePresenterMembersInjector.create(framesProvider);
    this.stickerPlacementsProvider = StickerPlacementsFactory.create(builder.module);
    this.stickerGroupPresenterMembersInjector = StickerGroupPresenterMembersInjector.create(stickerPlacementsProvider);
    this.stickerPresenterMembersInjector = StickerPresenterMembersInjector.create(stickerPlacementsProvider);
    this.colorOptionsProvider = ColorOptionsFactory.create(builder.module);
    this.colorPickerPresenterMembersInjector = ColorPickerPresenterMembersInjector.create(colorOptionsProvider);
    this.floatValuesProvider = FloatValuesFactory.create(builder.module);
    // The one injector that takes two providers, float values and color options, and both must
    // already be assigned above it.
    this.brushOptionsPresenterMembersInjector = BrushOptionsPresenterMembersInjector.create(floatValuesProvider, colorOptionsProvider);
    this.fontsProvider = FontsFactory.create(builder.module);
    this.itemListPresenterMembersInjector = ItemListPresenterMembersInjector.create(fontsProvider);
    this.fontPickerDialogMembersInjector = FontPickerDialog_MembersInjector.create(fontsProvider);
    this.stickerIconsProvider = StickerIconsFactory.create(builder.module);
    this.stickerMembersInjector = StickerMembersInjector.create(stickerIconsProvider);
    this.textStickerMembersInjector = TextStickerMembersInjector.create(stickerIconsProvider);
  }

  @Override
  public Context getContext() {
    // The first call runs the context factory, and DoubleCheck returns that same object on every
    // later call.
    return contextProvider.get();
  }

  @Override
  public void inject(ToolsPresenter toolsPresenter) {
    // Each inject method only forwards to its injector; the object passed in is filled in place
    // and nothing is returned.
    toolsPresenterMembersInjector.injectMembers(toolsPresenter);
  }

  @Override
  public void inject(AdjustPresenter adjustPresenter) {
    adjustPresenterMembersInjector.injectMembers(adjustPresenter);
  }

  @Override
  public void inject(FiltersPresenter filtersPresenter) {
    filtersPresenterMembersInjector.injectMembers(filtersPresenter);
  }

  @Override
  public void inject(OverlayPresenter overlayPresenter) {
    overlayPresenterMembersInjector.injectMembers(overlayPresenter);
  }

  @Override
  public void inject(FramePresenter framePresenter) {
    framePresenterMembersInjector.injectMembers(framePresenter);
  }

  @Override
  public void inject(StickerGroupPresenter stickerGroupPresenter) {
    stickerGroupPresenterMembersInjector.injectMembers(stickerGroupPresenter);
  }

  @Override
  public void inject(StickerPresenter stickerPresenter) {
    stickerPresenterMembersInjector.injectMembers(stickerPresenter);
  }

  @Override
  public void inject(ColorPickerPresenter colorPickerPresenter) {
    colorPickerPresenterMembersInjector.injectMembers(colorPickerPresenter);
  }

  @Override
  public void inject(BrushOptionsPresenter brushOptionsPresenter) {
    brushOptionsPresenterMembersInjector.injectMembers(brushOptionsPresenter);
  }

  @Override
  public void inject(ItemListPresenter itemListPresenter) {
    itemListPresenterMembersInjector.injectMembers(itemListPresenter);
  }

  @Override
  public void inject(FontPickerDialog dialog) {
    // Fills the dialog's fields from the same fonts provider the item list presenter uses.
    fontPickerDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(Sticker sticker) {
    // The Sticker and TextSticker injectors both take the shared sticker icons provider.
    stickerMembersInjector.injectMembers(sticker);
  }

  @Override
  public void inject(TextSticker textSticker) {
    textStickerMembersInjector.injectMembers(textSticker);
  }

  /**
   * Has a setter only for AppModule. The DataModule field can only be filled by build, so
   * components always use a default DataModule.
   */
  public static final class Builder {
    private DataModule module;
    private AppModule appModule;
  
    private Builder() {  
    }
    
    /**
     * Fails fast when no AppModule was given: builder().build() throws IllegalStateException
     * naming AppModule's canonical class name. The DataModule is created on the first build and
     * kept in the builder, so a second build on the same builder gives a new component that shares
     * that DataModule.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        this.module = new DataModule();
      }
      // Passes the builder itself so initialize can read both modules.
      return new DaggerAppComponent(this);
    }
    
    public Builder appModule(AppModule appModule) {  
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // reported here rather than later in build; it returns this for chaining.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
    
  }
}
