/*
 * One listener type serves every main-menu button and exit-dialog button, and action decides the
 * step. Store links are opened as VIEW intents pinned to the store app package, with an unpinned
 * fallback when that app is missing. Screens are started with intents built from the application
 * context. The background cases first set the shared static AppSettings.bgMode, because
 * BgActivity's intent carries no extras. The dialog cases need exitDialog to have been assigned;
 * otherwise a Kotlin uninitialized-property exception is thrown.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixritro.sceneryphotoeditor.AlbumActivity;
import com.ixritro.sceneryphotoeditor.BgActivity;
import com.ixritro.sceneryphotoeditor.FrameActivity;
import com.ixritro.sceneryphotoeditor.MainActivity;

/**
 * Main menu handler keyed by action: 0 developer page, 1 frames, 2–4 backgrounds, 5 album, 6
 * share, 7 rate, 8 dismiss, 9 dismiss and exit, others dismiss.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity mainActivity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        MainActivity mainActivity = this.mainActivity;
        switch (id) {
            case 0:
                // Only ActivityNotFoundException triggers the web-page fallback. Any other error
                // is swallowed and nothing opens.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example")));
                } catch (Exception e) {
                }
                break;
            case 1:
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), FrameActivity.class));
                break;
            case 2:
                // Here bgMode is one less than action: action 2 gives mode 1, 3 gives 2, and 4
                // gives 3. It is set before startActivity because the intent carries no mode.
                AppSettings.bgMode = 1;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), BgActivity.class));
                break;
            case 3:
                AppSettings.bgMode = 2;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), BgActivity.class));
                break;
            case 4:
                AppSettings.bgMode = 3;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), BgActivity.class));
                break;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), AlbumActivity.class));
                break;
            case 6:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The share text ends with a store details link built from this app's own
                    // package name, so the message always points to the running package.
                    intent.putExtra("android.intent.extra.TEXT", "Hi Friends,\n I recommend you this application to decorate your photos more attractive.\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    intent.setType("text/plain");
                    // Wrapping the intent in a chooser makes the system show the target picker
                    // instead of going straight to a default app. Errors here are swallowed.
                    mainActivity.startActivity(Intent.createChooser(intent, "Send to..."));
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    mainActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                } catch (Exception e) {
                }
                break;
            case 8:
                // If exitDialog was never assigned, the helper throws
                // UninitializedPropertyAccessException naming the field, and the throw null after
                // it is never reached.
                Dialog dialog = mainActivity.exitDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                } else {
                    dialog.dismiss();
                }
                break;
            case 9:
                Dialog dialog1 = mainActivity.exitDialog;
                if (dialog1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                } else {
                    dialog1.dismiss();
                }
                // Dismissing before finish avoids leaving a dialog window attached to an activity
                // that is being finished.
                mainActivity.finish();
                break;
            // Any action outside 0 to 9 only dismisses the dialog, the same as action 8.
            default:
                Dialog dialog2 = mainActivity.exitDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                } else {
                    dialog2.dismiss();
                }
        }
    }
}
