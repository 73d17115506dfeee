package com.welrotra.pchickengame.helper;

/**
 * One chat question and, for the chat itself, its reply. Questions listed on their own have no
 * reply.
 */
public class Chats {
    private final int id;
    private final String message;
    private String reply;

    public Chats(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public Chats(int id, String message, String reply) {
        this(id, message);
        this.reply = reply;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getReply() {
        return reply;
    }
}
