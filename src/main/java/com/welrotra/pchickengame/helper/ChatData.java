/*
 * Supplies the fixed script for a chat screen. One list holds only the thirteen questions, with
 * ids 0 to 12; the other pairs each of the same questions with an answer. Both lists are built
 * anew on each call, so every caller gets its own ArrayList. In both lists each entry's id equals
 * its position, so an id taken from the question list also indexes its answer in chatsData.
 */
package com.welrotra.pchickengame.helper;

import java.util.ArrayList;

public class ChatData {
    public ArrayList<Chats> chatMsgData() {
        ArrayList<Chats> chatsArrayList = new ArrayList<>();
        // 0x1F917 is above 0xFFFF, so the emoji takes two chars, a surrogate pair, in the
        // resulting string.
        chatsArrayList.add(new Chats(0, "Hi " + getEmojiByUnicode(0x1F917)));
        chatsArrayList.add(new Chats(1,"How are you?"));
        chatsArrayList.add(new Chats(2,"What's your name?"));
        chatsArrayList.add(new Chats(3,"How old are you?"));
        chatsArrayList.add(new Chats(4,"Nice to meet you."));
        chatsArrayList.add(new Chats(5,"Where are you from?"));
        chatsArrayList.add(new Chats(6,"What kind of food you like?"));
        chatsArrayList.add(new Chats(7,"Who is your favorite friend?"));
        chatsArrayList.add(new Chats(8,"Where are you live now?"));
        chatsArrayList.add(new Chats(9,"Do you like this Application?"));
        chatsArrayList.add(new Chats(10,"I am big fan of you."));
        chatsArrayList.add(new Chats(11,"What's your favorite cartoon?"));
        chatsArrayList.add(new Chats(12,"See you GoodBye"));
        return chatsArrayList;
    }
    public ArrayList<Chats> chatsData() {
        ArrayList<Chats> chatsArrayList = new ArrayList<>();
        // The question texts here repeat those in chatMsgData entry for entry; an edit to one list
        // needs the same edit in the other to keep the ids paired.
        chatsArrayList.add(new Chats(0, "Hi "+getEmojiByUnicode(0x1F917), "Hi!" + getEmojiByUnicode(0x1F60A) + "Welcome to my chat."));
        chatsArrayList.add(new Chats(1,"How are you?","I'm good. Thanks you."));
        chatsArrayList.add(new Chats(2,"What's your name?","My name is Cluckington"));
        chatsArrayList.add(new Chats(3,"How old are you?","I am 7 years old"));
        chatsArrayList.add(new Chats(4,"Nice to meet you.","Me too friend"));
        chatsArrayList.add(new Chats(5,"Where are you from?","I am from USA."));
        chatsArrayList.add(new Chats(6,"What kind of food you like?","I love eat Hay Yum!!Yum!!"));
        chatsArrayList.add(new Chats(7,"Who is your favorite friend?","My favorite friend is Donkey"));
        chatsArrayList.add(new Chats(8,"Where are you live now?","I live in Trump farm"));
        chatsArrayList.add(new Chats(9,"Do you like this Application?","Yes i love this application."));
        chatsArrayList.add(new Chats(10,"I am big fan of you.","I know there are Millions of people love me."));
        chatsArrayList.add(new Chats(11,"What's your favorite cartoon?","My favorite cartoon is spongebob squarepants"));
        chatsArrayList.add(new Chats(12,"See you GoodBye","See you again."));
        return chatsArrayList;
    }
    /**
     * Character.toChars turns one code point into one or two UTF-16 chars and throws
     * IllegalArgumentException for an invalid code point.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
