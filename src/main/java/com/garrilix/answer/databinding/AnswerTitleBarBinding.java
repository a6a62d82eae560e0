/*
 * View binding for answer_title_bar, whose whole layout is one TextView that is both the root and
 * the only view.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the included title bar layout answer_title_bar. */
public final class AnswerTitleBarBinding implements ViewBinding {
    /**
     * Root and only view of the layout.
     */
    @NonNull
    private final TextView rootView;

    private AnswerTitleBarBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerTitleBarBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given root is not a TextView.
        return new AnswerTitleBarBinding((TextView) rootView);
    }
}
