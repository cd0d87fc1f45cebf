/*
 * Shows a loading screen that plays the layout's animation view and fills two labels with short
 * dates 25 and 55 days after today. Each time the fragment resumes, the animation restarts and
 * three labels are revealed in turn on a coroutine tied to the fragment's lifecycle.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingFragment : Fragment() {

    private lateinit var binding: LoadingBinding

    /**
     * Adding to DAY_OF_YEAR lets Calendar carry past the end of a month or year. The result is
     * formatted as abbreviated month and day in the device locale.
     */
    private fun setDateText(textView: TextView, daysToAdd: Int) {
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysToAdd) }
        val dateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        textView.text = dateFormat.format(calendar.time)
    }

    /**
     * The texts are set before the coroutine starts, so each label already holds its date when it
     * appears. The labels show at about 500, 1500 and 2100 ms after launch. Each call starts a new
     * sequence.
     */
    private fun showDatesAndAnimate() {
        with(binding) {
            setDateText(timeText, daysToAdd = 25)
            setDateText(statusText, daysToAdd = 55)
            // Reveal the date labels one after another
            this@LoadingFragment.lifecycleScope.launch {
                delay(timeMillis = 500)
                dateText.isVisible = true
                delay(timeMillis = 1000)
                timeText.isVisible = true
                delay(timeMillis = 600)
                statusText.isVisible = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every resume, not only the first, so returning to the screen replays both the
     * animation and the reveal.
     */
    override fun onResume() {
        super.onResume()
        binding.lottieAnimationV.playAnimation()
        showDatesAndAnimate()
    }
}
