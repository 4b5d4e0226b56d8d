/*
 * Holds a source configuration as a flat serializable structure of sixteen elements. The first
 * five, dash, hls, smooth, progressive and options, are passed to SourceSurrogate, and this class
 * adds title, description, poster, isPersistentPoster, subtitle and thumbnail tracks, drm, vr, two
 * codec priority lists and metadata. serialize calls SourceSurrogate.write$Self and then writes
 * elements 5 to 15, leaving out optional ones that hold their default. deserialize collects each
 * element into a local, records which ones arrived in a bit mask, and hands both to the
 * mask-taking constructor, which supplies defaults for unread elements. A second constructor
 * builds an instance directly from a URL, a SourceType and settings.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrConfig;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field declared here is final and is set once by one of the two constructors.
 */
@em.l_2
public final class SourceConfigSurrogate extends SourceSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Entries are indexed by element position. Slots 9, 10 and 12 to 15 hold the serializers for
     * subtitle tracks, the thumbnail track, vr, the two codec lists and metadata. Each null slot
     * is an element whose serializer is named directly at its call site: StringSerializer, the
     * options serializer, a boolean call or DrmConfigSerializer.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])), new ContextualSerializer<>(jl.c0_2.a(ThumbnailTrack.class), null, new KSerializer[0]), null, new ContextualSerializer<>(jl.c0_2.a(VrConfig.class), null, new KSerializer[0]), new ArrayListSerializer<>(StringSerializer.INSTANCE), new ArrayListSerializer<>(StringSerializer.INSTANCE), new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final List<String> audioCodecPriority;
    public final String description;
    public final DrmConfig drm;
    public final boolean isPersistentPoster;
    public final Map<String, String> metadata;
    public final String poster;
    public final List<SubtitleTrack> subtitleTracks;
    public final ThumbnailTrack thumbnailTrack;
    public final String title;
    public final List<String> videoCodecPriority;
    public final VrConfig vr;

    /**
     * Singleton serializer. serialize, deserialize and e() all use element indices in the order
     * the descriptor registers them.
     */
    public static final class SourceConfigSurrogateSerializer implements hm.b0_2 {
        public static final SourceConfigSurrogateSerializer INSTANCE;
        public static final hm.c1_2 descriptor;

        static {
            SourceConfigSurrogateSerializer sourceConfigSurrogateSerializer = new SourceConfigSurrogateSerializer();
            INSTANCE = sourceConfigSurrogateSerializer;
            // The serializer is handed to its own descriptor before INSTANCE is published. The j
            // calls that follow register names in index order, dash as 0 and metadata as 15, so
            // reordering them shifts every index used below. Their second argument is false only
            // for title and thumbnailTrack, the two elements the mask constructor requires.
            hm.c1_2 desc = new hm.c1_2("com.bitmovin.player.json.serializers.SourceConfigSurrogate", sourceConfigSurrogateSerializer, 16);
            desc.j("dash", true);
            desc.j("hls", true);
            desc.j("smooth", true);
            desc.j("progressive", true);
            desc.j("options", true);
            desc.j("title", false);
            desc.j("description", true);
            desc.j("poster", true);
            desc.j("isPersistentPoster", true);
            desc.j("subtitleTracks", true);
            desc.j("thumbnailTrack", false);
            desc.j("drm", true);
            desc.j("vr", true);
            desc.j("videoCodecPriority", true);
            desc.j("audioCodecPriority", true);
            desc.j("metadata", true);
            descriptor = desc;
        }

        private SourceConfigSurrogateSerializer() {
        }

        @Override
        public void d() {
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            SourceConfigSurrogate value = (SourceConfigSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            hm.c1_2 descriptor2 = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            Companion companion = SourceConfigSurrogate.Companion;
            // SourceSurrogate.write$Self receives the same encoder and descriptor before any
            // element from index 5 is written, so its output comes first.
            SourceSurrogate.write$Self(value, compositeEncoder, descriptor2);
            KSerializer<Object>[] serializers = SourceConfigSurrogate.childSerializers;
            // title is written even when null, because decoding fails when bit 32 is missing.
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, value.title);
            // When compositeEncoder.shouldEncodeElementDefault(descriptor2) is true, every optional element is written.
            // Otherwise an element is skipped only if it equals the value the decoding constructor
            // substitutes when its bit is unset, so skipping loses nothing.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 6) || value.description != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, value.description);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 7) || value.poster != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, value.poster);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 8) || value.isPersistentPoster) {
                compositeEncoder.encodeBooleanElement(descriptor2, 8, value.isPersistentPoster);
            }
            // The lists are compared with yk.r_2.J by equality, so a list equal to it is left out
            // and decodes back as yk.r_2.J itself.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 9) || !Intrinsics.areEqual(value.subtitleTracks, yk.r_2.J)) {
                compositeEncoder.encodeSerializableElement(descriptor2, 9, serializers[9], value.subtitleTracks);
            }
            // Like title, thumbnailTrack is written even when null, since decoding requires bit
            // 1024.
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 10, serializers[10], value.thumbnailTrack);
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 11) || value.drm != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 11, DrmConfigSerializer.INSTANCE, value.drm);
            }
            // Unlike the other optional elements, vr is skipped whenever it equals the default
            // VrConfig, regardless of compositeEncoder.shouldEncodeElementDefault(descriptor2). This default must stay
            // identical to the one the constructor builds when bit 4096 is unset.
            if (!Intrinsics.areEqual(value.vr, new VrConfig(null, false, 0.0d, 0.0d, 0.0d, null, 63, null))) {
                compositeEncoder.encodeSerializableElement(descriptor2, 12, serializers[12], value.vr);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 13) || !Intrinsics.areEqual(value.videoCodecPriority, yk.r_2.J)) {
                compositeEncoder.encodeSerializableElement(descriptor2, 13, serializers[13], value.videoCodecPriority);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 14) || !Intrinsics.areEqual(value.audioCodecPriority, yk.r_2.J)) {
                compositeEncoder.encodeSerializableElement(descriptor2, 14, serializers[14], value.audioCodecPriority);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 15) || value.metadata != null) {
                // Only a null map is left out. A non-null empty map is still written, because only
                // null matches the constructor's default.
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 15, serializers[15], value.metadata);
            }
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 descriptor2 = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // Each local starts as null, and isPersistentPoster starts as false. For elements from
            // index 5 on, the constructor ignores the local when the element's bit is unset, so
            // these starting values never count as decoded data.
            KSerializer<Object>[] serializers = SourceConfigSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();
            Object subtitleTracks = null;
            Object metadata = null;
            Object description = null;
            Object vr = null;
            Object thumbnailTrack = null;
            Object options = null;
            Object audioCodecPriority = null;
            Object drm = null;
            Object poster = null;
            Object videoCodecPriority = null;
            Object title = null;
            Object dash = null;
            Object hls = null;
            Object smooth = null;
            Object progressive = null;
            // Reading element i sets bit 1 << i. For example, reading only title (5) and
            // thumbnailTrack (10) gives 32 | 1024 = 1056, the smallest mask the constructor
            // accepts.
            int seen = 0;
            boolean running = true;
            boolean isPersistentPoster = false;
            while (running) {
                // Elements may arrive in any order. A repeated index is decoded again, and its
                // earlier value is passed as the previous one.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // Indices read with decodeNullableSerializableElement are exactly those
                        // wrapped by ad.c0_2.h in e(). Those read with decodeSerializableElement
                        // (4, 9, 12, 13, 14) are not, so keep the two lists in step.
                        dash = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, dash);
                        seen |= 1;
                        break;
                    case 1:
                        hls = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, hls);
                        seen |= 2;
                        break;
                    case 2:
                        smooth = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, smooth);
                        seen |= 4;
                        break;
                    case 3:
                        progressive = compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, progressive);
                        seen |= 8;
                        break;
                    case 4:
                        options = compositeDecoder.decodeSerializableElement(descriptor2, 4, SourceOptionsContainer.SourceOptionsContainerSerializer.INSTANCE, options);
                        seen |= 16;
                        break;
                    case 5:
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, title);
                        seen |= 32;
                        break;
                    case 6:
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, description);
                        seen |= 64;
                        break;
                    case 7:
                        poster = compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, poster);
                        seen |= 128;
                        break;
                    case 8:
                        // decodeBooleanElement takes no previous value, so a repeated element 8
                        // simply overwrites the earlier one.
                        isPersistentPoster = compositeDecoder.decodeBooleanElement(descriptor2, 8);
                        seen |= 256;
                        break;
                    case 9:
                        subtitleTracks = compositeDecoder.decodeSerializableElement(descriptor2, 9, serializers[9], subtitleTracks);
                        seen |= 512;
                        break;
                    case 10:
                        thumbnailTrack = compositeDecoder.decodeNullableSerializableElement(descriptor2, 10, serializers[10], thumbnailTrack);
                        seen |= 1024;
                        break;
                    case 11:
                        drm = compositeDecoder.decodeNullableSerializableElement(descriptor2, 11, DrmConfigSerializer.INSTANCE, drm);
                        seen |= 2048;
                        break;
                    case 12:
                        vr = compositeDecoder.decodeSerializableElement(descriptor2, 12, serializers[12], vr);
                        seen |= 4096;
                        break;
                    case 13:
                        videoCodecPriority = compositeDecoder.decodeSerializableElement(descriptor2, 13, serializers[13], videoCodecPriority);
                        seen |= 8192;
                        break;
                    case 14:
                        audioCodecPriority = compositeDecoder.decodeSerializableElement(descriptor2, 14, serializers[14], audioCodecPriority);
                        seen |= 16384;
                        break;
                    case 15:
                        metadata = compositeDecoder.decodeNullableSerializableElement(descriptor2, 15, serializers[15], metadata);
                        seen |= 32768;
                        break;
                    default:
                        // Any index other than 0 to 15 and the end marker -1 is rejected rather
                        // than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // The check for required elements runs inside this constructor call, after
            // endStructure has already finished.
            return new SourceConfigSurrogate(seen, (String) dash, (String) hls, (String) smooth, (String) progressive, (SourceOptionsContainer) options, (String) title, (String) description, (String) poster, isPersistentPoster, (List) subtitleTracks, (ThumbnailTrack) thumbnailTrack, (DrmConfig) drm, (VrConfig) vr, (List) videoCodecPriority, (List) audioCodecPriority, (Map) metadata);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] e() {
            KSerializer<Object>[] serializers = SourceConfigSurrogate.childSerializers;
            KSerializer[] elementSerializers = new KSerializer[16];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            elementSerializers[0] = ad.c0_2.h(stringSerializer);
            elementSerializers[1] = ad.c0_2.h(stringSerializer);
            elementSerializers[2] = ad.c0_2.h(stringSerializer);
            elementSerializers[3] = ad.c0_2.h(stringSerializer);
            elementSerializers[4] = em.DelegatingSerializer.of(SourceOptionsContainer.SourceOptionsContainerSerializer.INSTANCE);
            elementSerializers[5] = ad.c0_2.h(stringSerializer);
            elementSerializers[6] = ad.c0_2.h(stringSerializer);
            elementSerializers[7] = ad.c0_2.h(stringSerializer);
            elementSerializers[8] = BooleanSerializer.INSTANCE;
            // Slots 9, 10 and 12 to 15 reuse entries of childSerializers, so changing one there
            // changes both the element reads and this array.
            elementSerializers[9] = serializers[9];
            elementSerializers[10] = ad.c0_2.h(serializers[10]);
            elementSerializers[11] = ad.c0_2.h(DrmConfigSerializer.INSTANCE);
            elementSerializers[12] = serializers[12];
            elementSerializers[13] = serializers[13];
            elementSerializers[14] = serializers[14];
            elementSerializers[15] = ad.c0_2.h(serializers[15]);
            return elementSerializers;
        }
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Decoding constructor: seen has bit 1 << index set for each element actually read. The mask
     * and elements 0 to 4 go to SourceSurrogate, and each later unread element gets the value
     * serialize treats as its default, so a left-out element decodes to the value it had.
     */
    public SourceConfigSurrogate(int seen, String dash, String hls, String smooth, String progressive, SourceOptionsContainer options, String title, String description, String poster, boolean isPersistentPoster, List subtitleTracks, ThumbnailTrack thumbnailTrack, @em.l_2(with = DrmConfigSerializer.class) DrmConfig drm, VrConfig vr, List videoCodecPriority, List audioCodecPriority, Map metadata) {
        super(seen, dash, hls, smooth, progressive, options);
        // title (bit 5) and thumbnailTrack (bit 10) have no default and must have been read
        if ((seen & 1056) == 1056) {
            SourceType type = SourceType.Progressive;
            this.title = title;
            if ((seen & 64) == 0) {
                this.description = null;
            } else {
                this.description = description;
            }
            if ((seen & 128) == 0) {
                this.poster = null;
            } else {
                this.poster = poster;
            }
            this.isPersistentPoster = (seen & 256) == 0 ? false : isPersistentPoster;
            // An unread list becomes yk.r_2.J, the same value serialize compares against before
            // leaving a list out.
            this.subtitleTracks = (seen & 512) == 0 ? yk.r_2.J : subtitleTracks;
            this.thumbnailTrack = thumbnailTrack;
            if ((seen & 2048) == 0) {
                this.drm = null;
            } else {
                this.drm = drm;
            }
            this.vr = (seen & 4096) == 0 ? new VrConfig(null, false, 0.0d, 0.0d, 0.0d, null, 63, null) : vr;
            this.videoCodecPriority = (seen & 8192) == 0 ? yk.r_2.J : videoCodecPriority;
            this.audioCodecPriority = (seen & 16384) == 0 ? yk.r_2.J : audioCodecPriority;
            if ((seen & 32768) == 0) {
                this.metadata = null;
            } else {
                this.metadata = metadata;
            }
        } else {
            // Reached when either required bit is missing. For example, seen = 32 (title only)
            // gives 32 & 1056 = 32, not 1056. ad.k0_2.c then receives the mask, the required mask
            // 1056 and the serializer's descriptor.
            Objects.requireNonNull(SourceConfigSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seen, 1056, SourceConfigSurrogateSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Builds an instance from caller-supplied values with no defaults substituted. url, type,
     * poster, isPersistentPoster and options go to the SourceSurrogate constructor, and title,
     * description, thumbnailTrack, drm and metadata may be null. subtitleTracks, vr and both codec
     * lists must be non-null.
     */
    public SourceConfigSurrogate(String url, SourceType type, String title, String description, String poster, boolean isPersistentPoster, SourceOptions options, List<? extends SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack, DrmConfig drm, VrConfig vr, List<String> videoCodecPriority, List<String> audioCodecPriority, Map<String, String> metadata) {
        super(url, type, poster, isPersistentPoster, options);
        // These checks run after super, so SourceSurrogate's constructor receives url and type
        // before they are checked.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subtitleTracks, "subtitleTracks");
        Intrinsics.checkNotNullParameter(vr, "vr");
        Intrinsics.checkNotNullParameter(videoCodecPriority, "videoCodecPriority");
        Intrinsics.checkNotNullParameter(audioCodecPriority, "audioCodecPriority");
        this.title = title;
        this.description = description;
        this.poster = poster;
        this.isPersistentPoster = isPersistentPoster;
        this.subtitleTracks = (List<SubtitleTrack>) subtitleTracks;
        this.thumbnailTrack = thumbnailTrack;
        this.drm = drm;
        this.vr = vr;
        this.videoCodecPriority = videoCodecPriority;
        this.audioCodecPriority = audioCodecPriority;
        this.metadata = metadata;
    }
}
