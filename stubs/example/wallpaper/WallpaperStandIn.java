/*
 * Stand-in for the OS wallpaper service in the Robolectric host, whose own WallpaperManager shadow
 * (4.18.1) needs an SDK 36 class on SDK 35. Registered for every run in robolectric.properties
 * (shadows=). It keeps the last bitmap set as the device's wallpaper.
 */
package example.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class WallpaperStandIn {
    public static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        // No SET_WALLPAPER permission check, unlike the platform.
        wallpaper = bitmap;
    }
}
