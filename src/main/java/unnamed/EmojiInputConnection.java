/*
 * Wraps an editor's input connection so that SurroundingTextHelper.deleteAroundCursor gets the
 * first chance to handle surrounding-text deletions on the view's editable text. Only when it
 * returns false does the call reach the wrapped connection. At construction, if emoji support
 * exists and reports load state 1, it also writes a metadata version and a replace-all flag of
 * false into the editor info extras.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final TextView textView;
   public final SurroundingTextHelper helper;

   public EmojiInputConnection(EditorInfo info, InputConnection connection, TextView textView) {
      // Passing false marks the wrapper as not mutable, so the target connection cannot be
      // replaced later.
      super(connection, false);
      this.textView = textView;
      this.helper = new SurroundingTextHelper(24);
      // EmojiSupport.get() is reached only once an instance exists. With no instance, or with a
      // load state other than 1, the editor info is left untouched.
      if (EmojiSupport.instance != null) {
         EmojiSupport support = EmojiSupport.get();
         if (support.getLoadState() == 1) {
            if (info == null) {
               return;
            }

            // Extras may be null on an EditorInfo, so a bundle is created before any keys are
            // written.
            if (info.extras == null) {
               info.extras = new Bundle();
            }

            EmojiSupportInternal internal = support.internal;
            BaseBundle extras = info.extras;
            FlatTable table = (MetadataTable)internal.metadataRepo.metadataList;
            int offset = table.offsetOf(4);
            // A zero offset from the table means the field is absent, and 0 is published as the
            // version. Otherwise the int is read at offset plus the table's position in its
            // buffer.
            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? ((ByteBuffer)table.buffer).getInt(offset + table.position) : 0);
            info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
         }
      }

   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.textView.getEditableText();
      boolean handled;
      // The final false counts lengths in UTF-16 chars, while the code-point variant below passes
      // true.
      if (!SurroundingTextHelper.deleteAroundCursor(this, editable, beforeLength, afterLength, false)) {
         handled = super.deleteSurroundingText(beforeLength, afterLength);
      } else {
         handled = true;
      }

      return handled;
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.textView.getEditableText();
      return !SurroundingTextHelper.deleteAroundCursor(this, editable, beforeLength, afterLength, true) ? super.deleteSurroundingTextInCodePoints(beforeLength, afterLength) : true;
   }
}
