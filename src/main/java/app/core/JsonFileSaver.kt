/*
 * Serialises any object to JSON with Gson and writes it to a file in the app's internal files
 * directory, replacing earlier contents. onSuccess runs only when writing finished without error.
 * Failures are printed and logged, not thrown.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import dalsadex.remoteconfig.logDebug
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter

class JsonFileSaver(val context: Context) {
    private val tag = JsonFileSaver::class.java.simpleName
    /**
     * Uses the context argument, not the constructor's, to find the files directory.
     */
    fun saveJson(context: Context, fileName: String, list: Any, onSuccess: Runnable) {
        val file = File(context.filesDir, fileName)
        try {
            PrintWriter(FileWriter(file)).use { writer ->
                writer.write(Gson().toJson(list))
                // PrintWriter swallows I/O errors, so checkError is the only way to see one.
                // Throwing here closes the writer and skips onSuccess.
                if (writer.checkError()) throw IOException("write to $fileName failed")
            }
            // Runs after the use block, so it runs once the writer is closed.
            onSuccess.run()
        } catch (exception: Exception) {
            exception.printStackTrace()
            if (exception.message != null) logDebug(
                tag + " saveJsonFile()" +
                        " exception : " + exception.message
            )
            else logDebug("$tag saveJsonFile() exception")
        }
    }
}
