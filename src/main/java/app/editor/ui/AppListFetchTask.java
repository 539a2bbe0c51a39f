/*
 * Coroutine body that downloads the app list text from a stats endpoint and hands it to
 * AppSettings.parseAppList together with the settings object. It reads the whole response into
 * memory and decodes it as UTF-8. An I/O error is treated as an empty download. Like the other
 * tasks, invoke builds a fresh copy through create and runs it straight through. The Boolean
 * result reports whether the steps after the download ran without an exception.
 */
package app.editor.ui;

import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AppListFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppSettings prefs;

    public AppListFetchTask(AppSettings appSettings, Continuation completion) {
        super(2, completion);
        this.prefs = appSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((AppListFetchTask) create(null, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppSettings settings = prefs;
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            SharedPreferences share = settings.preferences;
            String json = "";
            try {
                URL url = new URL("https://studio.example/stats/apps1.php");
                InputStream inputStream = url.openStream();
                try {
                    InputStream it = inputStream;
                    // Starts the buffer at the larger of 8192 bytes and the stream's estimate of
                    // readable bytes. The buffer grows as needed, so the estimate only affects how
                    // often it reallocates.
                    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, it.available()));
                    byte[] buffer = new byte[8192];
                    while (true) {
                        // read returns -1 at end of stream, which ends the loop. A zero-length
                        // read writes nothing and the loop continues.
                        int length = it.read(buffer);
                        if (length >= 0) {
                            out.write(buffer, 0, length);
                        } else {
                            byte[] buf = out.toByteArray();
                            Charset charset = StandardCharsets.UTF_8;
                            String data = new String(buf, charset);
                            json = data;
                            break;
                        }
                    }
                } catch (Throwable th) {
                    // Closes the stream while keeping the original error primary, then rethrows
                    // it. An IOException then reaches the outer catch and becomes an empty
                    // download.
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(inputStream, null);
            } catch (IOException e) {
                json = "";
            }
            // A failed download leaves the stored app list unchanged.
            if (!TextUtils.isEmpty(json)) {
                AppSettings.parseAppList(settings, json);
            }
            success = true;
        } catch (Exception e) {
        }
        return Boolean.valueOf(success);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppListFetchTask(prefs, completion);
    }
}
