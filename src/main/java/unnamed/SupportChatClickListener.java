/*
 * Routes clicks on the support chat screen by a fixed action code: 0 closes the screen, 1 opens
 * the ticket form through the activity's result launcher, 2 sends the typed message, and any other
 * code reloads the ticket list. Sending needs an existing ticket id and a non-blank message, and
 * the network work runs on a new background thread.
 */
package unnamed;

import talrotor.recharge.SupportChatActivity;
import talrotor.recharge.SupportTicketFormActivity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SupportChatClickListener implements View.OnClickListener {
   public final int action;
   public final SupportChatActivity activity;

   public SupportChatClickListener(SupportChatActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SupportChatActivity activity = this.activity;
      switch (action) {
         case 0:
            int initialState = SupportChatActivity.INITIAL_STATE;
            activity.finish();
            return;
         case 1:
            activity.resultLauncher.launch(new Intent(activity, SupportTicketFormActivity.class));
            return;
         case 2:
            // Both the ticket id and the message are trimmed; missing input text becomes an empty
            // string, so the blank check below covers it.
            String ticketId = StringsKt.trim(activity.ticketId).toString();
            ActivityBinding binding = activity.binding;
            String text;
            String message;
            if (binding != null) {
               Editable editable = binding.messageInput.getText();
               if (editable != null) {
                  text = editable.toString();
                  if (text != null) {
                     message = StringsKt.trim(text).toString();
                  } else {
                     message = null;
                  }
               } else {
                  message = null;
               }

               if (message == null) {
                  message = "";
               }

               // A blank ticket id shows a toast, while a blank message does nothing at all.
               if (StringsKt.isBlank(ticketId)) {
                  Toast.makeText(activity, "Pehle ticket create kijiye.", 0).show();
               } else if (!StringsKt.isBlank(message)) {
                  binding = activity.binding;
                  if (binding != null) {
                     // The send button and the input are disabled before the thread starts, which
                     // blocks a second send while the request runs.
                     binding.sendButton.setEnabled(false);
                     binding = activity.binding;
                     if (binding != null) {
                        binding.messageInput.setEnabled(false);
                        (new Thread(new DispatchTask2((Object)activity, (Object)ticketId, (Object)message, 18))).start();
                        return;
                     }
                  }

                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               break;
            }

            // A null binding at any point throws, the same as reading an uninitialized Kotlin
            // lateinit property.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         default:
            int state = SupportChatActivity.INITIAL_STATE;
            activity.loadTickets(true);
      }

   }
}
