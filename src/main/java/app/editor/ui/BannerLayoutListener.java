/*
 * Loads an adaptive anchored AdMob banner for one of twelve editor screens the first time a global
 * layout pass reaches this listener. The listener is built with the owning activity, the banner
 * view and an index. onGlobalLayout uses the index to pick a branch, casts the owner to that
 * screen's type, and reads and flips a boolean field on it so that later layout passes do nothing.
 * Each branch measures the screen's banner container and falls back to the window width while the
 * container still measures zero. It then converts pixels to dp and requests an ad sized for the
 * current orientation.
 */
package app.editor.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixritro.sceneryphotoeditor.AlbumActivity;
import com.ixritro.sceneryphotoeditor.CropActivity;
import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.FrameCategoryActivity;
import com.ixritro.sceneryphotoeditor.MainActivity;
import com.ixritro.sceneryphotoeditor.PhotoActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgEditActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgMixActivity;
import com.ixritro.sceneryphotoeditor.PhotoCollageActivity;
import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity;
import com.ixritro.sceneryphotoeditor.QuoteListActivity;
import com.ixritro.sceneryphotoeditor.R;
import com.ixritro.sceneryphotoeditor.TextActivity;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the branch in onGlobalLayout: values 0 to 10 each name one activity type, and any
     * other value is treated as a TextActivity.
     */
    public final int caseIndex;
    /**
     * Activity that hosts the banner; its runtime type must match caseIndex, or the cast at the
     * top of the chosen branch throws ClassCastException.
     */
    public final AppCompatActivity owner;
    /**
     * Banner that receives the unit id, size and request; the same instance is touched again on
     * every layout callback but only configured once.
     */
    public final AdView bannerView;

    /**
     * Only stores the three values; no ad work happens until a layout pass calls onGlobalLayout.
     */
    public BannerLayoutListener(AppCompatActivity owner, AdView bannerView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.bannerView = bannerView;
    }

    @Override
    public final void onGlobalLayout() {
        int caseIndex = this.caseIndex;
        AdView bannerView = this.bannerView;
        AppCompatActivity owner = this.owner;
        // caseIndex selects which activity owns the banner; each loads it once with an adaptive width.
        switch (caseIndex) {
            case 0:
                AlbumActivity albumActivity = (AlbumActivity) owner;
                // Both checks fail fast on a null activity or banner before any field of the
                // activity is read.
                Intrinsics.checkNotNullParameter(albumActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                // adLoaded is this screen's guard. It is set before any other step, so the rest of
                // the branch runs at most once per activity instance however it ends.
                if (!albumActivity.adLoaded) {
                    albumActivity.adLoaded = true;
                    // The unit id comes from a string resource shared by every branch. AdView
                    // accepts the unit id and the ad size only once each, which is another reason
                    // the guard must hold.
                    bannerView.setAdUnitId(albumActivity.getResources().getString(R.string.admob_banner_id));
                    // A null container means adContainerView1 was never assigned; the helper below
                    // throws an error naming that property, so the following throw is never
                    // reached.
                    View view = albumActivity.adContainerView1;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    // Container width in pixels; it reads 0 until the container has been laid out,
                    // and that case is handled by the fallbacks below.
                    float width = view.getWidth();
                    // API 30 and above read the current window bounds; older releases fill a
                    // DisplayMetrics from the default display instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect bounds = albumActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
                        // Example: the container has not been measured yet and the window is 1080
                        // px wide, so width becomes 1080.
                        if (width == 0.0f) {
                            width = bounds.width();
                        }
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        albumActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                    }
                    // Converts pixels to dp and truncates: 1080 px at density 2.625 gives 411.43,
                    // which is cast to 411.
                    int adWidth = (int) (width / albumActivity.getResources().getDisplayMetrics().density);
                    // The adaptive size is computed for that dp width in the current orientation
                    // and has to be set before loadAd.
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(albumActivity, adWidth));
                    // A default request with no extra options starts the load; success or failure
                    // of the load is not observed here.
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(requestBuilder.build());
                    return;
                }
                return;
            // Crop screen: same sequence as case 0, guarded by the crop activity's own adLoaded,
            // so each activity instance loads its banner independently.
            case 1:
                CropActivity cropActivity = (CropActivity) owner;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!cropActivity.adLoaded) {
                    cropActivity.adLoaded = true;
                    bannerView.setAdUnitId(cropActivity.getResources().getString(R.string.admob_banner_id));
                    View cropView = cropActivity.adContainerView1;
                    if (cropView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    // If the container already has a width, such as 720 px, that value is kept and
                    // the window bounds fetched below go unused.
                    float cropWidth = cropView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Bounds are fetched even when cropWidth is nonzero; they only replace it
                        // when the container measured exactly 0.
                        Rect cropBounds = cropActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(cropBounds, "windowMetrics.bounds");
                        if (cropWidth == 0.0f) {
                            cropWidth = cropBounds.width();
                        }
                    } else {
                        DisplayMetrics cropMetrics = new DisplayMetrics();
                        cropActivity.getWindowManager().getDefaultDisplay().getMetrics(cropMetrics);
                        if (cropWidth == 0.0f) {
                            cropWidth = cropMetrics.widthPixels;
                        }
                    }
                    // Example: 720 px at density 2.0 yields 360 dp.
                    int cropAdWidth = (int) (cropWidth / cropActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(cropActivity, cropAdWidth));
                    AdRequest.Builder cropRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(cropRequestBuilder.build());
                    return;
                }
                return;
            // Effect screen: the guard here is effectVisible rather than adLoaded, and this branch
            // sets it to true just as the other branches set theirs.
            case 2:
                EffectActivity effectActivity = (EffectActivity) owner;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                // If effectVisible is already true when the first layout pass arrives, no banner
                // is loaded for this activity; any other code reading the field sees true once
                // this branch has run.
                if (!effectActivity.effectVisible) {
                    effectActivity.effectVisible = true;
                    bannerView.setAdUnitId(effectActivity.getResources().getString(R.string.admob_banner_id));
                    View effectView = effectActivity.adContainerView1;
                    if (effectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    // getWidth returns an int; holding it as a float keeps the later division
                    // fractional until the cast to int.
                    float effectWidth = effectView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect effectBounds = effectActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(effectBounds, "windowMetrics.bounds");
                        if (effectWidth == 0.0f) {
                            effectWidth = effectBounds.width();
                        }
                    } else {
                        // Before API 30, getMetrics fills the new DisplayMetrics in place, and
                        // only widthPixels is used from it.
                        DisplayMetrics effectMetrics = new DisplayMetrics();
                        effectActivity.getWindowManager().getDefaultDisplay().getMetrics(effectMetrics);
                        if (effectWidth == 0.0f) {
                            effectWidth = effectMetrics.widthPixels;
                        }
                    }
                    // Example: 1440 px at density 3.5 gives exactly 411 dp.
                    int effectAdWidth = (int) (effectWidth / effectActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(effectActivity, effectAdWidth));
                    AdRequest.Builder effectRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(effectRequestBuilder.build());
                    return;
                }
                return;
            // Frame category screen, guarded by that activity's adLoaded field.
            case 3:
                FrameCategoryActivity frameCategoryActivity = (FrameCategoryActivity) owner;
                Intrinsics.checkNotNullParameter(frameCategoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!frameCategoryActivity.adLoaded) {
                    frameCategoryActivity.adLoaded = true;
                    bannerView.setAdUnitId(frameCategoryActivity.getResources().getString(R.string.admob_banner_id));
                    View frameCategoryView = frameCategoryActivity.adContainerView1;
                    if (frameCategoryView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    // Only a width of exactly 0 triggers the fallback; a small nonzero width is
                    // passed on unchanged.
                    float frameCategoryWidth = frameCategoryView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect frameCategoryBounds = frameCategoryActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(frameCategoryBounds, "windowMetrics.bounds");
                        if (frameCategoryWidth == 0.0f) {
                            frameCategoryWidth = frameCategoryBounds.width();
                        }
                    } else {
                        DisplayMetrics frameCategoryMetrics = new DisplayMetrics();
                        frameCategoryActivity.getWindowManager().getDefaultDisplay().getMetrics(frameCategoryMetrics);
                        if (frameCategoryWidth == 0.0f) {
                            frameCategoryWidth = frameCategoryMetrics.widthPixels;
                        }
                    }
                    // The cast drops the fraction rather than rounding: 1079 px at density 2.625
                    // is 411.05 and 1081 px is 411.81, and both become 411.
                    int frameCategoryAdWidth = (int) (frameCategoryWidth / frameCategoryActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(frameCategoryActivity, frameCategoryAdWidth));
                    AdRequest.Builder frameCategoryRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(frameCategoryRequestBuilder.build());
                    return;
                }
                return;
            // Main screen, guarded by that activity's adLoaded field.
            case 4:
                MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!mainActivity.adLoaded) {
                    mainActivity.adLoaded = true;
                    bannerView.setAdUnitId(mainActivity.getResources().getString(R.string.admob_banner_id));
                    // The container width drives the ad width, so the banner fits the space it
                    // occupies rather than the full window when the two differ.
                    View mainView = mainActivity.adContainerView1;
                    if (mainView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float mainWidth = mainView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect mainBounds = mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(mainBounds, "windowMetrics.bounds");
                        if (mainWidth == 0.0f) {
                            mainWidth = mainBounds.width();
                        }
                    } else {
                        DisplayMetrics mainMetrics = new DisplayMetrics();
                        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(mainMetrics);
                        if (mainWidth == 0.0f) {
                            mainWidth = mainMetrics.widthPixels;
                        }
                    }
                    int mainAdWidth = (int) (mainWidth / mainActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, mainAdWidth));
                    AdRequest.Builder mainRequestBuilder = new AdRequest.Builder();
                    // Because of the guard above, this path calls loadAd only once per
                    // MainActivity instance.
                    bannerView.loadAd(mainRequestBuilder.build());
                    return;
                }
                return;
            // Photo screen; its guard field is adShown.
            case 5:
                PhotoActivity photoActivity = (PhotoActivity) owner;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                // adShown turns true when the load is requested, before any ad has arrived or been
                // shown.
                if (!photoActivity.adShown) {
                    photoActivity.adShown = true;
                    bannerView.setAdUnitId(photoActivity.getResources().getString(R.string.admob_banner_id));
                    View photoView = photoActivity.adContainerView1;
                    if (photoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float photoWidth = photoView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect photoBounds = photoActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(photoBounds, "windowMetrics.bounds");
                        if (photoWidth == 0.0f) {
                            photoWidth = photoBounds.width();
                        }
                    } else {
                        DisplayMetrics photoMetrics = new DisplayMetrics();
                        photoActivity.getWindowManager().getDefaultDisplay().getMetrics(photoMetrics);
                        if (photoWidth == 0.0f) {
                            photoWidth = photoMetrics.widthPixels;
                        }
                    }
                    // Example on an older device: container 0, widthPixels 800 and density 1.5
                    // give 533.33, then 533 dp.
                    int photoAdWidth = (int) (photoWidth / photoActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoActivity, photoAdWidth));
                    AdRequest.Builder photoRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(photoRequestBuilder.build());
                    return;
                }
                return;
            // Background edit screen; the guard is the edited field, which this branch sets to
            // true.
            case 6:
                PhotoBgEditActivity photoBgEditActivity = (PhotoBgEditActivity) owner;
                Intrinsics.checkNotNullParameter(photoBgEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                // If edited is already true when the first layout pass arrives, this activity
                // never gets a banner through this listener.
                if (!photoBgEditActivity.edited) {
                    photoBgEditActivity.edited = true;
                    bannerView.setAdUnitId(photoBgEditActivity.getResources().getString(R.string.admob_banner_id));
                    View photoBgEditView = photoBgEditActivity.adContainerView1;
                    if (photoBgEditView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float photoBgEditWidth = photoBgEditView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect photoBgEditBounds = photoBgEditActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(photoBgEditBounds, "windowMetrics.bounds");
                        if (photoBgEditWidth == 0.0f) {
                            photoBgEditWidth = photoBgEditBounds.width();
                        }
                    } else {
                        DisplayMetrics photoBgEditMetrics = new DisplayMetrics();
                        photoBgEditActivity.getWindowManager().getDefaultDisplay().getMetrics(photoBgEditMetrics);
                        if (photoBgEditWidth == 0.0f) {
                            photoBgEditWidth = photoBgEditMetrics.widthPixels;
                        }
                    }
                    // Example: 1200 px at density 3.0 gives 400 dp.
                    int photoBgEditAdWidth = (int) (photoBgEditWidth / photoBgEditActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoBgEditActivity, photoBgEditAdWidth));
                    AdRequest.Builder photoBgEditRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(photoBgEditRequestBuilder.build());
                    return;
                }
                return;
            // Background mix screen, guarded by its isProcessing field.
            case 7:
                PhotoBgMixActivity photoBgMixActivity = (PhotoBgMixActivity) owner;
                Intrinsics.checkNotNullParameter(photoBgMixActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                // The branch skips the banner whenever isProcessing is already true, and after it
                // runs the field stays true.
                if (!photoBgMixActivity.isProcessing) {
                    photoBgMixActivity.isProcessing = true;
                    bannerView.setAdUnitId(photoBgMixActivity.getResources().getString(R.string.admob_banner_id));
                    View photoBgMixView = photoBgMixActivity.adContainerView1;
                    if (photoBgMixView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float photoBgMixWidth = photoBgMixView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect photoBgMixBounds = photoBgMixActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(photoBgMixBounds, "windowMetrics.bounds");
                        if (photoBgMixWidth == 0.0f) {
                            photoBgMixWidth = photoBgMixBounds.width();
                        }
                    } else {
                        DisplayMetrics photoBgMixMetrics = new DisplayMetrics();
                        photoBgMixActivity.getWindowManager().getDefaultDisplay().getMetrics(photoBgMixMetrics);
                        if (photoBgMixWidth == 0.0f) {
                            photoBgMixWidth = photoBgMixMetrics.widthPixels;
                        }
                    }
                    // Example: 1600 px at density 4.0 gives 400 dp.
                    int photoBgMixAdWidth = (int) (photoBgMixWidth / photoBgMixActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoBgMixActivity, photoBgMixAdWidth));
                    AdRequest.Builder photoBgMixRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(photoBgMixRequestBuilder.build());
                    return;
                }
                return;
            // Collage screen, also guarded by its own isProcessing field, with the same
            // skip-when-true rule as case 7.
            case 8:
                PhotoCollageActivity photoCollageActivity = (PhotoCollageActivity) owner;
                Intrinsics.checkNotNullParameter(photoCollageActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!photoCollageActivity.isProcessing) {
                    photoCollageActivity.isProcessing = true;
                    bannerView.setAdUnitId(photoCollageActivity.getResources().getString(R.string.admob_banner_id));
                    View photoCollageView = photoCollageActivity.adContainerView1;
                    if (photoCollageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    // The container width is read here, after the guard has already been flipped.
                    float photoCollageWidth = photoCollageView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect photoCollageBounds = photoCollageActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(photoCollageBounds, "windowMetrics.bounds");
                        if (photoCollageWidth == 0.0f) {
                            photoCollageWidth = photoCollageBounds.width();
                        }
                    } else {
                        DisplayMetrics photoCollageMetrics = new DisplayMetrics();
                        photoCollageActivity.getWindowManager().getDefaultDisplay().getMetrics(photoCollageMetrics);
                        if (photoCollageWidth == 0.0f) {
                            photoCollageWidth = photoCollageMetrics.widthPixels;
                        }
                    }
                    // Example: 1000 px at density 2.5 gives 400 dp.
                    int photoCollageAdWidth = (int) (photoCollageWidth / photoCollageActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoCollageActivity, photoCollageAdWidth));
                    AdRequest.Builder photoCollageRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(photoCollageRequestBuilder.build());
                    return;
                }
                return;
            // Frame edit screen, guarded by that activity's adLoaded field.
            case 9:
                PhotoFrameEditActivity photoFrameEditActivity = (PhotoFrameEditActivity) owner;
                Intrinsics.checkNotNullParameter(photoFrameEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!photoFrameEditActivity.adLoaded) {
                    photoFrameEditActivity.adLoaded = true;
                    bannerView.setAdUnitId(photoFrameEditActivity.getResources().getString(R.string.admob_banner_id));
                    View photoFrameEditView = photoFrameEditActivity.adContainerView1;
                    if (photoFrameEditView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float photoFrameEditWidth = photoFrameEditView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect photoFrameEditBounds = photoFrameEditActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(photoFrameEditBounds, "windowMetrics.bounds");
                        if (photoFrameEditWidth == 0.0f) {
                            photoFrameEditWidth = photoFrameEditBounds.width();
                        }
                    } else {
                        DisplayMetrics photoFrameEditMetrics = new DisplayMetrics();
                        photoFrameEditActivity.getWindowManager().getDefaultDisplay().getMetrics(photoFrameEditMetrics);
                        if (photoFrameEditWidth == 0.0f) {
                            photoFrameEditWidth = photoFrameEditMetrics.widthPixels;
                        }
                    }
                    // A density of 1.0 leaves the value unchanged: 480 px becomes 480 dp.
                    int photoFrameEditAdWidth = (int) (photoFrameEditWidth / photoFrameEditActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoFrameEditActivity, photoFrameEditAdWidth));
                    AdRequest.Builder photoFrameEditRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(photoFrameEditRequestBuilder.build());
                    return;
                }
                return;
            // Quote list screen, guarded by that activity's adLoaded field.
            case 10:
                QuoteListActivity quoteListActivity = (QuoteListActivity) owner;
                Intrinsics.checkNotNullParameter(quoteListActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!quoteListActivity.adLoaded) {
                    quoteListActivity.adLoaded = true;
                    bannerView.setAdUnitId(quoteListActivity.getResources().getString(R.string.admob_banner_id));
                    View quoteListView = quoteListActivity.adContainerView1;
                    if (quoteListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float quoteListWidth = quoteListView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect quoteListBounds = quoteListActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(quoteListBounds, "windowMetrics.bounds");
                        if (quoteListWidth == 0.0f) {
                            quoteListWidth = quoteListBounds.width();
                        }
                    } else {
                        DisplayMetrics quoteListMetrics = new DisplayMetrics();
                        quoteListActivity.getWindowManager().getDefaultDisplay().getMetrics(quoteListMetrics);
                        if (quoteListWidth == 0.0f) {
                            quoteListWidth = quoteListMetrics.widthPixels;
                        }
                    }
                    // Example: 1080 px at density 3.0 gives 360 dp.
                    int quoteListAdWidth = (int) (quoteListWidth / quoteListActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(quoteListActivity, quoteListAdWidth));
                    AdRequest.Builder quoteListRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(quoteListRequestBuilder.build());
                    return;
                }
                return;
            // Any index outside 0 to 10, including negative ones, lands here and casts the owner
            // to TextActivity.
            default:
                TextActivity textActivity = (TextActivity) owner;
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerView, "$bannerView1");
                if (!textActivity.adLoaded) {
                    textActivity.adLoaded = true;
                    bannerView.setAdUnitId(textActivity.getResources().getString(R.string.admob_banner_id));
                    View textView = textActivity.adContainerView1;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView1");
                        throw null;
                    }
                    float textWidth = textView.getWidth();
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect textBounds = textActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        Intrinsics.checkNotNullExpressionValue(textBounds, "windowMetrics.bounds");
                        if (textWidth == 0.0f) {
                            textWidth = textBounds.width();
                        }
                    } else {
                        DisplayMetrics textMetrics = new DisplayMetrics();
                        textActivity.getWindowManager().getDefaultDisplay().getMetrics(textMetrics);
                        if (textWidth == 0.0f) {
                            textWidth = textMetrics.widthPixels;
                        }
                    }
                    // Example: 750 px at density 2.0 gives 375 dp.
                    int textAdWidth = (int) (textWidth / textActivity.getResources().getDisplayMetrics().density);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(textActivity, textAdWidth));
                    AdRequest.Builder textRequestBuilder = new AdRequest.Builder();
                    bannerView.loadAd(textRequestBuilder.build());
                    return;
                }
                // The banner was already set up for this activity, so this layout pass does
                // nothing.
                return;
        }
    }
}
