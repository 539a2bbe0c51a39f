/*
 * Kotlin suspend-lambda body that bumps the persisted view counter and reports it to a remote
 * endpoint over HTTP. invoke makes a fresh copy through create and runs invokeSuspend directly.
 * That method has no suspension points, so all preference and network I/O blocks the calling
 * coroutine's thread. The counter is written before the request, so a failed post still counts the
 * view. The Boolean result is true only if sending and opening the response both succeed.
 */
package app.editor.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixritro.sceneryphotoeditor.R;
import helpers.CoroutineHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Increments the stored view count and posts it together with the app name and package.
 */
public final class ViewCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ViewCounter) create(null, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        // Rethrows if the resumed value is a failure result rather than Unit.
        ResultKt.throwOnFailure(obj);
        boolean sent = false;
        try {
            SharedPreferences previousPreferences = AppSettings.preferences;
            // The private preferences named after the package are stored in AppSettings before
            // the code below reads them.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            AppSettings.preferences = sharedPreferences;
            // A missing key reads as 0, so the first run stores 1, and a stored 4 becomes 5. apply
            // updates memory at once, so the read below already sees the new count.
            int settingInt = AppSettings.preferences.getInt("view", 0) + 1;
            AppSettings.preferences.edit().putInt("view", settingInt).apply();
            // getPackageInfo can throw NameNotFoundException, which ends in false; each key and
            // value is UTF-8 URL-encoded into a form body.
            String data = URLEncoder.encode("AppName", "UTF-8") + "=" + URLEncoder.encode(context.getResources().getString(R.string.app_name) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")", "UTF-8");
            data = data + "&" + URLEncoder.encode("PackageName", "UTF-8") + "=" + URLEncoder.encode(context.getPackageName(), "UTF-8");
            data = data + "&" + URLEncoder.encode("View", "UTF-8") + "=" + URLEncoder.encode(AppSettings.preferences.getInt("view", 0) + "", "UTF-8");
            URL url = new URL("https://appstats.example/view.php");
            URLConnection urlConnection = url.openConnection();
            urlConnection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // Opening the input stream sends the request and waits for the response; the body
            // itself is not read.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            bufferedReader.close();
            sent = true;
        } catch (Exception exception) {
            sent = false;
        }
        return sent;
    }

    public ViewCounter(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored; only the context carries into the copy.
        return new ViewCounter(this.context, completion);
    }
}
