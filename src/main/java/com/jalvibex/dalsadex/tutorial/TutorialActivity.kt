/*
 * Hosts a Compose screen whose drawer flag and sheet content change in response to actions
 * delivered through onAction. onCreate keeps both values in remembered Compose state, registers
 * one action listener when the content first composes, and passes the state and the activity to
 * ContentScaffoldBody inside the app theme, a full-screen Surface and a Scaffold, so each state
 * change recomposes that body.
 */
package com.jalvibex.dalsadex.tutorial

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dalsadex.inters.BaseInters
import theme.AppTheme
import tutorialkit.TutorialHost
import tutorialkit.TutorialViewModel

abstract class TutorialActivity : ComponentActivity(), TutorialHost {
    private var viewModel: TutorialViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val context = LocalContext.current
            var destination by remember { mutableStateOf<BaseInters<*, *>?>(null) }
            var isDrawerOpen by remember { mutableStateOf(false) }
            // initialScreen() is evaluated once; remember keeps the value across recompositions
            // but not across activity recreation.
            var sheetContent by remember { mutableStateOf(initialScreen()) }

            // 注冊 onAction 監聽器
            LaunchedEffect(true) {
                // The key true never changes, so the listener is registered once when this content
                // enters composition, not on every recomposition.
                onAction { action ->
                    when (action) {
                        // Re-applies the current sheet content through setSheetContent; while
                        // sheetContent is null, for example after HIDE_BACKSHEET, this action does
                        // nothing.
                        ActionType.SHOW_BACKSHEET -> sheetContent?.let {
                            setSheetContent(sheetContent)
                        }

                        ActionType.HIDE_BACKSHEET -> sheetContent = null

                        ActionType.OPEN_DRAWER -> isDrawerOpen = true
                        ActionType.CLOSE_DRAWER -> isDrawerOpen = false
                        // Any action type not listed falls to the else branch and is ignored.
                        ActionType.BACK -> goBack()

                        else -> Unit
                    }
                }
            }

            AppTheme {
                // 铺满全屏 + 主题背景色
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize()

                    ) { _ ->
                        ContentScaffoldBody(
                            activity = this@TutorialActivity,
                            isDrawerOpen = isDrawerOpen,
                            sheetContent = sheetContent,
                            destination = destination
                        )
                    }
                }
            }
        }
    }

}
