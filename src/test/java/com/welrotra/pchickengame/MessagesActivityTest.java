/*
 * Tests of the chat screen reached through messages and a character card. They cover tapped
 * questions moving into the chat in order, the delayed reply, which side each avatar sits on for
 * each character, and a double tap on a row that is leaving the list.
 */
package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotra.pchickengame.helper.ChatData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    /** Tapped questions leave the question list and join the chat in order; each reply shows a second later. */
    @Test
    public void tappedQuestionsJoinTheChatWithTheirReplies() {
        MessagesActivity chat = chatWith(R.id.darling_card);
        RecyclerView questions = chat.findViewById(R.id.msg_list);
        RecyclerView chats = chat.findViewById(R.id.chat_list);
        // The question list starts with 13 rows.
        assertEquals(13, questions.getAdapter().getItemCount());

        tapRow(questions, 0);
        // Waiting here lets the first reply settle before the next tap.
        Screens.idle(Duration.ofSeconds(2));
        // Positions count from the shortened list, so this is not the question first shown at row
        // 2.
        tapRow(questions, 2);
        // Two taps remove two rows: 13 becomes 11.
        assertEquals(11, questions.getAdapter().getItemCount());
        assertEquals(2, chats.getChildCount());
        assertEquals("How old are you?", text(chats.getChildAt(1), R.id.msg_txt));
        // Right after the tap, the new row's reply is still hidden.
        assertEquals(View.GONE, chats.getChildAt(1).findViewById(R.id.chat_main_reply).getVisibility());

        // One more second brings the reply into view.
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, chats.getChildAt(1).findViewById(R.id.chat_main_reply).getVisibility());
        assertEquals("I am 7 years old", text(chats.getChildAt(1), R.id.reply_txt));
        // The first chat row is entry 0 of chatsData, matching the first tap on row 0.
        assertEquals(new ChatData().chatsData().get(0).getMessage(), text(chats.getChildAt(0), R.id.msg_txt));
        // With darling, valentine's avatar is on the question side and darling's on the reply
        // side.
        assertEquals(R.drawable.char_valentine, avatar(chats.getChildAt(0), R.id.profile_pic));
        assertEquals(R.drawable.char_darling, avatar(chats.getChildAt(0), R.id.profile_pic_reply));
    }

    /** With valentine the avatars swap sides. */
    @Test
    public void valentineAvatarsSwapSides() {
        MessagesActivity chat = chatWith(R.id.valentine_card);
        tapRow(chat.findViewById(R.id.msg_list), 0);
        View row = ((RecyclerView) chat.findViewById(R.id.chat_list)).getChildAt(0);
        assertEquals(R.drawable.char_darling, avatar(row, R.id.profile_pic));
        assertEquals(R.drawable.char_valentine, avatar(row, R.id.profile_pic_reply));
    }

    /** A second tap on a row that is being removed does nothing. */
    @Test
    public void secondTapOnRemovedRowDoesNothing() {
        MessagesActivity chat = chatWith(R.id.darling_card);
        RecyclerView questions = chat.findViewById(R.id.msg_list);
        // The same view is tapped twice before the looper runs, so the second tap hits a row
        // already being removed.
        View row = questions.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        row.performClick();
        Screens.idle(Duration.ZERO);
        // Only one question left the list (13 to 12), and only one entry joined the chat.
        assertEquals(12, questions.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chat_list)).getAdapter().getItemCount());
    }

    private static MessagesActivity chatWith(int card) {
        CharacterActivity characters = Screens.tap(Screens.menu(), R.id.messages_main, CharacterActivity.class);
        MessagesActivity chat = Screens.tap(characters, card, MessagesActivity.class);
        assertEquals(card == R.id.darling_card ? "darling" : "valentine", chat.getIntent().getStringExtra("character"));
        return chat;
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs pending main-looper work so that list changes have settled.
        Screens.idle(Duration.ZERO);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int avatar(View row, int id) {
        // The shadow records which resource a drawable came from, so avatars are compared by id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
