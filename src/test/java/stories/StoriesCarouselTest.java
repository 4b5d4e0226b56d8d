/*
 * Drives the stories carousel under Robolectric. An activity gets a classic unit installed into a
 * frame layout. The tests feed category JSON through the web view manager's internal listener,
 * idle the main looper, and inspect the carousel's cells, tool tip and dialog, plus the events
 * recorded on the web unit and the manager. They cover title casing, skipping of bad topics, the
 * tool tip's appearance limit, the full-screen dialog with its orientation changes, the guard
 * against reopening within a second, and click, swipe and visibility events.
 */
package stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.tblweb.TBLWebUnit;
import com.taboola.android.tblweb.TBLWebViewManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stories.ClassicUnitView;
import app.stories.StoriesInternalListener;
import app.stories.StoriesUnitInstaller;
import app.util.PrefsStore;
import events.ABTestEventData;
import taboola.stories.StoriesDialog;

@RunWith(RobolectricTestRunner.class)
public class StoriesCarouselTest {
    /**
     * Two topics with oddly cased titles, shown as "Sports" and "News", and image URLs pointing at
     * files that do not exist.
     */
    private static final String TWO = "{\"topics\":["
            + "{\"id\":\"c1\",\"title\":\"sPORTS\",\"imageUrl\":\"file:///absent/1.png\"},"
            + "{\"id\":\"c2\",\"title\":\"news\",\"imageUrl\":\"file:///absent/2.png\"}]}";

    private Activity activity;
    private StoriesCarouselView carousel;
    private TBLClassicUnit unit;
    private TBLWebUnit webUnit;
    private TBLWebViewManager manager;
    private StoriesInternalListener listener;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // setUp keeps handles to the carousel, unit, web unit, manager and listener that install
        // wires together, so tests can read what each records.
        ClassicUnitView view = StoriesUnitInstaller.install(activity, root);
        carousel = view.contentView;
        unit = view.classicUnit;
        webUnit = unit.getTBLWebUnit();
        manager = view.webViewManager;
        listener = manager.storiesInternalListener;
    }

    private void receive(String json) {
        listener.onStoriesCategoriesReceived(json);
        // Idling the main looper runs any work the callback posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only StoryCategoryItem children count; the container also holds other views, e.g. 6 children
     * for 2 cells.
     */
    private List<StoryCategoryItem> cells() {
        List<StoryCategoryItem> cells = new ArrayList<>();
        for (int i = 0; i < carousel.container.getChildCount(); i++) {
            if (carousel.container.getChildAt(i) instanceof StoryCategoryItem) {
                cells.add((StoryCategoryItem) carousel.container.getChildAt(i));
            }
        }
        return cells;
    }

    /**
     * The tool tip is a direct child of the carousel, not of the container; null when none is
     * shown.
     */
    private StoryToolTip toolTip() {
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i) instanceof StoryToolTip) {
                return (StoryToolTip) carousel.getChildAt(i);
            }
        }
        return null;
    }

    private List<String> names(List<? extends ABTestEventData> events) {
        List<String> names = new ArrayList<>();
        for (ABTestEventData e : events) {
            names.add(e.name);
        }
        return names;
    }

    @Test
    public void categoriesJsonShowsCircleCellsWithTitlesPlaceholderAndToolTip() {
        receive(TWO);

        List<StoryCategoryItem> cells = cells();
        assertEquals(2, cells.size());
        assertEquals(6, carousel.container.getChildCount());
        // "sPORTS" becomes "Sports": first letter upper case, the rest lower.
        assertEquals("Sports", cells.get(0).title.getText().toString());
        assertEquals("News", cells.get(1).title.getText().toString());
        // The image fails to load (absent file), so the placeholder stays.
        assertTrue(cells.get(0).image.getDrawable() instanceof GradientDrawable);
        assertTrue(cells.get(0).imageContainer.getChildAt(1) instanceof StoryCircleOverlay);
        assertTrue(carousel.scroller.touchEnabled);
        assertEquals("New! click to view visual stories", toolTip().text.getText().toString());
        assertEquals(List.of("carouselRendered"), names(webUnit.abTestEvents));
        // The first bridge event reports the cell at index 0 visible after rendering.
        String[] visible = manager.bridgeEvents.get(0);
        assertEquals("storiesEvent", visible[0]);
        assertEquals("{\"event\":\"visible\",\"index\":\"0\"}", visible[1]);
    }

    @Test
    public void malformedJsonOrAnEmptyListShowsNothing() {
        // A truncated document, then an empty topic list; neither leaves categories, children,
        // touch scrolling, a tool tip or A/B events.
        receive("{\"topics\":[");
        receive("{\"topics\":[]}");

        assertTrue(carousel.categories.isEmpty());
        assertEquals(0, carousel.container.getChildCount());
        assertFalse(carousel.scroller.touchEnabled);
        assertNull(toolTip());
        assertTrue(webUnit.abTestEvents.isEmpty());
    }

    @Test
    public void topicMissingAFieldIsSkipped() {
        // The first topic has no imageUrl and is skipped, leaving only c2.
        receive("{\"topics\":[{\"id\":\"c1\",\"title\":\"a\"},"
                + "{\"id\":\"c2\",\"title\":\"b\",\"imageUrl\":\"file:///absent/b.png\"}]}");

        assertEquals(1, carousel.categories.size());
        assertEquals("c2", carousel.categories.get(0).id);
    }

    @Test
    public void toolTipIsLeftOutAfterThreeAppearances() {
        // With the stored appearance count already at 3, the cells still render but no tool tip is
        // added.
        PrefsStore.getPrefs(activity).edit()
                .putInt("com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE", 3).commit();

        receive(TWO);

        assertEquals(2, cells().size());
        assertNull(toolTip());
    }

    @Test
    public void tappingACategoryOpensTheFullScreenStoryAndBackAndDismissReturn() {
        receive(TWO);

        // Clicking the second cell opens the dialog for c2 with its progress bar showing and locks
        // the activity to portrait.
        cells().get(1).performClick();
        StoriesDialog dialog = carousel.dialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.progressBar.getVisibility());
        assertEquals(List.of("c2"), manager.clickedCategoryIds);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // onFullScreenToggled(true) hides the progress bar and moves the unit into the dialog's
        // content view.
        listener.onFullScreenToggled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.progressBar.getVisibility());
        assertSame(unit, dialog.contentView.getChildAt(0));

        // Back goes to the unit's web view and keeps the dialog open.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, manager.nativeBackClicks);
        assertTrue(dialog.isShowing());

        // Dismissal closes the dialog, clears carousel.dialog, detaches the unit, counts one
        // full-screen close and restores sensor orientation.
        listener.onStoriesDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(carousel.dialog);
        assertNull(unit.getParent());
        assertEquals(1, manager.fullScreenCloses);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void secondDialogIsRefusedWithinASecondOfTheLast() {
        receive(TWO);
        cells().get(0).performClick();
        StoriesDialog first = carousel.dialog;
        // A click while a dialog is open keeps the same dialog and records no second category.
        cells().get(1).performClick();
        assertSame(first, carousel.dialog);

        // onFullScreenToggled(false) clears the dialog. No time passes before the next click, so
        // that click falls within a second of the last dialog and is refused; only c1 is ever
        // recorded.
        listener.onFullScreenToggled(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(carousel.dialog);
        cells().get(1).performClick();

        assertNull(carousel.dialog);
        assertEquals(List.of("c1"), manager.clickedCategoryIds);
    }

    @Test
    public void clickAndScrollSendStoryEventsOnce() {
        receive(TWO);

        cells().get(0).performClick();
        // Index 0 of storyStepEvents precedes the click; the click event carries the category id
        // as JSON.
        assertEquals("carouselClick", webUnit.storyStepEvents.get(1).name);
        assertEquals("{\"id\":\"c1\"}", webUnit.storyStepEvents.get(1).data);
        assertEquals(List.of("carouselRendered", "carouselClick"), names(webUnit.abTestEvents));

        // Two scroll changes add a single carouselSwipe and one more visibility event, for index
        // 1.
        carousel.scroller.onScrollChanged(5, 0, 0, 0);
        carousel.scroller.onScrollChanged(9, 0, 5, 0);
        assertEquals(List.of("carouselRendered", "carouselClick", "carouselSwipe"), names(webUnit.abTestEvents));
        // Both cells fit on screen, so the last one (index 1) is reported visible, once.
        assertEquals(2, manager.bridgeEvents.size());
        assertEquals("{\"event\":\"visible\",\"index\":\"1\"}", manager.bridgeEvents.get(1)[1]);
    }
}
