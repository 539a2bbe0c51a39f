/*
 * Handles a tap on one item of a picker list, choosing the action from the kind number and using
 * the position captured at creation. Kinds 0 to 5 cast the holder to EditorPanelAdapter, read its
 * item value at the position and hand it to the adapter's callback object. That object either
 * starts another activity with the value as an extra or uses it as a view background. Kind 6 picks
 * a frame id from one of four arrays and either shows an interstitial ad or returns the id. Any
 * other kind returns a quote string as the activity result.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixritro.sceneryphotoeditor.FramesActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgEditActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgMixActivity;
import com.ixritro.sceneryphotoeditor.PhotoCollageActivity;
import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch and so which adapter and callback types the holder must have. Each cast
     * happens before its try block, so a mismatch throws ClassCastException out of onClick.
     */
    public final int kind;
    public final RecyclerView.Adapter holder;
    /**
     * Index into the adapter's item array, or into the shared quote list for the default branch.
     */
    public final int position;

    public OptionClickListener(RecyclerView.Adapter adapterBase, int position, int kind) {
        this.kind = kind;
        this.holder = adapterBase;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapterBase = this.holder;
        switch (kind) {
            case 0:
                EditorPanelAdapter editorPanelAdapter = (EditorPanelAdapter) adapterBase;
                Intrinsics.checkNotNullParameter(editorPanelAdapter, "this$0");
                BgActivityHolder contextHolder = (BgActivityHolder) editorPanelAdapter.callback;
                // The id is read before the try block, so a position past the end of the array
                // throws out of onClick.
                int bgId = editorPanelAdapter.items[position];
                contextHolder.getClass();
                try {
                    int editorMode = AppSettings.bgMode;
                    Context context = contextHolder.activity;
                    try {
                        // The global mode picks the target: 1 opens the edit screen, 2 the mix
                        // screen, and any other value the collage screen. The chosen id travels as
                        // the bg_id extra.
                        Intent intent = editorMode == 1 ? new Intent(context, PhotoBgEditActivity.class) : editorMode == 2 ? new Intent(context, PhotoBgMixActivity.class) : new Intent(context, PhotoCollageActivity.class);
                        intent.putExtra("bg_id", bgId);
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            case 1:
                EditorPanelAdapter editorPanelAdapter2 = (EditorPanelAdapter) adapterBase;
                int bgMixItemType = BgMixItemHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(editorPanelAdapter2, "this$0");
                FrameLayoutHider frameLayoutHider = (FrameLayoutHider) editorPanelAdapter2.callback;
                int frameRes = editorPanelAdapter2.items[position];
                frameLayoutHider.getClass();
                try {
                    PhotoBgEditActivity photoBgEditActivity = frameLayoutHider.activity;
                    View frameView = photoBgEditActivity.frameView;
                    if (frameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frame");
                        throw null;
                    }
                    // The item value is used as a drawable resource id for the frame view's
                    // background.
                    frameView.setBackgroundResource(frameRes);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                EditorPanelAdapter editorPanelAdapter3 = (EditorPanelAdapter) adapterBase;
                int bgMixSeekType = BgMixSeekHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(editorPanelAdapter3, "this$0");
                BgMixOpacityPanel bgMixOpacityPanel = (BgMixOpacityPanel) editorPanelAdapter3.callback;
                int mixFrameRes = editorPanelAdapter3.items[position];
                bgMixOpacityPanel.getClass();
                try {
                    // Same as kind 1, but it sets the background of the frame view on the panel's
                    // activity.
                    View mixFrameView = bgMixOpacityPanel.activity.frame;
                    if (mixFrameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frame");
                        throw null;
                    }
                    mixFrameView.setBackgroundResource(mixFrameRes);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                EditorPanelAdapter editorPanelAdapter4 = (EditorPanelAdapter) adapterBase;
                int collageItemType = CollageItemHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(editorPanelAdapter4, "this$0");
                CollageStickerPanel collageStickerPanel = (CollageStickerPanel) editorPanelAdapter4.callback;
                int collageFrameRes = editorPanelAdapter4.items[position];
                collageStickerPanel.getClass();
                try {
                    // Same again, applied to the frame view of the sticker panel's activity.
                    View collageFrameView = collageStickerPanel.activity.frame;
                    if (collageFrameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frame");
                        throw null;
                    }
                    collageFrameView.setBackgroundResource(collageFrameRes);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                EditorPanelAdapter editorPanelAdapter5 = (EditorPanelAdapter) adapterBase;
                int categoryItemType = CategoryItemViewHolder.viewType;
                Intrinsics.checkNotNullParameter(editorPanelAdapter5, "this$0");
                EffectActivityHolder effectActivityHolder = (EffectActivityHolder) editorPanelAdapter5.callback;
                int effectRes = editorPanelAdapter5.items[position];
                effectActivityHolder.getClass();
                try {
                    // The item value becomes the background of the effect view instead of a frame.
                    View effectView = effectActivityHolder.activity.effect;
                    if (effectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("effect");
                        throw null;
                    }
                    effectView.setBackgroundResource(effectRes);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 5:
                EditorPanelAdapter editorPanelAdapter6 = (EditorPanelAdapter) adapterBase;
                int frameItemType = FrameViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(editorPanelAdapter6, "this$0");
                FrameActivityHolder frameActivityHolder = (FrameActivityHolder) editorPanelAdapter6.callback;
                int frameId = editorPanelAdapter6.items[position];
                Context frameContext = frameActivityHolder.activity;
                try {
                    // Opens the frame editor with the id as the frameid extra.
                    Intent frameIntent = new Intent(frameContext, PhotoFrameEditActivity.class);
                    frameIntent.putExtra("frameid", frameId);
                    frameContext.startActivity(frameIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                FrameAdapter frameAdapter = (FrameAdapter) adapterBase;
                int frameHolderType = FramesViewHolder.typeId;
                Intrinsics.checkNotNullParameter(frameAdapter, "this$0");
                int category = AppSettings.frameMode;
                // The global frame mode selects the array: 1, 2 and 3 pick scenery, nature and
                // love, and any other value picks garden. The position must be valid for whichever
                // array is selected.
                int selectedFrameId = category == 1 ? frameAdapter.sceneryFrames[position] : category == 2 ? frameAdapter.natureFrames[position] : category == 3 ? frameAdapter.loveFrames[position] : frameAdapter.gardenFrames[position];
                FramesActivity framesActivity = frameAdapter.getNavigateToNextScreen().framesActivity;
                try {
                    InterstitialAd ad = framesActivity.interstitialAd;
                    // With an ad loaded, the chosen id is stored on the activity and the ad is
                    // shown with an ActivityCloser as its full-screen callback. This branch itself
                    // neither sets a result nor finishes the activity.
                    if (ad != null) {
                        framesActivity.frameId = selectedFrameId;
                        if (ad != null) {
                            ad.setFullScreenContentCallback(new ActivityCloser(framesActivity, 0));
                            InterstitialAd currentAd = framesActivity.interstitialAd;
                            if (currentAd != null) {
                                currentAd.show(framesActivity);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Without an ad, the picker returns the id as frameid with RESULT_OK (-1) and
                    // closes at once.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("frameid", selectedFrameId);
                    framesActivity.setResult(-1, resultIntent);
                    framesActivity.finish();
                    return;
                } catch (Exception e) {
                    return;
                }

            default:
                // Any kind above 6 is treated as the quote list, so the holder must then be a
                // AlbumQuoteAdapter.
                AlbumQuoteAdapter quotePanel = (AlbumQuoteAdapter) adapterBase;
                int quoteItemType = EditorItemViewHolder.viewType;
                Intrinsics.checkNotNullParameter(quotePanel, "this$0");
                QuoteActivityHolder quoteActivityHolder = (QuoteActivityHolder) quotePanel.getNavigator();
                // The position indexes the shared quote list, not an array on the adapter. An
                // index outside that list throws before the try block.
                String quote = (String) AppSettings.quotes.get(position);
                Activity activity = quoteActivityHolder.activity;
                Intrinsics.checkNotNullParameter(quote, "q");
                try {
                    Intent quoteIntent = new Intent();
                    quoteIntent.putExtra("quote", quote);
                    // Returns the quote with RESULT_OK (-1) and closes the activity.
                    activity.setResult(-1, quoteIntent);
                    activity.finish();
                } catch (Exception e) {
                }
        }
    }
}
