package app.editor.ui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

/**
 * Coroutine body that posts one app-name click as a form field; it returns true only when no
 * exception occurs.
 */
public final class AppClickLogTask extends l7.f_2 implements q7.p_2 {
    public final String appName;

    public AppClickLogTask(String str, j7.e_2 completion) {
        super(completion);
        this.appName = str;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        y7.r_2 scope = (y7.r_2) obj;
        return ((AppClickLogTask) e((j7.e_2) obj2)).g(h7.e_2.a);
    }

    @Override
    public final Object g(Object result) {
        l6.e_2.V(result);
        boolean sent = false;
        try {
            // The value is URL-encoded as UTF-8, so any characters are sent as they are.
            String data = java.net.URLEncoder.encode("AppName", "UTF-8") + "=" + java.net.URLEncoder.encode(appName, "UTF-8");
            URL url = new URL("https://studio.example/stats/appclick.php");
            URLConnection connection = url.openConnection();
            // Enabling output makes the request a POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(data);
            writer.flush();
            // Opening the response stream completes the request; the body is not read.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            sent = true;
        } catch (Exception e) {
        }
        // All errors, including a null name, come back as false rather than throwing.
        return Boolean.valueOf(sent);
    }

    @Override
    public final j7.e_2 e(j7.e_2 completion) {
        // Creates a new task with the same name for each completion.
        return new AppClickLogTask(appName, completion);
    }
}
