package app.core.main;

import app.editor.ui.ErrorReportSender;
import com.ixritro.sceneryphotoeditor.MyApplication;
import helpers.CoroutineHelpers;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends one error report (class name and message) in the background through ErrorReportSender.
 */
public final class ErrorLogTask {

    /**
     * Launched on the IO dispatcher, so the caller returns without waiting for the report to send.
     */
    public final void execute(String className, String message) {
        CoroutineHelpers.launch(Dispatchers.getIO(), new ErrorReportSender(MyApplication.context, className, message, null));
    }
}
