// Stand-in for the reactive completable Firebase In-App Messaging logs metrics through.
package reactive;

public interface Operation {
    // The work, ready to run on an executor
    Runnable build();
}
