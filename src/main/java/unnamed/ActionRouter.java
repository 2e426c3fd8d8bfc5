package unnamed;

/**
 * Where the messaging service hands a "wake" push: accountActions tells whether an account is
 * signed in (an ActionCallback giving a Boolean), messageHandler posts the new-message notification
 * (MessageHandler mode 0) and fallbackActions then queues the inbox fetch (AccountActions code 12).
 */
public final class ActionRouter {
    public final Object accountActions;
    public final Object messageHandler;
    public final Object fallbackActions;

    public ActionRouter(Object accountActions, Object messageHandler, Object fallbackActions) {
        this.accountActions = accountActions;
        this.messageHandler = messageHandler;
        this.fallbackActions = fallbackActions;
    }
}
