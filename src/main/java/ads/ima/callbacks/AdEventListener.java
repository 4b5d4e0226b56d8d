/*
 * Dispatches IMA ad events for the player it is bound to. Each listener holds one ImaAdPlayer and
 * one AdItemHandler. onAdEvent drops everything once the player is released and logs the rest. It
 * then switches on the event type to update the player's flags (adBreakStarted, adPlaying,
 * pendingAdStart), its pending queue and its current item, and to emit player events through the
 * AdEventTracker. STARTED does the most work: it builds a linear or overlay Ad for the current
 * item, checks the configured IMA UI preferences, and reports the start unless a fallback start is
 * pending.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.bitmovin.player.api.advertising.ima.ImaUiType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.ads.AdEventTracker;
import com.bitmovin.player.core.ads.AdItemHandler;
import com.bitmovin.player.core.ads.DefaultImaAdData;
import com.bitmovin.player.core.ads.DefaultLinearAd;
import com.bitmovin.player.core.ads.DefaultOverlayAd;
import com.bitmovin.player.core.ads.ImaAdParser;
import com.bitmovin.player.core.ads.ImaAdPlayer;
import com.bitmovin.player.core.ads.ImaUiElementMapper;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener implements AdEvent.AdEventListener {
    /**
     * Besides the log line, this listener's own item is read only by AD_BREAK_READY, TAPPED and
     * ALL_ADS_COMPLETED; every other case works on the owner's currentAdItem instead.
     */
    public final AdItemHandler adItem;
    public final ImaAdPlayer owner;

    public AdEventListener(ImaAdPlayer receiver, AdItemHandler adItemData) {
        this.owner = receiver;
        this.adItem = adItemData;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        ImaAdPlayer imaAdPlayer = this.owner;
        AdItemHandler item = this.adItem;
        // Kotlin null checks on the captured owner and item; either being null throws before the
        // released check.
        Intrinsics.checkNotNullParameter(imaAdPlayer, "this$0");
        Intrinsics.checkNotNullParameter(item, "$adItem");
        // Nothing runs once the owner is released, not even the log line.
        if (imaAdPlayer.released) {
            return;
        }
        // The log line is built before the switch, so every event that gets past the released
        // check is logged, including types the switch ignores.
        String str = "AdEvent: " + item + "; " + adEvent.getType();
        // obj is shared by two cases. STARTED puts the set of preferred UI elements in it, and
        // CLICKED puts the click-through URL in it. It stays null when neither is found, so
        // AdClicked can be emitted with a null URL.
        Object obj = null;
        InternalLogger.a(str);
        AdEvent.AdEventType adEventType = adEvent.getType();
        // Each IMA event type the player reacts to; others are only logged.
        switch (adEventType) {
            case AD_BREAK_STARTED: {
                AdEventTracker adEventTracker = imaAdPlayer.adBreakStateHolder;
                AdItemHandler currentItem = imaAdPlayer.currentAdItem;
                // With no current item, the break-started event is still sent, with a null
                // break.
                AdBreak adBreak = currentItem != null ? currentItem.adBreak : null;
                synchronized(adEventTracker) {
                    adEventTracker.state = 2;
                    adEventTracker.eventEmitter.emit(new PlayerEvent.AdBreakStarted(adBreak));
                }
                // adBreakStarted is set only after the break-started event has been emitted and
                // the tracker's lock released.
                imaAdPlayer.adBreakStarted = true;
                return;
            }
            // A failed fetch ends the current ad like CONTENT_RESUME_REQUESTED does, but leaves
            // pendingAdStart unchanged.
            case AD_BREAK_FETCH_ERROR:
                imaAdPlayer.finishCurrentAd();
                return;
            case AD_BREAK_READY:
                imaAdPlayer.pendingAdStart = false;
                // The item is queued before playNextAd() runs, so it already sees it.
                imaAdPlayer.pendingAdQueue.add(item);
                imaAdPlayer.playNextAd();
                return;
            case CONTENT_RESUME_REQUESTED:
                imaAdPlayer.pendingAdStart = false;
                imaAdPlayer.finishCurrentAd();
                return;
            case STARTED: {
                // TAPPED reads this flag to choose between pause and resume, and PAUSED and
                // RESUMED also set it.
                imaAdPlayer.adPlaying = true;
                com.google.ads.interactivemedia.v3.api.Ad adAd = adEvent.getAd();
                Intrinsics.checkNotNullExpressionValue(adAd, "adEvent.ad");
                AdItemHandler currentItem = imaAdPlayer.currentAdItem;
                Ad ad2 = null;
                // The current item's SourceConfig supplies the url for both ad kinds and feeds
                // toAdData; with no current item both get null.
                SourceConfig sourceConfig = currentItem != null ? currentItem.sourceConfig : null;
                com.google.ads.interactivemedia.v3.api.Ad ad = adEvent.getAd();
                if (ad != null) {
                    // A new AdvertisingWarningHandler wrapping the player is passed to each
                    // click-through extraction below.
                    AdvertisingWarningHandler adClickDetector = new AdvertisingWarningHandler(imaAdPlayer);
                    // unused read of the parser object
                    ImaAdParser parserField = ImaAdParser.INSTANCE;
                    com.google.ads.interactivemedia.v3.api.Ad imaAd = ad;
                    DefaultImaAdData adData;
                    // isLinear() picks the branch. A linear ad gets a duration and skip offset, an overlay only a
                    // size, and the two read width and height through different getters.
                    if (imaAd.isLinear()) {
                        String id = imaAd.getAdId();
                        int width = imaAd.getVastMediaWidth();
                        int height = imaAd.getVastMediaHeight();
                        double duration = imaAd.getDuration();
                        // -1.0 stands for "no skip offset"
                        Double skipOffset = imaAd.getSkipTimeOffset() == -1.0 ? null : Double.valueOf(imaAd.getSkipTimeOffset());
                        String str2 = sourceConfig != null ? sourceConfig.url : null;
                        String url = parserField.extractClickThroughUrl(imaAd, adClickDetector);
                        adData = parserField.toAdData(imaAd, sourceConfig);
                        ad2 = new DefaultLinearAd(width, height, duration, id, skipOffset, str2, url, adData, 8);
                    } else {
                        String id = imaAd.getAdId();
                        int width = imaAd.getWidth();
                        int height = imaAd.getHeight();
                        String str3 = sourceConfig != null ? sourceConfig.url : null;
                        String url = parserField.extractClickThroughUrl(imaAd, adClickDetector);
                        adData = parserField.toAdData(imaAd, sourceConfig);
                        ad2 = new DefaultOverlayAd(width, height, id, str3, url, adData, 4);
                    }
                }
                // The new ad goes to the current item, not to this listener's item. With no
                // current item it is dropped.
                AdItemHandler itemToUpdate = imaAdPlayer.currentAdItem;
                if (itemToUpdate != null) {
                    itemToUpdate.setAd(ad2);
                }
                ImaUiType imaUiType = imaAdPlayer.adsConfig.imaConfig.preferredUiType;
                // Both flags start true, so a warning can fire only when its check actually runs
                // and fails.
                boolean isImaUiDisabled = true;
                boolean uiElementsApplied = true;
                // Under the Disabled UI type, isUiDisabled() decides whether the warning fires. The Default type
                // leaves the flag true, and any other type throws.
                if (imaUiType == ImaUiType.Disabled) {
                    isImaUiDisabled = adAd.isUiDisabled();
                } else if (imaUiType != ImaUiType.Default) {
                    throw new NoWhenBranchMatchedException();
                }
                Iterable<ImaUiElement> preferredUiElements = imaAdPlayer.adsConfig.imaConfig.preferredUiElements;
                if (preferredUiElements != null) {
                    // Each preferred ImaUiElement is mapped through ImaUiElementMapper.
                    // collectionSizeOrDefault sizes the list from the iterable's size when it is a
                    // Collection, and from 10 otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(preferredUiElements, 10));
                    for (final ImaUiElement imaUiElement : preferredUiElements) {
                        arrayList.add(ImaUiElementMapper.toUiElement(imaUiElement));
                    }
                    obj = CollectionsKt.toSet(arrayList);
                }
                // The comparison runs only when preferred elements are configured; with none,
                // uiElementsApplied stays true and no element warning is sent.
                if (obj != null) {
                    com.google.ads.interactivemedia.v3.api.Ad y = adAd;
                    Set<UiElement> set = y.getUiElements();
                    Intrinsics.checkNotNullExpressionValue(set, "ad.uiElements");
                    // Set equality ignores order and duplicates. Preferred elements mapping to {X,
                    // Y} against an ad reporting {Y, X} gives true. Against {X} alone it gives
                    // false, and the ApplyingImaUiElementPreferenceFailed warning follows.
                    uiElementsApplied = obj.equals(CollectionsKt.toSet(set));
                }
                // Both warnings go through the owner's getEventEmitter(), not the tracker's
                // emitter, and are sent outside the tracker's lock.
                if (!isImaUiDisabled) {
                    imaAdPlayer.getEventEmitter().emit(new PlayerEvent.Warning(PlayerWarningCode.DisablingImaUiFailed, "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible."));
                }
                if (!uiElementsApplied) {
                    imaAdPlayer.getEventEmitter().emit(new PlayerEvent.Warning(PlayerWarningCode.ApplyingImaUiElementPreferenceFailed, "It is not possible to apply the preferred IMA UI elements."));
                }
                AdEventTracker adEventTracker = imaAdPlayer.adBreakStateHolder;
                com.google.ads.interactivemedia.v3.api.Ad startedAd = adAd;
                // Duration and skip offset are read straight from the IMA ad here, so a skip
                // offset of -1.0 reaches emitAdStarted unchanged, unlike the nullable skipOffset
                // built for DefaultLinearAd.
                double adDuration = startedAd.getDuration();
                double skippableAfter = startedAd.getSkipTimeOffset();
                AdItemHandler startedItem = imaAdPlayer.currentAdItem;
                // A positive fallbackAdStartedCount absorbs this start. It is decremented instead of reported, so each
                // pending fallback start suppresses exactly one real start.
                synchronized(adEventTracker) {
                    // With a counter of 2, the first STARTED sets it to 1 and logs, the second
                    // sets it to 0, and the third reaches emitAdStarted.
                    int count = adEventTracker.fallbackAdStartedCount;
                    if (count > 0) {
                        count--;
                        adEventTracker.fallbackAdStartedCount = count;
                        InternalLogger.a("decrement fallbackAdStarted counter: " + adEventTracker.fallbackAdStartedCount);
                    } else {
                        adEventTracker.emitAdStarted(adDuration, skippableAfter, startedItem);
                    }
                }
                return;
            }
            case COMPLETED: {
                // The finished event is emitted before setAd(null) clears the item's ad, so the
                // item still carries its ad when it is handed to emitAdFinished.
                imaAdPlayer.adBreakStateHolder.emitAdFinished(imaAdPlayer.currentAdItem);
                AdItemHandler currentItem = imaAdPlayer.currentAdItem;
                if (currentItem != null) {
                    currentItem.setAd(null);
                    return;
                }
                return;
            }
            case SKIPPED: {
                AdEventTracker adEventTracker = imaAdPlayer.adBreakStateHolder;
                AdItemHandler currentItem = imaAdPlayer.currentAdItem;
                synchronized(adEventTracker) {
                    adEventTracker.state = 2;
                    // The skipped event carries the current item's ad, read before setAd(null)
                    // below clears it; it is null when there is no current item.
                    adEventTracker.eventEmitter.emit(new PlayerEvent.AdSkipped(currentItem != null ? currentItem.ad : null));
                }
                AdItemHandler skippedItem = imaAdPlayer.currentAdItem;
                if (skippedItem != null) {
                    skippedItem.setAd(null);
                    return;
                }
                return;
            }
            case CLICKED: {
                AdEventTracker adEventTracker = imaAdPlayer.adBreakStateHolder;
                AdItemHandler currentItem = imaAdPlayer.currentAdItem;
                Ad clickedAd;
                // The URL comes from the Ad stored on the current item at STARTED; with no item or
                // no ad, obj stays null.
                if (currentItem != null && (clickedAd = currentItem.ad) != null) {
                    obj = clickedAd.getClickThroughUrl();
                }
                // The click is emitted on the tracker's emitter without taking its lock or
                // changing its state, unlike the break-start and skip cases.
                adEventTracker.eventEmitter.emit(new PlayerEvent.AdClicked((String) obj));
                return;
            }
            case TAPPED:
                // Sends pause when adPlaying is true and resume otherwise, then flips it. If the item has
                // no ads manager nothing is sent, but the flag still flips.
                if (imaAdPlayer.adPlaying) {
                    AdsManager imaManager = item.adsManager;
                    if (imaManager != null) {
                        imaManager.pause();
                    }
                } else {
                    AdsManager imaManager = item.adsManager;
                    if (imaManager != null) {
                        imaManager.resume();
                    }
                }
                imaAdPlayer.adPlaying = !imaAdPlayer.adPlaying;
                return;
            case RESUMED:
                imaAdPlayer.adPlaying = true;
                return;
            case PAUSED:
                imaAdPlayer.adPlaying = false;
                return;
            case ALL_ADS_COMPLETED:
                // Releases this listener's own item through adItemRemover, whichever item is
                // current.
                imaAdPlayer.adItemRemover.releaseHandler(item);
                return;
            case MIDPOINT:
                // The three quartile events map one-to-one onto AdQuartile values; start and
                // completion are handled by STARTED and COMPLETED instead.
                imaAdPlayer.adBreakStateHolder.emitQuartile(AdQuartile.MidPoint);
                return;
            case FIRST_QUARTILE:
                imaAdPlayer.adBreakStateHolder.emitQuartile(AdQuartile.FirstQuartile);
                return;
            case THIRD_QUARTILE:
                imaAdPlayer.adBreakStateHolder.emitQuartile(AdQuartile.ThirdQuartile);
                return;
            // Any other event type has already been logged and has no further effect.
            default:
                return;
        }
    }
}
