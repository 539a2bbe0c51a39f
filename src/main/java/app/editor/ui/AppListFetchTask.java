package app.editor.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Coroutine body that downloads the app list JSON and stores it in preferences.
 */
public final class AppListFetchTask extends l7.f_2 implements q7.p_2 {
    public final AppSettings prefs;

    public AppListFetchTask(AppSettings appSettings, j7.e_2 completion) {
        super(completion);
        this.prefs = appSettings;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        y7.r_2 scope = (y7.r_2) obj;
        return ((AppListFetchTask) e((j7.e_2) obj2)).g(h7.e_2.a);
    }

    @Override
    public final Object g(Object result) {
        AppSettings settings = prefs;
        l6.e_2.V(result);
        boolean success = false;
        try {
            SharedPreferences share = settings.preferences;
            String json = "";
            try {
                URL url = new URL("https://studio.example/stats/apps1.php");
                InputStream inputStream = url.openStream();
                try {
                    InputStream it = inputStream;
                    // The buffer starts at 8192 bytes or at the available size, whichever is
                    // larger, to limit regrowth.
                    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, it.available()));
                    byte[] buffer = new byte[8192];
                    while (true) {
                        // read returns -1 at end of stream; zero-length reads just loop again.
                        int length = it.read(buffer);
                        if (length >= 0) {
                            out.write(buffer, 0, length);
                        } else {
                            byte[] buf = out.toByteArray();
                            Charset charset = StandardCharsets.UTF_8;
                            // The body is decoded as UTF-8 only after all the bytes are gathered,
                            // so multibyte characters are never split.
                            String data = new String(buf, charset);
                            json = data;
                            break;
                        }
                    }
                } catch (Throwable th) {
                    // Closes the stream, passing the pending throwable, before rethrowing.
                    d6.c_2.v(inputStream, th);
                    throw th;
                }
                d6.c_2.v(inputStream, null);
            } catch (IOException e) {
                // Network errors count as an empty download.
                json = "";
            }
            // A failed download leaves the stored app list unchanged.
            if (!TextUtils.isEmpty(json)) {
                AppSettings.saveAppList(settings, json);
            }
            // Success is true even when the download failed, because an empty result counts as
            // nothing to save.
            success = true;
        } catch (Exception e) {
        }
        return Boolean.valueOf(success);
    }

    @Override
    public final j7.e_2 e(j7.e_2 completion) {
        return new AppListFetchTask(prefs, completion);
    }
}
