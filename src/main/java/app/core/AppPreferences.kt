/*
 * Stores user settings and learning progress in one private SharedPreferences file, exposed as
 * typed properties and setters. Each setter calls apply, so the write goes to disk asynchronously
 * while later reads already see the new value. Progress keys are chosen by LessonType: TEXT uses
 * text-prefixed keys and every other type shares the video keys. Missing keys fall back to fixed
 * defaults.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.ui.home.language.LanguageOption
import java.text.SimpleDateFormat

class AppPreferences(context: Context) {

    private val appContext: Context = context
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.fenleno.coding.education.PREFERENCE_FILE_KEY_123", Context.MODE_PRIVATE)

    // ---- User Data ----
    val userName: String?
        get() = preferences.getString("user_name", null)

    fun setUserName(name: String?) {
        preferences.edit().putString("user_name", name).apply()
    }

    // ---- Features ----
    val isMotivationDialogShown: Boolean
        get() = preferences.getBoolean("motivation_dialog_shown", false)

    fun setMotivationDialogShown() {
        preferences.edit().putBoolean("motivation_dialog_shown", true).apply()
    }

    // ---- First Session ----
    val isFirstSession: Boolean
        get() = preferences.getBoolean("is_first_session", true)

    fun markNotFirstSession() {
        preferences.edit().putBoolean("is_first_session", false).apply()
    }

    // ---- Version ----
    val contentVersionNumber: Int
        get() = preferences.getInt("content_version_number", -1)

    /**
     * Until this is called, contentVersionNumber reads -1.
     */
    fun setContentVersionNumber(versionNumber: Int) {
        preferences.edit().putInt("content_version_number", versionNumber).apply()
    }

    // ---- Language ----
    val lessonLanguage: LanguageOption? get() {
        val preferenceString = preferences.getString("lesson_language", null)
        // Matching is by enum constant name, so setLessonLanguage needs a LanguageOption name; any
        // other string, or no stored value, gives null.
        return LanguageOption.entries.find { it.name == preferenceString }
    }

    fun setLessonLanguage(lang: String) {
        preferences.edit().putString("lesson_language", lang).apply()
    }

    // ---- Progress ----
    fun getSectionId(section: LessonType): Int =
        preferences.getInt(if (section == LessonType.TEXT) "text_section_id" else "video_section_id", -1)

    fun setSectionId(sectionId: Int, section: LessonType) {
        preferences.edit().putInt(if (section == LessonType.TEXT) "text_section_id" else "video_section_id", sectionId).apply()
    }

    /**
     * An unset level reads 0, while an unset section id reads -1.
     */
    fun getLevelOrdinal(section: LessonType): Int =
        preferences.getInt(if (section == LessonType.TEXT) "text_level_ordinal" else "video_level_ordinal", 0)

    fun setLevelOrdinal(ordinal: Int, section: LessonType) {
        preferences.edit().putInt(if (section == LessonType.TEXT) "text_level_ordinal" else "video_level_ordinal", ordinal).apply()
    }

    /**
     * The ids are stored as a string set, so each entry is parsed back with toInt and no order is
     * kept; the !! relies on the emptySet default when the key is absent.
     */
    val solvedQuestionIds: List<Int>
        get() = preferences
            .getStringSet("onboarding_solved_questions_ids", emptySet())!!
            .map { it.toInt() }

    fun addSolvedQuestionId(sectionId: Int) {
        val current = solvedQuestionIds.toMutableList()
        current.add(sectionId)
        // Turning the list into a Set drops duplicates, so adding an id that is already there
        // changes nothing: stored {3, 5} plus 5 stays {3, 5}.
        val ids = current.map { it.toString() }.toSet()
        preferences.edit().putStringSet("onboarding_solved_questions_ids", ids).apply()
    }

    // ---- Certificates ----
    fun getCreationDate(info: CertificateInfo): String {
        // The key is built from the certificate name, so a name "KOTLIN" reads
        // "KOTLIN_creation_date".
        val key = "${info.name}_creation_date"
        val stored = preferences.getString(key, null)
        // When nothing is stored yet, the current date is saved and also returned directly instead
        // of being read back.
        if (stored == null) {
            saveCreationDate(info)
            return formatCurrentDate()
        }
        return stored
    }

    private fun saveCreationDate(info: CertificateInfo) {
        preferences.edit()
            .putString("${info}_creation_date", formatCurrentDate())
            .apply()
    }

    private fun formatCurrentDate(): String {
        // Without a Locale argument, SimpleDateFormat uses the device's default locale and time
        // zone. A new instance per call avoids sharing this class, which is not thread-safe.
        val format = SimpleDateFormat("dd/MM/yyy")
        return format.format(System.currentTimeMillis())
    }
}
