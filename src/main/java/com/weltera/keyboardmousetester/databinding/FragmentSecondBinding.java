/*
 * Binds the fragment_second layout. inflate creates the tree and passes its root to bind, which
 * looks up the button and then the text view by id, stopping at the first one missing. On success
 * it returns a holder of those two views, with the NestedScrollView root available from getRoot.
 * Otherwise it throws a NullPointerException naming the missing id's resource.
 */
package com.weltera.keyboardmousetester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltera.keyboardmousetester.R;

public final class FragmentSecondBinding implements ViewBinding {
    public final Button buttonSecond;
    private final NestedScrollView rootView;
    public final TextView textviewSecond;

    private FragmentSecondBinding(NestedScrollView nestedScrollView, Button button, TextView textView) {
        this.rootView = nestedScrollView;
        this.buttonSecond = button;
        this.textviewSecond = textView;
    }

    /**
     * Form with no parent, so no parent layout params are applied and the root is never attached.
     */
    public static FragmentSecondBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentSecondBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind gets the new root; when attachToParent is true it is added to viewGroup,
        // which must then be non-null.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_second, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    /**
     * The given view must be a NestedScrollView, and it is cast only once both children are found.
     */
    public static FragmentSecondBinding bind(View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.button_second;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.textview_second;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new FragmentSecondBinding((NestedScrollView) view, button, textView);
            }
        }
        // id still holds the failing lookup, for example textview_second when the button exists
        // but the text view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
