package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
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
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
            CompositionLocalProvider(
                LocalUiStyle provides design,
                ThemeLocals.COLORS provides ThemeColors(palette.scheme.primary.value.toLong()),
            ) {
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

    /** The route of the new-chat screen (LoginScreen's confirmState holds a tab name or this). */
    private const val NEW_CHAT = "NewChat"

    /**
     * The main screens: the router's screen (the chat list, a new chat or the You page) above the
     * bottom navigation, and the chat list's menu.
     */
    @Composable
    private fun MainScreens(screen: ScreenContent) {
        val activity = screen.activity
        // The router's states (see LoginScreen): route = confirmState, openPeer = inputState,
        // pendingPeer = messageState, page = emailState.
        val route = rememberSaveable { mutableStateOf(NavTab.Chats.name) }
        val openPeer = rememberSaveable { mutableStateOf<String?>(null) }
        val pendingPeer = rememberSaveable { mutableStateOf<String?>(null) }
        val page = remember { mutableStateOf<String?>(null) }
        val fromLink = rememberSaveable { mutableStateOf(false) }
        val linkedTab = activity.linkedTab.value as String?
        // A link to the user's own page opens the You tab; the link is consumed here.
        LaunchedEffect(linkedTab) {
            if (linkedTab != null) {
                if (linkedTab == DeepLinkTarget.You.name) {
                    route.value = NavTab.You.name
                    fromLink.value = true
                }
                activity.linkedTab.value = null
            }
        }
        // A kept peer link goes to the new-chat screen for its confirmation; it is consumed here.
        val linkedPeer = activity.linkedPeer.value as String?
        LaunchedEffect(linkedPeer) {
            if (linkedPeer != null) {
                pendingPeer.value = linkedPeer
                route.value = NEW_CHAT
                activity.linkedPeer.value = null
            }
        }
        LaunchedEffect(route.value) {
            if (route.value != NEW_CHAT) pendingPeer.value = null
            if (route.value != NavTab.You.name) fromLink.value = false
        }
        // Back from the new-chat screen or the You tab goes to the chat list.
        BackHandler(enabled = route.value != NavTab.Chats.name) { route.value = NavTab.Chats.name }
        NotificationPermission(screen)
        val tab = NavTab.of(route.value)
        val resolver = screen.graph.identityResolver
        // The chats' peers are looked up (their names and renames) whenever another peer joins.
        val chats = screen.graph.chatSync().chats.collectAsState().value
        val peers = remember(chats) { chats.mapTo(LinkedHashSet()) { it.peer } }
        LaunchedEffect(peers) { runCatching { resolver.syncNames(ArrayList(peers)) } }
        // The own name and public id for the You tab's profile; a name saved since is the resolver's.
        val own = produceState<IdentityChange?>(null, resolver) { value = runCatching { resolver.resolveOwnIdentity() }.getOrNull() }.value
        val ownName = resolver.secondary.collectAsState().value[own?.userId] ?: own?.displayName
        Scaffold(
            bottomBar = {
                NavigationBar(modifier = Modifier.testTag("bottom_navigation")) {
                    for (item in NavTab.entries) {
                        NavigationBarItem(
                            selected = item == tab,
                            onClick = {
                                if (item == NavTab.Chats && route.value == NavTab.Chats.name) openPeer.value = null
                                route.value = item.name
                            },
                            icon = { TabIcon(item, ownName, if (item == NavTab.Chats) unreadChats(screen) else 0, own?.publicId) },
                            modifier = Modifier.testTag("nav_" + item.route),
                        )
                    }
                }
            },
        ) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                MainContent(screen, tab, route, openPeer, pendingPeer, page, fromLink.value)
                MainMenu(page, route)
                Page(screen, page)
            }
        }
    }

    /** A page over the main screens (the router's page state): the account deletion, the models. */
    @Composable
    private fun Page(screen: ScreenContent, page: MutableState<String?>) {
        if (page.value == "delete_account") {
            BackHandler { page.value = null }
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                AccountDeletionScreen.Content(
                    screen.graph,
                    onClose = { page.value = null },
                    onDeleted = {
                        page.value = null
                        screen.launchViewModel.refresh()
                    },
                )
            }
        }
        if (page.value == "models") {
            BackHandler { page.value = null }
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                ModelsScreen.Content(screen.graph)
            }
        }
    }

    /** The chat list's menu (page "menu"): a new chat or the settings. */
    @Composable
    private fun MainMenu(page: MutableState<String?>, route: MutableState<String>) {
        Box(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopEnd)) {
            DropdownMenu(expanded = page.value == "menu", onDismissRequest = { page.value = null }) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.chat_new)) },
                    onClick = {
                        page.value = null
                        route.value = NEW_CHAT
                    },
                    modifier = Modifier.testTag("menu_new_chat"),
                )
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.chat_settings)) },
                    onClick = {
                        page.value = null
                        route.value = NavTab.You.name
                    },
                    modifier = Modifier.testTag("menu_settings"),
                )
            }
        }
    }

    /**
     * The icon of a tab (SwitchFunction2 kind 7): the own profile ([title] the name, [subtitle] the
     * public id) for You, the badge with the number of chats with [unread] messages for Chats, else
     * the plain icon.
     */
    @Composable
    private fun TabIcon(tab: NavTab, title: String?, unread: Int, subtitle: String?) {
        if (tab == NavTab.You) {
            TabProfile(title, subtitle, ProfileContext.Navigation)
        } else if (tab != NavTab.Chats || unread <= 0) {
            StringResources2.show(tab.icon, null)
        } else {
            BadgedContent(UnreadCountBadge(stringResource(R.string.nav_unread_chats, unread), unread), null, TabLambda(3, tab))
        }
    }

    /**
     * The signed-in screens: the LoginScreen router over AuthStep (the chat list, the new-chat
     * confirmation, the You page), with the states it reads and writes.
     */
    @Composable
    private fun MainContent(
        screen: ScreenContent,
        tab: NavTab,
        route: MutableState<String>,
        openPeer: MutableState<String?>,
        pendingPeer: MutableState<String?>,
        page: MutableState<String?>,
        showBack: Boolean,
    ) {
        val graph = screen.graph
        val activity = screen.activity
        val scope = rememberCoroutineScope()
        // The theme and design as chosen, for the settings.
        val themeModeState = remember { mutableStateOf<Any?>(screen.themePreference.current()) }
        val designState = remember { mutableStateOf<Any?>((screen.app.lazyThemeState.value as ThemeState).current()) }
        LaunchedEffect(Unit) { screen.themePreference.settings.state.collect { themeModeState.value = it } }
        LaunchedEffect(Unit) { (screen.app.lazyThemeState.value as ThemeState).settings.state.collect { designState.value = it } }
        val ownName = remember { mutableStateOf<String?>(null) }
        val qrShown = remember { mutableStateOf(false) }
        val subtitle = remember { mutableStateOf<String?>(null) }
        // A failed key setup of the device shows above the chat list with a retry.
        val progress = remember { mutableStateOf(ProgressInfo.IDLE) }
        LaunchedEffect(graph) { graph.chatSync().alert.collect { progress.value = if (it) ProgressInfo(false, true, null) else ProgressInfo.IDLE } }
        val navigator = remember(activity) {
            object : Navigator {
                override fun openUrl(url: String) {
                    runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
            }
        }
        val callbacks = remember(graph) {
            object : ScreenCallbacks {
                override fun signOut() {
                    scope.launch {
                        logout(graph)
                        screen.launchViewModel.refresh()
                    }
                }
            }
        }
        val router = remember(graph, activity, showBack) {
            LoginScreen(
                // No version text: the settings' version line is PrivacyPromptContent's, the manifest's version.
                graph, screen.themePreference, screen.app, activity, navigator, page, showBack, "", callbacks,
                graph.identityResolver, openPeer, route, themeModeState, designState, ownName, qrShown, pendingPeer,
                subtitle, progress,
            )
        }
        val step = when {
            route.value == NEW_CHAT -> AuthStep.Confirm
            tab == NavTab.You -> AuthStep.Settings
            else -> AuthStep.Chats
        }
        Box(modifier = Modifier.fillMaxSize().testTag("tab_" + tab.route)) {
            router.invoke(step, currentComposer, 0)
        }
    }

    /** Chats with unread messages, for the Chats badge. */
    @Composable
    private fun unreadChats(screen: ScreenContent): Int {
        val markers = remember { ReadMarkers.of(screen.activity) }
        val chats = screen.graph.chatSync().chats.collectAsState().value
        val read = markers.state.collectAsState().value
        return markers.unreadCounts(chats, read).size
    }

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
