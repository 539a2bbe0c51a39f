/*
 * Coroutine body that posts one quote and its type label to a stats endpoint as the form fields
 * Quote and Type. It returns a Boolean telling whether the request completed without an exception.
 * invoke builds a fresh copy through create, passing the scope as the unused value argument, then
 * runs it straight through without suspending.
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

public final class SendQuoteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String quote;
    public final String quoteType;

    public SendQuoteTask(String str, String str2, Continuation completion) {
        super(2, completion);
        this.quote = str;
        this.quoteType = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SendQuoteTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean sent = false;
        try {
            String data = java.net.URLEncoder.encode("Quote", "UTF-8") + "=" + java.net.URLEncoder.encode(quote, "UTF-8");
            // The fields are joined with "&". For example, the quote "Hi there" with type "New"
            // becomes Quote=Hi+there&Type=New.
            data = data + "&" + java.net.URLEncoder.encode("Type", "UTF-8") + "=" + java.net.URLEncoder.encode(quoteType, "UTF-8");
            URL url = new URL("https://studio.example/stats/quote.php");
            URLConnection connection = url.openConnection();
            // Output must be enabled before getOutputStream is called; that call sends the body
            // and makes the request a POST.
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
        // sent stays false on any exception, including a failure to reach the server or to read
        // its response.
        return Boolean.valueOf(sent);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendQuoteTask(quote, quoteType, completion);
    }
}
