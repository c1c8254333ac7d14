package com.example.myallahnames;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callbacks.BaseAdActivity;
import app.callbacks.ConsentFailureListener;
import app.callbacks.ConsentFormListener;
import app.callbacks.PostedTask;
import billing.BillingConnector;
import listeners.ActivityCallback;

/**
 * The launcher. It counts the launch, restores the purchase state from billing, asks for consent
 * and, once ads may be requested, opens MainActivity through nextRunnable.
 */
public class SplashScreenActivity extends BaseAdActivity {
    public Handler handler;
    public Runnable nextRunnable;
    public BillingConnector billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        handler = new Handler(Looper.getMainLooper());
        nextRunnable = new PostedTask(this, 15);
        lifecycleHelper.countLaunch(this);
        billingClient = new BillingConnector(this, new ActivityCallback(this, 6));
        billingClient.startConnection(new ActivityCallback(this, 6));
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new ConsentFormListener(this, this, consentInformation), new ConsentFailureListener(this, 5));
    }
}
