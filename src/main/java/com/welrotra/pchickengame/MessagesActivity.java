/*
 * Two lists are filled from one ChatData: the question list from chatMsgData() and the chat list
 * from the chats field, which starts empty. A tap on a question looks up the chatsData() entry at
 * the id handed back, appends it to chats and tells ChatAdapter about the new last row. The
 * "character" extra goes unchanged to ChatAdapter, and is null if the extra is absent.
 */
package com.welrotra.pchickengame;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrotra.pchickengame.adapters.ChatAdapter;
import com.welrotra.pchickengame.adapters.MessagesAdapter;
import com.welrotra.pchickengame.helper.ChatData;
import com.welrotra.pchickengame.helper.Chats;

import java.util.ArrayList;

/**
 * Fake chat with the character passed in "character". Tapping a question moves it from the
 * question list into the chat, where its reply follows.
 */
public class MessagesActivity extends AppCompatActivity {

    private ImageView backImg;
    private RecyclerView msgList, chatList;
    private MessagesAdapter messagesAdapter;
    private ChatAdapter chatAdapter;
    private final ChatData chatData = new ChatData();
    /**
     * Shared by reference with chatAdapter, so adding here and then notifying is what makes a row
     * appear.
     */
    private final ArrayList<Chats> chats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        String character = getIntent().getStringExtra("character");

        // Must run before the adapters are attached, since both lists are null until found.
        initView();

        messagesAdapter = new MessagesAdapter(this, chatData.chatMsgData());
        msgList.setLayoutManager(new LinearLayoutManager(this));
        msgList.setAdapter(messagesAdapter);

        chatAdapter = new ChatAdapter(this, chats, character);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(chatAdapter);

        // Must follow adapter creation, because it registers on messagesAdapter.
        setClickListener();
    }

    private void setClickListener() {
        backImg.setOnClickListener(view -> onBackPressed());

        // MessagesAdapter hands on the tapped question's id, which is also its index in chatsData.
        messagesAdapter.setClickListener((view, id) -> {
            chats.add(chatData.chatsData().get(id));
            // After the add, the new row is at size - 1; for example, the third tap inserts and
            // scrolls to row 2. An id outside chatsData's range would throw
            // IndexOutOfBoundsException in the line above.
            chatAdapter.notifyItemInserted(chats.size() - 1);
            chatList.scrollToPosition(chats.size() - 1);
        });
    }

    private void initView() {
        backImg = findViewById(R.id.back_img);
        msgList = findViewById(R.id.msg_list);
        chatList = findViewById(R.id.chat_list);
    }

}
