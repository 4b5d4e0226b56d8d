/*
 * Holds a media source as up to four URLs, one per streaming format, plus a
 * SourceOptionsContainer. The class is abstract, and its lazily created serializer chooses between
 * two subclasses. One constructor fills the fields from a presence mask, giving null URLs and a
 * fresh default options object for clear bits. The other sets only the URL field that matches the
 * source type. write$Self writes only the non-null URLs and an options object that differs from a
 * fresh default, which are exactly the values the mask constructor's fallbacks restore.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2 public abstract class SourceSurrogate {
    /**
     * Holds the result of passing the Function0 below to ad.e1_2.e. That function builds an em.k_2
     * that lists OfflineSourceConfigSurrogate and SourceConfigSurrogate alongside their serializer
     * INSTANCEs, in the same order in both arrays.
     */
    public static final xk.e_2<KSerializer<Object>> lazySerializer;
    public String dashUrl;
    public String hlsUrl;
    /**
     * Set by both constructors. Only the mask constructor can leave it null, when bit 16 is set
     * and a null container is passed.
     */
    public SourceOptionsContainer options;
    public String progressiveUrl;
    public String smoothUrl;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        new Companion(null);
        lazySerializer = ad.e1_2.e(new Function0() {
            @Override
            public Object invoke() {
                return new em.k_2<>(jl.c0_2.a(SourceSurrogate.class), new pl.c_2[]{jl.c0_2.a(
                        OfflineSourceConfigSurrogate.class), jl.c0_2.a(
                        SourceConfigSurrogate.class)}, new KSerializer[]{
                        OfflineSourceConfigSurrogate.OfflineSourceConfigSurrogateSerializer.INSTANCE,
                        SourceConfigSurrogate.SourceConfigSurrogateSerializer.INSTANCE}, new Annotation[0]);
            }
        });
    }

    /**
     * Bits 1, 2, 4, 8 and 16 map to element indexes 0 to 4 of write$Self: dash, hls, smooth,
     * progressive, options. For example, mask 18 keeps hlsUrl and options and sets the other three
     * URLs to null.
     */
    public SourceSurrogate(
            int mask,
            String dashUrl,
            String hlsUrl,
            String smoothUrl,
            String progressiveUrl,
            SourceOptionsContainer sourceOptionsContainer) {
        if ((mask & 1) == 0) {
            this.dashUrl = null;
        } else {
            this.dashUrl = dashUrl;
        }
        if ((mask & 2) == 0) {
            this.hlsUrl = null;
        } else {
            this.hlsUrl = hlsUrl;
        }
        if ((mask & 4) == 0) {
            this.smoothUrl = null;
        } else {
            this.smoothUrl = smoothUrl;
        }
        if ((mask & 8) == 0) {
            this.progressiveUrl = null;
        } else {
            this.progressiveUrl = progressiveUrl;
        }
        if ((mask & 16) == 0) {
            this.options = new SourceOptionsContainer(null, null, null, 7, null);
        } else {
            this.options = sourceOptionsContainer;
        }
    }

    /**
     * Index 0 is dash, 1 hls, 2 smooth, 3 progressive and 4 options. A null URL or an options
     * object equal to a fresh default is left out, and the clear bit then makes the mask
     * constructor restore that same null or default, so the two must change together.
     */
    public static final void write$Self(
            SourceSurrogate sourceSurrogate,
            CompositeEncoder compositeEncoder,
            SerialDescriptor serialDescriptor) {
        if (sourceSurrogate.dashUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, sourceSurrogate.dashUrl);
        }
        if (sourceSurrogate.hlsUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, sourceSurrogate.hlsUrl);
        }
        if (sourceSurrogate.smoothUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sourceSurrogate.smoothUrl);
        }
        if (sourceSurrogate.progressiveUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sourceSurrogate.progressiveUrl);
        }
        if (!Intrinsics.areEqual(sourceSurrogate.options, new SourceOptionsContainer(
                null, null, null, 7, null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4,
                    SourceOptionsContainer.SourceOptionsContainerSerializer.INSTANCE, sourceSurrogate.options);
        }
    }

    /**
     * Stores url in at most one field, chosen by sourceType. A null type, or a value not listed in
     * the switch, leaves all four URLs null.
     */
    public SourceSurrogate(
            String url, SourceType sourceType, String poster, boolean persistentPoster,
            SourceOptions sourceOptions) {
        this.options = new SourceOptionsContainer(null, null, null, 7, null);
        if (sourceType != null) {
            switch (sourceType) {
                case Dash:
                    this.dashUrl = url;
                    break;
                case Progressive:
                    this.progressiveUrl = url;
                    break;
                case Smooth:
                    this.smoothUrl = url;
                    break;
                case Hls:
                    this.hlsUrl = url;
                    break;
                default:
                    break;
            }
        }
        // persistentPoster is copied only when a poster string is given. The poster string itself
        // is not stored in this object.
        if (poster != null) {
            this.options.persistentPoster = persistentPoster;
        }
        if (sourceOptions != null) {
            // Writes into the default container created at the top of this constructor, so only
            // startOffset and startOffsetTimelineReference change from the default.
            SourceOptionsContainer sourceOptionsContainer = this.options;
            sourceOptionsContainer.startOffset = sourceOptions.startOffset;
            sourceOptionsContainer.startOffsetTimelineReference = sourceOptions.startOffsetTimelineReference;
        }
    }
}
