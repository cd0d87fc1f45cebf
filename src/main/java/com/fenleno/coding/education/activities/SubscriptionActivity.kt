/*
 * Hosts the subscription navigation graph and sends back presses through it. onCreate inflates the
 * layout, registers the activity as a destination listener on the NavController, logs a
 * paywall-seen event to two trackers and installs a back callback. The listener keeps
 * currentDestinationId current so the back handler can tell whether customSelnodexFragment is
 * showing.
 */
package com.fenleno.coding.education.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import bindings.ActivityAdaptyBinding
import extensions.ActivityExtensions
import extensions.AnalyticsExtensions
import resources.Ids
import resources.Layouts
import tracking.EventTracker
import tracking.TrackingEvent

class SubscriptionActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    /**
     * Starts at -1, which matches no destination, so a back press before any destination change
     * pops the stack.
     */
    private var currentDestinationId = -1
    private lateinit var binding: ActivityAdaptyBinding
    /**
     * The lookup runs on first use and needs the host fragment that only exists after
     * setContentView, so onCreate must touch this after inflating the layout.
     */
    private val navController by lazy {
        findNavController(this)
    }

    private fun findNavController(activity: SubscriptionActivity): NavController {
        val host =
            activity.supportFragmentManager
                .findFragmentById(Ids.nav_host_subscription) as NavHostFragment
        return host.navController
    }

    // Leaving the paywall screen opens the main screen, otherwise go back one step
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if(currentDestinationId == Ids.customSelnodexFragment){
            ActivityExtensions.openActivity(this, MainActivity::class.java, null, true)
        }else{
            navController.popBackStack()
        }
    }


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        currentDestinationId = destination.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, Layouts.activity_selnodex)
        navController.addOnDestinationChangedListener(this)
        ActivityExtensions.configureActivity(this)
        AnalyticsExtensions.logEvent(this, "paywall_page_seen")
        EventTracker.track(TrackingEvent.PaywallSeen)
        // The callback stays enabled, so the default back handling never runs while this activity
        // is active.
        this.onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }
}
