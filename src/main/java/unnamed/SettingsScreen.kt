package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.telnoro.R
import app.telnoro.TelnoroApp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The You tab: the profile block (display name, public id, share), the app language, design and
 * theme (SettingsContent), the message sound, the system's notification settings, the privacy
 * pages with the version line, the on-device models, deleting the account, and signing out.
 */
object SettingsScreen {
    /**
     * The router's entry (LoginScreen step 2). Java calls it with one change flag for 14 values, the
     * compiled form of a composable with fewer parameters, so this entry takes the composer itself
     * and composes [Screen] with it.
     */
    @JvmStatic
    fun Content(
        navigator: Navigator,
        repository: MessageRepository,
        deleteAccount: ActionCallback,
        themeMode: ThemeSetting,
        selectTheme: Invokable,
        design: ThemeMode,
        selectDesign: Invokable,
        notificationSettings: ActionCallback?,
        showBack: Boolean,
        soundToggle: TwoArgFunction,
        @Suppress("UNUSED_PARAMETER") title: String,
        signOut: ActionCallback,
        openModels: ActionCallback,
        profileBlock: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val args = Args(
            navigator, repository, deleteAccount, themeMode, selectTheme, design, selectDesign,
            notificationSettings, showBack, soundToggle, signOut, openModels, profileBlock,
        )
        ComposeFlags.lambda<(Args, Composer, Int) -> Unit>(BODY).invoke(args, composer, changed or 1)
    }

    /** The values the router hands in, kept together for the composable body. */
    class Args(
        @JvmField val navigator: Navigator,
        @JvmField val repository: MessageRepository,
        @JvmField val deleteAccount: ActionCallback,
        @JvmField val themeMode: ThemeSetting,
        @JvmField val selectTheme: Invokable,
        @JvmField val design: ThemeMode,
        @JvmField val selectDesign: Invokable,
        @JvmField val notificationSettings: ActionCallback?,
        @JvmField val showBack: Boolean,
        @JvmField val soundToggle: TwoArgFunction,
        @JvmField val signOut: ActionCallback,
        @JvmField val openModels: ActionCallback,
        @JvmField val profileBlock: ComposableLambda,
    )

    private val BODY: @Composable (Args) -> Unit = { Screen(it) }

    @Composable
    private fun Screen(args: Args) {
        val app = LocalContext.current.applicationContext as TelnoroApp
        val graph = app.getGraph()
        val scope = rememberCoroutineScope()
        val languageCode by graph.codeSyncManager.codeCollector.collectAsState()
        val activity = LocalContext.current as ComponentActivity
        // The language picker's view model: a picked language is selected through CodeSyncManager
        // (stored, then synced with the server), and one whose translation model is missing is flagged.
        val picker = remember(activity) {
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SelectionViewModel(graph.codeSyncManager, ModelRepository()) as T
            }
            ViewModelProvider(activity.viewModelStore, factory)[SelectionViewModel::class.java]
        }
        val pickerState by picker.uiState.collectAsState()
        val launcher = remember { DialogLauncher() }
        val privacyShown = remember { mutableStateOf(false) }
        val policyShown = remember { mutableStateOf(false) }
        // The settings scroll above the sign-out button, which stays in view.
        Column(modifier = Modifier.fillMaxSize().testTag("settings_screen")) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ComposeFlags.lambda<@Composable () -> Unit>(args.profileBlock)()
                // Language row, design card and theme card (first commit's SettingsContent).
                val content = SettingsContent(
                    launcher, StateValue { languageCode }, ObservableValue { SettingsState(pickerState.isSelecting) },
                    args.design, args.selectDesign, args.themeMode, args.selectTheme,
                )
                ComposeFlags.lambda<@Composable ColumnScope.() -> Unit>(
                    ComposableLambdas.remember(SETTINGS_CONTENT_KEY, content, currentComposer)
                ).invoke(this)
                SoundRow(app, args.soundToggle)
                args.notificationSettings?.let { open ->
                    SettingsWidgets.row(stringResource(R.string.settings_notifications), SettingsIcons.SOUND, null, { open.invoke() }, true)
                }
                SettingsWidgets.row(stringResource(R.string.settings_models), SettingsIcons.MODELS, null, { args.openModels.invoke() }, true)
                // The picked language's model isn't on the device: the row leads to the models page.
                pickerState.pendingDownload?.let { code ->
                    SettingsWidgets.row(stringResource(R.string.settings_model_missing), SettingsIcons.MODELS, Languages.findLanguage(code)?.nativeName, {
                        pickerStep(picker, 24)
                        args.openModels.invoke()
                    }, true)
                }
                // The privacy row, then the version line and the privacy-policy row.
                ComposeFlags.lambda<@Composable ColumnScope.() -> Unit>(
                    ComposableLambdas.remember(PRIVACY_KEY, PrivacyPromptContent(privacyShown, 1), currentComposer)
                ).invoke(this)
                ComposeFlags.lambda<@Composable ColumnScope.() -> Unit>(
                    ComposableLambdas.remember(VERSION_KEY, PrivacyPromptContent(policyShown, 2), currentComposer)
                ).invoke(this)
                SettingsWidgets.row(stringResource(R.string.settings_delete_account), SettingsIcons.DELETE, null, { args.deleteAccount.invoke() }, true)
            }
            Button(
                onClick = { args.signOut.invoke() },
                modifier = Modifier.padding(16.dp).testTag("you_logout"),
            ) { Text(stringResource(R.string.login_logout)) }
        }
        if (launcher.isShown) {
            LanguageDialog(languageCode, onDismiss = { launcher.close() }) { code ->
                launcher.close()
                changeLanguage(picker, code)
            }
        }
        if (privacyShown.value) PrivacyPage { privacyShown.value = false }
        if (policyShown.value) {
            AlertDialog(
                onDismissRequest = { policyShown.value = false },
                confirmButton = { TextButton(onClick = { policyShown.value = false }) { Text(stringResource(R.string.notice_dismiss)) } },
                title = { Text(stringResource(R.string.you_privacy_policy)) },
                text = { Text(stringResource(R.string.privacy_notice_unpublished)) },
            )
        }
    }

    /**
     * The picker's steps for a picked language: the shown code is reloaded from the repository
     * (SwitchedTask 25), the picked one set (as DeferredAction 14 does; that file stays out of the
     * build), then selected (SwitchedTask 22, which launches ResumableTask 28 in the view model's
     * scope, so a recreation for the new locale keeps it).
     */
    private fun changeLanguage(picker: SelectionViewModel, code: String) {
        pickerStep(picker, 25)
        picker.uiState.value = picker.uiState.value.copy(code = code)
        pickerStep(picker, 22)
    }

    private fun pickerStep(picker: SelectionViewModel, opcode: Int) {
        SwitchedTask(0, picker, SelectionViewModel::class.java, "step", "step()V", 0, opcode).invoke()
    }

    /** The message-sound switch: the toggle stores and syncs the choice; a refused one keeps the switch. */
    @Composable
    private fun SoundRow(app: TelnoroApp, soundToggle: TwoArgFunction) {
        @Suppress("UNCHECKED_CAST")
        val sound by (app.appInitializer.secondary as StateFlow<Boolean>).collectAsState()
        val scope = rememberCoroutineScope()
        // A choice changed on the server (the user's settings read from v1/me) is stored here
        // as it is, without sending it back.
        LaunchedEffect(app) {
            app.getGraph().tokenRefresher.flagStateFlow.collect { remote ->
                if (remote != null && remote != app.appInitializer.secondary.let { (it as StateFlow<Boolean>).value }) {
                    if (app.appInitializer.setMessageSound(remote, object : sl {
                            override suspend fun g(enabled: Boolean): Any? = null
                        })
                    ) SoundPrefs.setEnabled(remote)
                }
            }
        }
        val toggle: (Boolean) -> Unit = { enabled ->
            scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { soundToggle.invoke(enabled, it) } }
        }
        ListItem(
            headlineContent = { Text(stringResource(R.string.settings_sound)) },
            trailingContent = { Switch(checked = sound, onCheckedChange = toggle, modifier = Modifier.testTag("settings_sound")) },
        )
    }

    /** The list of app languages; the chosen one is marked. */
    @Composable
    private fun LanguageDialog(current: String, onDismiss: () -> Unit, onPick: (String) -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.settings_language)) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    for (language in Languages.LANGUAGES) {
                        language as LanguageInfo
                        ListItem(
                            headlineContent = { Text(language.nativeName) },
                            supportingContent = { Text(language.englishName) },
                            leadingContent = { RadioButton(selected = language.code == current, onClick = null) },
                            modifier = Modifier.fillMaxWidth()
                                .selectable(selected = language.code == current, role = Role.RadioButton) { onPick(language.code) }
                                .testTag("language_" + language.code),
                        )
                    }
                }
            },
        )
    }

    /** The privacy page: what the server, the messages, translation and voice keep. */
    @Composable
    private fun PrivacyPage(onClose: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.notice_dismiss)) } },
            title = { Text(stringResource(R.string.you_privacy)) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).testTag("privacy_page")) {
                    PrivacySection.privacySection(R.string.privacy_fact_messages_title, R.string.privacy_messages)
                    PrivacySection.privacySection(R.string.privacy_server_title, R.string.privacy_server)
                    PrivacySection.privacySection(R.string.you_translation_title, R.string.privacy_translation)
                    PrivacySection.privacySection(R.string.privacy_voice_title, R.string.privacy_voice)
                }
            },
        )
    }

    private const val SETTINGS_CONTENT_KEY = -1437254070
    private const val PRIVACY_KEY = 1405631228
    private const val VERSION_KEY = -2094216615
}
