package common.app.utils

import app.editor.ui.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.OutputStreamWriter
import java.net.URL
import java.net.URLEncoder

class PrefsManager {
    /** Hands the saved push token to the stats server as a form, like the app's other reports. */
    fun update() {
        // With no saved token, nothing is sent.
        val token = AppSettings.preferences.getString("token", null) ?: return
        // The request runs on the IO dispatcher, off the caller's thread. Each call makes a new
        // scope that nothing keeps or cancels.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val connection = URL("https://studio.example/stats/token.php").openConnection()
                connection.doOutput = true
                // The body is one form field, the token URL-encoded as UTF-8.
                OutputStreamWriter(connection.getOutputStream()).use { it.write("Token=" + URLEncoder.encode(token, "UTF-8")) }
                // Opening the response completes the request. Any failure is dropped and never
                // reaches the caller.
                connection.getInputStream().close()
            } catch (e: Exception) { }
        }
    }
}
