/*
 * Checks five presenters against the data DataModule provides. Each test uses a ViewRecorder as
 * the view and the Robolectric application as the context. Each one attaches the view, calls the
 * presenter as its fragment would, and then reads the recorded arguments with last. A DataModule
 * is made directly here, so the expected values come from the same provider methods.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;

import com.zaltelio.photo.R;
import com.zaltelio.photo.ViewRecorder;
import com.zaltelio.photo.di.modules.DataModule;
import com.zaltelio.photo.mvp.views.editor.FrameView;
import com.zaltelio.photo.mvp.views.editor.StickersView;
import com.zaltelio.photo.mvp.views.editor.TextView;
import com.zaltelio.photo.mvp.views.editor.ToolsView;
import com.zaltelio.photo.mvp.views.editor.TransparencyView;
import com.zaltelio.photo.models.FrameItem;
import com.zaltelio.photo.models.ParcelablePaint;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.models.TextData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Presenters filled by the DI that App builds, with the data the DataModule ships. */
@RunWith(RobolectricTestRunner.class)
public class InjectedPresentersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataModule data = new DataModule();

    /**
     * TabEntry lists are compared by their title resource ids only, not by the entries themselves.
     */
    private static List<Integer> titles(List<TabEntry> tools) {
        List<Integer> titles = new ArrayList<>();
        for (TabEntry tool : tools) {
            titles.add(tool.getTitle());
        }
        return titles;
    }

    @Test
    public void toolsPresenterSendsTheToolsList() {
        ViewRecorder view = new ViewRecorder();
        // Attaching is enough: setupTools is sent with no further call.
        new ToolsPresenter().attachView(view.as(ToolsView.class));

        @SuppressWarnings("unchecked")
        List<TabEntry> tools = (List<TabEntry>) view.last("setupTools").get(0);
        assertEquals(titles(data.provideTabEntries()), titles(tools));
    }

    @Test
    public void stickerGroupPresenterSendsTheGroupsTitleAndStickers() {
        ViewRecorder view = new ViewRecorder();
        StickerGroupPresenter presenter = new StickerGroupPresenter();
        presenter.attachView(view.as(StickersView.class));
        // Index 1 is the group titled sticker_group_symbols, and its stickers are expected to be
        // the heart and then the star, in that order.
        StickerPlacement group = data.provideStickerPlacements().get(1);

        presenter.showStickerGroup(group);

        List<Object> shown = view.last("showStickers");
        assertEquals(R.string.sticker_group_symbols, shown.get(0));
        List<Integer> ids = new ArrayList<>();
        for (Object sticker : (List<?>) shown.get(1)) {
            ids.add(((Sticker) sticker).getId());
        }
        assertEquals(List.of(R.drawable.sticker_heart, R.drawable.sticker_star), ids);
    }

    @Test
    public void framePresenterSendsTheFramesBitmap() {
        ViewRecorder view = new ViewRecorder();
        FramePresenter presenter = new FramePresenter();
        presenter.attachView(view.as(FrameView.class));

        // frame_white must load as an opaque white border around a fully transparent middle: pixel
        // (2, 2) is white and the centre pixel has alpha 0.
        presenter.onFrameSelected(context, new FrameItem(R.drawable.frame_white));

        Bitmap frame = (Bitmap) view.last("onFrameChanged").get(0);
        assertEquals(Color.WHITE, frame.getPixel(2, 2));
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
    }

    @Test
    public void transparencyPresenterTurnsPercentIntoAlphaAndBackOnReset() {
        Paint paint = new Paint();
        // An alpha of 200 is about 78 percent, since 200 / 2.55 is 78.4.
        paint.setAlpha(200);
        Bundle bundle = new Bundle();
        bundle.putParcelable("paint", new ParcelablePaint(paint));
        ViewRecorder view = new ViewRecorder();
        TransparencyPresenter presenter = new TransparencyPresenter(bundle);
        presenter.attachView(view.as(TransparencyView.class));

        // 50 percent becomes alpha 127. 50 times 2.55 is 127.5, so the expected 127 shows the
        // fraction is dropped, not rounded up.
        presenter.setTransparency(50);
        assertEquals(127, paint.getAlpha());
        assertEquals("50%", view.last("onTransparencyChanged").get(0));

        // Reset brings back the alpha the paint had when the presenter was built, and reports it
        // as the text 78%.
        presenter.resetTransparency();
        assertEquals(200, paint.getAlpha());
        assertEquals("78%", view.last("onTransparencyChanged").get(0));
    }

    @Test
    public void textPresenterRefusesEmptyTextAndSendsTextDataOtherwise() {
        ViewRecorder view = new ViewRecorder();
        TextPresenter presenter = new TextPresenter();
        presenter.attachView(view.as(TextView.class));

        // Empty text must give the text_is_empty toast and no addText call; the second check
        // searches the whole recorded text of the calls.
        presenter.addText("", Typeface.SERIF, Color.RED);
        assertEquals(List.of(R.string.text_is_empty), view.last("showToastMessage"));
        assertFalse(view.calls.toString().contains("addText"));

        presenter.addText("Hi", Typeface.SERIF, Color.RED);
        // The TextData keeps the text, the colour and the very same Typeface instance that was
        // passed in.
        TextData text = (TextData) view.last("addText").get(0);
        assertEquals("Hi", text.getText());
        assertEquals(Color.RED, text.getColor());
        assertSame(Typeface.SERIF, text.getTypeface());
    }
}
