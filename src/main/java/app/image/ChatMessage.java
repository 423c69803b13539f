package app.image;

import java.io.Serializable;

/**
 * Serializable, so it can be put into an Intent extra or a Bundle.
 */
public class ChatMessage implements Serializable {
    public int type;
    public int messageId;
    public String text;

    public ChatMessage(int messageId, String text, int type) {
        this.messageId = messageId;
        this.text = text;
        this.type = type;
    }
}
