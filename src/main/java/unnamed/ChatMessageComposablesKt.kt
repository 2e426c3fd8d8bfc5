/*
 * Renders chat messages in Jetpack Compose and picks a language code for a message's text.
 * ChatMessageBubble merges any remembered retranslation into the stored translation, then picks
 * the text and language label to show, the bubble's colors and corner shape, and whether a dialog
 * is open. Remembered boolean states drive the dialogs: the long-press handlers set them and the
 * dialog buttons clear them. resolveTranslatedText is a separate suspend helper that matches
 * strings against LanguageCatalog.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.onLongClick

import app.telnoro.R
import app.telnoro.messages.ChatMessage

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.BiasAlignment
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * In BiasAlignment, -1 places content at the start or top edge and 1 at the end or bottom edge.
 */
val StartBias = BiasAlignment.Horizontal(-1.0f)
val EndBias = BiasAlignment.Horizontal(1.0f)
val TopBias = BiasAlignment.Vertical(-1.0f)
val BottomBias = BiasAlignment.Vertical(1.0f)

@Composable
fun ChatActionButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // The web style uses the theme value as is, while other styles pass it through w70.b with 0.75
    // first.
    val containerColor =
        if (LocalUiStyle.current == UiStyle.WEB) {
            af0.a.current.a
        } else {
            w70.b(af0.a.current.a, 0.75f)
        }

    c86.c(
        onClick = onClick,
        enabled = enabled,
        colors = vx.c(containerColor),
        contentPadding = qq5.a(2),
    ) { Text(text) }
}

@Composable
fun ChatMessageBubble(
    message: ChatMessage,
    sender: String,
    showSender: Boolean,
    onTranslate: suspend CoroutineScope.() -> Unit,
    onOpenMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onRetry: (() -> Unit)?,
    repository: MessageRepository?,
    targetLanguage: String?,
    onTranslationRequest: (() -> Unit)?,
    content: ((String) -> Unit)?,
) {
    val text = message.text
    var translatedText = message.translation
    val detectedLanguage = message.translationLanguage
    val outgoing = message.outgoing
    val messageId = message.id

    // These flags are keyed on messageId, so when the bubble is reused for another message they
    // start over as false.
    val showTranslationMenu = remember(messageId) { sw5.l(false) }
    val translationActionsVisible = remember(messageId) { sw5.l(false) }

    val showTranslationHelp =
        pi5.b(
            messageId,
            factory = { sw5.l(false) },
        )
    val retranslatedText =
        pi5.b(
            messageId,
            targetLanguage,
            translatedText,
            detectedLanguage,
            factory = {
                sw5.l<String?>(null)
            },
        )
    val translationHelpDismissedForMessage = remember(messageId, targetLanguage) { sw5.l(false) }
    val translationDismissedForMessage = remember(messageId, targetLanguage) { sw5.l(false) }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val copyForTranslationLabel = oz5.a(R.string.chat_copy_for_translation)

    // A retranslation replaces the stored translation; a translation equal to the original text is not shown.
    translatedText = retranslatedText.value ?: translatedText
    // This check runs after the retranslation merge, so a retranslation identical to the text is
    // dropped too. For example, text "OK" with translation "OK" shows just "OK".
    if (translatedText == text) {
        translatedText = null
    }

    // An outgoing message always shows its own text. An incoming one shows the translation only
    // while the help state is off and a non-null translation is left.
    val showTranslatedText = !outgoing && !showTranslationHelp.value && translatedText != null
    val originalText = if (showTranslatedText && translatedText != null) translatedText else text
    // The label follows the chosen text. For example, incoming "Hello" with stored translation
    // "Hola" shows "Hola" labeled with translationLanguage. Once a retranslation exists, the label
    // is targetLanguage. When the original text is shown, the label is message.language.
    val originalLanguage =
        when {
            !showTranslatedText -> message.language
            retranslatedText.value == null -> detectedLanguage
            else -> targetLanguage
        }

    val isWeb = LocalUiStyle.current == UiStyle.WEB
    val messageBubbleOuterColor: Long =
        when {
            isWeb && !outgoing -> ti6.a().q
            outgoing -> ti6.a().d
            else -> ti6.a().s
        }

    val messageBubbleInnerColor: Long =
        when {
            isWeb -> messageBubbleOuterColor
            else -> w70.b(messageBubbleOuterColor, 0.75f)
        }

    val timeLabel: String? =
        message.timestamp?.let {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()))
        }

    val hapticFeedback = LocalHapticFeedback.current
    val menuLabel = oz5.a(R.string.chat_list_menu)

    if (translationActionsVisible.value) {
        a46.a(
            onDismissRequest = { translationActionsVisible.value = false },
            confirmButton = {
                TextButton(onClick = { translationActionsVisible.value = false }) {
                    Text(oz5.a(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { translationActionsVisible.value = false }) {
                    Text(oz5.a(android.R.string.cancel))
                }
            },
            text = { Text(oz5.a(R.string.chat_copy_for_translation)) },
        )
    }

    // Either long-press path below opens this dialog. Its one button copies message.text, which is
    // the original even while a translation is shown, and then closes the dialog.
    if (showTranslationMenu.value) {
        a46.a(
            onDismissRequest = { showTranslationMenu.value = false },
            confirmButton = {},
            text = {
                TextButton(
                    onClick = {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(copyForTranslationLabel, message.text))
                        showTranslationMenu.value = false
                    },
                ) { Text(copyForTranslationLabel) }
            },
        )
    }

    val messageBubbleTag = "message_bubble_$messageId"
    val bubbleModifier =
        p34.b(
            te4.a(
                m74.c(m74.k(360.0f), 0.88f).c(lh4(messageBubbleTag)),
                messageId,
                PointerInputEventHandler {
                    // Only onLongPress is supplied here. A long press plays the LongPress haptic
                    // before opening the copy dialog.
                    detectTapGestures(
                        onLongPress = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            showTranslationMenu.value = true
                        },
                    )
                },
            ),
            false,
        ) {
            // This semantics action opens the same dialog for accessibility services, without
            // haptics. Returning true reports the action as handled.
            onLongClick(label = menuLabel) {
                showTranslationMenu.value = true
                true
            }
        }

    // The classic style uses the theme shape; otherwise the corner on the sender's side is smaller.
    val bubbleShape: RoundedCornerShape =
        if (LocalUiStyle.current == UiStyle.CLASSIC) {
            r54.a.current.d
        } else {
            // RoundedCornerShape takes its corners as topStart, topEnd, bottomEnd, bottomStart. An
            // outgoing bubble gets 6 at the bottom end and 18 at the bottom start, and an incoming
            // one the reverse.
            val bottomStart = if (outgoing) 18.0f else 6.0f
            val bottomEnd = if (!outgoing) 18.0f else 6.0f
            RoundedCornerShape(dw0(18.0f), dw0(18.0f), dw0(bottomEnd), dw0(bottomStart))
        }

    val containerColor: Long = if (outgoing) ti6.a().c else ti6.a().r

    val disabledContainerColor = w70.g
    val disabledContentColor = w70.b(messageBubbleOuterColor, 0.38f)
    val defaultCardColors = v86.a(d80.a.current)
    // 16L is the packed value of an unspecified color, which falls back to the default card colors.
    val cardColors =
        m10(
            if (containerColor == 16L) defaultCardColors.a else containerColor,
            if (messageBubbleOuterColor != 16L) messageBubbleOuterColor else defaultCardColors.b,
            if (disabledContainerColor == 16L) defaultCardColors.c else disabledContainerColor,
            if (disabledContentColor == 16L) defaultCardColors.d else disabledContentColor,
        )

    // The card shows, in order: the sender if showSender is set, the chosen text, the language
    // label if known, and the time if a timestamp exists.
    w86.a(bubbleModifier, bubbleShape, cardColors) {
        if (showSender) {
            Text(sender)
        }
        Text(originalText)
        originalLanguage?.let { Text(it) }
        timeLabel?.let { Text(it) }
    }
}

/**
 * Returns a LanguageCatalog code when an input matches the catalog: first currentTranslatedText,
 * or what ik6.Z.m gives for originalText. If neither matches, currentTranslatedText is returned
 * unchanged, or an empty string when it is null.
 */
suspend fun resolveTranslatedText(
    originalText: String,
    currentTranslatedText: String?,
): String? {
    val normalizedCurrentTranslation = LanguageCatalog.find(currentTranslatedText)?.code

    // Short texts keep the known language instead of being detected.
    if (originalText.trim().length < 8 && normalizedCurrentTranslation != null) {
        return normalizedCurrentTranslation
    }

    // Any exception from ik6.Z.m becomes null here, so the when below falls back instead of
    // failing.
    val detectedResult = runCatching { ik6.Z.m(originalText) }
    val normalizedDetectedTranslation = LanguageCatalog.find(detectedResult.getOrNull())?.code

    // A match on the detected result wins over a match on the current value.
    return when {
        normalizedDetectedTranslation != null -> normalizedDetectedTranslation
        normalizedCurrentTranslation != null -> normalizedCurrentTranslation
        else -> currentTranslatedText ?: ""
    }
}
