package com.taboola.android.tblweb;

import java.util.ArrayList;
import java.util.List;

import app.stories.StoriesInternalListener;

/**
 * Stand-in: the content SDK's web view manager (com.taboola.android.tblweb.TBLWebViewManager), the
 * bridge between the unit's web view and the app. It keeps the stories listener that the web side
 * calls back, and records what the app tells the web side (clicked categories, back presses,
 * bridge events, full-screen closes), since there is no web view behind it.
 */
public class TBLWebViewManager {
    public StoriesInternalListener storiesInternalListener;
    public final List<String> clickedCategoryIds = new ArrayList<>();
    /** Bridge events as {name, data}. */
    public final List<String[]> bridgeEvents = new ArrayList<>();
    public int nativeBackClicks;
    public int fullScreenCloses;

    public void setStoriesInternalListener(StoriesInternalListener listener) {
        storiesInternalListener = listener;
    }

    public void clickOnStoriesView(String categoryId) {
        clickedCategoryIds.add(categoryId);
    }

    public void storiesNativeBackClicked() {
        nativeBackClicks++;
    }

    public void emitTaboolaBridgeEvent(String name, String data) {
        bridgeEvents.add(new String[] {name, data});
    }

    public void fullScreenDidClose() {
        fullScreenCloses++;
    }
}
