// Stand-in for Firebase In-App Messaging's display callbacks interface.
package inappmodel;

public interface DisplayCallbacks {
}
