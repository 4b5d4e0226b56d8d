/*
 * Carries an offline source configuration in a form kotlinx.serialization can write and read. One
 * constructor takes the config values, including two File handles, and derives absolute path
 * strings from them; the other is called by the nested serializer's deserialize with a bitmask of
 * the elements that were present and fills defaults for the rest. Of the 20 descriptor elements,
 * serialize writes indices 5 to 19 itself after calling SourceSurrogate.write$Self, while dash,
 * hls, smooth, progressive and options (0 to 4) are decoded here and handed to the parent
 * constructor. Optional elements equal to the defaults the decoding constructor restores are
 * skipped, and only the paths of the Files travel, so both File fields are null after decoding.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrConfig;

import java.io.File;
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
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@em.l_2
public final class OfflineSourceConfigSurrogate extends SourceSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * Per-element serializers indexed like the descriptor, 20 slots. Only slots 9, 10, 12, 13, 14
     * and 15 are filled; the others stay null because those elements name their serializer at each
     * call site, e.g. StringSerializer.INSTANCE for title or DrmConfigSerializer.INSTANCE for drm.
     */
    public static final KSerializer<Object>[] childSerializers;

    public final String title;
    public final String description;
    public final String poster;
    /**
     * A copy of the poster flag the parent also receives; serialize writes this one as
     * isPersistentPoster only when it is true or defaults are encoded.
     */
    public final boolean isPersistentPoster;
    public final List<SubtitleTrack> subtitleTracks;
    public final ThumbnailTrack thumbnailTrack;
    public final DrmConfig drm;
    public final VrConfig vr;
    public final List<String> videoCodecPriority;
    public final List<String> audioCodecPriority;
    public final Map<String, String> metadata;
    public final byte[] drmKey;
    /**
     * Set only by the value-side constructor; neither File is encoded, and both are null after
     * decoding.
     */
    public final File cacheDirFile;
    public final File stateFileHandle;
    /**
     * Element restrict_to_offline; it is required on decode, so false is written just like true.
     */
    public final boolean restrictToOffline;
    /**
     * Absolute path strings derived from the two Files; these are what travel as cache_dir and
     * state_file.
     */
    public final String cacheDirPath;
    public final String stateFilePath;

    static {
        StringSerializer stringSerializer;
        // SubtitleTrack, ThumbnailTrack and VrConfig use ContextualSerializer, so their real
        // serializer is looked up in the format's serializers module when encoding or decoding.
        // The two string lists and the string map share one StringSerializer.INSTANCE, assigned
        // inside the array literal.
        childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null,
                new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(SubtitleTrack.class), null, new KSerializer[0])),
                new ContextualSerializer<>(jl.c0_2.a(ThumbnailTrack.class), null, new KSerializer[0]), null,
                new ContextualSerializer<>(jl.c0_2.a(VrConfig.class), null, new KSerializer[0]),
                new ArrayListSerializer<>(stringSerializer = StringSerializer.INSTANCE),
                new ArrayListSerializer<>(stringSerializer), new LinkedHashMapSerializer<>(stringSerializer, stringSerializer), null, null, null, null};
    }

    /**
     * Builds the surrogate from live config values. url, type, subtitleTracks, vr and both
     * codec-priority lists are checked non-null; title, thumbnailTrack, drmKey and the other
     * references may be null, although title, thumbnailTrack and drmKey are still written on every
     * encode.
     */
    public OfflineSourceConfigSurrogate(String url, SourceType type, String title, String description, String poster, boolean isPersistentPoster, SourceOptions options, List<? extends SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack, DrmConfig drm, VrConfig vr, List<String> videoCodecPriority, List<String> audioCodecPriority, Map<String, String> metadata, byte[] drmKey, File cacheDirFile, File stateFileHandle, boolean restrictToOffline) {
        // The parent receives url, type, poster, isPersistentPoster and options; poster and
        // isPersistentPoster are also kept in this class's own fields.
        super(url, type, poster, isPersistentPoster, options);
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
        // The cast only changes the static type; the field refers to the caller's list itself.
        this.subtitleTracks = (List<SubtitleTrack>) subtitleTracks;
        this.thumbnailTrack = thumbnailTrack;
        this.drm = drm;
        this.vr = vr;
        this.videoCodecPriority = videoCodecPriority;
        this.audioCodecPriority = audioCodecPriority;
        this.metadata = metadata;
        this.drmKey = drmKey;
        this.cacheDirFile = cacheDirFile;
        this.stateFileHandle = stateFileHandle;
        this.restrictToOffline = restrictToOffline;
        // A File yields its absolute path and null yields null. The encoder writes cache_dir and
        // state_file whenever these paths are not null.
        this.cacheDirPath = cacheDirFile != null ? cacheDirFile.getAbsolutePath() : null;
        // A relative File resolves against the working directory, so new File("state") with
        // working directory /tmp gives /tmp/state.
        this.stateFilePath = stateFileHandle != null ? stateFileHandle.getAbsolutePath() : null;
    }

    // Used by the generated deserializer; each bit of "seen" marks an element that was present in the input.
    public OfflineSourceConfigSurrogate(int seen, String dash, String hls, String smooth, String progressive, SourceOptionsContainer options, String title, String description, String poster, boolean isPersistentPoster, List subtitleTracks, ThumbnailTrack thumbnailTrack, @em.l_2(with = DrmConfigSerializer.class) DrmConfig drm, VrConfig vr, List videoCodecPriority, List audioCodecPriority, Map metadata, byte[] drmKey, boolean restrictToOffline, String cacheDirPath, String stateFilePath) {
        // seen is passed on whole; the deserializer sets bits 1, 2, 4, 8 and 16 for dash, hls,
        // smooth, progressive and options.
        super(seen, dash, hls, smooth, progressive, options);
        // The required elements are title (32), thumbnailTrack (1024), drm_key (65536) and
        // restrict_to_offline (131072), and 32 + 1024 + 65536 + 131072 = 197664. If any of them is
        // missing, the call below throws; throw null raises NullPointerException should it return.
        if (197664 != (seen & 197664)) {
            Objects.requireNonNull(OfflineSourceConfigSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seen, 197664, OfflineSourceConfigSurrogateSerializer.descriptor);
            throw null;
        }
        SourceType sourceType = SourceType.Progressive;
        // title, thumbnailTrack, drmKey and restrictToOffline are assigned without a bit test
        // because the required-mask check above has already confirmed their bits.
        this.title = title;
        // Each optional element follows one pattern: a clear bit means the field takes the value
        // serialize treats as its default. For example, seen = 197664 | 64 keeps description but
        // sets poster to null and isPersistentPoster to false.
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
        if ((seen & 256) == 0) {
            this.isPersistentPoster = false;
        } else {
            this.isPersistentPoster = isPersistentPoster;
        }
        if ((seen & 512) == 0) {
            // yk.r_2.J is also what serialize compares subtitleTracks and both codec lists
            // against, so a skipped list decodes back to it.
            this.subtitleTracks = yk.r_2.J;
        } else {
            this.subtitleTracks = subtitleTracks;
        }
        this.thumbnailTrack = thumbnailTrack;
        if ((seen & 2048) == 0) {
            this.drm = null;
        } else {
            this.drm = drm;
        }
        if ((seen & 4096) == 0) {
            // Built with the same arguments as the comparison value in serialize, so a skipped vr
            // decodes to an equal VrConfig.
            this.vr = new VrConfig(null, false, 0.0, 0.0, 0.0, null, 63, null);
        } else {
            this.vr = vr;
        }
        if ((seen & 8192) == 0) {
            this.videoCodecPriority = yk.r_2.J;
        } else {
            this.videoCodecPriority = videoCodecPriority;
        }
        if ((seen & 16384) == 0) {
            this.audioCodecPriority = yk.r_2.J;
        } else {
            this.audioCodecPriority = audioCodecPriority;
        }
        // metadata falls back to null, matching the null check serialize makes before writing it.
        if ((32768 & seen) == 0) {
            this.metadata = null;
        } else {
            this.metadata = metadata;
        }
        this.drmKey = drmKey;
        // No File is rebuilt from the decoded paths; after decoding only cacheDirPath and
        // stateFilePath hold the locations.
        this.cacheDirFile = null;
        this.stateFileHandle = null;
        this.restrictToOffline = restrictToOffline;
        if ((262144 & seen) == 0) {
            this.cacheDirPath = null;
        } else {
            this.cacheDirPath = cacheDirPath;
        }
        if ((524288 & seen) == 0) {
            this.stateFilePath = null;
        } else {
            this.stateFilePath = stateFilePath;
        }
    }

    /**
     * Encodes and decodes the surrogate element by element against a 20-element descriptor,
     * recording on decode which elements appeared as bits of an int.
     */
    public static final class OfflineSourceConfigSurrogateSerializer implements hm.b0_2 {
        public static final OfflineSourceConfigSurrogateSerializer INSTANCE = new OfflineSourceConfigSurrogateSerializer();
        public static final hm.c1_2 descriptor;

        static {
            // The listed names line up with the indices used by serialize, deserialize and e():
            // dash is 0, title 5, drm_key 16, state_file 19. The four names given false are
            // exactly those whose bits form the 197664 mask in the decoding constructor.
            hm.c1_2 pluginDescriptor = new hm.c1_2("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate", INSTANCE, 20);
            pluginDescriptor.j("dash", true);
            pluginDescriptor.j("hls", true);
            pluginDescriptor.j("smooth", true);
            pluginDescriptor.j("progressive", true);
            pluginDescriptor.j("options", true);
            pluginDescriptor.j("title", false);
            pluginDescriptor.j("description", true);
            pluginDescriptor.j("poster", true);
            pluginDescriptor.j("isPersistentPoster", true);
            pluginDescriptor.j("subtitleTracks", true);
            pluginDescriptor.j("thumbnailTrack", false);
            pluginDescriptor.j("drm", true);
            pluginDescriptor.j("vr", true);
            pluginDescriptor.j("videoCodecPriority", true);
            pluginDescriptor.j("audioCodecPriority", true);
            pluginDescriptor.j("metadata", true);
            pluginDescriptor.j("drm_key", false);
            pluginDescriptor.j("restrict_to_offline", false);
            pluginDescriptor.j("cache_dir", true);
            pluginDescriptor.j("state_file", true);
            descriptor = pluginDescriptor;
        }

        private OfflineSourceConfigSurrogateSerializer() {
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            OfflineSourceConfigSurrogate offlineSourceConfigSurrogate = (OfflineSourceConfigSurrogate) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(offlineSourceConfigSurrogate, "value");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = OfflineSourceConfigSurrogate.Companion;
            // This method writes indices 5 to 19, in order, after SourceSurrogate.write$Self has
            // been handed the same encoder and descriptor.
            SourceSurrogate.write$Self(offlineSourceConfigSurrogate, output, serialDescriptor);
            // childSerializers supplies the serializers for the lists, the thumbnail, vr and
            // metadata; strings go through the shared StringSerializer.INSTANCE below.
            KSerializer<Object>[] childSerializers = OfflineSourceConfigSurrogate.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // title is required on decode, so it is written every time, a null value included,
            // through the nullable path.
            output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, offlineSourceConfigSurrogate.title);
            // Optional elements are only written when they differ from their defaults, unless defaults are encoded.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || offlineSourceConfigSurrogate.description != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, offlineSourceConfigSurrogate.description);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || offlineSourceConfigSurrogate.poster != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, offlineSourceConfigSurrogate.poster);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || offlineSourceConfigSurrogate.isPersistentPoster) {
                output.encodeBooleanElement(serialDescriptor, 8, offlineSourceConfigSurrogate.isPersistentPoster);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(offlineSourceConfigSurrogate.subtitleTracks, yk.r_2.J)) {
                // subtitleTracks uses the non-nullable call because both constructors leave it
                // non-null: the value-side one checks it and the decoding one falls back to
                // yk.r_2.J.
                output.encodeSerializableElement(serialDescriptor, 9, childSerializers[9], offlineSourceConfigSurrogate.subtitleTracks);
            }
            // thumbnailTrack is required on decode, so it is always written, null or not, with no
            // default check.
            output.encodeNullableSerializableElement(serialDescriptor, 10, childSerializers[10], offlineSourceConfigSurrogate.thumbnailTrack);
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || offlineSourceConfigSurrogate.drm != null) {
                // drm uses DrmConfigSerializer directly since childSerializers slot 11 is null;
                // the decoding constructor's drm parameter names the same serializer in its
                // annotation.
                output.encodeNullableSerializableElement(serialDescriptor, 11, DrmConfigSerializer.INSTANCE, offlineSourceConfigSurrogate.drm);
            }
            // vr has no output.shouldEncodeElementDefault check, unlike the other optional elements. It is written only
            // when it differs from the VrConfig the decoding constructor uses as its default.
            if (!Intrinsics.areEqual(offlineSourceConfigSurrogate.vr, new VrConfig(null, false, 0.0, 0.0, 0.0, null, 63, null))) {
                output.encodeSerializableElement(serialDescriptor, 12, childSerializers[12], offlineSourceConfigSurrogate.vr);
            }
            // videoCodecPriority and audioCodecPriority are skipped while equal to yk.r_2.J, the
            // value the decoding constructor falls back to.
            if (output.shouldEncodeElementDefault(serialDescriptor, 13) || !Intrinsics.areEqual(offlineSourceConfigSurrogate.videoCodecPriority, yk.r_2.J)) {
                output.encodeSerializableElement(serialDescriptor, 13, childSerializers[13], offlineSourceConfigSurrogate.videoCodecPriority);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(offlineSourceConfigSurrogate.audioCodecPriority, yk.r_2.J)) {
                output.encodeSerializableElement(serialDescriptor, 14, childSerializers[14], offlineSourceConfigSurrogate.audioCodecPriority);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 15) || offlineSourceConfigSurrogate.metadata != null) {
                // metadata is a nullable map, so it uses the nullable call with the
                // LinkedHashMapSerializer from slot 15; null is its default.
                output.encodeNullableSerializableElement(serialDescriptor, 15, childSerializers[15], offlineSourceConfigSurrogate.metadata);
            }
            // drm_key and restrict_to_offline are both required on decode, so they are written
            // unconditionally; a null drmKey is written as null.
            output.encodeNullableSerializableElement(serialDescriptor, 16, ByteArraySerializer.INSTANCE, offlineSourceConfigSurrogate.drmKey);
            output.encodeBooleanElement(serialDescriptor, 17, offlineSourceConfigSurrogate.restrictToOffline);
            // The default for cache_dir is null, matching the decoding constructor. The same
            // applies to state_file below.
            if (output.shouldEncodeElementDefault(serialDescriptor, 18) || offlineSourceConfigSurrogate.cacheDirPath != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 18, stringSerializer, offlineSourceConfigSurrogate.cacheDirPath);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 19) || offlineSourceConfigSurrogate.stateFilePath != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 19, stringSerializer, offlineSourceConfigSurrogate.stateFilePath);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            hm.c1_2 serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = OfflineSourceConfigSurrogate.childSerializers;
            // The result of decodeSequentially is not used; the index loop below drives decoding.
            input.decodeSequentially();
            // Locals start as null or false and stay that way for absent elements; the decoding
            // constructor, not this method, swaps in defaults based on seen.
            Object vr = null;
            Object drm = null;
            Object metadata = null;
            Object thumbnailTrack = null;
            Object cacheDirPath = null;
            Object videoCodecPriority = null;
            Object subtitleTracks = null;
            Object poster = null;
            Object description = null;
            Object title = null;
            Object stateFilePath = null;
            Object drmKey = null;
            Object audioCodecPriority = null;
            Object dash = null;
            Object hls = null;
            Object smooth = null;
            Object progressive = null;
            Object options = null;
            boolean reading = true;
            int seen = 0;
            boolean isPersistentPoster = false;
            boolean restrictToOffline = false;
            // Each case decodes one element, passing its previous value back in, and sets flag to
            // 1 << index, e.g. index 10 gives 1024; any index outside -1 to 19 throws
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                int flag;
                switch (index) {
                    // continue goes straight back to the loop test, skipping the seen update
                    // below, since flag is left unset on this path.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        dash = input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, dash);
                        flag = 1;
                        break;
                    case 1:
                        hls = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, hls);
                        flag = 2;
                        break;
                    case 2:
                        smooth = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, smooth);
                        flag = 4;
                        break;
                    case 3:
                        progressive = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, progressive);
                        flag = 8;
                        break;
                    case 4:
                        options = input.decodeSerializableElement(serialDescriptor, 4, SourceOptionsContainer.SourceOptionsContainerSerializer.INSTANCE, options);
                        flag = 16;
                        break;
                    case 5:
                        title = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, title);
                        flag = 32;
                        break;
                    case 6:
                        description = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, description);
                        flag = 64;
                        break;
                    case 7:
                        poster = input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, poster);
                        flag = 128;
                        break;
                    case 8:
                        isPersistentPoster = input.decodeBooleanElement(serialDescriptor, 8);
                        flag = 256;
                        break;
                    case 9:
                        subtitleTracks = input.decodeSerializableElement(serialDescriptor, 9, childSerializers[9], subtitleTracks);
                        flag = 512;
                        break;
                    case 10:
                        thumbnailTrack = input.decodeNullableSerializableElement(serialDescriptor, 10, childSerializers[10], thumbnailTrack);
                        flag = 1024;
                        break;
                    case 11:
                        drm = input.decodeNullableSerializableElement(serialDescriptor, 11, DrmConfigSerializer.INSTANCE, drm);
                        flag = 2048;
                        break;
                    case 12:
                        // vr is read non-nullably, matching its non-nullable write and the
                        // non-null check in the value-side constructor.
                        vr = input.decodeSerializableElement(serialDescriptor, 12, childSerializers[12], vr);
                        flag = 4096;
                        break;
                    case 13:
                        videoCodecPriority = input.decodeSerializableElement(serialDescriptor, 13, childSerializers[13], videoCodecPriority);
                        flag = 8192;
                        break;
                    case 14:
                        audioCodecPriority = input.decodeSerializableElement(serialDescriptor, 14, childSerializers[14], audioCodecPriority);
                        flag = 16384;
                        break;
                    case 15:
                        metadata = input.decodeNullableSerializableElement(serialDescriptor, 15, childSerializers[15], metadata);
                        flag = 32768;
                        break;
                    case 16:
                        // drm_key is read as a nullable byte array, so an explicit null in the
                        // input still sets bit 65536 and satisfies the required check.
                        drmKey = input.decodeNullableSerializableElement(serialDescriptor, 16, ByteArraySerializer.INSTANCE, drmKey);
                        flag = 65536;
                        break;
                    case 17:
                        restrictToOffline = input.decodeBooleanElement(serialDescriptor, 17);
                        flag = 131072;
                        break;
                    case 18:
                        cacheDirPath = input.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, cacheDirPath);
                        flag = 262144;
                        break;
                    case 19:
                        stateFilePath = input.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, stateFilePath);
                        flag = 524288;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                // Reached only after a matching case, so flag always holds that element's bit
                // here.
                seen |= flag;
            }
            input.endStructure(serialDescriptor);
            // The casts follow the serializer used for each element; the constructor then checks
            // the required bits and fills defaults.
            return new OfflineSourceConfigSurrogate(seen, (String) dash, (String) hls, (String) smooth, (String) progressive, (SourceOptionsContainer) options, (String) title, (String) description, (String) poster, isPersistentPoster, (List) subtitleTracks, (ThumbnailTrack) thumbnailTrack, (DrmConfig) drm, (VrConfig) vr, (List) videoCodecPriority, (List) audioCodecPriority, (Map) metadata, (byte[]) drmKey, restrictToOffline, (String) cacheDirPath, (String) stateFilePath);
        }

        @Override
        public final KSerializer<?>[] e() {
            // The order must match the descriptor. Elements decoded through
            // decodeSerializableElement (4, 9, 12, 13, 14) and the booleans (8, 17) are left
            // unwrapped; every element decoded through decodeNullableSerializableElement is wrapped
            // by ad.c0_2.h.
            KSerializer<Object>[] childSerializers = OfflineSourceConfigSurrogate.childSerializers;
            KSerializer[] serializers = new KSerializer[20];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = ad.c0_2.h(stringSerializer);
            serializers[1] = ad.c0_2.h(stringSerializer);
            serializers[2] = ad.c0_2.h(stringSerializer);
            serializers[3] = ad.c0_2.h(stringSerializer);
            serializers[4] = em.DelegatingSerializer.of(SourceOptionsContainer.SourceOptionsContainerSerializer.INSTANCE);
            serializers[5] = ad.c0_2.h(stringSerializer);
            serializers[6] = ad.c0_2.h(stringSerializer);
            serializers[7] = ad.c0_2.h(stringSerializer);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[8] = booleanSerializer;
            serializers[9] = childSerializers[9];
            serializers[10] = ad.c0_2.h(childSerializers[10]);
            serializers[11] = ad.c0_2.h(DrmConfigSerializer.INSTANCE);
            serializers[12] = childSerializers[12];
            serializers[13] = childSerializers[13];
            serializers[14] = childSerializers[14];
            serializers[15] = ad.c0_2.h(childSerializers[15]);
            serializers[16] = ad.c0_2.h(ByteArraySerializer.INSTANCE);
            serializers[17] = booleanSerializer;
            serializers[18] = ad.c0_2.h(stringSerializer);
            serializers[19] = ad.c0_2.h(stringSerializer);
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void d() {
        }
    }

    public static final class Companion {
        /**
         * The marker parameter only selects this overload; it forwards to the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
