/*
 * Draws one step of an authentication flow as a Compose lambda: invoke takes the step, the
 * composer and the change flags, and chooses a branch by the step's ordinal. Ordinal 2 shows
 * SettingsScreen with theme, design, activity and submit callbacks, ordinal 1 shows ConfirmScreen,
 * and ordinal 0 shows ChatScreen. All state holders and collaborators come in through the
 * constructor and are held by reference, so values are read at composition time and changed
 * through the remembered callbacks. Each branch caches its callbacks in the composer's remember
 * slots so they survive recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

import app.telnoro.MainActivity;
import app.telnoro.TelnoroApp;

public final class LoginScreen implements ThreeArgFunction {
   public LoginScreen(AppGraph _appHost, ThemePreference _themePanel, TelnoroApp _app, MainActivity _activity, Navigator _navigator, MutableState _emailState, boolean _bool, String _string, ScreenCallbacks _callbacks, IdentityResolver _modifier, MutableState _inputState, MutableState _confirmState, MutableState _themeModeState, MutableState _designState, MutableState _passwordState, MutableState _validationState, MutableState _messageState, MutableState _subtitleState, MutableState _progressState) {
      super();
      this.viewModel = _appHost;
      this.themeController = _themePanel;
      this.app = _app;
      this.activity = _activity;
      this.navigator = _navigator;
      this.emailState = _emailState;
      this.showBack = _bool;
      this.title = _string;
      this.callbacks = _callbacks;
      this.modifier = _modifier;
      this.inputState = _inputState;
      this.confirmState = _confirmState;
      this.themeModeState = _themeModeState;
      this.designState = _designState;
      this.passwordState = _passwordState;
      this.validationState = _validationState;
      this.messageState = _messageState;
      this.subtitleState = _subtitleState;
      this.progressState = _progressState;
   }

   /**
    * Returns UnitValue.INSTANCE after a branch is drawn or skipped; only the default branch
    * returns null, after calling Checks.unreachable.
    */
   @Override
   public Object invoke(Object stepArg, Object composerArg, Object changedArg) {
      AuthStep step = (AuthStep)stepArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int defaultMode = MainActivity.DEFAULT_MODE;

      // Derive the change flags from the step when the caller did not supply them
      if((changed & 6) == 0) {
         // Bit 4 marks the step as changed and bit 2 as unchanged against the ordinal the composer
         // last recorded. For example, the same step as last time gives changed |= 2.
         changed |= composer.changed(step.ordinal()) ? 4 : 2;
      }

      // 0x13 keeps bits 0, 1 and 4, so work is skipped only when bits 1 and 4 are set, bit 0 is
      // clear (masked value 18) and the composer also reports skipping. Any other flag mix
      // recomposes.
      if((changed & 0x13) != 18 || !composer.getSkipping()) {
         AppGraph chat = this.viewModel;
         // The empty sentinel marks a slot that has never been written, so each remember block
         // below builds its value on first composition even when no input reports a change.
         Object empty = Composer.Companion.getEmpty();
         // Each branch opens a replace group with its own key and closes it before leaving, so
         // switching steps replaces the earlier branch's slots. Within a branch, the order of the
         // changed and rememberedValue calls must stay fixed, because slots are read by position.
         switch (step.ordinal()) {
            default -> {
               composer.startReplaceGroup(-901683642);
               composer.endReplaceGroup();
               Checks.unreachable();
               return null;
            }
            case 2 -> {
               composer.startReplaceGroup(2112616302);
               MessageRepository repository = chat.repository;
               ThemeSetting themeMode = (ThemeSetting)this.themeModeState.getValue();
               ThemePreference themeController = this.themeController;
               boolean themeChanged = composer.changedInstance(themeController);
               Object rememberedTheme = composer.rememberedValue();
               // The select method reference is rebuilt only when a different ThemePreference
               // instance arrives, so the settings screen gets a stable callback across
               // recompositions.
               if (themeChanged || rememberedTheme == empty) {
                  rememberedTheme = new MethodReference(1, themeController, ThemePreference.class, "select", "select(Lapp/telnoro/ui/theme/ThemeMode;)V", 0, 4);
                  composer.updateRememberedValue(rememberedTheme);
               }

               FunctionRef themeSelect = (FunctionRef)rememberedTheme;
               ThemeMode designValue = (ThemeMode)this.designState.getValue();
               TelnoroApp app = this.app;
               ThemeState designTheme = (ThemeState)app.lazyThemeState.getValue();
               boolean designChanged = composer.changedInstance(designTheme);
               Object rememberedDesign = composer.rememberedValue();
               // The design callback is bound to the ThemeState instance the app returns during
               // this composition. It is rebuilt if that instance changes.
               if (designChanged || rememberedDesign == empty) {
                  rememberedDesign = new MethodReference(1, designTheme, ThemeState.class, "select", "select(Lapp/telnoro/ui/theme/Design;)V", 0, 5);
                  composer.updateRememberedValue(rememberedDesign);
               }

               FunctionRef designSelect = (FunctionRef)rememberedDesign;
               ActionCallback activityCallback;
               // The activity callback exists only while the options report enabled; otherwise
               // SettingsScreen receives null. Both paths open and close a group with distinct
               // keys, so the remember slot inside the enabled path is not misread when the option
               // flips.
               if (chat.options.isEnabled()) {
                  composer.startReplaceGroup(2113368362);
                  MainActivity activity = this.activity;
                  boolean activityChanged = composer.changedInstance(activity);
                  Object rememberedActivity = composer.rememberedValue();
                  if (activityChanged || rememberedActivity == empty) {
                     rememberedActivity = new ActivityAction(activity, 0);
                     composer.updateRememberedValue(rememberedActivity);
                  }

                  activityCallback = (ActionCallback)rememberedActivity;
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(2113593576);
                  composer.endReplaceGroup();
                  activityCallback = null;
               }

               MutableState emailState = this.emailState;
               boolean emailChanged = composer.changed(emailState);
               Object rememberedEmail = composer.rememberedValue();
               if (emailChanged || rememberedEmail == empty) {
                  rememberedEmail = new StateAction(emailState, 21);
                  composer.updateRememberedValue(rememberedEmail);
               }

               ActionCallback emailCallback = (ActionCallback)rememberedEmail;
               Invokable payload2 = (Invokable)themeSelect;
               Invokable payload3 = (Invokable)designSelect;
               // changed and changedInstance each use a slot, so the non-short-circuit | makes
               // both calls always run and keeps the slot order fixed. The continuation is rebuilt
               // when either the app or the graph instance changes.
               boolean submitChanged = composer.changedInstance(app) | composer.changedInstance(chat);
               Object rememberedSubmit = composer.rememberedValue();
               if (submitChanged || rememberedSubmit == empty) {
                  rememberedSubmit = new MessageSoundContinuation(app, chat, null);
                  composer.updateRememberedValue(rememberedSubmit);
               }

               TwoArgFunction submitAction = (TwoArgFunction)rememberedSubmit;
               // emailState is checked again because each changed call compares against its own
               // slot. The dispatch task depends on both the email state and the callbacks
               // instance, so a change to either rebuilds it.
               boolean emailKeyChanged = composer.changed(emailState);
               ScreenCallbacks callbacks = this.callbacks;
               boolean callbacksChanged = emailKeyChanged | composer.changedInstance(callbacks);
               Object rememberedCallbacks = composer.rememberedValue();
               if (callbacksChanged || rememberedCallbacks == empty) {
                  rememberedCallbacks = new DispatchTask(29, callbacks, emailState);
                  composer.updateRememberedValue(rememberedCallbacks);
               }

               ActionCallback callbacksAction = (ActionCallback)rememberedCallbacks;
               boolean emailActionChanged = composer.changed(emailState);
               Object rememberedEmailAction = composer.rememberedValue();
               if (emailActionChanged || rememberedEmailAction == empty) {
                  rememberedEmailAction = new StateAction(emailState, 22);
                  composer.updateRememberedValue(rememberedEmailAction);
               }

               ActionCallback emailAction = (ActionCallback)rememberedEmailAction;
               String title = this.title;
               // The inner content lambda is created under a fixed key and receives the password,
               // validation and message states, so that content reads them itself instead of
               // through this branch.
               ComposableLambda contentLambda = ContentBlocks.create(-1680212397, new LoginContent(this.modifier, title, chat, this.passwordState, this.validationState, this.messageState), composer);
               // title goes both into the content lambda and to SettingsScreen, and showBack comes
               // straight from the constructor flag.
               SettingsScreen.Content(this.navigator, repository, emailCallback, themeMode, payload2, designValue, payload3, activityCallback, this.showBack, submitAction, title, callbacksAction, emailAction, contentLambda, composer, 8);
               composer.endReplaceGroup();
            }
            case 1 -> {
               composer.startReplaceGroup(-901619271);
               AuthState state = chat.currentState();
               String messageValue = (String)this.messageState.getValue();
               // The updater writes to both the input and confirm states, so it is rebuilt when
               // either state object changes identity.
               boolean inputChanged = composer.changed(this.inputState) | composer.changed(this.confirmState);
               Object remembered = composer.rememberedValue();
               if (inputChanged || remembered == empty) {
                  remembered = new TextStateUpdater(this.inputState, this.confirmState, 1);
                  composer.updateRememberedValue(remembered);
               }

               ConfirmScreen.Content(state, messageValue, this.modifier, (Invokable)remembered, composer, 520);
               composer.endReplaceGroup();
            }
            case 0 -> {
               composer.startReplaceGroup(-901614197);
               // Reading these MutableState values during composition subscribes this branch to
               // them, so a write to any of them recomposes the chat screen.
               AuthState state = chat.currentState();
               MessageRepository repository = chat.repository;
               String passwordValue = (String)this.passwordState.getValue();
               String subtitleValue = (String)this.subtitleState.getValue();
               String inputValue = (String)this.inputState.getValue();
               boolean inputChanged = composer.changed(this.inputState);
               Object rememberedInput = composer.rememberedValue();
               if (inputChanged || rememberedInput == empty) {
                  rememberedInput = new StateSetter(this.inputState, 10);
                  composer.updateRememberedValue(rememberedInput);
               }

               Invokable messageAction1 = (Invokable)rememberedInput;
               String messageValue = (String)this.messageState.getValue();
               ProgressInfo progressValue = (ProgressInfo)this.progressState.getValue();
               boolean hostChanged = composer.changedInstance(chat);
               Object retryAction = composer.rememberedValue();
               if (hostChanged || retryAction == empty) {
                  // The retry callback is a method reference to retryIdentityRecovery on the
                  // current graph. It is rebuilt only when that graph instance changes.
                  retryAction = new SwitchedTask(0, chat, AppGraph.class, "retryIdentityRecovery", "retryIdentityRecovery()V", 0, 13);
                  composer.updateRememberedValue(retryAction);
               }

               ActionCallback retryCallback = (ActionCallback)(FunctionRef)retryAction;
               boolean emailChanged = composer.changed(this.emailState);
               Object emailAction = composer.rememberedValue();
               if (emailChanged || emailAction == empty) {
                  emailAction = new StateAction(this.emailState, 23);
                  composer.updateRememberedValue(emailAction);
               }

               ActionCallback emailCallback = (ActionCallback)emailAction;
               boolean confirmChanged = composer.changed(this.confirmState);
               Object confirmAction = composer.rememberedValue();
               if (confirmChanged || confirmAction == empty) {
                  confirmAction = new StateAction(this.confirmState, 24);
                  composer.updateRememberedValue(confirmAction);
               }

               // The focus color is read from the ThemeLocals.COLORS composition local here, so
               // ChatScreen gets the color of whichever theme is in scope.
               ChatScreen.Content(state, repository, passwordValue, subtitleValue, inputValue, messageAction1, messageValue, progressValue, retryCallback, this.modifier, emailCallback, (ActionCallback)confirmAction, ((ThemeColors)composer.consume(ThemeLocals.COLORS)).focusColor, composer, 1073741832);
               composer.endReplaceGroup();
            }
         }
      } else {
         // When skipping, no state values are read and the content emitted earlier stays in place.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Every field is final and set once by the constructor. The MutableState fields are shared
    * holders whose contents change while the references stay the same.
    */
   public final AppGraph viewModel;
   public final ThemePreference themeController;
   public final TelnoroApp app;
   public final MainActivity activity;
   public final Navigator navigator;
   public final MutableState emailState;
   public final boolean showBack;
   public final String title;
   public final ScreenCallbacks callbacks;
   public final IdentityResolver modifier;
   public final MutableState inputState;
   public final MutableState confirmState;
   public final MutableState themeModeState;
   public final MutableState designState;
   public final MutableState passwordState;
   public final MutableState validationState;
   public final MutableState messageState;
   public final State subtitleState;
   public final State progressState;
}
