package app.core.main;

import com.ixritro.sceneryphotoeditor.R;

/**
 * The view ids of ThirdActivity's layout (activity_third), under the names its code uses.
 */
public final class ViewIds {
    public static final int adView = R.id.adView;
    public static final int addtextBtn = R.id.addtextBtn;
    public static final int bgframe = R.id.bgframe;
    public static final int buttonslayout = R.id.buttonslayout;
    public static final int doneBtn = R.id.doneBtn;
    public static final int layoutforsaving = R.id.layoutforsaving;
    public static final int overlay = R.id.overlay;
    public static final int overlayBtn = R.id.overlayBtn;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int overlayRecyclerview = R.id.overlayRecyclerview;
    public static final int stickerBtn = R.id.stickerBtn;
    public static final int stickerLayout = R.id.stickerLayout;
    public static final int stickerRecyclerview = R.id.stickerRecyclerview;
    public static final int stickerview = R.id.stickerview;
}
