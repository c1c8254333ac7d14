// Stand-in for the User Messaging Platform's injection provider: hands out one kind of object.
package consent;

public interface ValueProvider {
    Object get();
}
