package navigation;

import com.example.myallahnames.MainActivity;
import com.google.android.material.navigation.NavigationView;

public interface NavigationSelectionListener extends NavigationView.OnNavigationItemSelectedListener {
    /** A tab switch counts as a new screen for the interstitial pacing of maybeShowInterstitial. */
    default void onFragmentSwitch(MainActivity activity) {
        activity.maybeShowInterstitial(activity);
    }
}
