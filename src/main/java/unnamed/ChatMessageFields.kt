package unnamed

import app.telnoro.messages.ChatMessage

/** The message's stored translation (ChatMessage.translation). */
val ChatMessage.translatedText: String?
    get() = translation

/** Whether this device's user sent the message (ChatMessage.outgoing). */
val ChatMessage.isOutgoing: Boolean
    get() = outgoing
