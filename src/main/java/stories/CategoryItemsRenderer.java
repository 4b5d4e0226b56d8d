/*
 * Builds the carousel's category cells on the main thread and wires each cell to open the
 * full-screen stories dialog. For every category it creates a StoryCategoryItem, hands it the
 * shared image loader and its data, which starts the image download, and adds it with spacers to
 * the carousel's container. A click opens at most one StoriesDialog at a time, at least one second
 * after the last open, and reports the click. A dismiss listener then undoes the orientation lock,
 * detaches the shared unit and clears carousel.dialog so the next click can open again. After the
 * loop the first-visible event is sent once.
 */
package stories;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.taboola.android.TBLClassicUnit;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.stories.ClassicUnitView;
import app.stories.StoriesEventSender;
import app.util.Logger2;
import stories.data.StoryCategory;
import taboola.stories.StoriesDialog;
import stories.events.ABTestEvent;
import stories.events.StoryStepEvent;

/**
 * Worker executed on main looper:
 * adds the category elements into scrollable container.
 * after adding each single element, adds a spacer item.
 * this handler is triggered by category json parser
 * when successfully parsed out the data required to create
 * category items.
 */
public final class CategoryItemsRenderer implements Runnable {
    /**
     * Both arguments are kept by reference; items is read when run executes.
     */
    public CategoryItemsRenderer(StoriesCarouselView view, ArrayList<StoryCategory> items) {
        carousel = view;
        this.items = items;
    }

    @Override
    public void run() {
        // With a null context no cells are added and no visible event is sent.
        if (carousel.context != null) {
            ClassicUnitView classicUnitManager = carousel.classicUnitManager;
            // One classic unit is fetched per render and handed to whichever cell's dialog opens,
            // so every dialog hosts the same view.
            final TBLClassicUnit unit = classicUnitManager.getClassicUnit();
            for (int i = 0; i < items.size(); i++) {
                final StoryCategory category = items.get(i);
                final StoryCategoryItem storyCategoryItem = new StoryCategoryItem(carousel.context);
                storyCategoryItem.setBlicasso(carousel.imageLoader);
                storyCategoryItem.setData(category);
                storyCategoryItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // A non-null carousel.dialog means a dialog is already open; only the
                        // dismiss listener below clears it.
                        boolean shouldShowDialog = carousel.dialog == null;

                        final long now = System.currentTimeMillis();
                        if (shouldShowDialog) {
                            // lastOpenTime advances only when a dialog is allowed to open.
                            // Example: last open at 9,500 ms and a click at 10,200 ms gives 700,
                            // not above 1,000, so the click is ignored; a click at 10,600 ms gives
                            // 1,100 and opens.
                            if (now - carousel.lastOpenTime > TimeUnit.SECONDS.toMillis(1)) {
                                carousel.lastOpenTime = now;
                            } else {
                                Logger2.debug(StoriesCarouselView.TAG, "Opening story's vertical UI screen is not allowed, not enough time passed from the last time it was opened");
                                shouldShowDialog = false;
                            }
                        }

                        if (shouldShowDialog) {
                            // Assigning dialog at once sends any click that arrives before
                            // dismissal to the else branch at the end.
                            carousel.dialog = new StoriesDialog(carousel.context, unit);

                            final String categoryId = category.id;

                            ClassicUnitView classicUnitManager = carousel.classicUnitManager;
                            // Without a web view manager the click is only logged; the dialog
                            // still opens.
                            if (classicUnitManager.webViewManager == null) {
                                Logger2.error(ClassicUnitView.TAG, "Issue with click | ClassicUnitsWebViewManager is null.");
                            } else {
                                Logger2.debug(ClassicUnitView.TAG, "TBLStoriesUnit | storiesViewItemClicked. categoryId = " + categoryId);
                                classicUnitManager.webViewManager.clickOnStoriesView(categoryId);
                            }

                            final StoriesEventSender eventSender = carousel.dataHandler.eventSender;
                            // Failures building or sending the events are caught and logged so
                            // they cannot stop the dialog from opening.
                            try {
                                final JSONObject eventJson = new JSONObject();
                                eventJson.put("id", categoryId);
                                final String eventData = eventJson.toString();
                                eventSender.sendStoryEvents(new ABTestEvent("carouselClick", eventData),
                                        new StoryStepEvent("carouselClick", eventData));
                                Logger2.debug("b", String.format("sendCarouselClickEvent was sent with id %s (Story steps and A/B tests)", categoryId));
                            } catch (Throwable t) {
                                Logger2.error("b", String.format("sendClickEvent, Failed to create event data or sending data, message - %s", t.getLocalizedMessage()));
                            }

                            carousel.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    // nothing to do when the dialog is shown
                                }
                            });

                            final StoriesDialog storiesDialog = carousel.dialog;
                            final boolean orientationLock = carousel.orientationLock;
                            try {
                                // The cast throws if the dialog's context is not an Activity; the
                                // catch logs it and the dialog is shown without the portrait lock.
                                final Activity activity = (Activity) storiesDialog.context;
                                if (orientationLock && activity != null) {
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            } catch (Exception e) {
                                Logger2.error(StoriesDialog.TAG, e.getMessage());
                            }
                            storiesDialog.show();

                            // On dismissal, orientation goes back to following the sensor, and the
                            // unit's parent is emptied, which detaches the unit so it can be added
                            // to the next dialog; Android rejects adding a view that still has a
                            // parent.
                            carousel.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (carousel.orientationLock) {
                                        if (carousel.context != null && carousel.context instanceof Activity) {
                                            final Activity context = (Activity) carousel.context;
                                            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                        }
                                    }
                                    if (unit != null) {
                                        ViewGroup parent = (ViewGroup) unit.getParent();
                                        if (parent != null) {
                                            parent.removeAllViews();
                                        }

                                        final ClassicUnitView classicUnitManager = carousel.classicUnitManager;
                                        if (classicUnitManager.webViewManager == null) {
                                            Logger2.error(ClassicUnitView.TAG, "Issue with click | ClassicUnitsWebViewManager is null.");
                                        } else {
                                            Logger2.debug(ClassicUnitView.TAG, "TBLStoriesUnit | fullScreenDidClosed.");
                                            classicUnitManager.webViewManager.fullScreenDidClose();
                                        }
                                    }
                                    // Resetting the data handler and nulling dialog re-arm the
                                    // click path for the next open.
                                    carousel.dataHandler.reset();
                                    carousel.dialog = null;
                                }
                            });
                            // Lets the dialog reach the carousel's ClassicUnitView through this
                            // callback.
                            carousel.dialog.listener = new StoriesDialog.StoriesDialogCallback() {
                                @Override
                                public ClassicUnitView getClassicUnitView() {
                                    return carousel.classicUnitManager;
                                }
                            };
                        } else {
                            Logger2.debug(StoriesCarouselView.TAG, "Multi click accrued, we preventing from another dialog to show on top of other dialog");
                        }
                    }
                });
                // One spacer goes before the first cell, one after every cell, and one more after
                // the loop. Example: 3 categories give spacer, cell, spacer, cell, spacer, cell,
                // spacer, spacer, 8 children in all.
                if (i == 0)
                    carousel.container.addView(StoriesCarouselView.createSpacer(carousel));
                carousel.container.addView(storyCategoryItem);
                carousel.container.addView(StoriesCarouselView.createSpacer(carousel));
            }
            carousel.container.addView(StoriesCarouselView.createSpacer(carousel));

            // visibleSent keeps a later render from sending the first-visible event again;
            // position 0 is the first cell.
            if (!carousel.dataHandler.visibleSent) {
                carousel.dataHandler.visibleSent = true;
                carousel.dataHandler.eventSender.sendStoriesVisibleEvent(0);
            }
        }
    }

    /**
     * Shared state: the click handlers read and write its dialog, lastOpenTime, orientationLock
     * and dataHandler.
     */
    public final StoriesCarouselView carousel;
    public final ArrayList<StoryCategory> items;
}
