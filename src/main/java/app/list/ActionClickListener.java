/*
 * Handles clicks for two unrelated uses, chosen by type. Type 0 is a row in SampleAdapter: it
 * opens DetailActivity with the row's adapter position, a category ("detail" or "fav", set by
 * favoriteMode) and the item's name. Any other type handles an in-app message action. It records
 * the click through the display's callbacks when they are set. It then opens the action URL in a
 * custom tab for http or https links when a tab service is found, and through an ACTION_VIEW
 * intent otherwise. In both cases it then dismisses the display and clears its shown message and
 * callbacks.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import browser.TabIntent;
import browser.TabIntentBuilder;

import com.example.myallahnames.DetailActivity;
import com.google.android.gms.internal.ads.ed1;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import inappaction.MessageAction;
import inappcore.ExecutorHolder;
import inappcore.FeatureSwitch;
import inappdisplay.MessageDisplay;
import inappmetrics.MessageCallbacks;
import inappmodel.DisplayCallbacks;
import inappmodel.InteractionType;
import inapptasks.DeferredCall;
import model.NameItem;
import reactive.Operation;
import reactiveops.WrappedOperation;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The three untyped fields are cast by type. For 0 they are the SampleAdapter, the
     * SampleViewHolder and the NameItem. For any other type they are the MessageDisplay, the
     * MessageAction and the Activity used to launch and dismiss.
     */
    public final Object owner;
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (type) {
            case 0:
                SampleAdapter adapter = (SampleAdapter) owner;
                // The two branches differ only in the category extra.
                if (!adapter.favoriteMode) {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, DetailActivity.class);
                    // The position is read at click time and counts every row in the adapter's
                    // items, including ad rows that insertAds added.
                    intent.putExtra("index", ((SampleViewHolder) holder).getAdapterPosition());
                    intent.putExtra("category", "detail");
                    intent.putExtra("name", ((NameItem) item).name);
                    context.startActivity(intent);
                } else {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("index", ((SampleViewHolder) holder).getAdapterPosition());
                    intent.putExtra("category", "fav");
                    intent.putExtra("name", ((NameItem) item).name);
                    context.startActivity(intent);
                }
                return;
            default:
                MessageDisplay controller = (MessageDisplay) owner;
                // Without callbacks no metrics are recorded, but the URL is still opened and the
                // display dismissed.
                if (controller.callbacks != null) {
                    ed1.U("Calling callback for click action");
                    DisplayCallbacks callback = controller.callbacks;
                    MessageAction message = (MessageAction) holder;
                    MessageCallbacks metrics = (MessageCallbacks) callback;
                    if (((FeatureSwitch) metrics.featureSwitch).isEnabled()) {
                        // A message with no URL is recorded as a plain CLICK. A message with a URL
                        // is recorded through a deferred call run on the metrics executor.
                        if (message.actionUrl == null) {
                            metrics.recordEvent(InteractionType.CLICK);
                        } else {
                            ed1.Q("Attempting to record: message click to metrics logger");
                            DeferredCall task = new DeferredCall(metrics, 17, message);
                            Operation supplier = new WrappedOperation(task, 1);
                            // prepare is called once before the first deferred recording.
                            if (!metrics.prepared) {
                                metrics.prepare();
                            }
                            MessageCallbacks.runOn(supplier.build(), ((ExecutorHolder) metrics.executors).executor);
                        }
                    } else {
                        metrics.reportSkipped("message click to metrics logger");
                        new TaskCompletionSource<>().getTask();
                    }
                }
                Activity activity = (Activity) item;
                // A missing actionUrl leaves uri null, which skips the tab path and reaches
                // ACTION_VIEW with no data.
                Uri uri = ((MessageAction) holder).actionUrl == null ? null : Uri.parse(((MessageAction) holder).actionUrl);
                if (uri != null) {
                    String scheme = uri.getScheme();
                    // The scheme comparison ignores case, so "HTTPS" also takes the tab path.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage("com.android.chrome");
                        // A null or empty result means the named package offers no custom-tabs
                        // service, so the code falls through to ACTION_VIEW.
                        List<ResolveInfo> resolveInfo = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (resolveInfo != null && !resolveInfo.isEmpty()) {
                            TabIntent tabsIntent = new TabIntentBuilder().build();
                            tabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            tabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            tabsIntent.launch(activity, uri);
                            controller.dismiss(activity);
                            controller.shownMessage = null;
                            controller.callbacks = null;
                            // break skips the ACTION_VIEW path, whose cleanup would otherwise run
                            // a second time.
                            break;
                        }
                    }
                }
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // If no activity resolves the intent, nothing is started but the display is still
                // dismissed below.
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (resolveInfo != null) {
                    activity.startActivity(intent);
                } else {
                    ed1.T("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                controller.dismiss(activity);
                controller.shownMessage = null;
                controller.callbacks = null;
                break;
        }
    }

    public ActionClickListener(Object owner, Object holder, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }
}
