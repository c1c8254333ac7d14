/*
 * Runs the app's main screen. onCreate sets a daily repeating broadcast alarm, wires the drawer,
 * the bottom navigation and the cross-promotion image clicks, and registers for in-app update
 * state. It also starts the billing connection, builds the exit dialog with an optional banner and
 * adds the home fragment. Ad-related views follow the shared AppASController.adsRemoved flag
 * through updateAdVisibility, which handlePurchase calls again after it changes that flag.
 * onDestroy cancels two review-prompt timers, drops the update listener and ends billing, and
 * onResume re-queries in-app purchases each time the screen returns. showUpdateSnackbar builds a
 * notice bar by hand and queues it in NoticeBarManager's current/next records.
 */
package com.example.myallahnames;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.BaseAdActivity;
import app.callbacks.BillingCallback;
import app.callbacks.ExitBackCallback;
import app.callbacks.InstallStateListener;
import app.callbacks.StoreLinkClickListener;
import app.callbacks.ReviewPromptTask;
import callbacks.ActivityClickListener;
import callbacks.AdLoadCallback;
import navigation.ItemSelectionListener;
import navigation.NavigationSelectionListener;
import app.util.DynamicDelegate;
import app.util.RemoveAdsPrompt;

import com.android.billingclient.api.Purchase;
import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.example.myallahnames.NotificationManag.NotificationReceiver;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import billing.BillingConnector;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.ConsumeTask;
import billing.LogEvents;
import billing.PurchasesListener;
import billing.RequestParams;
import billing.AcknowledgeRequest;

import fragments.DetailsFragment;
import fragments.FavoritesFragment;
import fragments.HomeFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import logging.ResponseCallback;

import notices.ActionClickWrapper;
import notices.NoticeBar;
import notices.NoticeBarManager;
import notices.NoticeRecord;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import ads.BannerRequestBuilder;
import ads.BannerRequest;

import handlers.PurchasesCallback;
import listeners.ConnectionCallback;
import tasks.TimeoutTask;
import theme.ThemeColors;

/**
 * Both selection listener interfaces are served by this one instance: onCreate passes it to the
 * bottom navigation and to the drawer's navigation view.
 */
public class MainActivity extends BaseAdActivity implements ItemSelectionListener, NavigationSelectionListener, View.OnClickListener {
    /**
     * The three fragments are created once in onCreate and reused by handleMenuSelection, so
     * switching tabs swaps the same instances back in rather than building new ones.
     */
    public HomeFragment homeFragment;
    public DetailsFragment detailsFragment;
    public FavoritesFragment favoritesFragment;
    public BottomNavigationView bottomNavigation;
    public AppUpdateManager updateManager;
    public InstallStateListener installListener;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView headerText;

    public ImageView navMenuButton;
    public ImageView upgradeButton;
    public ImageView islamicStickerImage;
    public Menu menu;
    public ImageView tasbeehAppImage;
    public ImageView kalmaAppImage;
    /**
     * Static, so it outlives any one instance; each onCreate overwrites it with a dialog bound to
     * the new activity, and updateAdVisibility null-checks it before use.
     */
    public static Dialog exitDialog;
//    exit banner variables
    public AdView exitAdView;

    /**
     * Runs one review-prompt task once, 30 seconds after onCreate.
     */
    public final Timer delayedTimer = new Timer();
    /**
     * Runs a review-prompt task repeatedly; both timers are final per instance and are cancelled
     * in onDestroy, after which they cannot schedule again.
     */
    public final Timer periodicTimer = new Timer();
    public Animation upgradeAnimation;
    /**
     * consume does nothing while this is null.
     */
    public Purchase pendingPurchase;
    public BillingConnector billingClient;
    public PurchasesListener pendingCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Sets the first alarm time to 10:10:00 today, in the device's local time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 10);
        calendar.set(Calendar.SECOND, 0);

        // If that time has already passed, the alarm moves to tomorrow: opened at 14:00 it first
        // fires at 10:10 the next day, opened at 09:00 it fires at 10:10 the same day.
        if (calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        final Intent intent;
        PendingIntent pendingIntent;

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         intent = new Intent(this, NotificationReceiver.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every launch,
         // so the alarm set below replaces the earlier one instead of adding a second daily alarm.
         pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        } else {

            intent = new Intent(this, NotificationReceiver.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP fires on wall-clock time even while the device sleeps; repeating alarms
            // are inexact on modern Android, so delivery near 10:10 can drift.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        navMenuButton = findViewById(R.id.ivNavMenu);
        upgradeButton = findViewById(R.id.ivUpgrade);
        drawerLayout = findViewById(R.id.drawerLayout);
        headerText = findViewById(R.id.tvHeader);
        navigationView = findViewById(R.id.nav_view);
        islamicStickerImage = findViewById(R.id.islamic_sticker);
        tasbeehAppImage = findViewById(R.id.tasbeeh_app);
        kalmaAppImage = findViewById(R.id.kalma_app);

        homeFragment = new HomeFragment();
        detailsFragment = new DetailsFragment();
        favoritesFragment = new FavoritesFragment();

        bottomNavigation.setOnItemSelectedListener(this);

        // The scrim color is set only on API 23 and above; older versions keep the drawer's
        // default scrim.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            drawerLayout.setScrimColor(ThemeColors.scrimColor(this));
        }
        // In-app updates
        Context appContext = getApplicationContext();

        // The update manager uses the application context, so it does not hold this activity
        // directly.
        updateManager = AppUpdateManagerFactory.create(appContext);
        installListener = new InstallStateListener(this);

        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        // An enabled callback added to the dispatcher takes back presses before default handling,
        // so back does not simply finish the activity.
        ExitBackCallback exitBackCallback = new ExitBackCallback(1, this, true);
        backDispatcher.addCallback(exitBackCallback);
//        registering for update
        updateManager.registerListener(installListener);
        checkForUpdate();

        // All these image clicks use one listener class, told apart only by the integer it is
        // built with.
        kalmaAppImage.setOnClickListener(new ActivityClickListener(this, 3));

        tasbeehAppImage.setOnClickListener(new ActivityClickListener(this, 4));

        islamicStickerImage.setOnClickListener(new ActivityClickListener(this, 5));


        // TimerTask runs on the timer's background thread, not the UI thread.
        final TimerTask delayedReviewPrompt = new ReviewPromptTask(this, 0);
        delayedTimer.schedule(delayedReviewPrompt, 30000L);


        navigationView.setNavigationItemSelectedListener(this);
        menu = navigationView.getMenu();

        navMenuButton.setOnClickListener(new ActivityClickListener(this, 6));

        // Retrieve the saved value from SharedPreferences
        lifecycleHelper.context = current;
        // The saved flag defaults to true, so with no stored value the remove-ads prompt shows on
        // launch unless ads are already removed.
        lifecycleHelper.preferences = lifecycleHelper.context.getSharedPreferences((String) lifecycleHelper.prefsName, lifecycleHelper.prefsMode);
        boolean shouldShowPurchaseDialog = lifecycleHelper.preferences.getBoolean("shouldShowPurchaseDialog", true);

        if (!AppASController.adsRemoved && shouldShowPurchaseDialog) {
            RemoveAdsPrompt.show(this);
        }
//        Billing
        BillingCallback billingCallback = new BillingCallback(this);
        // The connection is started here and ended in onDestroy; onResume and consume both use
        // this client.
        billingClient = new BillingConnector(this, billingCallback);
        billingClient.startConnection(new ConnectionCallback(this, 20));
//        exit dialog
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this, R.layout.exit_as_dialog, null);
        final TextView exitTextButton = view.findViewById(R.id.tvExit);
        final TextView rateTextButton = view.findViewById(R.id.tvRate);
        final TextView cancelTextButton = view.findViewById(R.id.tvCancel);
        final ImageView kalmaLogo = view.findViewById(R.id.ivLogoKalma);
        final ImageView tasbeehLogo = view.findViewById(R.id.ivLogoTasbeeh);
        final ImageView stickerLogo = view.findViewById(R.id.ivLogoSticker);
        final TextView cclSponsored = view.findViewById(R.id.tvQCSponsored);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitAdView = view.findViewById(R.id.avQCExitDialog);
        // Logo clicks share one store-link listener class, told apart by the integer passed in.
        kalmaLogo.setOnClickListener(new StoreLinkClickListener(this, 2));
        tasbeehLogo.setOnClickListener(new StoreLinkClickListener(this, 3));
        stickerLogo.setOnClickListener(new StoreLinkClickListener(this, 4));
//    exit dialog ad view
        if (!AppASController.adsRemoved) {
            BannerRequestBuilder builder_exit = new BannerRequestBuilder(5);
            BannerRequest adRequest = new BannerRequest(builder_exit);
            exitAdView.loadAd(adRequest);
            // The load callback also receives the sponsored label.
            exitAdView.setAdListener(new AdLoadCallback(this, 0, cclSponsored));
        } else {
            exitAdView.setVisibility(View.GONE);
            view.findViewById(R.id.clCrossLinks).setVisibility(View.GONE);
            cclSponsored.setVisibility(View.GONE);
        }
        exitTextButton.setOnClickListener(new ActivityClickListener(this, 0));
        cancelTextButton.setOnClickListener(new ActivityClickListener(this, 1));
        rateTextButton.setOnClickListener(new ActivityClickListener(this, 2));
        exitDialog.setContentView(view);

        // This must run after menu is assigned, because updateAdVisibility dereferences menu with
        // no null check; exitAdView and upgradeButton are also set by now.
        updateAdVisibility();

        upgradeButton.setOnClickListener(new StoreLinkClickListener(this, 0));

//        upgrade button animation
        upgradeAnimation = AnimationUtils.loadAnimation(this, R.anim.upgrade_button_animation);


        // First run 2 seconds after scheduling, then every 10 seconds (at 2, 12, 22 s and so on)
        // until periodicTimer is cancelled.
        final TimerTask showReviewTask = new ReviewPromptTask(this, 1);
        periodicTimer.schedule(showReviewTask, 2000L, 10 * 1000L);
        // The home fragment is added with tag "home" into the empty container; later switches use
        // replace.
        FragmentManager fragmentManager = supportFragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout, homeFragment, "home");
        transaction.commit();

        BaseAdActivity.showHighBanner(this);


    }


    @Override
    public final void onDestroy() {
        // Both timers are cancelled here so no review task fires against a destroyed activity;
        // the install listener and the billing connection are let go for the same reason.
        super.onDestroy();
        // Cancel the timer if it is not null
        if (periodicTimer != null) periodicTimer.cancel();
        // Timer.cancel stops future runs but does not interrupt a task already running.
        if (delayedTimer != null) delayedTimer.cancel();
        updateManager.unregisterListener(installListener);
        billingClient.endConnection();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Copied to a local and null-checked; the purchase query for the "inapp" type runs on each
        // resume, so purchase state is read again whenever the screen comes back.
        BillingConnector client = billingClient;
        if (client != null) {
            RequestParams params = new RequestParams();
            params.value = "inapp";
            client.queryPurchases(params, new PurchasesCallback(this, 13));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Tries the store app's market: link first; if that throws for any reason, it falls back to
     * the web store page; if no activity handles that either, a toast is shown.
     */
    public void rateASAUs(View view) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e1) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(current, "Not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // In-app updates
    public final void checkForUpdate() {
        // The update-info request is asynchronous; only its success result is handled, by a
        // BillingCallback bound to this activity.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new BillingCallback(this));
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 123 are handled. RESULT_CANCELED (0) and RESULT_OK (-1)
        // just show a toast; any other code, such as RESULT_FIRST_USER (1), is treated as failure
        // and checkForUpdate runs again, so the update flow restarts.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkForUpdate();
            }
        }
    }

    public final void handleMenuSelection(MenuItem item) {
        // The drawer closes first for every item, including the ones that leave the app.
        drawerLayout.closeDrawer(GravityCompat.START);
        // The three screen items each call onFragmentSwitch, replace the container's fragment with
        // a kept instance, and set the header text to match.
        if (item.getItemId() == R.id.actionhome) {
            onFragmentSwitch(this);
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.frameLayout, homeFragment, null);
            mFragmentTransaction.commit();
            headerText.setText("Home");
        } else if (item.getItemId() == R.id.actionfavorite) {
            onFragmentSwitch(this);
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.frameLayout, favoritesFragment, null);
            mFragmentTransaction.commit();
            headerText.setText("Favorites");
        } else if (item.getItemId() == R.id.actiontospeech) {
            onFragmentSwitch(this);
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.frameLayout, detailsFragment, null);
            mFragmentTransaction.commit();
            headerText.setText("Details");
        } else if (item.getItemId() == R.id.rating) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + current.getPackageName())));

            } catch (Exception e1) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + current.getPackageName())));
                } catch (Exception e) {
                    showToast("No app found to open play store");
                }
            }
        } else if (item.getItemId() == R.id.nav_share) {
            // The shared adsEnabled flag is cleared before the share chooser opens.
            BaseAdActivity.adsEnabled = false;
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name, a blank line, then the web store link for this
                // package.
                String string = getResources().getString(R.string.app_name);
                String str = string + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, str + "https://play.google.com/store/apps/details?id=" + current.getPackageName());
                try {
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    showToast("No app found to start share process");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.more_app) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Sample+Publisher")));
            } catch (Exception e1) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher"));
                if (storeIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(storeIntent);
                } else {
                    showToast("No app found to open play store");
                }
            }
        } else if (item.getItemId() == R.id.removeads_menu) {
            RemoveAdsPrompt.show(this);
        } else if (item.getItemId() == R.id.nav_privacy) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sample-publisher.example/home")));
        } else if (item.getItemId() == R.id.nav_islamicsticker) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.as.islamic.sticker.wastickerapps")));
            } catch (Exception e1) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.as.islamic.sticker.wastickerapps"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(current, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        } else if (item.getItemId() == R.id.nav_tasbeeh) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.as.digitaltasbeeh.dhikrcounter.freeapp")));
            } catch (Exception e1) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.as.digitaltasbeeh.dhikrcounter.freeapp"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(current, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        } else if (item.getItemId() == R.id.nav_sixkalma) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.as.sixsalmaislam.audiosalima.free")));
            } catch (Exception e1) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.as.sixsalmaislam.audiosalima.free"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(current, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Any menu id without a branch throws, so each new drawer item needs its own case
            // here.
            throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
    }

    public final void showUpdateSnackbar() {
        // The search starts at the content view and walks up through its parents.
        View contentView = findViewById(android.R.id.content);
        // Find a suitable parent view for the Snackbar
        View textView = contentView;
        ViewGroup snackbarParent = null;

        // Traverse up the view hierarchy to find an appropriate parent
        do {
            // A CoordinatorLayout is chosen at once; the content FrameLayout also ends the search.
            // Since the walk starts at android.R.id.content, it normally stops on the first pass.
            if (textView instanceof CoordinatorLayout) {
                // Use the CoordinatorLayout as the Snackbar parent if found
                snackbarParent = (ViewGroup) textView;
                break;
            } else if (textView instanceof FrameLayout) {
                // Use the FrameLayout as the Snackbar parent if found
                if (textView.getId() == android.R.id.content) {
                    snackbarParent = (ViewGroup) textView;
                    break;
                } else {
                    // Keep track of the last seen ViewGroup as a fallback
                    snackbarParent = (ViewGroup) textView;
                }
            }
            // The walk ends when the parent is not a View, as at the root of the window.
            textView = textView.getParent() instanceof View ? (View) textView.getParent() : null;
        } while (textView != null);

        // If no suitable parent is found, throw an exception
        if (snackbarParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = snackbarParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Both style attributes are read from the parent's theme, and the TypedArray is recycled
        // right after.
        TypedArray attributes = context.obtainStyledAttributes(NoticeBar.ATTRS);
        int backgroundOverlayColorAlphaThreshold =
                attributes.getResourceId(0, -1);
        int actionTextColorAlpha = attributes.getResourceId(1, -1);

        attributes.recycle();

        // The material snackbar layout is used only when both attributes resolve to resources
        // (neither is -1); otherwise the older design layout is inflated.
        final SnackbarContentLayout contentLayout =
                (SnackbarContentLayout)
                        inflater.inflate(
                                backgroundOverlayColorAlphaThreshold != -1 && actionTextColorAlpha != -1
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                snackbarParent,
                                false);
        // The content layout is passed as both the content and the content view callback.
        final NoticeBar snackbar = new NoticeBar(context, snackbarParent, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getMessageView()
                .setText("New app is ready!");


        // LENGTH_INDEFINITE keeps the snackbar on screen until dismissed
        snackbar.duration = Snackbar.LENGTH_INDEFINITE;
        // Add a button which will install the new version when pressed.
        String mActionText = "Install";
        StoreLinkClickListener mActionListener = new StoreLinkClickListener(this, 1);
        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // mActionText is the fixed "Install", so the visible-action branch is the one taken.
        if (!TextUtils.isEmpty(mActionText)) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(mActionText);
            // The wrapper pairs the bar with the listener, so a tap reaches the install listener
            // through the bar.
            actionView.setOnClickListener(new ActionClickWrapper(snackbar, mActionListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        // The action text is colored from R.color.purple_500, resolved against the activity's
        // resources.
        int mActionTextColor = getResources().getColor(R.color.purple_500);

        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(mActionTextColor);

        // What follows queues the bar directly in the manager instead of calling a show method on
        // it.
        NoticeBarManager manager = NoticeBarManager.getInstance();
        int displayDuration = Snackbar.LENGTH_INDEFINITE;
        int duration = snackbar.duration;
        // duration is LENGTH_INDEFINITE here, so this block is skipped and displayDuration stays
        // so. For a finite duration, API 29+ asks the accessibility manager for a recommended
        // timeout, adding the controls flag when there is an action. Below 29, a bar with an
        // action stays indefinite while touch exploration is on.
        if (duration != Snackbar.LENGTH_INDEFINITE) {
            final int SDK_INT = Build.VERSION.SDK_INT;
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                displayDuration =
                        snackbar.accessibilityManager.getRecommendedTimeoutMillis(
                                duration,
                                AccessibilityManager.FLAG_CONTENT_ICONS
                                        | AccessibilityManager.FLAG_CONTENT_TEXT
                                        | (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0));
            } else if (!snackbar.hasAction
                    || !snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                displayDuration = duration;
            }
        }

        final Object mLock;
        mLock = manager.lock;
        // The current-or-next check and the update of those records happen under the manager's
        // lock, so both are read and changed as one step.
        synchronized (mLock) {
            if (manager.isCurrent(snackbar.callback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                NoticeRecord record = manager.current;
                // The record's duration is replaced with the newly computed display duration.
                record.duration = displayDuration;

                // If this is the Snackbar currently being shown, call re-schedule it
                manager.handler.removeCallbacksAndMessages(record);
                manager.scheduleTimeout(manager.current);
            } else {
                NoticeRecord mSnackbarRecord = manager.next;
                // A new next record is made unless next already holds this bar's callback; in that
                // case only its duration changes.
                if (mSnackbarRecord == null || snackbar.callback == null || mSnackbarRecord.callback.get() != snackbar.callback) {
                    manager.next = new NoticeRecord(displayDuration, snackbar.callback);
                } else {
                    // Means that we already have a Snackbar which will be shown next. Update the
                    // duration
                    manager.next.duration = displayDuration;
                }

                // If we currently have a Snackbar, try and cancel it and wait in line
                NoticeRecord mCurrentSnackbar = manager.current;
                // If nothing is showing, or the current bar cannot be cancelled as consecutive,
                // current is cleared and the next bar is shown right away. Otherwise the next bar
                // waits for the cancelled one.
                if (mCurrentSnackbar == null || !manager.cancel(mCurrentSnackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                    // Clear out the current snackbar
                    manager.current = null;
                    // Otherwise, just show the next snackbar
                    manager.showNext();
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: it only sets visibility from the current adsRemoved value. The null
     * checks on the views let it run before they exist; menu has no such check.
     */
    public final void updateAdVisibility() {
        if (!AppASController.adsRemoved) {
            if (upgradeButton != null) upgradeButton.setVisibility(View.VISIBLE);
            if (exitAdView != null) exitAdView.setVisibility(View.VISIBLE);
        } else {

            if (upgradeButton != null) upgradeButton.setVisibility(View.GONE);
            // When ads are removed, showHighBanner is called again as well as hiding the upgrade
            // button and exit ad.
            showHighBanner(this);
            if (exitAdView != null) exitAdView.setVisibility(View.GONE);
            // The static dialog is updated too, so its cross-links block is hidden once ads are
            // removed.
            if (exitDialog != null)
                exitDialog.findViewById(R.id.clCrossLinks).setVisibility(View.GONE);
        }
        // The remove-ads drawer item is shown only while ads are not removed.
        if (menu.findItem(R.id.removeads_menu) != null) {
            menu.findItem(R.id.removeads_menu).setVisible(!AppASController.adsRemoved);
        }

    }


    @Override
    public final void onAdDismissed() {
    }

    /**
     * Reads purchaseState from c with a default of 1. A value of 4 clears the ads-removed flag,
     * both the stored value and the in-memory one, and refreshes the views. Any other state goes
     * on to acknowledgement.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            lifecycleHelper.setAdsRemoved(current, false);
            com.example.myallahnames.AdsPlugin.AppASController.adsRemoved = false;
            updateAdVisibility();
        } else {
            // Acknowledge the purchase if it has not been acknowledged yet
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String token = purchase.b();
                // A purchase with a null token makes this method throw instead of sending an empty
                // acknowledge request.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeRequest params = new AcknowledgeRequest();
                params.token = token;
                BillingCallback listener = new BillingCallback(this);
                BillingConnector client = billingClient;
                // The acknowledgement result goes to a new BillingCallback bound to this activity.
                client.acknowledge(params, listener);
            }

        }
    }

    /**
     * Consumes pendingPurchase by its token. If the client is not ready, a DISCONNECTED response
     * is logged and passed straight to the delegate. Otherwise a ConsumeTask is submitted with a
     * 30-second timeout task; if submit returns null, the client's failure response is logged and
     * passed on. On the success path the result comes later from the task.
     */
    public void consume(View view) {
        // Pass a purchase to consumePurchase.
        if (pendingPurchase != null) {
            String token = pendingPurchase.b();
            if (token == null) {
                // A null token throws before any request is built.
                throw new IllegalArgumentException("Purchase token must be set");
            }
            RequestParams params = new RequestParams();
            params.value = token;

            DynamicDelegate consumeResponse = new DynamicDelegate(this, 18);
            BillingConnector c = billingClient;
            if (!c.isReady()) {
                BillingResponse result = BillingResponses.DISCONNECTED;
                ((ResponseCallback) c.logger).log(LogEvents.create(2, 4, result));
                consumeResponse.onConsentStatusUpdated(result);
            } else if (c.submit(new ConsumeTask(c, params, consumeResponse, 0), 30000L, new TimeoutTask(c, consumeResponse, params, 4, 0), c.getHandler()) == null) {
                BillingResponse result = c.failureResponse();
                ((ResponseCallback) c.logger).log(LogEvents.create(25, 4, result));
                consumeResponse.onConsentStatusUpdated(result);
            }
        }
    }
}
