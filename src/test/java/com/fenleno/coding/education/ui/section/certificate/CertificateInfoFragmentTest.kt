/*
 * Hosts CertificateInfoFragment in a bare AppCompatActivity with a MainViewModel built on the real
 * database and preferences. The test sets the point total, then checks which certificate rows show
 * their go button by binding every row to a fresh view holder.
 */
package com.fenleno.coding.education.ui.section.certificate

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.resources.ViewIds
import com.fenleno.coding.education.viewmodels.MainViewModel
import data.AppRepository
import di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.idle
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CertificateInfoFragmentTest {

    @Test
    fun pointsOpenTheCertificatesTheyReach() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme must be set before setup inflates any view, since Material components
        // refuse to inflate under a non-Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val database = AppModule.provideDatabase(activity.application)
        // The view model is created in the activity's store before the fragment is added, so an
        // activity-scoped lookup of MainViewModel in the fragment gets this instance.
        val viewModel = ViewModelProvider(activity, viewModelFactory {
            initializer { MainViewModel(AppRepository(AppModule.provideEducationDao(database)), AppPreferences(activity)) }
        })[MainViewModel::class.java]
        val fragment = CertificateInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // 180 correct answers: past Bronze (1000) and Silver (1750), short of Gold (2650).
        viewModel._timerText.value = 1800
        idle()
        assertReadable(fragment.requireView())

        val list = fragment.requireView().requireViewById<RecyclerView>(ViewIds.recyclerView)
        // Each row is bound to a new holder rather than read from the laid-out list, so every
        // position is checked whether or not it is on screen.
        val goButtons = (0 until fragment.adapter.itemCount).map { position ->
            val row = fragment.adapter.createViewHolder(list, 0).also { fragment.adapter.bindViewHolder(it, position) }
            row.binding.container.visibility
        }
        // Bronze and Silver are reached and show the button; Gold is not, and its button is hidden
        // but keeps its space.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), goButtons)
        // The database is closed here because the test opened it itself.
        database.close()
    }
}
