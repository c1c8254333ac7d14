// Stand-in for the Google Mobile Ads SDK's AdListener: every event is a no-op until overridden.
package a5;

public abstract class c_2 {
    // Clicked.
    public void D() {
    }

    // Closed.
    public void a() {
    }

    // Failed to load.
    public void b(l_2 loadAdError) {
    }

    // Impression.
    public void c() {
    }

    // Loaded.
    public void f() {
    }

    // Opened.
    public void i() {
    }
}
