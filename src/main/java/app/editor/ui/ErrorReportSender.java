/*
 * Builds a URL-encoded form body from the app label, a class name and an error message, posts it
 * to a fixed reporting endpoint, and yields Boolean true only when the request completes without
 * an exception. It runs as a two-argument suspend lambda: invoke clones it through create with the
 * new continuation and then runs invokeSuspend with Unit.
 */
package app.editor.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;

import com.ixritro.sceneryphotoeditor.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public final class ErrorReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String className;
    public final String errorMessage;

    public ErrorReportSender(Context context, String className, String errorMessage, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.className = className;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportSender) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // Rethrows if the coroutine resumed with a failure, before any network work starts.
        ResultKt.throwOnFailure(result);
        boolean sent = false;
        try {
            // The label is the app_name string plus the installed versionName in parentheses; a
            // failed package lookup throws and ends in false.
            String appLabel = context.getResources().getString(R.string.app_name) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")";
            String appNameKey = URLEncoder.encode("AppName", "UTF-8");
            String appNameValue = URLEncoder.encode(appLabel, "UTF-8");
            // Keys and values are encoded separately, so spaces or ampersands cannot break the
            // form: a message "a b&c" becomes a+b%26c.
            String query = appNameKey + "=" + appNameValue;
            String classNameKey = URLEncoder.encode("ClassName", "UTF-8");
            String classNameValue = URLEncoder.encode(this.className, "UTF-8");
            String queryWithClass = (query + "&" + classNameKey) + "=" + classNameValue;
            String errorKey = URLEncoder.encode("Error", "UTF-8");
            String errorValue = URLEncoder.encode(this.errorMessage, "UTF-8");
            URLConnection connection = new URL("https://reports.example/error.php").openConnection();
            // Enabling output makes the connection send a body, which turns an HTTP request into a
            // POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(queryWithClass + ("&" + errorKey) + "=" + errorValue);
            writer.flush();
            writer.close();
            // Opening the response stream completes the request.
            new BufferedReader(new InputStreamReader(connection.getInputStream())).close();
            sent = true;
        } catch (Exception ignored) {
        }
        return Boolean.valueOf(sent);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String errorMessage = this.errorMessage;
        return new ErrorReportSender(this.context, this.className, errorMessage, completion);
    }
}
