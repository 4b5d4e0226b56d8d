package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in: React Native's ReactViewGroup. React Native sets the children's frames itself, so
 * onLayout places nothing.
 */
public class ReactViewGroup extends ViewGroup {
    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
