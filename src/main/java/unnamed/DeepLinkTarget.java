package unnamed;

/** The tab a deep link opens: the chat list or the user's own page (profile and settings). */
public enum DeepLinkTarget {
    Chats,
    You
}
