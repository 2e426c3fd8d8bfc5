/*
 * Builds the chat list screen in Compose. ChatList trims the search query and uses it to filter
 * chats by title or by any readable message, then sorts them and keeps a remembered "now" value
 * seeded from a clock source for time labels. It then lays out a scaffold whose top bar, new-chat
 * button and list content are remembered lambdas fed with that state. ChatListItem emits one row
 * per chat: avatar, title and time, a delivery-status mark for outgoing last messages, a one-line
 * preview chosen by fallback, and an unread badge. buildIcon turns 24x24 path strings into the
 * vector icons used by the screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateFormat;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.telnoro.R;
import app.telnoro.messages.ChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ChatListKt {

   /**
    * Each icon is parsed once when the class loads and shared by all compositions.
    */
   public static final ImageVector MoreIcon = buildIcon("More", "M12,4 a2,2 0,1 0,0.01,0 Z M12,10 a2,2 0,1 0,0.01,0 Z M12,16 a2,2 0,1 0,0.01,0 Z");
   public static final ImageVector SearchIcon = buildIcon("Search", "M9.5,3 a6.5,6.5 0,1 0,0,13 a6.5,6.5 0,1 0,0,-13 M9.5,5 a4.5,4.5 0,1 1,0,9 a4.5,4.5 0,1 1,0,-9 M14,14 L21,21 L22,20 L15,13 Z");
   public static final ImageVector NewChatIcon = buildIcon("NewChat", "M3,17.25 V21 H6.75 L17.81,9.94 L14.06,6.19 Z M20.71,7.04 a1,1 0,0 0,0,-1.41 L18.37,3.29 a1,1 0,0 0,-1.41,0 L15.13,5.12 L18.88,8.87 Z");
   public static final ImageVector SentIcon = buildIcon("Sent", "M9,16.17 L4.83,12 L3.41,13.41 L9,19 L21,7 L19.59,5.59 Z");

   /**
    * Emits one clickable chat row. Every startReusableNode below must be matched by an endNode,
    * and every replace group by endReplaceGroup, or the composer's slot table goes out of step.
    */
   public static final void ChatListItem(ChatSummary chat, String time, Invokable onClick, Composer state, int changedFlags) {
      String title = chat.title;
      state.startRestartGroup(974655428);
      // Each parameter owns a bit field: changed sets 4, 32 or 256, unchanged sets 2, 16 or 128.
      // With all three unchanged, dirty & 0x93 is 146 and the body may be skipped; bit 0 set in
      // changedFlags always forces it to run.
      int dirty = changedFlags | (state.changed(chat) ? 4 : 2) | (state.changed(time) ? 32 : 16) | (state.changedInstance(onClick) ? 256 : 128);
      if ((dirty & 0x93) != 146 || !state.getSkipping()) {
         Modifier baseModifier = Modifier.Companion;
         Modifier fullWidth = SizeModifiers.fillWidth(baseModifier, 1.0F);
         // The click block is rebuilt when chat changed ((dirty & 0xe) == 4) or onClick changed
         // ((dirty & 0x380) == 256), so it never fires with a stale chat or callback.
         int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
         Object clickBlock = state.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (invalid != 0 || clickBlock == empty) {
            clickBlock = new DispatchTask(12, onClick, chat);
            state.updateRememberedValue(clickBlock);
         }

         Modifier rowModifier = TextDefaults.padding(ClickModifiers.clickable(fullWidth, false, null, null, (ActionCallback) clickBlock, 15), 16.0F, 12.0F);
         Alignment.Vertical centerVertically = UiConstants.CENTER_VERTICALLY;
         MeasurePolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(16.0F), centerVertically, state, 54);
         int rowKeyHash = Long.hashCode(state.getCompoundKeyHash());
         CompositionLocalMap rowLocals = state.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ModifierMaterializer.materialize(state, rowModifier);
         ComposeUiNode.Companion.getClass();
         // Node emission pattern repeated below: create the node while inserting or reuse the
         // existing one, then set measure policy, locals and key hash, and finally the
         // materialized modifier.
         state.startReusableNode();
         boolean inserting = state.getInserting();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            state.createNode(constructor);
         } else {
            state.useNode();
         }

         Function2 setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
         NodeUpdater.set(setMeasurePolicy, state, rowPolicy);
         Function2 setLocals = UiConstants.SET_LOCALS;
         NodeUpdater.set(setLocals, state, rowLocals);
         Integer boxedRowKeyHash = rowKeyHash;
         Function2 setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
         NodeUpdater.set(setKeyHash, state, boxedRowKeyHash);
         NodeUpdater.update(state);
         Function2 setModifier = UiConstants.SET_MODIFIER;
         NodeUpdater.set(setModifier, state, rowMaterialized);
         String avatarKey = chat.id;
         int unread = chat.unreadCount;
         Avatars.Avatar(avatarKey, title, null, state, 0, 4);
         // Weight 1 with fill lets the text column take all width left after the avatar.
         WeightModifier columnWeight = new WeightModifier(1.0F, true);
         MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(4.0F), UiConstants.START, state, 6);
         int columnKeyHash = Long.hashCode(state.getCompoundKeyHash());
         CompositionLocalMap columnLocals = state.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ModifierMaterializer.materialize(state, columnWeight);
         state.startReusableNode();
         if (state.getInserting()) {
            state.createNode(constructor);
         } else {
            state.useNode();
         }

         NodeUpdater.set(setMeasurePolicy, state, columnPolicy);
         NodeUpdater.set(setLocals, state, columnLocals);
         NodeUpdater.set(setKeyHash, state, columnKeyHash);
         NodeUpdater.update(state);
         NodeUpdater.set(setModifier, state, columnMaterialized);
         MeasurePolicy headerPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F), centerVertically, state, 54);
         int headerKeyHash = Long.hashCode(state.getCompoundKeyHash());
         CompositionLocalMap headerLocals = state.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = ModifierMaterializer.materialize(state, baseModifier);
         state.startReusableNode();
         if (state.getInserting()) {
            state.createNode(constructor);
         } else {
            state.useNode();
         }

         NodeUpdater.set(setMeasurePolicy, state, headerPolicy);
         NodeUpdater.set(setLocals, state, headerLocals);
         NodeUpdater.set(setKeyHash, state, headerKeyHash);
         NodeUpdater.update(state);
         NodeUpdater.set(setModifier, state, headerMaterialized);
         // The title takes the remaining header width, so the time label keeps its natural size at
         // the end.
         WeightModifier titleWeight = new WeightModifier(1.0F, true);
         ProvidableCompositionLocal typographyKey = TextStyleKey.LOCAL;
         TextStyle headlineStyle = ((TextStyleHolder) state.consume(typographyKey)).headline;
         Text.show(title, titleWeight, 0L, 0L, FontWeightValue.STRONG, null, 0L, null, 0L, 2, false, 1, 0, headlineStyle, state, 1572864, 24960, 110524);
         TextStyle timeStyle = ((TextStyleHolder) state.consume(typographyKey)).label;
         long timeColor;
         // Unread chats highlight the time label
         if (unread > 0) {
            state.startReplaceGroup(-66533303);
            timeColor = ColorRoles.current(state).primary;
         } else {
            state.startReplaceGroup(-66532046);
            timeColor = ColorRoles.current(state).muted;
         }

         state.endReplaceGroup();
         // dirty >> 3 & 0xe moves time's bits into Text's first-parameter slot. For example, a
         // changed time sets 32 here, which becomes 4, Text's "changed" code.
         Text.show(time, null, timeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, state, dirty >> 3 & 0xe, 0, 131066);
         state.endNode();
         MeasurePolicy statusPolicy = RowLayouts.measurePolicy(new SpacedArrangement(4.0F), centerVertically, state, 54);
         int statusKeyHash = Long.hashCode(state.getCompoundKeyHash());
         CompositionLocalMap statusLocals = state.getCurrentCompositionLocalMap();
         Modifier statusMaterialized = ModifierMaterializer.materialize(state, baseModifier);
         state.startReusableNode();
         if (state.getInserting()) {
            state.createNode(constructor);
         } else {
            state.useNode();
         }

         NodeUpdater.set(setMeasurePolicy, state, statusPolicy);
         NodeUpdater.set(setLocals, state, statusLocals);
         NodeUpdater.set(setKeyHash, state, statusKeyHash);
         NodeUpdater.update(state);
         NodeUpdater.set(setModifier, state, statusMaterialized);
         ChatMessage lastMessage = chat.lastMessage;
         // A status mark appears only for an outgoing last message. Sent shows the icon, Failed
         // shows the failed label, and any other status shows the pending label. Incoming or
         // missing messages get an empty group.
         if (lastMessage != null) {
            DeliveryStatus status = lastMessage.state;
            if (lastMessage.outgoing) {
               state.startReplaceGroup(-109295508);
               if (status == DeliveryStatus.Sent) {
                  state.startReplaceGroup(-419166132);
                  String sentLabel = StringResources.get(R.string.chat_sent, state);
                  Modifier iconSize = SizeModifiers.size(baseModifier, 16.0F);
                  long iconTint = ColorRoles.current(state).muted;
                  IconViews.Icon(SentIcon, sentLabel, iconSize, iconTint, state, 390, 0);
                  state.endReplaceGroup();
               } else {
                  state.startReplaceGroup(-109074075);
                  String statusLabel = StringResources.get(status == DeliveryStatus.Failed ? R.string.chat_failed : R.string.chat_pending, state);
                  TextStyle captionStyle = ((TextStyleHolder) state.consume(typographyKey)).caption;
                  Text.show(statusLabel, null, ColorRoles.current(state).muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, state, 0, 0, 131066);
                  state.endReplaceGroup();
               }

               state.endReplaceGroup();
            } else {
               state.startReplaceGroup(-108837111);
               state.endReplaceGroup();
            }
         } else {
            state.startReplaceGroup(-108837111);
            state.endReplaceGroup();
         }

         // Preview fallback order: chat.preview, then the undecryptable label, then the first line
         // of the last message's text, then an empty string.
         String preview = chat.preview;
         Object previewValue = preview;
         if (previewValue == null) {
            if (lastMessage != null && lastMessage.undecryptable) {
               state.startReplaceGroup(-419150204);
               preview = StringResources.get(R.string.chat_undecryptable, state);
               previewValue = preview;
               state.endReplaceGroup();
            } else {
               state.startReplaceGroup(-419147262);
               state.endReplaceGroup();
               preview = null;
               previewValue = null;
               // Fall back to the first line of the last message
               if (lastMessage != null) {
                  String text = lastMessage.text;
                  if (text != null) {
                     LineIterator lines = new LineIterator(text);
                     if (lines.hasNext()) {
                        previewValue = lines.next();
                     }

                     // If the text yields no lines, preview stays null here and is set to the
                     // empty string below.
                     preview = (String) previewValue;
                     previewValue = preview;
                  }
               }

               if (previewValue == null) {
                  preview = "";
                  previewValue = preview;
               }
            }
         }

         WeightModifier previewWeight = new WeightModifier(1.0F, true);
         TextStyle bodyStyle = ((TextStyleHolder) state.consume(typographyKey)).body;
         Text.show(preview, previewWeight, ColorRoles.current(state).muted, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, state, 0, 24960, 110584);
         // The badge is emitted only for unread > 0. Its spoken description comes from the
         // formatted count string, and the semantics block is rebuilt only when that string
         // changes.
         if (unread > 0) {
            state.startReplaceGroup(-108389936);
            String countDescription = StringResources.format(R.string.chat_unread_count, new Object[]{unread}, state);
            // The badge is a primary-coloured circle at least 24 by 24, with padding on the sides.
            Modifier badgeModifier = TextDefaults.paddingDefault(Backgrounds.background(SizeModifiers.minSize(baseModifier, 24.0F, 24.0F), ColorRoles.current(state).primary, Shapes.CIRCLE), 6.0F, 0.0F, 2);
            boolean descriptionChanged = state.changed(countDescription);
            Object semanticsBlock = state.rememberedValue();
            if (descriptionChanged || semanticsBlock == empty) {
               semanticsBlock = new ContentDescriptionSetter(countDescription, 0);
               state.updateRememberedValue(semanticsBlock);
            }

            Modifier badgeWithSemantics = Semantics.semantics(badgeModifier, (Invokable) semanticsBlock);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(UiConstants.CENTER, false);
            int boxKeyHash = Long.hashCode(state.getCompoundKeyHash());
            CompositionLocalMap boxLocals = state.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(state, badgeWithSemantics);
            state.startReusableNode();
            if (state.getInserting()) {
               state.createNode(constructor);
            } else {
               state.useNode();
            }

            NodeUpdater.set(setMeasurePolicy, state, boxPolicy);
            NodeUpdater.set(setLocals, state, boxLocals);
            NodeUpdater.set(setKeyHash, state, boxKeyHash);
            NodeUpdater.update(state);
            NodeUpdater.set(setModifier, state, boxMaterialized);
            // The count is formatted with the first configured locale, so digits follow that
            // locale's conventions. For example, 3 becomes "3" in a Latin-digit locale.
            String countText = String.format(((Configuration) state.consume(AndroidLocals.CONFIGURATION)).getLocales().get(0), "%d",
                  Arrays.copyOf(new Object[]{Integer.valueOf(unread)}, 1));
            TextStyle countStyle = ((TextStyleHolder) state.consume(typographyKey)).label;
            Text.show(countText, null, ColorRoles.current(state).onPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, state, 0, 0, 131066);
            state.endNode();
            state.endReplaceGroup();
         } else {
            state.startReplaceGroup(-107750871);
            state.endReplaceGroup();
         }

         // These close, in order, the status row, the text column and the outer row opened above.
         state.endNode();
         state.endNode();
         state.endNode();
      } else {
         state.skipToGroupEnd();
      }

      ScopeUpdateScope scope = state.endRestartGroup();
      if (scope != null) {
         // Lets the composer rerun just this item with the same arguments when state it read
         // changes.
         scope.updateScope(new GroupLambda(chat, time, onClick, changedFlags, 2));
      }

   }

   /**
    * Composes the full chat list screen. chats is filtered by the saved search query and sorted
    * before being handed to the list content, and the unfiltered list is passed too.
    */
   public static final void ChatList(List chats, boolean loading, ActionCallback onAction, Invokable onChatClick, ActionCallback onNewChat, ActionCallback onMenu, float insetPadding, ActionCallback clock, Function2 footer, Composer state, int changedFlags) {
      // Fails with NullPointerException right away if any required argument is null.
      chats.getClass();
      onAction.getClass();
      onChatClick.getClass();
      onNewChat.getClass();
      onMenu.getClass();
      state.startRestartGroup(792375619);
      int dirty;
      // A parameter's bits are computed here only when the caller passed zero in its field. For
      // chats, bit 8 chooses instance comparison over equality.
      if ((changedFlags & 6) == 0) {
         dirty = (((changedFlags & 8) == 0 ? state.changed(chats) : state.changedInstance(chats)) ? 4 : 2) | changedFlags;
      } else {
         dirty = changedFlags;
      }

      if ((changedFlags & 0x30) == 0) {
         dirty |= state.changed(loading) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         dirty |= state.changedInstance(onAction) ? 256 : 128;
      }

      if ((changedFlags & 0xc00) == 0) {
         dirty |= state.changedInstance(onChatClick) ? 2048 : 1024;
      }

      if ((changedFlags & 0x6000) == 0) {
         dirty |= state.changedInstance(onNewChat) ? 16384 : 8192;
      }

      if ((0x30000 & changedFlags) == 0) {
         dirty |= state.changedInstance(onMenu) ? 131072 : 65536;
      }

      int flags = ((0x180000 & changedFlags) == 0 ? dirty | (state.changed(insetPadding) ? 1048576 : 524288) : dirty) | 0xc00000;
      if ((0x6000000 & changedFlags) == 0) {
         flags |= state.changedInstance(footer) ? 67108864 : 33554432;
      }

      ActionCallback clockSource;
      // 38347922 is 0x2492492, the "unchanged" pattern in every parameter field with bit 0 clear.
      // Only then may the whole body be skipped.
      if ((0x2492493 & flags) != 38347922 || !state.getSkipping()) {
         Object cachedClock = state.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The clock source is set to ClockSource.INSTANCE on first composition and stays the same
         // object afterwards.
         if (cachedClock == empty) {
            cachedClock = ClockSource.INSTANCE;
            state.updateRememberedValue(cachedClock);
         }

         clockSource = (ActionCallback) cachedClock;
         Object[] noInputs = new Object[0];
         Object queryInit = state.rememberedValue();
         if (queryInit == empty) {
            queryInit = new DefaultValueProvider(20);
            state.updateRememberedValue(queryInit);
         }

         // The search query is kept as saveable state with no inputs, so it is created once from
         // the provider.
         MutableState query = (MutableState) SaveableState.remember(noInputs, (ActionCallback) queryInit, state, 48);
         // Whether the search bar is open starts false and survives recomposition, but it is not
         // saved.
         Object cachedSearchOpen = state.rememberedValue();
         if (cachedSearchOpen == empty) {
            cachedSearchOpen = StateFactory.mutableState(Boolean.FALSE);
            state.updateRememberedValue(cachedSearchOpen);
         }

         MutableState searchOpen = (MutableState) cachedSearchOpen;
         TopAppBarScrollBehavior scrollBehavior = ScrollBehaviors.remember(state);
         // The query is re-trimmed for each chat. A chat with no messages stays only if its title
         // matches.
         ArrayList filtered = new ArrayList<>();
         Iterator iterator = chats.iterator();
         // Keep chats whose title or any readable message contains the query
         outer:
         while (iterator.hasNext()) {
            Object item = iterator.next();
            ChatSummary chat = (ChatSummary) item;
            String needle = StringUtils.trim((String) query.getValue()).toString();
            chat.getClass();
            needle.getClass();
            if (!StringUtils.contains(chat.title, needle, true)) {
               List messages = chat.messages;
               if (messages.isEmpty()) {
                  continue;
               }

               Iterator messageIterator = messages.iterator();
               ChatMessage message;
               do {
                  if (!messageIterator.hasNext()) {
                     continue outer;
                  }

                  message = (ChatMessage) messageIterator.next();
               } while (message.undecryptable || !StringUtils.contains(message.text, needle, true));
            }

            filtered.add(item);
         }

         List sorted = CollectionUtils.sortedWith(filtered, new IndexedComparator(8));
         // Locale and the system 24-hour preference are read here and passed into the list content
         // for time formatting.
         Locale locale = ((Configuration) state.consume(AndroidLocals.CONFIGURATION)).getLocales().get(0);
         boolean is24HourFormat = DateFormat.is24HourFormat((Context) state.consume(AndroidLocals.CONTEXT));
         Lifecycle lifecycle = ((LifecycleOwner) state.consume(LifecycleLocals.OWNER)).getLifecycle();
         int clockFlags = flags & 0x1c00000;
         int clockChanged = clockFlags == 8388608 ? 1 : 0;
         Object cachedNow = state.rememberedValue();
         if (clockChanged != 0 || cachedNow == empty) {
            // The now state is seeded once from the clock source when first remembered.
            long longValue = ((Number) clockSource.invoke()).longValue();
            cachedNow = SnapshotLongStateKt.mutableLongStateOf(longValue);
            state.updateRememberedValue(cachedNow);
         }

         MutableLongState now = (MutableLongState) cachedNow;
         // The refresh block is rebuilt when the lifecycle instance or the now state changes. It
         // is handed to Effects.launched along with the lifecycle and clock source.
         boolean effectChanged = state.changedInstance(lifecycle) | state.changed(now) | clockFlags == 8388608;
         Object cachedEffect = state.rememberedValue();
         if (effectChanged || cachedEffect == empty) {
            cachedEffect = new ClockRefreshTask(lifecycle, clockSource, now, null, 4);
            state.updateRememberedValue(cachedEffect);
         }

         Effects.launched(lifecycle, clockSource, (Function2) cachedEffect, state);
         // The nested scroll connection from the top bar's scroll behaviour links list scrolling
         // to the bar. The top bar, button and content slots are remembered lambdas with fixed
         // keys.
         ScaffoldLayout.scaffold(NestedScrolls.nestedScroll(Modifier.Companion, scrollBehavior.getNestedScrollConnection()), LambdaFactory.remember(-1451960057, new GroupLambda(scrollBehavior, searchOpen, onMenu, 3), state), null, null,
               LambdaFactory.remember(1668412746, new FabLambda(onNewChat, insetPadding), state), 0, 0L, 0L, null,
               LambdaFactory.remember(1968078866, new ListContentLambda(footer, query, loading, onAction, insetPadding, sorted, chats, onNewChat, now, locale, is24HourFormat, onChatClick), state),
               state, 805330992, 492);
      } else {
         state.skipToGroupEnd();
         // On skip the caller's clock argument is kept, so the restart lambda forwards what the
         // caller passed.
         clockSource = clock;
      }

      ScopeUpdateScope scope = state.endRestartGroup();
      if (scope != null) {
         // Registers a restart that reruns ChatList with the same arguments.
         scope.updateScope(new ChatListRestart(chats, loading, onAction, onChatClick, onNewChat, onMenu, insetPadding, clockSource, footer, changedFlags));
      }

   }

   /**
    * Builds a 24 by 24 icon with a 24 by 24 viewport and one path filled with ColorPalette.FILL.
    * If the parser returns no node list, EmptyNodes is used instead.
    */
   public static final ImageVector buildIcon(String name, String pathData) {
      VectorBuilder builder = new VectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
      PathParser parser = new PathParser();
      parser.parsePathString(pathData);
      List nodes = parser.toNodes();
      VectorBuilder.addPath(builder, nodes == null ? EmptyNodes.INSTANCE : nodes, new SolidBrush(ColorPalette.FILL), 16374);
      return builder.build();
   }
}
