package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The Chats tab (the router's first step): the chat list, or the conversation with the peer in
 * openPeer. The screen itself is ChatScreenUi.Content.
 */
public final class ChatScreen {
    private ChatScreen() {
    }

    /**
     * ownName: the own display name; subtitle: a status line (null when online); openPeer: the open
     * conversation (null: the list); openChat: opens a peer's conversation (null closes it);
     * pendingPeer: a peer link waiting for its confirmation; progress: the key setup; retry: retries
     * it; onMenu / onNewChat: the list's menu and new-chat buttons; focusColor: the accent colour.
     */
    public static void Content(AuthState state, MessageRepository repository, String ownName, String subtitle, String openPeer,
            Invokable openChat, String pendingPeer, ProgressInfo progress, ActionCallback retry, IdentityResolver resolver,
            ActionCallback onMenu, ActionCallback onNewChat, long focusColor, Composer composer, int changed) {
        // Thirteen parameters need two change words in the compiled composable; both start unknown.
        ChatScreenUi.Content(state, repository, ownName, subtitle, openPeer, openChat, pendingPeer, progress, retry, resolver,
                onMenu, onNewChat, focusColor, composer, 0, 0);
    }
}
