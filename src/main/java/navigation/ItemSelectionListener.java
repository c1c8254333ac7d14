/*
 * Both Material listener interfaces declare the same onNavigationItemSelected(MenuItem) method, so
 * one default method serves the bottom bar and the drawer. It casts the implementer to
 * MainActivity, so any other implementer fails with ClassCastException.
 */
package navigation;

import android.view.MenuItem;

import com.example.myallahnames.MainActivity;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

/** Bottom navigation and drawer selections both go to MainActivity.handleMenuSelection. */
public interface ItemSelectionListener extends NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        ((MainActivity) this).handleMenuSelection(item);
        // Returning true keeps the tapped item shown as selected.
        return true;
    }
}
