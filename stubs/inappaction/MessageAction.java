// Stand-in for Firebase In-App Messaging's Action: where a message's button leads.
package inappaction;

public final class MessageAction {
    // null when the button only closes the message
    public final String actionUrl;

    public MessageAction(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
