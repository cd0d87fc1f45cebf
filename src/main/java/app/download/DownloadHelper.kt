/*
 * Loads course content on each init. It asks the server for a content version, and when that is
 * newer than the stored one, or none is stored, it downloads the full content, caches it in
 * allContents.json and records the version. Otherwise, or when the download comes back empty, it
 * reads the cached file instead. Parsed content goes through storeContents into LiveData fields,
 * and the quiz LiveData derive per-language views from preferenceHelper. init must run first,
 * since it sets preferenceHelper, which storeContents and the selectors read.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.core.AppPreferences
import app.core.JsonFileSaver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenleno.coding.education.api.ApiInterface
import com.fenleno.coding.education.model.AllContentDTO
import com.fenleno.coding.education.model.ContentDTO
import com.fenleno.coding.education.model.Data
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.OnboardingQuizzes
import com.fenleno.coding.education.model.QuizLessons
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.ui.home.language.LanguageOption
import com.fenleno.coding.education.ui.homeworks.HomeworkDTO
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingQuiz
import dalsadex.remoteconfig.logDebug
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * A helper object for downloading and caching contents.
 */
object DownloadHelper {

    /**
     * Lint's StaticFieldLeak check is silenced for this process-wide field, which holds an object
     * built from the Context passed to init.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var preferenceHelper: AppPreferences

    /**
     * Last parsed Data, replaced on every storeContents call and null until content is loaded;
     * data2 exposes it read-only.
     */
    private var contents: Data? = null
    val data2: Data?
        get() = contents

    /**
     * Tri-state: null while loading (init resets it), true once storeContents has posted
     * everything; nothing here ever sets false.
     */
    val contentsLoaded = MutableLiveData<Boolean?>(null)

    val onboardingQuizzes = MutableLiveData<OnboardingQuizzes>()

    // Declared before onboardingQuizAvailable, whose switchMap reads it at once.
    val onboardingQuiz: LiveData<OnboardingQuiz?> = onboardingQuizzes.map {
        // Re-runs selectOnboardingQuiz only when a new OnboardingQuizzes value arrives; a change
        // to the language or progress preferences alone does not re-trigger it.
        selectOnboardingQuiz(it)
    }

    /**
     * Example: while contentsLoaded is null this emits null; once it is true, this emits true only
     * if onboardingQuiz holds a quiz for the current section.
     */
    val onboardingQuizAvailable: LiveData<Boolean> = contentsLoaded.switchMap {
        onboardingQuizFor(it)
    }


    /**
     * Holds the text lessons of the language chosen when contents were stored, with no English
     * fallback, unlike the quiz selectors.
     */
    val textLessons = MutableLiveData<List<ContentDTO>>(mutableListOf())
    val videoLessons = MutableLiveData<List<Lesson>>(mutableListOf())

    val videoSections = MutableLiveData<List<Section>>(mutableListOf())

    private val quizLessons = MutableLiveData<QuizLessons>()

    /**
     * Re-derived each time quizLessons receives a value; null when the posted QuizLessons is null.
     */
    val quizzes: LiveData<List<TestQuizzes>?> = quizLessons.map {
        selectQuizzes(it)
    }

    val homeworks = MutableLiveData<List<HomeworkDTO>>()

    private fun onboardingQuizFor(b1: Boolean?): LiveData<Boolean> {
        // Null until the contents are stored: not known yet, so no early false reaches a screen.
        if (b1 == null) return MutableLiveData<Boolean>(null)
        return onboardingQuiz?.map {
            isOnboardingQuizReady(b1, it)
        } ?: MutableLiveData(false)
    }

    /**
     * Both must hold: contents loaded, with b1 exactly true, and a quiz selected.
     */
    private fun isOnboardingQuizReady(b1: Boolean?, quiz: OnboardingQuiz?) = b1 == true && quiz != null


    private fun selectOnboardingQuiz(quizzes: OnboardingQuizzes?): OnboardingQuiz? {

        quizzes ?: return null

        // Current language
        val language = preferenceHelper.lessonLanguage ?: LanguageOption.ENGLISH

        // language selector, falls back to English when the translation is empty
        val currentQuizze = (when (language) {

            LanguageOption.ENGLISH -> quizzes.english

            LanguageOption.SPANISH -> quizzes.spanish.ifEmpty { quizzes.english }

            LanguageOption.FRENCH -> quizzes.french.ifEmpty { quizzes.english }

            LanguageOption.PORTUGUESE -> quizzes.portuguese.ifEmpty { quizzes.english }

            else -> {
                quizzes.english
            }
        })

        // Section ids the user has already solved; the last text section id is checked against
        // these.
        val solvedQuestionsList = preferenceHelper.solvedQuestionIds

        // Example: last section 4 with solved [2, 4] gives null; with solved [2] it gives the
        // first quiz whose sectionId parses to 4, or null if none does. A non-numeric sectionId
        // makes toInt throw.
        val lastSectionId = preferenceHelper.getSectionId(section = LessonType.TEXT)
        logDebug("DownloadHelper onboardingCurrentQuiz LAST SECTION : $lastSectionId")

        // Find the first quiz for the last section, unless it was already solved
        return if (lastSectionId in solvedQuestionsList) null
        else
            currentQuizze.firstOrNull {
                it.sectionId.toInt() == lastSectionId
            }?.let {
                // The correct option letters A, B and C map to positions 0, 1 and 2; any other
                // value, lowercase letters included, maps to 3.
                OnboardingQuiz(
                    sectionId = it.sectionId,
                    question = it.question,
                    optionList = listOf(
                        it.optionA,
                        it.optionB,
                        it.optionC,
                        it.optionD,
                    ),
                    correctOptionPosition = when (it.correctOption) {
                        "A" -> 0; "B" -> 1; "C" -> 2; else -> 3
                    },
                    solution = it.solution
                )
            }
    }


    private fun selectQuizzes(quizzes: QuizLessons?): List<TestQuizzes>? {

        quizzes ?: return null

        // Current language
        val language = preferenceHelper.lessonLanguage ?: LanguageOption.ENGLISH

        // Same language choice and English fallback as selectOnboardingQuiz.
        val currentQuizze = (when (language) {

            LanguageOption.ENGLISH -> quizzes.english

            LanguageOption.SPANISH -> quizzes.spanish.ifEmpty { quizzes.english }

            LanguageOption.FRENCH -> quizzes.french.ifEmpty { quizzes.english }

            LanguageOption.PORTUGUESE -> quizzes.portuguese.ifEmpty { quizzes.english }

            else -> {
                quizzes.english
            }
        })?.map {
            // quizId and questionId must be numeric. displayId swaps ids 1 and 2, while sorting
            // still uses the unswapped quizId.
            TestQuizzes(
                quizId = it.quizId.toInt(),
                displayId = mapQuizId(it.quizId),
                questionId = it.questionId.toInt(),
                question = it.question,
                options = listOf(
                    it.optionA,
                    it.optionB,
                    it.optionC,
                    it.optionD,
                ),
                correctPosition = when (it.correctOption) {
                    "A" -> 0; "B" -> 1; "C" -> 2; else -> 3
                },
                solution = it.solution  )
        }?.sortedWith(QuizIdComparator())
        // Example: quizIds "2", "1", "3" come out ordered 1, 2, 3 with displayIds 2, 1, 3;
        // sortedWith is stable, so equal quizIds keep their input order.
        return currentQuizze
    }


    /**
     * Returns a pair of whether a fetch is needed and the remote version. Example: local 3 and
     * remote 5 give (true, 5); local 5 and remote 5 give (false, 5); local -1 means none is
     * stored, so any remote version wins; no remote version gives (false, -1), and init then reads
     * the cached file.
     */
    private suspend fun remoteVersionGreaterThanLocal2(context: Context): Pair<Boolean, Int> {
        // Get local version
        val contentVersionNumberLocal = preferenceHelper.contentVersionNumber
        logDebug("DownloadHelper remoteVersionGreaterThanLocal() CONTENTS LOCAL VERSION : $contentVersionNumberLocal")

        // Get API version
        return coroutineScope {
            val contentVersionNumberAPI = fetchRemoteVersion()
            logDebug("DownloadHelper remoteVersionGreaterThanLocal() CONTENTS API VERSION : $contentVersionNumberAPI")

            if (contentVersionNumberAPI == null) Pair(false, -1)
            else {

                // If local version unset OR API version > Local version
                val remoteVersionGreat = (contentVersionNumberLocal == -1 || contentVersionNumberAPI > contentVersionNumberLocal)
                Pair(remoteVersionGreat, contentVersionNumberAPI)
            }
        }
    }

    /**
     * Runs on an IO thread, so every LiveData is updated with postValue; contentsLoaded is posted
     * last, after the values it announces.
     */
    private fun storeContents(data: Data) {
        DownloadHelper.contents = data
        onboardingQuizzes.postValue(data.onboardingQuizzes)
        textLessons.postValue(
            when (preferenceHelper.lessonLanguage) {
                LanguageOption.SPANISH -> data.textLessons.spanish
                LanguageOption.FRENCH -> data.textLessons.french
                LanguageOption.PORTUGUESE -> data.textLessons.portuguese
                else -> data.textLessons.english
            }
        )

        // Lessons without a video URL are dropped before reaching observers.
        videoLessons.postValue(data.videoLessons.videos.filter { it.lessonVideoUrl != null })
        videoSections.postValue(data.videoLessons.sections)

        quizLessons.postValue(data.quizLessons)
        homeworks.postValue(data.homeworks)
        contentsLoaded.postValue(true)
    }

    /**
     * stateIn given only a scope suspends until the flow's first value and returns a StateFlow
     * holding it. Every path emits exactly once, so that value is either the fetched list or an
     * empty list after any failure or empty body.
     */
    private suspend fun contentsStateFlow(): Flow<List<AllContentDTO>> {
        return flow {
            try {
                // Fetch data from server
                val response = ApiProvider.create(ApiInterface::class.java).getContents()
                if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                    emit(response.body()!!)
                } else {
                    emit(emptyList())
                }
            } catch (e: Exception) {
                emit(emptyList())
            }
        }.stateIn(
            scope = CoroutineScope(
                SupervisorJob() + Dispatchers.IO
            )
        )
    }

    /**
     * A named TypeToken subclass keeps the List<AllContentDTO> element type, which a plain class
     * literal would lose to erasure.
     */
    private class ContentsTypeToken : TypeToken<List<AllContentDTO>>()

    /**
     * Reads the contents from a json file.
     */
    private fun readLocalContents(context: Context) {
        // Access contents from local file
        val jsonString = File(context.filesDir, "allContents.json").readText()
        val type = ContentsTypeToken().type
        val allContents = Gson().fromJson<List<AllContentDTO>>(jsonString, type)
        /**
         * Only the first entry's data is used. An empty array makes first() throw, and a missing
         * file makes readText throw; both reach the calling coroutine's ExceptionHandler.
         */
        val data = allContents.first().data
        storeContents(data)

        logDebug("DownloadHelper getContentsFromLocale() CONTENTS FROM LOCALE")
    }

    /**
     * Reads the contents from remote API.
     */
    private fun fetchRemoteContents(context: Context, remoteVersion: Int) {
        // Failures here, including a fallback read of the local file, show the error dialog.
        CoroutineScope(Dispatchers.IO + ExceptionHandler(context)).launch {
            // A StateFlow never completes, so take(1) is what ends the collection after its single
            // value.
            contentsStateFlow().take(1).collect(ContentsCollector(context, remoteVersion))
        }
    }

    /**
     * Receives the one list from contentsStateFlow and either caches and stores it or falls back
     * to the local file.
     */
    private class ContentsCollector(
        private val context: Context,
        private val version: Int
    ) : FlowCollector<List<AllContentDTO>> {
        override suspend fun emit(value: List<AllContentDTO>) {
            saveContents(value)
        }

        private fun saveContents(list: List<AllContentDTO>) {
            // A failed fetch is empty. Then the local file is read instead. The
            // version is recorded only through the saveJson callback.
            if (list.isNotEmpty()) {
                logDebug("DownloadHelper getContentsFromRemote() CONTENTS FROM REMOTE")
                // Save list on local file
                JsonFileSaver(context)
                    .saveJson(context, "allContents.json", list) { saveVersion(context, version) }

                // The data is stored from the in-memory list, not reread from the saved file.
                val data = list.first().data
                storeContents(data)
            } else {
                readLocalContents(context)
            }
        }

        /**
         * Writes through a new AppPreferences on the same context rather than through
         * preferenceHelper.
         */
        private fun saveVersion(context: Context, version: Int) {
            AppPreferences(context).setContentVersionNumber(version)
        }
    }

    /**
     * Takes the version of the first entry in the response body. It gives null on an unsuccessful
     * response, an empty body or any exception, which remoteVersionGreaterThanLocal2 turns into
     * (false, -1).
     */
    private suspend fun fetchRemoteVersion(): Int? {
        return coroutineScope {
            var remoteVersion: Int? = null
            try {
                // Fetch data from server
                val response =
                    ApiProvider.create(ApiInterface::class.java).getVersionNumber()
                if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                    remoteVersion = response.body()!!.first().version
                }
            } catch (e: Exception) {
                // Ignore
            }

            remoteVersion
        }
    }

    /**
     * May be called again. It resets contentsLoaded with value rather than postValue, so it must
     * run on the main thread. The context must be an Activity, since ExceptionHandler casts it to
     * one.
     */
    fun init(context: Context) {
        contentsLoaded.value = null
        preferenceHelper = AppPreferences(context)

        val jobScope = CoroutineScope(Dispatchers.IO + ExceptionHandler(context))
        jobScope.launch {
            val remoteVersionGreatLocalVersion =
                remoteVersionGreaterThanLocal2(context)

            // The second value is the remote version, handed on so it can be recorded once the
            // download is cached.
            if (remoteVersionGreatLocalVersion.first)
                fetchRemoteContents(context, remoteVersionGreatLocalVersion.second)
            else readLocalContents(context)
        }
    }

    /**
     * Shows the loading error dialog on the main thread for any uncaught failure in the scopes it
     * is added to, but only while the Activity is neither finishing nor destroyed.
     */
    class ExceptionHandler(private val appContext: Context) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CoroutineScope(Dispatchers.Main).launch {
                if (!(appContext as Activity).isFinishing && !appContext.isDestroyed) {
                    AlertDialog.Builder(appContext)
                        .setMessage(app.resources.StringResourceIds.loading_error_message)
                        .show()
                }
            }
        }
    }


    /**
     * Swaps ids 1 and 2 for display and passes every other id through; a non-numeric id makes
     * toInt throw NumberFormatException.
     */
    fun mapQuizId(quizId: String): Int {

        return when {

            quizId == "1" -> 2

            quizId == "2" -> 1

            else -> {
                quizId.toInt()
            }
        }
    }

    /**
     * Orders by quizId ascending; displayId plays no part in the order.
     */
    class QuizIdComparator : Comparator<TestQuizzes> {
        override fun compare(o1: TestQuizzes, o2: TestQuizzes): Int {
            return compareValues(o1.quizId, o2.quizId)
        }
    }
}
