/*
 * Handles a click in one of two ways, chosen by action, and casts appLink and appPkg to different
 * types in each case. Case 0 opens PhotoActivity for an image path, reaching the activity through
 * an album adapter's navigator. Any other value logs the tapped AppInfo by package name and opens
 * its link. It first tries the link pinned to the store app package, then as a plain VIEW intent,
 * and on any other error it opens a fixed site address.
 */
package app.editor.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixritro.sceneryphotoeditor.MainActivity;
import com.ixritro.sceneryphotoeditor.PhotoActivity;

/**
 * Shared click handler whose behaviour is chosen by action: 0 opens a photo, any other value
 * opens an app link.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Only 0 is singled out; every other value, including negatives,
     * takes the app-link path.
     */
    public final int action;
    public final Object appLink;
    public final Object appPkg;

    public ActionClickListener(Object appLink, int i, Object appPkg) {
        this.action = i;
        this.appLink = appLink;
        this.appPkg = appPkg;
    }

    @Override
    public final void onClick(View v) {
        int id = this.action;
        Object extra = this.appPkg;
        Object source = this.appLink;
        switch (id) {
            case 0:
                // For case 0, source must be an AlbumQuoteAdapter and extra the image path string.
                Context context = ((AlbumActivityHolder) ((AlbumQuoteAdapter) source).getNavigator()).activity;
                String path = (String) extra;
                // Any failure to reach the activity, build the intent or start it is swallowed, so
                // the click then does nothing.
                try {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("path", path);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            default:
                String link = ((AppInfo) source).link;
                MainActivity mainActivity = (MainActivity) extra;
                try {
                    String appId = ((AppInfo) source).packageName;
                    // Logging runs before the launch, so the click is recorded even when no app
                    // can open the link. An exception thrown by the logging call skips the launch
                    // and falls to the last catch.
                    AppSettings.logAppClick(appId);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    // Pins the intent to the store app package. If that app is absent,
                    // startActivity throws ActivityNotFoundException and the unpinned retry below
                    // runs instead.
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(link);
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException ignored) {
                        // No app opens the link either, so the click does nothing.
                    }
                } catch (Exception e) {
                    Uri uri = Uri.parse("https://studio.example");
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
        }
    }
}
