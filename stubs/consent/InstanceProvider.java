// Stand-in for the User Messaging Platform's factory of the consent store.
package consent;

public interface InstanceProvider {
    Object createFactory();
}
