// Stand-in for Firebase In-App Messaging's metric event types.
package inappmodel;

public enum InteractionType {
    IMPRESSION, CLICK
}
