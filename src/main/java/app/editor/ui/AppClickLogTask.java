/*
 * Coroutine body that reports one app click to a stats endpoint as a form-encoded request with a
 * single AppName field. It returns whether the exchange finished without an exception. Each invoke
 * builds a fresh copy through create and runs it straight to the end, with no suspension point.
 */
package app.editor.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public final class AppClickLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String appName;

    public AppClickLogTask(String str, Continuation completion) {
        super(2, completion);
        this.appName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((AppClickLogTask) create(null, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean sent = false;
        try {
            // Both name and value are URL-encoded as UTF-8. For example, the app name "a b&c" is
            // sent as AppName=a+b%26c.
            String data = java.net.URLEncoder.encode("AppName", "UTF-8") + "=" + java.net.URLEncoder.encode(appName, "UTF-8");
            URL url = new URL("https://studio.example/stats/appclick.php");
            URLConnection connection = url.openConnection();
            // Enabling output lets getOutputStream send the body, which turns the request into a
            // POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(data);
            writer.flush();
            writer.close();
            // Opening the response stream completes the request; the body is not read.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            reader.close();
            sent = true;
        } catch (Exception e) {
        }
        // Any exception, whether from the network or from encoding, leaves sent false, and the
        // result is returned as a boxed Boolean.
        return Boolean.valueOf(sent);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppClickLogTask(appName, completion);
    }
}
