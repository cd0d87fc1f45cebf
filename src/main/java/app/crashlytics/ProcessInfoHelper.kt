/*
 * Builds process-detail records for crash reports from the ActivityManager's list of running
 * processes. getCurrentProcess scans that list for the entry whose pid matches the current pid. If
 * no entry matches, it builds a record from the platform's process-name API. forProcess and
 * buildProcessInfo share one builder path, with unspecified fields defaulting to zero or false.
 */
package app.crashlytics

import model.CrashlyticsReport.Session.Event.Application.ProcessDetails as ProcessInfo
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

internal object ProcessInfoHelper {

    fun forProcess(
        processName: String,
        pid: Int,
        importance: Int,
    ): ProcessInfo = buildProcessInfo(
        processName = processName,
        pid = pid,
        importance = importance,
    )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessInfo = ProcessInfo.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isDefaultProcess)
        .build()

    /**
     * Keeps only processes with the app's uid. A process counts as default when its name equals
     * the app's declared processName. A missing ActivityManager or a null process list yields an
     * empty list.
     */
    fun getRunningProcesses(context: Context): List<ProcessInfo> {
        val uid: Int = context.applicationInfo.uid
        val myProcessName: String? = context.applicationInfo.processName
        val activityManager: ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { process -> process.uid == uid }
            .map { process ->
                ProcessInfo.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setDefaultProcess(process.processName == myProcessName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val currentPid: Int = Process.myPid()
        // The fallback record has importance 0 and is never marked as the default process.
        return getRunningProcesses(context).firstOrNull { process ->
            process.pid == currentPid
        } ?: buildProcessInfo(
            processName = currentProcessName(),
            pid = currentPid
        )
    }

    /**
     * Below API 28, and whenever the platform returns null, the name becomes the empty string.
     */
    private fun currentProcessName(): String = when {
        Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
        Build.VERSION.SDK_INT >= 28 -> Application.getProcessName()
        else -> ""
    }.orEmpty()
}
