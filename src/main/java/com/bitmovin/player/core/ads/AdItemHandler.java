/*
 * Tracks the ad state of one AdItem: the source in use, the IMA ads manager, the current break and
 * ad, the load state and the resolved break time. setAdsManager hooks this handler's own listeners
 * onto the manager. Those listeners update adBreak, adBreakStarted and adBreakFailed from IMA
 * events, then pass each event on to the registered listener sets. setState notifies state
 * listeners only on a real change, and updateBreakTime reparses the offset only when the raw time
 * changes.
 */
package com.bitmovin.player.core.ads;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.logging.PlayerLogger;
import com.bitmovin.player.core.mime.MediaUtils;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@VisibleForTesting(otherwise = 3)
public class AdItemHandler {
    public static final ln.b_2 LOG = ln.c_2.d(AdItemHandler.class);
    public final AdItem adItem;
    public AdBreak adBreak;
    /**
     * Index into adItem.sources of the source in use. It starts at 0, and AdBreakBase reads it to
     * pick the main tag and the fallbacks after it.
     */
    public int adBreakIndex;
    /**
     * Set when IMA reports AD_BREAK_READY and cleared whenever setAdsManager swaps the manager.
     */
    public boolean adBreakStarted;
    public AdsManager adsManager;
    /**
     * The break config announced with AdManifestLoad, then the loaded break (VAST) or the
     * manifest's config (VMAP).
     */
    public AdConfig manifestAdBreak;
    /** Whether an ad view container existed when the ads were requested. */
    public boolean hasAdContainer;
    /** Set while the content must not resume when this item's break ends. */
    public boolean suppressResume;
    /**
     * Set on AD_BREAK_FETCH_ERROR and, like adBreakStarted, reset by setAdsManager.
     */
    public boolean adBreakFailed;
    public Ad ad;
    public AdConfig adConfig;
    public boolean playbackStarted;
    public SourceConfig sourceConfig;
    /**
     * The listener sets are raw, so dispatch order is unspecified. Each element is cast when an
     * event is dispatched: adBreakListeners to AdEventListener, adPodListeners to AdErrorListener,
     * stateListeners to AdStateListener and errorListeners to EventListener. An element of another
     * type throws ClassCastException.
     */
    public final HashSet adBreakListeners;
    public final HashSet adPodListeners;
    public final HashSet stateListeners;
    public final HashSet errorListeners;
    public final ErrorEventListener errorEventListener;
    public final AdBreakEventListener adBreakEventListener;
    public final AdPodEventListener adPodEventListener;
    public final PlayerLogger playerLogger;
    public AdState state;
    /**
     * The last raw time passed to updateBreakTime, null until the first call. It is also used as
     * the break time when IMA reports -1.
     */
    @Nullable
    public Double breakTime;
    /**
     * Computed by the constructor with breakTime null, and recomputed by updateBreakTime only when
     * breakTime changes.
     */
    @Nullable
    public Double resolvedBreakTime;

    // Maps IMA ad event type ordinals to the cases handled in AdBreakEventListener.
    public static final class AdEventTypeMapping {
        /**
         * Indexed by AdEventType ordinal. Entries not set below stay 0 and fall to the default
         * branch, so those event types are only forwarded.
         */
        public static final int[] CASES = new int[AdEvent.AdEventType.values().length];

        static {
            CASES[AdEvent.AdEventType.AD_BREAK_READY.ordinal()] = 1;
            CASES[AdEvent.AdEventType.AD_BREAK_FETCH_ERROR.ordinal()] = 2;
        }
    }

    final class ErrorEventListener implements EventListener {
        ErrorEventListener() {
        }

        @Override
        public final void onEvent(Event event) {
            // The cast assumes only Error events reach this listener; any other event throws
            // ClassCastException.
            PlayerEvent.Error error = (PlayerEvent.Error) event;
            Iterator it = AdItemHandler.this.errorListeners.iterator();
            while (it.hasNext()) {
                ((EventListener) it.next()).onEvent(error);
            }
        }
    }

    final class AdBreakEventListener implements AdEvent.AdEventListener {
        AdBreakEventListener() {
        }

        @Override
        public final void onAdEvent(AdEvent event) {
            AdEvent adEvent = event;
            switch (AdEventTypeMapping.CASES[adEvent.getType().ordinal()]) {
                case 1: {
                    Map map = adEvent.getAdData();
                    double adBreakTime;
                    // A missing map, a missing key or a null value each give 0.0. A string that
                    // Double.parseDouble rejects also gives 0.0 and logs a warning, so malformed
                    // data becomes a pre-roll.
                    if (map != null && map.containsKey("adBreakTime")) {
                        String str = (String) map.get("adBreakTime");
                        if (str != null) {
                            try {
                                adBreakTime = Double.parseDouble(str);
                            } catch (NumberFormatException unused) {
                                AdItemHandler.this.playerLogger.warn(PlayerWarningCode.AdvertisingGeneral, "Couldn't convert adBreakTime string to double. Value: 0.0");
                                AdItemHandler.LOG.c("Couldn't convert adBreakTime string to double. Value: 0.0");
                                adBreakTime = 0.0d;
                            }
                        } else {
                            adBreakTime = 0.0d;
                        }
                    } else {
                        adBreakTime = 0.0d;
                    }
                    String position = "post";
                    // A time of 0.0 gives "pre". A time of -1.0 keeps "post" and takes the
                    // handler's breakTime instead, or Double.MIN_VALUE when breakTime is null. Any
                    // other time becomes the position text; for example 30.5 gives "30.500000".
                    if (adBreakTime == 0.0d) {
                        position = "pre";
                    } else if (adBreakTime == -1.0d) {
                        Double currentBreakTime = AdItemHandler.this.breakTime;
                        adBreakTime = currentBreakTime == null ? Double.MIN_VALUE : currentBreakTime.doubleValue();
                    } else {
                        // Locale.ROOT keeps a dot as the decimal separator whatever the device
                        // locale is, and %f prints six decimals.
                        position = String.format(Locale.ROOT, "%f", Double.valueOf(adBreakTime));
                    }
                    String uuid = UUID.randomUUID().toString();
                    // The break gets an empty VAST tag and no fallbacks. adBreakTime goes into
                    // ImaAdBreakImpl's duration slot, which that class also returns as its
                    // schedule time.
                    AdTag tag = new AdTag("", AdTagType.Vast);
                    AdTag[] fallbackTags = new AdTag[0];
                    AdItemHandler.this.adBreak = new ImaAdBreakImpl(uuid, adBreakTime, null, fallbackTags, position, null, tag, null);
                    AdItemHandler.this.adBreakStarted = true;
                    break;
                }
                case 2:
                    AdItemHandler.LOG.c("An ad break fetch error occurred. The ad break will not play back any ads.");
                    AdItemHandler.this.playerLogger.warn(PlayerWarningCode.AdBreakFetchingFailed, "An ad break fetch error occurred. The ad break will not play back any ads.");
                    AdItemHandler.this.adBreakFailed = true;
                    break;
                default:
                    break;
            }
            // Runs after the switch for every event type, so listeners already see the new adBreak
            // or adBreakFailed value.
            Iterator it = AdItemHandler.this.adBreakListeners.iterator();
            while (it.hasNext()) {
                ((AdEvent.AdEventListener) it.next()).onAdEvent(event);
            }
        }
    }

    final class AdPodEventListener implements AdErrorEvent.AdErrorListener {
        AdPodEventListener() {
        }

        @Override
        public final void onAdError(AdErrorEvent event) {
            Iterator it = AdItemHandler.this.adPodListeners.iterator();
            while (it.hasNext()) {
                ((AdErrorEvent.AdErrorListener) it.next()).onAdError(event);
            }
        }
    }

    public AdItemHandler(AdItem adItem, PlayerLogger playerLogger) {
        this.breakTime = null;
        this.state = AdState.NOT_LOADED;
        this.stateListeners = new HashSet();
        this.adBreakListeners = new HashSet();
        this.adPodListeners = new HashSet();
        this.errorListeners = new HashSet();
        this.adBreak = null;
        this.adConfig = null;
        this.ad = null;
        this.playbackStarted = false;
        this.errorEventListener = new ErrorEventListener();
        this.adBreakEventListener = new AdBreakEventListener();
        this.adPodEventListener = new AdPodEventListener();
        this.adItem = adItem;
        this.playerLogger = playerLogger;
        this.adBreakIndex = 0;
        // Runs after adItem is assigned; a later updateBreakTime(null) matches the still-null
        // breakTime and returns this value unchanged.
        this.resolvedBreakTime = AdOffsetParser.parseAdOffset(adItem, null);
    }

    public final double resolveBreakTime(double adBreakBreakTime) {
        Double updateBreakTime = updateBreakTime(Double.valueOf(adBreakBreakTime));
        // A null resolved offset becomes 0.0, so callers always get a number.
        return updateBreakTime == null ? 0.0d : updateBreakTime.doubleValue();
    }

    @Nullable
    public final Double updateBreakTime(@Nullable Double breakTime) {
        // Reparses only when the time differs from the cached one; a repeated value returns the
        // cached resolvedBreakTime.
        if (!MediaUtils.areEqual(this.breakTime, breakTime)) {
            this.breakTime = breakTime;
            this.resolvedBreakTime = AdOffsetParser.parseAdOffset(this.adItem, breakTime);
        }
        return this.resolvedBreakTime;
    }

    public final void setAd(Ad ad) {
        this.ad = ad;
        // The ad is always stored. It joins the current break's list only when a break exists and
        // the list lacks it, so repeated calls add it once. It writes into the list that getAds
        // returns, which for ImaAdBreakImpl is its own ArrayList.
        if (ad != null) {
            AdBreak adBreak = this.adBreak;
            if (adBreak != null) {
                List<Ad> adsList = adBreak.getAds();
                if (!adsList.contains(ad)) {
                    adsList.add(ad);
                }
            }
        }
    }

    public final void setState(AdState adState) {
        // Setting the same state again does nothing; on a change, each listener gets this handler
        // and the new state.
        if (this.state != adState) {
            this.state = adState;
            Iterator it = this.stateListeners.iterator();
            while (it.hasNext()) {
                ((AdStateListener) it.next()).onStateChanged(this, this.state);
            }
        }
    }

    public final void setAdsManager(AdsManager adsManager) {
        // Detaches from the old manager before the swap so it stops driving this handler, then
        // resets both flags. Passing null only detaches; passing the same manager removes and
        // re-adds the listeners.
        if (this.adsManager != null) {
            this.adsManager.removeAdEventListener(this.adBreakEventListener);
            this.adsManager.removeAdErrorListener(this.adPodEventListener);
        }
        this.adsManager = adsManager;
        this.adBreakStarted = false;
        this.adBreakFailed = false;
        if (adsManager != null) {
            adsManager.addAdEventListener(this.adBreakEventListener);
            adsManager.addAdErrorListener(this.adPodEventListener);
        }
    }

    /**
     * True only when a manager is attached and it has no ad cue points. With no manager it returns
     * false.
     */
    public final boolean isIdle() {
        AdsManager adsmanager = this.adsManager;
        if (adsmanager != null) {
            return adsmanager.getAdCuePoints().isEmpty();
        }
        return false;
    }

    /** Registered on the ad player's Error events; passes them to errorListeners. */
    public final EventListener getPlaybackErrorListener() {
        return this.errorEventListener;
    }

    public final void addStateListener(AdStateListener stateListener) {
        this.stateListeners.add(stateListener);
    }

    public final void removeStateListener(AdStateListener stateListener) {
        this.stateListeners.remove(stateListener);
    }
}
