/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. On success it returns a holder of those views whose root, returned by getRoot,
 * is the view that was passed in. If a child is missing, bind throws a NullPointerException naming
 * that id's resource. Callers install getRoot as the content view and read the public fields for
 * the ad view, the floating action button, the clear button and the event log inside its scroll
 * view.
 */
package com.weltera.keyboardmousetester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weltera.keyboardmousetester.R;

public final class ActivityMainBinding implements ViewBinding {
    public final AdView adView;
    public final FloatingActionButton bluetoothSettingsFab;
    public final Button clearButton;
    public final TextView eventLog;
    public final ScrollView scrollView;
    /**
     * Private and returned by getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout constraintLayout, AdView adView, FloatingActionButton floatingActionButton, Button button, TextView textView, ScrollView scrollView) {
        this.rootView = constraintLayout;
        this.adView = adView;
        this.bluetoothSettingsFab = floatingActionButton;
        this.clearButton = button;
        this.eventLog = textView;
        this.scrollView = scrollView;
    }

    /**
     * Form with no parent, so the root gets no parent layout params and is never attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so bind receives
        // the inflated root rather than the parent. If attachToParent is true, viewGroup must not be null.
        View inflatedView = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    /**
     * The root must itself be a ConstraintLayout. It is cast only after all five children are
     * found, so a wrong root type throws ClassCastException instead of the missing-view message.
     */
    public static ActivityMainBinding bind(View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            id = R.id.bluetoothSettingsFab;
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, id);
            if (floatingActionButton != null) {
                id = R.id.clearButton;
                Button button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.eventLog;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.scrollView;
                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            return new ActivityMainBinding((ConstraintLayout) view, adView, floatingActionButton, button, textView, scrollView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. id still holds that lookup's id, so a missing
        // clearButton, for example, is reported by the resource name of R.id.clearButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
