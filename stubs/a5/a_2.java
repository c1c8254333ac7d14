// Stand-in for the Google Mobile Ads SDK's AdError.
package a5;

public class a_2 {
    // The error message.
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
