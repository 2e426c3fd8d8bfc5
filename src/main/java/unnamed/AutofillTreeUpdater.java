/*
 * Keeps the platform autofill service in step with semantics changes. For one changed node,
 * syncAutofill compares the previous semantics config with the node's current one and, for each
 * open session, reports the field becoming visible or hidden and pushes changed text, toggle or
 * fill values through that session's bridge. It also adds or removes the node's id in the
 * session's tracked-id set. createSnapshot builds a semantics snapshot from the shared owner and
 * root node with a fresh, empty config.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillTreeUpdater {

   public final UiNode rootNode;
   public final SemanticsOwnerRef owner;
   public final AutofillHandler handler;
   public final ItemList sessions = new ItemList(2);

   public AutofillTreeUpdater(UiNode rootNode, SemanticsOwnerRef owner, AutofillHandlerImpl handler) {
      this.rootNode = rootNode;
      this.owner = owner;
      this.handler = handler;
   }

   public final SemanticsSnapshot createSnapshot() {
      SemanticsConfig config = new SemanticsConfig();
      return new SemanticsSnapshot(this.owner, false, this.rootNode, config);
   }

   /**
    * previous may be null, for example for a node with no earlier config; it is then treated as
    * having none of the properties below.
    */
   public final void syncAutofill(UiNode node, SemanticsConfig previous) {
      ItemList sessions = this.sessions;
      Object[] items = sessions.content;
      // The session count is read once, so sessions added during the loop are not visited in this
      // pass.
      int size = sessions.size;

      for (int index = 0; index < size; index++) {
         AutofillSession session = (AutofillSession) items[index];
         // Throws NullPointerException at once for a null session.
         session.getClass();
         SemanticsConfig current = node.semanticsConfig();
         int semanticsId = node.semanticsId;
         PlatformBridge bridge = session.bridge;
         HostView hostView = session.hostView;
         DataType previousType = previous != null ? (DataType) previous.props.get(SemanticsKeys.CONTENT_TYPE) : null;
         DataType currentType = current != null ? (DataType) current.props.get(SemanticsKeys.CONTENT_TYPE) : null;
         DataType noneType = AndroidCompat.LEVEL_0;
         // A current content type equal to LEVEL_0 only reports the field going hidden, and only
         // when it was not LEVEL_0 before. No value diffs are sent for it.
         if (EqualityUtils.areEqual(currentType, noneType)) {
            if (!EqualityUtils.areEqual(previousType, noneType)) {
               bridge.notifyVisibility(hostView, semanticsId, false);
            }
         } else {
            // Leaving LEVEL_0 reports the field as visible before any value changes are checked.
            if (EqualityUtils.areEqual(previousType, noneType) && !EqualityUtils.areEqual(currentType, noneType)) {
               bridge.notifyVisibility(hostView, semanticsId, true);
            }

            String previousText;
            if (previous != null) {
               RichText previousRich = (RichText) previous.props.get(SemanticsKeys.EDITABLE_TEXT);
               previousText = previousRich != null ? previousRich.text : null;
            } else {
               previousText = null;
            }

            String currentText;
            if (current != null) {
               RichText currentRich = (RichText) current.props.get(SemanticsKeys.EDITABLE_TEXT);
               currentText = currentRich != null ? currentRich.text : null;
            } else {
               currentText = null;
            }

            // Text appearing or vanishing is reported as a visibility change. A change between two
            // non-null texts is pushed as a value only when the content type is LEVEL_1.
            if (!EqualityUtils.areEqual(previousText, currentText)) {
               if (previousText == null) {
                  bridge.notifyVisibility(hostView, semanticsId, true);
               } else if (currentText == null) {
                  bridge.notifyVisibility(hostView, semanticsId, false);
               } else if (EqualityUtils.areEqual(currentType, AndroidCompat.LEVEL_1)) {
                  AutofillValue value = AutofillValue.forText(TextConversions.toCharSequence(currentText));
                  bridge.autofillManager().notifyValueChanged(hostView, semanticsId, value);
               }
            }

            ToggleState previousToggle = previous != null ? (ToggleState) previous.props.get(SemanticsKeys.TOGGLE_STATE) : null;
            ToggleState currentToggle = current != null ? (ToggleState) current.props.get(SemanticsKeys.TOGGLE_STATE) : null;
            // Toggle states are compared by reference. Only LEVEL_2 fields push a value: ordinal 0
            // sends true, 1 sends false, and any other ordinal, for example 2, sends nothing.
            if (previousToggle != currentToggle) {
               if (previousToggle == null) {
                  bridge.notifyVisibility(hostView, semanticsId, true);
               } else if (currentToggle == null) {
                  bridge.notifyVisibility(hostView, semanticsId, false);
               } else if (EqualityUtils.areEqual(currentType, AndroidCompat.LEVEL_2)) {
                  int ordinal = currentToggle.ordinal();
                  Boolean checked;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        checked = null;
                     } else {
                        checked = Boolean.FALSE;
                     }
                  } else {
                     checked = Boolean.TRUE;
                  }

                  if (checked != null) {
                     AutofillValue value = AutofillValue.forToggle(checked);
                     bridge.autofillManager().notifyValueChanged(hostView, semanticsId, value);
                  }
               }
            }

            FilledValue previousValue = previous != null ? (FilledValue) previous.props.get(SemanticsKeys.FILL_VALUE) : null;
            FilledValue currentValue = current != null ? (FilledValue) current.props.get(SemanticsKeys.FILL_VALUE) : null;
            // Unlike text and toggle, a changed fill value is pushed whatever the content type,
            // using the AutofillValue already stored in it.
            if (!EqualityUtils.areEqual(previousValue, currentValue)) {
               if (previousValue == null) {
                  bridge.notifyVisibility(hostView, semanticsId, true);
               } else if (currentValue == null) {
                  bridge.notifyVisibility(hostView, semanticsId, false);
               } else {
                  AutofillValue value = currentValue.value;
                  bridge.autofillManager().notifyValueChanged(hostView, semanticsId, value);
               }
            }
         }

         // Tracking is synced for every content type, including LEVEL_0, and the set changes only
         // when presence of the TRACKED key flips.
         boolean wasTracked = previous != null && previous.props.contains(SemanticsKeys.TRACKED);
         boolean isTracked = current != null && current.props.contains(SemanticsKeys.TRACKED);
         if (wasTracked != isTracked) {
            IntSet trackedIds = session.trackedIds;
            if (isTracked) {
               trackedIds.add(semanticsId);
            } else {
               trackedIds.remove(semanticsId);
            }
         }
      }

   }
}
