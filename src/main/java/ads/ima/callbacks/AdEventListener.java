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
import com.bitmovin.player.core.ads.e1_2;
import com.bitmovin.player.core.ads.i0_2;
import com.bitmovin.player.core.ads.i1_2;
import com.bitmovin.player.core.ads.j0_2;
import com.bitmovin.player.core.ads.k0_2;
import com.bitmovin.player.core.ads.r0_2;
import com.bitmovin.player.core.ads.u0_2;
import com.bitmovin.player.core.ads.w0_2;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.zzc;
import com.google.ads.interactivemedia.v3.impl.s0_2;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * IMA event callback bound to one ad item. Events are routed by type, and any type without a case
 * is ignored.
 */
public final class AdEventListener implements AdEvent.AdEventListener {
    public final e1_2 adItem;
    public final u0_2 owner;

    public AdEventListener(u0_2 receiver, e1_2 adItemData) {
        this.owner = receiver;
        this.adItem = adItemData;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        u0_2 imaAdPlayer = this.owner;
        e1_2 item = this.adItem;
        Intrinsics.checkNotNullParameter(imaAdPlayer, "this$0");
        Intrinsics.checkNotNullParameter(item, "$adItem");
        // Nothing runs while the owner's s is true, not even the log line.
        if (imaAdPlayer.s) {
            return;
        }
        String str = "AdEvent: " + item + "; " + ((s0_2) adEvent).a;
        Object obj = null;
        InternalLogger.a(str);
        AdEvent.AdEventType adEventType = ((s0_2) adEvent).a;
        // Case numbers are indices into the switch-map table, not AdEventType ordinals.
        switch (u0_2.b_2.$SwitchMap$o9$d_2$b_2[adEventType.ordinal()]) {
            case 2: {
                w0_2 adEventTracker = imaAdPlayer.i;
                e1_2 currentItem = imaAdPlayer.n;
                // With no current item n, the break-started event is still sent, with a null
                // break.
                AdBreak adBreak = currentItem != null ? currentItem.o : null;
                synchronized(adEventTracker) {
                    adEventTracker.d = 2;
                    adEventTracker.a.W(new PlayerEvent.AdBreakStarted(adBreak));
                }
                imaAdPlayer.t = true;
                return;
            }
            case 3:
                imaAdPlayer.e();
                return;
            case 4:
                imaAdPlayer.u = false;
                // The item is queued in m before k() runs, so k() already sees it.
                imaAdPlayer.m.add(item);
                imaAdPlayer.k();
                return;
            case 5:
                imaAdPlayer.u = false;
                imaAdPlayer.e();
                return;
            case 6: {
                imaAdPlayer.p = true;
                com.google.ads.interactivemedia.v3.api.Ad adAd = ((s0_2) adEvent).b;
                Intrinsics.checkNotNullExpressionValue(adAd, "adEvent.ad");
                e1_2 currentItem = imaAdPlayer.n;
                Ad ad2 = null;
                SourceConfig sourceConfig = currentItem != null ? currentItem.r : null;
                com.google.ads.interactivemedia.v3.api.Ad ad = ((s0_2) adEvent).b;
                if (ad != null) {
                    AdClickDetector adClickDetector = new AdClickDetector(imaAdPlayer);
                    // unused read of r0_2's static field
                    Object parserField = r0_2.a_5;
                    zzc imaAd = (zzc) ad;
                    i0_2 adData;
                    // w() picks the branch. j0_2 gets a duration and skip offset, k0_2 only a
                    // size, and the two read width and height through different getters.
                    if (imaAd.w()) {
                        String id = imaAd.a();
                        int width = imaAd.u();
                        int height = imaAd.t();
                        double duration = imaAd.j();
                        // -1.0 stands for "no skip offset"
                        Double skipOffset = imaAd.l() == -1.0 ? null : Double.valueOf(imaAd.l());
                        String str2 = sourceConfig != null ? sourceConfig.J : null;
                        String url = r0_2.b(imaAd, adClickDetector);
                        adData = r0_2.a(imaAd, sourceConfig);
                        ad2 = new j0_2(width, height, duration, id, skipOffset, str2, url, adData, 8);
                    } else {
                        String id = imaAd.a();
                        int width = imaAd.v();
                        int height = imaAd.k();
                        String str3 = sourceConfig != null ? sourceConfig.J : null;
                        String url = r0_2.b(imaAd, adClickDetector);
                        adData = r0_2.a(imaAd, sourceConfig);
                        ad2 = new k0_2(width, height, id, str3, url, adData, 4);
                    }
                }
                // The new ad goes to the current item n, not to this listener's item. With no
                // current item it is dropped.
                e1_2 itemToUpdate = imaAdPlayer.n;
                if (itemToUpdate != null) {
                    itemToUpdate.c(ad2);
                }
                ImaUiType imaUiType = imaAdPlayer.f.c.d;
                boolean isImaUiDisabled = true;
                boolean uiElementsApplied = true;
                // Under the first UI type, x() decides whether the warning fires. The second type
                // leaves the flag true, and any other type throws.
                int i = u0_2.b_2.$SwitchMap$com$bitmovin$player$api$advertising$ima$ImaUiType[imaUiType.ordinal()];
                if (i == 1) {
                    isImaUiDisabled = ((zzc) adAd).x();
                } else if (i != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Preferences are mapped to IMA elements and compared as sets, so order and
                // duplicates don't matter. A null preference list skips the check.
                Iterable<ImaUiElement> preferredUiElements = imaAdPlayer.f.c.c;
                if (preferredUiElements != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(preferredUiElements, 10));
                    for (final ImaUiElement imaUiElement : preferredUiElements) {
                        arrayList.add(i1_2.a(imaUiElement));
                    }
                    obj = CollectionsKt.toSet(arrayList);
                }
                if (obj != null) {
                    zzc y = (zzc) adAd;
                    Set<UiElement> set = y.p();
                    Intrinsics.checkNotNullExpressionValue(set, "ad.uiElements");
                    uiElementsApplied = obj.equals(CollectionsKt.toSet(set));
                }
                if (!isImaUiDisabled) {
                    imaAdPlayer.d.W(new PlayerEvent.Warning(PlayerWarningCode.DisablingImaUiFailed, "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible."));
                }
                if (!uiElementsApplied) {
                    imaAdPlayer.d.W(new PlayerEvent.Warning(PlayerWarningCode.ApplyingImaUiElementPreferenceFailed, "It is not possible to apply the preferred IMA UI elements."));
                }
                w0_2 adEventTracker = imaAdPlayer.i;
                zzc startedAd = (zzc) adAd;
                double adDuration = startedAd.j();
                double skippableAfter = startedAd.l();
                e1_2 startedItem = imaAdPlayer.n;
                // A positive c absorbs this start. It is decremented instead of reported, so each
                // pending fallback start suppresses exactly one real start.
                synchronized(adEventTracker) {
                    int count = adEventTracker.c;
                    if (count > 0) {
                        count--;
                        adEventTracker.c = count;
                        InternalLogger.a("decrement fallbackAdStarted counter: " + adEventTracker.c);
                    } else {
                        adEventTracker.a(adDuration, skippableAfter, startedItem);
                    }
                }
                return;
            }
            case 7: {
                // The tracker gets the current item before its ad is cleared, so it can still read
                // that ad.
                imaAdPlayer.i.c(imaAdPlayer.n);
                e1_2 currentItem = imaAdPlayer.n;
                if (currentItem != null) {
                    currentItem.c(null);
                    return;
                }
                return;
            }
            case 8: {
                w0_2 adEventTracker = imaAdPlayer.i;
                e1_2 currentItem = imaAdPlayer.n;
                synchronized(adEventTracker) {
                    adEventTracker.d = 2;
                    // The skip event carries the current item's ad, or null when there is no
                    // current item.
                    adEventTracker.a.W(new PlayerEvent.AdSkipped(currentItem != null ? currentItem.q : null));
                }
                e1_2 skippedItem = imaAdPlayer.n;
                if (skippedItem != null) {
                    skippedItem.c(null);
                    return;
                }
                return;
            }
            case 9: {
                w0_2 adEventTracker = imaAdPlayer.i;
                e1_2 currentItem = imaAdPlayer.n;
                Ad clickedAd;
                if (currentItem != null && (clickedAd = currentItem.q) != null) {
                    // obj is reused here. It stays null with no current item or ad, and AdClicked
                    // then gets a null value.
                    obj = clickedAd.c();
                }
                adEventTracker.a.W(new PlayerEvent.AdClicked((String) obj));
                return;
            }
            case 10:
                // Sends pause when p is true and resume otherwise, then flips p. If the item's c
                // is null no message is sent, but p still flips.
                if (imaAdPlayer.p) {
                    Object imaManager = item.c;
                    if (imaManager != null) {
                        ((com.google.ads.interactivemedia.v3.impl.e1_2) imaManager).j(JavaScriptMessage.MsgType.pause);
                    }
                } else {
                    Object imaManager = item.c;
                    if (imaManager != null) {
                        ((com.google.ads.interactivemedia.v3.impl.e1_2) imaManager).j(JavaScriptMessage.MsgType.resume);
                    }
                }
                imaAdPlayer.p = !imaAdPlayer.p;
                return;
            case 11:
                imaAdPlayer.p = true;
                return;
            case 12:
                imaAdPlayer.p = false;
                return;
            case 13:
                imaAdPlayer.j.c(item);
                return;
            case 14:
                imaAdPlayer.i.b(AdQuartile.MidPoint);
                return;
            case 15:
                imaAdPlayer.i.b(AdQuartile.FirstQuartile);
                return;
            case 16:
                imaAdPlayer.i.b(AdQuartile.ThirdQuartile);
                return;
            default:
                return;
        }
    }
}
