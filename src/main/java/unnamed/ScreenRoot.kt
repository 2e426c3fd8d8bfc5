package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import app.telnoro.R

/**
 * The root composable of MainActivity: the theme chosen in the settings (light/dark and design),
 * the sign-in screens while no session is stored, otherwise the main screens with the bottom
 * navigation. Deep links kept by the activity (linkedTab, linkedPeer) are handed on here.
 */
object ScreenRoot {
    @JvmStatic
    @Composable
    fun Content(screen: ScreenContent) {
        val setting = screen.themePreference.settings.state.collectAsState().value as ThemeSetting
        val themeState = screen.app.lazyThemeState.value as ThemeState
        val design = themeState.settings.state.collectAsState().value as ThemeMode
        val dark = when (setting) {
            ThemeSetting.LIGHT -> false
            ThemeSetting.DARK -> true
            ThemeSetting.SYSTEM -> isSystemInDarkTheme()
        }
        val palette = ColorTokens.select(design, dark)
        val activity = screen.activity
        // The window behind Compose and the system bars follow a theme changed in the settings.
        LaunchedEffect(palette) {
            activity.window.setBackgroundDrawable(ColorDrawable(ColorUtil.toArgb(palette.background)))
            activity.applySystemBarStyle(dark)
        }
        MaterialTheme(colorScheme = palette.scheme) {
            CompositionLocalProvider(LocalUiStyle provides design) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    val signedIn = screen.launchViewModel.signedIn.collectAsState().value as Boolean
                    if (signedIn) {
                        MainScreens(screen)
                    } else {
                        SignedOut(screen)
                    }
                }
            }
        }
    }

    /** The sign-in flow; a completed sign-in resumes the session and shows the main screens. */
    @Composable
    private fun SignedOut(screen: ScreenContent) {
        val graph = screen.graph
        val launchViewModel = screen.launchViewModel
        val viewModel = remember(screen.activity) {
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SignInViewModel(graph.authClient, graph.tokenRefresher) {
                        launchViewModel.refresh()
                        graph.resumeSession()
                    } as T
            }
            ViewModelProvider(screen.activity.viewModelStore, factory)[SignInViewModel::class.java]
        }
        // A view model kept from an earlier session starts again at the address form.
        LaunchedEffect(viewModel) {
            if (viewModel.state.value == SignedInState) viewModel.state.value = AddressInputState("")
        }
        SignInScreen.Content(viewModel)
    }

    /** The main screens: the current tab's screen above the bottom navigation. */
    @Composable
    private fun MainScreens(screen: ScreenContent) {
        val activity = screen.activity
        var currentTab by rememberSaveable { mutableStateOf(NavTab.Chats.name) }
        val linkedTab = activity.linkedTab.value as String?
        // A link to the user's own page opens the You tab; the link is consumed here.
        LaunchedEffect(linkedTab) {
            if (linkedTab != null) {
                if (linkedTab == DeepLinkTarget.You.name) currentTab = NavTab.You.name
                activity.linkedTab.value = null
            }
        }
        // A peer link is opened from the chat list, which clears linkedPeer once it has taken it.
        val linkedPeer = activity.linkedPeer.value as String?
        LaunchedEffect(linkedPeer) {
            if (linkedPeer != null) currentTab = NavTab.Chats.name
        }
        NotificationPermission(screen)
        val tab = NavTab.of(currentTab)
        Scaffold(
            bottomBar = {
                NavigationBar(modifier = Modifier.testTag("bottom_navigation")) {
                    for (item in NavTab.entries) {
                        NavigationBarItem(
                            selected = item == tab,
                            onClick = { currentTab = item.name },
                            icon = { TabIcon(screen, item) },
                            modifier = Modifier.testTag("nav_" + item.route),
                        )
                    }
                }
            },
        ) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                MainContent(screen, tab)
            }
        }
    }

    /** The icon of a tab; the chat list's carries the number of chats with unread messages. */
    @Composable
    private fun TabIcon(screen: ScreenContent, tab: NavTab) {
        val unread = if (tab == NavTab.Chats) unreadChats(screen) else 0
        if (unread > 0) {
            BadgedBox(badge = { NavigationParts.UnreadBadge(stringResource(R.string.nav_unread_chats, unread), unread) }) {
                Icon(tab.icon, contentDescription = tab.name)
            }
        } else {
            Icon(tab.icon, contentDescription = tab.name)
        }
    }

    /**
     * The signed-in screens of a tab. They come from the compose helper's LoginScreen router
     * (AuthStep: the chat list, the recipient confirmation of a linked peer, the You settings),
     * which is hooked in here once its argument types are in the tree; until then the tab area
     * stays empty under the navigation bar.
     */
    @Composable
    private fun MainContent(screen: ScreenContent, tab: NavTab) {
        val graph = screen.graph
        val scope = rememberCoroutineScope()
        Box(modifier = Modifier.fillMaxSize().testTag("tab_" + tab.route)) {
            when (tab) {
                NavTab.Chats -> {
                    val messages = graph.chatSync().chats.collectAsState().value
                    val names = graph.chatSync().deviceNames.collectAsState().value
                    val titles = names.filterValues { it != null }.mapValues { it.value as String }
                    ChatListKt.ChatList(
                        ChatSummary.group(messages, titles, emptyMap()), false,
                        ActionCallback { scope.launch { graph.chatSync().countUnreadAfterSync() } },
                        Invokable { Unit }, ActionCallback { Unit }, ActionCallback { Unit }, 0f,
                        ActionCallback { System.currentTimeMillis() }, null, currentComposer, 0,
                    )
                }
                NavTab.You -> Button(
                    onClick = {
                        scope.launch {
                            logout(graph)
                            screen.launchViewModel.refresh()
                        }
                    },
                    modifier = Modifier.testTag("you_logout"),
                ) { Text(stringResource(R.string.login_logout)) }
            }
        }
    }

    /** Chats with unread messages, for the Chats badge; none until the chat list provides them. */
    private fun unreadChats(screen: ScreenContent): Int = 0

    /** Asks once for the permission to post message notifications (Android 13 and later). */
    @Composable
    private fun NotificationPermission(screen: ScreenContent) {
        val activity = screen.activity
        LaunchedEffect(activity) {
            if (Build.VERSION.SDK_INT >= 33 &&
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
