package app.editor.ui;

import android.content.Context;

import com.ixritro.sceneryphotoeditor.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Sends one error report as a URL-encoded form body and yields whether the exchange got as far as
 * opening the response.
 */
public final class ErrorReportSender extends l7.f_2 implements q7.p_2 {
    public final Context context;
    public final String className;
    public final String errorMessage;

    public ErrorReportSender(Context context, String className, String errorMessage, j7.e_2 completion) {
        super(completion);
        this.context = context;
        this.className = className;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((ErrorReportSender) e((j7.e_2) continuation)).g(h7.e_2.a);
    }

    @Override
    public final Object g(Object result) {
        Context context = this.context;
        l6.e_2.V(result);
        boolean sent = false;
        try {
            // The label has the form "name (version)". A missing package or null version is caught
            // below and reported as not sent.
            String appLabel = context.getResources().getString(R.string.app_name) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + ")";
            String appNameKey = URLEncoder.encode("AppName", "UTF-8");
            String appNameValue = URLEncoder.encode(appLabel, "UTF-8");
            String query = appNameKey + "=" + appNameValue;
            String classNameKey = URLEncoder.encode("ClassName", "UTF-8");
            String classNameValue = URLEncoder.encode(this.className, "UTF-8");
            // Keys and values are each encoded with UTF-8, so "&" or "=" inside a message cannot
            // split the fields.
            String queryWithClass = (query + "&" + classNameKey) + "=" + classNameValue;
            String errorKey = URLEncoder.encode("Error", "UTF-8");
            String errorValue = URLEncoder.encode(this.errorMessage, "UTF-8");
            URLConnection connection = new URL("https://reports.example/error.php").openConnection();
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            // The body is AppName, then ClassName, then Error, joined by "&".
            writer.write(queryWithClass + ("&" + errorKey) + "=" + errorValue);
            writer.flush();
            // Opening the response stream completes the request.
            new BufferedReader(new InputStreamReader(connection.getInputStream()));
            sent = true;
        } catch (Exception ignored) {
        }
        return Boolean.valueOf(sent);
    }

    @Override
    public final j7.e_2 e(j7.e_2 completion) {
        String errorMessage = this.errorMessage;
        return new ErrorReportSender(this.context, this.className, errorMessage, completion);
    }
}
