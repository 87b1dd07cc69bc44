/*
 * Base activity that applies the saved night-mode preference, inflates the app bar layout and
 * keeps its content RelativeLayout for subclasses and result handling. onCreate sets
 * contentLayout, and result 254 uses it as the anchor for a thank-you message bar queued through
 * the shared MessageBarManager. Result 900 recreates the activity, which reruns onCreate. On
 * creation, while MyApplication.instances is empty, one request for the URL in the APPS_URL
 * meta-data is queued on the lazily created request singleton.
 */
package com.welnonex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;

import requests.UrlRequest;

import kitet.sure.bet.R;

import listeners.RequestCallback;

import messagequeue.MessageBarManager;

import binding.AppBarBaseBinding;

import accessibility.AccessibilityTimeouts;

import holder.TypedHolder;

import messagebar.MessageBar;
import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

import errors.RequestErrorHandler;

import network.RequestSingleton;

public class BaseActivity extends AppCompatActivity {
    /**
     * Content area found inside the inflated app bar layout; set in onCreate and used as the
     * starting view for the result-254 message bar.
     */
    public RelativeLayout contentLayout;
    /**
     * Holds the content RelativeLayout wrapped in a TypedHolder; contentLayout is read back from
     * it.
     */
    public AppBarBaseBinding contentHolder;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is used; resultCode and data are ignored, and any other code does
        // nothing beyond the superclass call.
        switch (requestCode) {
            case 254: {
                View view = contentLayout;
                String text = getString(R.string.thank_you);
                int[] styleAttrs = MessageBar.STYLE_ATTRS;
                // walk up to a coordinator layout or the window content frame
                ViewGroup parentGroup = null;
                // The first CoordinatorLayout or the android.R.id.content frame ends the walk; any
                // other FrameLayout is kept as a fallback and overwritten by later ones higher up,
                // so the outermost such frame wins when neither target is met.
                do {
                    if (view instanceof CoordinatorLayout) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    if (view instanceof FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            parentGroup = (ViewGroup) view;
                            break;
                        }
                        parentGroup = (ViewGroup) view;
                    }
                    // Stops when the parent is not a View, such as the window's view root at the
                    // top of the hierarchy.
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof View) {
                            view = (View) parent;
                        } else {
                            view = null;
                        }
                    }
                } while (view != null);
                // Thrown when no FrameLayout or CoordinatorLayout lies on the path, including when
                // contentLayout is still null and the loop ends after one pass.
                if (parentGroup == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Context context = parentGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                TypedArray array = context.obtainStyledAttributes(styleAttrs);
                // -1 marks an unresolved attribute; both must resolve for the material layout.
                // Example: a theme defining only the first attribute gives secondStyle -1, so
                // design_layout_snackbar_include is inflated.
                int firstStyle = array.getResourceId(0, -1);
                int secondStyle = array.getResourceId(1, -1);
                // Recycled right after reading, since a TypedArray must not be used once returned
                // to the pool.
                array.recycle();
                // The parent supplies layout parameters, but attachToRoot is false, so the content
                // is not added to it here.
                SnackbarContentLayout barContent = (SnackbarContentLayout) inflater.inflate(firstStyle != -1
                        && secondStyle != -1 ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, parentGroup, false);
                MessageBar bar = new MessageBar(context, parentGroup, barContent, barContent);
                ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(text);
                bar.duration = -1;
                MessageBarManager manager = MessageBarManager.getInstance();
                int duration = bar.duration;
                // On API 29 and later every duration except -2 is replaced by the accessibility
                // manager's recommended timeout; -2 is left unchanged.
                if (duration != -2 && Build.VERSION.SDK_INT >= 29) {
                    duration = AccessibilityTimeouts.recommendedTimeout(bar.accessibilityManager, duration);
                }
                MessageBarCallback callback = bar.managerCallback;
                // All queue state is read and changed under the manager's lock, so concurrent
                // shows and dismissals cannot interleave.
                synchronized (manager.lock) {
                    if (!manager.isCurrent(callback)) {
                        MessageBarRecord next = (MessageBarRecord) manager.nextRecord;
                        // A queued record whose referenced callback is this same callback is
                        // reused with the new duration rather than replaced.
                        if (next != null && next.callback.get() == callback) {
                            ((MessageBarRecord) manager.nextRecord).duration = duration;
                        } else {
                            manager.nextRecord = new MessageBarRecord(duration, callback);
                        }
                        MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                        // When cancelling the current bar succeeds, the method returns with the
                        // new record left waiting in nextRecord.
                        if (current != null && manager.cancelLocked(current, 4)) {
                            return;
                        }
                        // Reached when nothing is showing or cancelling returns false; the slot is
                        // cleared and the queued record shown at once.
                        manager.currentRecord = null;
                        manager.showNextLocked();
                        return;
                    }
                    // This bar is already current: update its duration, drop pending handler
                    // messages tokened with its record, then schedule a fresh timeout.
                    MessageBarRecord current = (MessageBarRecord) manager.currentRecord;
                    current.duration = duration;
                    ((Handler) manager.handler).removeCallbacksAndMessages(current);
                    manager.scheduleTimeoutLocked((MessageBarRecord) manager.currentRecord);
                }
                break;
            }
            case 900: {
                // Recreating reruns onCreate, which rereads the mode preference and rebuilds the
                // layout.
                recreate();
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 2, also the default when unset, follows the system; 1 forces night; any other value
        // forces day. Example: a stored 0 gives MODE_NIGHT_NO.
        int theme = getSharedPreferences(getString(R.string.preferences), MODE_PRIVATE).getInt("mode", 2);
        if (theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (theme == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Inflated with no parent, so the root's XML layout parameters are not applied;
        // setContentView later attaches it to fill the window.
        final View inflate = getLayoutInflater().inflate(R.layout.app_bar_base, null, false);
        // Tracks which required view is being sought so the final exception names it:
        // app_bar_layout first, then content_include.
        int missingId = R.id.app_bar_layout;
        View appBarView = null;
        if (inflate instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) inflate;
            int childCount = root.getChildCount();
            // Searches each direct child's subtree in order, not the root itself, and keeps the
            // first match.
            for (int index = 0; index < childCount; index++) {
                View found = root.getChildAt(index).findViewById(R.id.app_bar_layout);
                if (found != null) {
                    appBarView = found;
                    break;
                }
            }
        }
        AppBarLayout appBarLayout = (AppBarLayout) appBarView;
        if (appBarLayout != null) {
            missingId = R.id.content_include;
            View contentView = null;
            if (inflate instanceof ViewGroup) {
                ViewGroup root = (ViewGroup) inflate;
                int childCount = root.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View found = root.getChildAt(index).findViewById(R.id.content_include);
                    if (found != null) {
                        contentView = found;
                        break;
                    }
                }
            }
            if (contentView != null) {
                RelativeLayout layout = (RelativeLayout) contentView;
                // Both required views exist; wrap the content view and store the binding before
                // setting the layout.
                TypedHolder content = new TypedHolder(18, layout);
                final AppBarBaseBinding contentHolder = new AppBarBaseBinding();
                contentHolder.content = content;
                this.contentHolder = contentHolder;

                // The root of app_bar_base must be a RelativeLayout, or this cast throws
                // ClassCastException.
                setContentView((RelativeLayout) inflate);
                // The same view as the content_include found above, read back through the holder.
                contentLayout = (RelativeLayout) ((TypedHolder) this.contentHolder.content).value;

                // nothing loaded yet, fetch the list from the APPS_URL meta-data
                if (MyApplication.instances.isEmpty()) {
                    try {
                        // Metadata is read for the fixed package name; a missing package, an
                        // absent metadata bundle or any other exception is swallowed by the empty
                        // catch, leaving nothing queued.
                        ApplicationInfo ai = getPackageManager().getApplicationInfo("kitet.sure.bet", PackageManager.GET_META_DATA);
                        String url = ai.metaData.getString("APPS_URL");
                        if (url != null) {
                            UrlRequest request = new UrlRequest(url, new RequestCallback(29), new RequestErrorHandler(0));
                            request.tag = "apps";
                            RequestSingleton queue;
                            // The shared queue is created once under a class lock and built with
                            // this activity as its context.
                            synchronized (RequestSingleton.class) {
                                if (RequestSingleton.instance == null) {
                                    RequestSingleton.instance = new RequestSingleton(this);
                                }
                                queue = RequestSingleton.instance;
                            }
                            queue.addToRequestQueue(request);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // This return is the only exit that avoids the exception below.
                return;
            }
        }
        // Reached when either required view is missing; the message gives the resource name held
        // in missingId, e.g. content_include when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
