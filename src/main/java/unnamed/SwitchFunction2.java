/*
 * Dispatches one of many composable calls from a single two-argument function object: kind picks
 * the branch, and the four stored slots carry that branch's inputs. invoke receives a composer and
 * an Integer of changed flags. Most branches only check that the flags argument is an Integer,
 * then pass third, ORed with 1, through ChangedFlags.update to the target composable. Kinds 4 and
 * 8 pass ChangedFlags.update(1) and hand third over as an ordinary argument. Kind 7 draws a
 * navigation tab itself and uses third as an unread count.
 */
package unnamed;

import kotlin.Unit;

import app.telnoro.R;

public final class SwitchFunction2 implements SuspendFunction2 {
    /**
     * Branch selector; the constructors fix it for kinds 3, 4, 8 and 11 and take it from the
     * caller otherwise.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Changed flags for most branches, an unread count for kind 7, and a plain argument for kinds
     * 4 and 8.
     */
    public final int third;
    public final Object fourth;

    /**
     * Kind 8 constructor; first, second, third and fourth are passed unchanged to ProviderContent.
     */
    public SwitchFunction2(ItemProvider first, Object second, int third, Object fourth, int flags) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ActionCallback callback = (ActionCallback) first;
                CallbackContentOptions options = (CallbackContentOptions) second;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                CallbackContentKt.CallbackContent(callback, options, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 1: {
                ContentHost host = (ContentHost) first;
                HostOptions options = (HostOptions) second;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                HostedContentKt.HostedContent(host, options, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 2: {
                UiModifier modifier = (UiModifier) first;
                ModifierContentOptions options = (ModifierContentOptions) second;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                ModifierContentKt.ModifierContent(modifier, options, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 3: {
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other branches, this ORs 1 into the result of ChangedFlags.update
                // instead of into third before the call.
                content.invoke(first, second, composer, ChangedFlags.update(third) | 1);
                return unit;
            }
            case 4: {
                UiModifier modifier = (UiModifier) first;
                ContentStateHolder state = (ContentStateHolder) second;
                Invokable onChange = (Invokable) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                // Passes ChangedFlags.update(1) as the changed flags and third as the trailing
                // argument.
                StatefulContentKt.StatefulContentWithCallback(modifier, state, onChange, composer, ChangedFlags.update(1), this.third);
                return unit;
            }
            case 5: {
                ContentStateHolder state = (ContentStateHolder) first;
                UiModifier modifier = (UiModifier) second;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                StatefulContentKt.StatefulContent(state, modifier, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 6: {
                TargetSpec spec = (TargetSpec) second;
                TargetOptions options = (TargetOptions) fourth;
                ActionCallback callback = (ActionCallback) first;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                TargetContentKt.TargetContent(spec, options, callback, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 7: {
                NavTab tab = (NavTab) first;
                String title = (String) second;
                String subtitle = (String) fourth;
                ComposeState composer = (ComposeState) composerArg;
                // Kind 7 is the only branch that reads the incoming flags value.
                int changed = (Integer) changedArg;
                // shouldExecute receives bit 0 and whether the low two bits differ from 2; when it
                // returns false, the group is skipped and nothing is drawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Example: NavTab.You shows the profile with title and subtitle; Chats with
                    // third 3 shows a badge holding the formatted unread text; Chats with third 0,
                    // or any other tab, shows only the tab icon.
                    if (tab == NavTab.You) {
                        // Each branch opens a replace group with its own key, so switching
                        // branches replaces the group instead of reusing another branch's slots.
                        composer.startReplaceGroup(-421398174);
                        TabProfileKt.TabProfile(title, subtitle, ProfileContext.Navigation, composer, 384, 0);
                        composer.endReplaceGroup(false);
                    } else if (tab != NavTab.Chats || third <= 0) {
                        composer.startReplaceGroup(1648992703);
                        StringResources2.show(tab.icon, null, null, 0L, composer, 48, 12);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-421208113);
                        // The unread count is formatted into the nav_unread_chats string and also
                        // passed to UnreadCountBadge; the tab content comes from TabLambda(3,
                        // tab).
                        BadgedContentKt.BadgedContent(ComposableLambdas.remember(742426145, new UnreadCountBadge(StringResources.format(R.string.nav_unread_chats, new Object[]{Integer.valueOf(third)}, composer), third), composer), null, ComposableLambdas.remember(1173478879, new TabLambda(3, tab), composer), composer, 390);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ItemProvider provider = (ItemProvider) first;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = ChangedFlags.update(1);
                // Reads second, third and fourth from the fields instead of the local copies; both
                // hold the same values.
                ProviderContentKt.ProviderContent(provider, this.second, this.third, this.fourth, composer, changedFlags);
                return unit;
            }
            case 9: {
                KeyedContent keyedContent = (KeyedContent) first;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                keyedContent.Content(second, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 10: {
                EventSource source = (EventSource) first;
                EventSourceState state = (EventSourceState) second;
                Invokable onEvent = (Invokable) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).intValue();
                EventSourceEffectKt.EventSourceEffect(source, state, onEvent, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 11: {
                ConfirmDialogState state = (ConfirmDialogState) second;
                ActionCallback callback = (ActionCallback) first;
                DialogOptions options = (DialogOptions) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                StateDialogsKt.ConfirmStateDialog(state, callback, options, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 12: {
                InputDialogState state = (InputDialogState) second;
                Invokable onInput = (Invokable) fourth;
                ActionCallback callback = (ActionCallback) first;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                StateDialogsKt.InputStateDialog(state, onInput, callback, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 13: {
                ValueContent valueContent = (ValueContent) first;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                valueContent.Content(second, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            case 14: {
                UiModifier modifier = (UiModifier) first;
                SectionOptions options = (SectionOptions) second;
                ComposableContent content = (ComposableContent) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                SectionKt.Section(modifier, options, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
            // Covers kind 15 and any kind not listed above.
            default: {
                LayoutContentState state = (LayoutContentState) first;
                UiModifier modifier = (UiModifier) second;
                SuspendFunction2 content = (SuspendFunction2) fourth;
                ComposeState composer = (ComposeState) composerArg;
                ((Integer) changedArg).getClass();
                LayoutContentKt.LayoutContent(state, modifier, content, composer, ChangedFlags.update(third | 1));
                return unit;
            }
        }
    }

    /**
     * Kind 3: fourth is the content lambda, invoked directly with first and second.
     */
    public SwitchFunction2(ComposableContent fourth, Object first, Object second, int third) {
        this.kind = 3;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 4: the last parameter, not flags, becomes third.
     */
    public SwitchFunction2(UiModifier first, ContentStateHolder second, Invokable fourth, int flags, int third) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Kind 11 constructor, whose inputs go to ConfirmStateDialog.
     */
    public SwitchFunction2(ConfirmDialogState second, ActionCallback first, DialogOptions fourth, int third) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * General constructor with an ActionCallback in first; kind comes from the caller, and
     * branches 0, 6, 11 and 12 are the ones that cast first to ActionCallback.
     */
    public SwitchFunction2(Object second, Object fourth, ActionCallback first, int third, int kind) {
        this.kind = kind;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
    }

    /**
     * Fully general constructor; the caller's kind decides how first, second and fourth are cast
     * in invoke.
     */
    public SwitchFunction2(Object first, Object second, Object fourth, int third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
