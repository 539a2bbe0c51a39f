/*
 * Keeps public static app-wide state plus static helpers. parseAppList rebuilds apps from a JSON
 * string, and logAppClick hands a click name to coroutines. The three bitmap helpers follow one
 * path: shrink the source by a divisor taken from its width and thumbHeight, paint a white rounded
 * rectangle on a blank ARGB_8888 bitmap, draw the shrunk image over it with SRC_IN so only the
 * part inside the shape stays, then stroke the border. A failure partway through returns the last
 * bitmap made instead of throwing, except that roundedBitmap leaves scaling and blank creation
 * uncaught.
 */
package app.editor.ui;

import helpers.CoroutineHelpers;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettings {

    public static SharedPreferences preferences;
    /** Usable window width in pixels and in dp, set by the splash screen. */
    public static int screenWidth;
    public static int screenWidthDp;
    /** Background screen mode chosen on the main menu: 1 edit, 2 mix, 3 collage. */
    public static int bgMode = 1;
    /** Frame set shown by the frames screen: 1 scenery, 2 nature, 3 love, 4 garden. */
    public static int frameMode = 1;
    public static int thumbWidth = 480;
    /**
     * The bitmap helpers divide the source width by this value: with 480, a 1000 px wide source
     * gives divisor 1000 / 480 + 1 = 3 in roundedBitmap and roundCornersByRatio, and 1000 / 480 =
     * 2 in createRoundedFrame.
     */
    public static int thumbHeight = 480;
    public static List quotes = new ArrayList();
    public static List stringList = new ArrayList();
    /**
     * Holds AppInfo entries; parseAppList assigns a new list rather than clearing this one, so
     * references taken earlier keep the old entries.
     */
    public static ArrayList apps = new ArrayList();
    public static int pageNumber = 1;
    public static int pageSize = 1;

    /**
     * Adds one AppInfo per entry of the apps array, from its appname, appurl and iconurl strings,
     * in array order. Any JSONException, such as a missing key, is printed and ends parsing.
     */
    public static final void parseAppList(AppSettings settings, String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray appArray = root.getJSONArray("apps");
            if (appArray != null) {
                // The old list is dropped before the loop, so if the third of five entries lacks
                // iconurl, getString throws there and apps keeps only the first two.
                apps = new ArrayList();
                int count = appArray.length();

                for (int i = 0; i < count; ++i) {
                    JSONObject appObject = appArray.getJSONObject(i);
                    ArrayList list = apps;
                    String appName = appObject.getString("appname");
                    String appUrl = appObject.getString("appurl");
                    String iconUrl = appObject.getString("iconurl");
                    list.add(new AppInfo(appName, appUrl, iconUrl));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the name to an AppClickLogTask started through CoroutineHelpers.async in GlobalScope,
     * then launches awaitAppClick on the main dispatcher with the resulting Deferred. Exceptions
     * thrown while starting either are dropped, so callers see none.
     */
    public static void logAppClick(String name) {
        try {
            Deferred deferred = CoroutineHelpers.async(GlobalScope.INSTANCE, new AppClickLogTask(name, null));
            CoroutineHelpers.launch(Dispatchers.getMain(), AwaitAppClickCoroutineKt.awaitAppClick(deferred));
        } catch (Exception e) {
        }
    }

    /**
     * Copies in 1024-byte chunks until end of stream. Neither stream is closed here. An I/O error
     * ends the copy and reaches the caller.
     */
    public static void copyStream(InputStream inputStream, FileOutputStream outputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];

            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                } else {
                    outputStream.write(buffer, 0, read);
                }
            }

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds an endless scale pulse about the view's centre (pivot type 1 is relative to self, at
     * 0.5 and 0.5) with a linear interpolator. In all three branches width and height move in
     * opposite directions; index 0 gives a quick 250 ms change of 2 percent, other indexes a slow
     * 2500 ms swing of 5 percent.
     */
    public static ScaleAnimation getPulseAnimation(int index) {
        ScaleAnimation animation = null;

        try {
            if (index == 0) {
                animation = new ScaleAnimation(
                        1.0F, 0.98F, 0.98F,
                        1.0F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(250L);
            } else if (index % 2 == 0) {
                // Even and odd indexes start at opposite ends, so neighbours pulse out of phase:
                // index 2 starts at x 1.0 and y 0.95, index 3 at x 0.95 and y 1.0.
                animation = new ScaleAnimation(
                        1.0F, 0.95F, 0.95F,
                        1.0F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(2500L);
            } else {
                animation = new ScaleAnimation(
                        0.95F, 1.0F, 1.0F,
                        0.95F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(2500L);
            }

            animation.setInterpolator(new LinearInterpolator());
            // Repeat count -1 is INFINITE and mode 2 is REVERSE, so each cycle plays back to its
            // start before repeating.
            animation.setRepeatCount(-1);
            animation.setRepeatMode(2);
        } catch (Exception e) {
        }

        return animation;
    }

    /**
     * Shrinks the bitmap, clips it to a rounded rectangle with 25 px corners and paints a 25 px
     * white border over its edge. A failed copy returns the blank bitmap and a failed drawing step
     * returns the copy as far as it was drawn.
     */
    public static Bitmap roundedBitmap(Bitmap bitmap) {
        // Adding 1 keeps the divisor at least 1: a 400 px wide source stays full size, 500 px
        // gives 2 and is halved, 1000 px gives 3.
        int divisor = bitmap.getWidth() / thumbHeight + 1;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / divisor, bitmap.getHeight() / divisor, true);
        Bitmap blank = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);

        Bitmap output;
        try {
            output = blank.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            return blank;
        }

        try {
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRoundRect(rectF, 25.0F, 25.0F, paint);
            // SRC_IN keeps the scaled image only where the white rounded shape already covers the
            // output, which cuts off its corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(2.0F, BlurMaskFilter.Blur.NORMAL));
            canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Colour -1 is opaque white; SRC_IN is still set on the paint, so the stroke lands
            // only inside the rounded shape and covers the image's outer band.
            paint.setColor(-1);
            paint.setStrokeWidth(25.0F);
            canvas.drawRoundRect(rectF, 25.0F, 25.0F, paint);
            bitmap = output;
        } catch (Exception e) {
            return output;
        }

        return bitmap;
    }

    /**
     * Same steps as roundedBitmap with its own divisor, a 25 px blur mask and a 50 px transparent
     * stroke. A failed scale returns the input, a failed blank the scaled bitmap, a failed copy
     * the blank one, and a failed drawing step the copy as far as drawn.
     */
    public static Bitmap createRoundedFrame(Context context, Bitmap bitmap) {
        int divisor;
        Bitmap scaled;
        try {
            divisor = bitmap.getWidth() / thumbHeight;
            // Without the +1 used elsewhere the divisor can be 0, so it is raised to 1 before
            // dividing: 400 px wide stays full size, 1000 px gives 2 and becomes 500 px.
            if (divisor == 0) {
                divisor = 1;
            }

            scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / divisor, bitmap.getHeight() / divisor, true);
        } catch (Exception e) {
            return bitmap;
        }

        Bitmap blank;
        try {
            blank = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return scaled;
        }

        Bitmap output;
        try {
            output = blank.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            return blank;
        }

        try {
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRoundRect(rectF, 25.0F, 25.0F, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.NORMAL));
            canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Colour 0 is fully transparent; with SRC_IN still set, this 50 px stroke clears the
            // pixels it covers, removing a band along the rounded edge instead of adding a border.
            paint.setColor(0);
            paint.setStrokeWidth(50.0F);
            canvas.drawRoundRect(rectF, 25.0F, 25.0F, paint);
        } catch (Exception e) {
            return output;
        }

        return output;
    }

    /**
     * Works like createRoundedFrame, but with roundedBitmap's divisor and a corner radius that
     * grows with the source size.
     */
    public static Bitmap roundCornersByRatio(Bitmap bitmap) {
        Bitmap scaled;
        try {
            int divisor = bitmap.getWidth() / thumbHeight + 1;
            scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / divisor, bitmap.getHeight() / divisor, true);
        } catch (Exception e) {
            return bitmap;
        }

        Bitmap output = scaled;

        Bitmap blank;
        try {
            blank = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return output;
        }

        try {
            output = blank.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            return blank;
        }

        try {
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
            RectF rectF = new RectF(rect);
            // Corner radius from the original size, using integer division
            float r = (float) ((bitmap.getWidth() + bitmap.getHeight()) / 10);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.parseColor("#FFFFFFFF"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // For a 1000x800 source, r is 1800 / 10 = 180 while the scaled rectangle is only
            // 333x266, so the corners are large relative to the drawn shape.
            canvas.drawRoundRect(rectF, r, r, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            paint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.NORMAL));
            canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0);
            paint.setStrokeWidth(50.0F);
            canvas.drawRoundRect(rectF, r, r, paint);
        } catch (Exception e) {
            return output;
        }

        return output;
    }
}
