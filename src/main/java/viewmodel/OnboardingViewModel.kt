package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGame

/**
 * Shared by the first-session onboarding activity and its pages: the continue button's state, the
 * game being played, the option selected on a question page and its loading pause.
 */
class OnboardingViewModel : ViewModel() {

    private val continueEnabled = MutableLiveData<Boolean>()
    private val game = MutableLiveData<OnboardingGame>()
    private val selectionState = MutableLiveData<Int?>()
    private val loading = MutableLiveData<Boolean>()

    fun getContinueEnabled(): LiveData<Boolean> = continueEnabled

    fun setContinueEnabled(enabled: Boolean) {
        continueEnabled.value = enabled
    }

    fun getGame(): LiveData<OnboardingGame> = game

    fun setCurrentGame(game: OnboardingGame) {
        this.game.value = game
    }

    /**
     * A completed game (or its shown result) enables continue again.
     */
    fun setGameCompleted(completed: Boolean) {
        continueEnabled.value = completed
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun selectionState(): MutableLiveData<Int?> = selectionState
}
