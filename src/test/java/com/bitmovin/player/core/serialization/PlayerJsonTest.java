/*
 * Round-trips player events, configs and offline content through the player's Json setups:
 * JsonConverter's web UI Json, SerializerRegistry's lazily built instances, JsonHolder's instance
 * and the offline content serializer pair. Most tests fetch a class's contextual serializer from
 * an instance's serializers module with contextual(). They then produce text, check fragments of
 * it or the exact string, and read it back to compare fields. The event tests use a serializer
 * resolved for the Event supertype, whose text carries a "jvmType" discriminator. The last test
 * shows that unknown keys are skipped and that a missing required field raises a
 * SerializationException naming it.
 */
package com.bitmovin.player.core.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.id3.ChapterFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.id3.TextInformationFrame;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.core.internal.JsonConverter;
import com.bitmovin.player.core.offline.OfflineContentSerializer;
import com.bitmovin.player.core.offline3.OfflineContentDeserializer;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.casting.data.caf.CafSourceOptions;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's Json setups (SerializerRegistry, the web UI's JsonConverter) turning events, configs and offline content into JSON and back. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJsonTest {

    /**
     * SerializerRegistry keeps its instances behind kotlin.Lazy, so the field is taken as Object,
     * and getValue builds the instance on first access. The casts throw ClassCastException if the
     * field holds anything else.
     */
    private static im.a_2 json(Object lazy) {
        return (im.a_2) ((kotlin.Lazy<?>) lazy).getValue();
    }

    /**
     * The unchecked cast holds only when the module's contextual entry for the class really
     * serializes T.
     */
    @SuppressWarnings("unchecked")
    private static <T> KSerializer<T> contextual(im.a_2 json, Class<T> type) {
        SerializersModule module = json.b_4;
        // Asks for the contextual serializer with no type arguments. getContextual returns null
        // when nothing is registered for the class, and the test then fails on first use.
        return (KSerializer<T>) module.getContextual(JvmClassMappingKt.getKotlinClass(type), java.util.Collections.emptyList());
    }

    @Test
    public void eventWithFieldsGoesThroughTheWebUiJsonWithItsDiscriminator() {
        Json json = JsonConverter.INSTANCE.getJson();
        // Resolving for the Event supertype makes subclasses be written polymorphically and read
        // back as their concrete class.
        KSerializer<Object> events = SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Event.class));

        String text = json.encodeToString(events, new PlayerEvent.TimeChanged(12.5));

        // The discriminator key shows the polymorphic path was taken. The second check shows
        // TimeChanged's own field was written alongside it.
        assertTrue(text, text.contains("\"jvmType\""));
        assertTrue(text, text.contains("\"time\":12.5"));
        Object back = json.decodeFromString(events, text);
        // The cast to TimeChanged succeeds only if the discriminator brought back the right
        // subclass.
        assertEquals(12.5, ((PlayerEvent.TimeChanged) back).time, 0.0);
    }

    @Test
    public void playlistTransitionGoesThroughTheWebUiJsonWithBothSources() {
        Json json = JsonConverter.INSTANCE.getJson();
        KSerializer<Object> events = SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Event.class));
        // Two sources of different types and file names. The check below needs only both file
        // names in the text, which shows the transition writes both of its sources.
        Source from = Source.Companion.create(new SourceConfig("https://example.test/a.m3u8", SourceType.Hls));
        Source to = Source.Companion.create(new SourceConfig("https://example.test/b.mp3", SourceType.Progressive));

        String text = json.encodeToString(events, new PlayerEvent.PlaylistTransition(from, to));

        assertTrue(text, text.contains("a.m3u8") && text.contains("b.mp3"));
    }

    @Test
    public void metadataEventWritesItsId3FramesUnderTheirOwnNames() {
        im.a_2 json = JsonConverter.a.a();
        TextInformationFrame title = new TextInformationFrame("TIT2", null, "Intro");
        // The chapter spans 0 to 5000 ms and nests the title frame, so the text must reach into
        // nested frames too.
        ChapterFrame chapter = new ChapterFrame("ch1", 0, 5000, -1L, -1L, new Id3Frame[] {title});
        PlayerEvent.Metadata event = new PlayerEvent.Metadata(new Metadata(Arrays.asList(chapter), 1.0), "ID3");

        String text = json.b(contextual(json, PlayerEvent.Metadata.class), event);

        assertTrue(text, text.contains("\"chapterId\":\"ch1\""));
        assertTrue(text, text.contains("\"endTimeMs\":5000"));
        // The chapter frame appears under the id "CHAP" although none was passed to its
        // constructor, and the nested frame's value "Intro" appears as well.
        assertTrue(text, text.contains("\"id\":\"CHAP\""));
        assertTrue(text, text.contains("\"value\":\"Intro\""));
    }

    @Test
    public void defaultPlayerConfigIsWrittenWithItsNestedConfigsForTheWebUi() {
        im.a_2 json = JsonConverter.a.a();

        // A default PlayerConfig. The checks need a style object with ux on and a stylesheet under
        // the app's asset folder, plus a playback object.
        String text = json.b(contextual(json, PlayerConfig.class), new PlayerConfig());

        assertTrue(text, text.contains("\"style\":{\"ux\":true,\"css\":\"file:///android_asset/"));
        assertTrue(text, text.contains("\"playback\":{"));
    }

    @Test
    public void offlineContentWithDrmAndOptionsIsStoredAndReadBackEqual() {
        // A DASH config with a title, a Widevine config and source options of 10.0 from the end;
        // the other slots are null or false.
        SourceConfig config = new SourceConfig("https://example.test/a.mpd", SourceType.Dash, "Title", null, null,
                false, null, null, new WidevineConfig("https://example.test/licence"), null, null, null, null,
                new SourceOptions(10.0, TimelineReferencePoint.End), null);
        OfflineContent content = OfflineContent.Companion.create("/data/offline", "content-1", config, null);

        // Serializer and deserializer live in different packages, so this round trip checks that
        // they agree on one format.
        OfflineContent back = OfflineContentDeserializer.deserialize(OfflineContentSerializer.serialize(content));

        assertEquals("content-1", back.contentID);
        assertEquals("/data/offline", back.rootFolder);
        assertEquals(config, back.sourceConfig);
        // The callback was null at creation and must still be null after reading.
        assertNull(back.resourceIdentifierCallback);
    }

    @Test
    public void castSourceOptionsGoThroughTheHoldersJson() {
        im.a_2 json = JsonHolder.json;
        KSerializer<CafSourceOptions> serializer = contextual(json, CafSourceOptions.class);

        String text = json.b(serializer, new CafSourceOptions(true, false));

        // The exact string pins the property names, their order and the absence of whitespace.
        assertEquals("{\"withCredentials\":true,\"manifestWithCredentials\":false}", text);
        // Reading the text back must give an object equal to a fresh one with the same two flags.
        assertEquals(new CafSourceOptions(true, false), json.a(serializer, text));
    }

    @Test
    public void sourceConfigWithNestedConfigsAndNullDrmRoundTrips() {
        im.a_2 json = json(SerializerRegistry.sourceSerializer);
        KSerializer<SourceConfig> serializer = contextual(json, SourceConfig.class);
        VrConfig vr = new VrConfig(VrContentType.Single, true, 5.0, 0, 0, null, 8 | 16 | 32, null);
        // Title, thumbnail track and VR config are set while description and DRM stay null, so the
        // round trip covers both present and absent nested objects.
        SourceConfig config = new SourceConfig("https://example.test/a.m3u8", SourceType.Hls, "Title", null, null,
                false, null, new ThumbnailTrack("https://example.test/t.vtt"), null, null, vr, null, null, null, null);

        String text = json.b(serializer, config);
        SourceConfig back = json.a(serializer, text);

        assertEquals(SourceType.Hls, back.type);
        assertEquals(config.url, back.url);
        assertEquals("Title", back.title);
        // Absent values must come back null rather than as defaults.
        assertNull(back.description);
        assertNull(back.drmConfig);
        assertEquals(vr, back.vrConfig);
        assertEquals("https://example.test/t.vtt", back.thumbnailTrack.url);
    }

    @Test
    public void offlineSourceConfigRoundTripsAsSourceConfig() {
        im.a_2 json = json(SerializerRegistry.sourceSerializer);
        // A polymorphic serializer for SourceConfig puts the subclass's type into the text, so
        // reading can yield an OfflineSourceConfig again.
        PolymorphicSerializer<SourceConfig> sources =
                new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(SourceConfig.class));
        OfflineSourceConfig config = new OfflineSourceConfig("https://example.test/a.mpd", SourceType.Dash,
                new byte[] {1, 2, 3}, new File("/tmp/cache"), new File("/tmp/state"), true, null);

        String text = json.b(sources, config);
        OfflineSourceConfig back = (OfflineSourceConfig) json.a(sources, text);

        assertEquals(config.url, back.url);
        assertEquals(SourceType.Dash, back.type);
        // The arrays are compared through Arrays.toString, because an array's equals compares
        // identity.
        assertEquals("[1, 2, 3]", java.util.Arrays.toString(back.drmKey));
        // Files are compared by absolute path, which holds even when the read File is a different
        // instance.
        assertEquals(config.cacheDir.getAbsolutePath(), back.cacheDir.getAbsolutePath());
        assertEquals(config.stateFile.getAbsolutePath(), back.stateFile.getAbsolutePath());
        assertTrue(back.restrictToOffline);
    }

    @Test
    public void offlineSourceConfigKeepsItsTitleDrmAndMetadata() {
        im.a_2 json = json(SerializerRegistry.sourceSerializer);
        SourceConfig source = new SourceConfig("https://example.test/a.mpd", SourceType.Dash, "Title", null, null,
                false, null, null, new WidevineConfig("https://example.test/licence"), null, null, null, null, null,
                java.util.Collections.singletonMap("album", "one"));
        // Built around a full SourceConfig whose title, Widevine config and metadata map must
        // survive the round trip.
        OfflineSourceConfig config = new OfflineSourceConfig(source, null, new byte[] {1}, new File("/tmp/cache"),
                new File("/tmp/state"), false, null);

        // Written and read with the same contextual OfflineSourceConfig serializer, so no type
        // discriminator is involved here.
        OfflineSourceConfig back = (OfflineSourceConfig) json.a(contextual(json, OfflineSourceConfig.class),
                json.b(contextual(json, OfflineSourceConfig.class), config));

        assertEquals("Title", back.title);
        assertEquals(source.drmConfig, back.drmConfig);
        assertEquals(source.metadata, back.metadata);
    }

    @Test
    public void unknownKeysAreSkippedAndMissingRequiredFieldsFail() {
        // fourthSerializer is unwrapped the same way and asked for TimeChanged's contextual
        // serializer.
        im.a_2 json = json(SerializerRegistry.fourthSerializer);
        KSerializer<PlayerEvent.TimeChanged> serializer = contextual(json, PlayerEvent.TimeChanged.class);

        // The extra key "other" is skipped, so this instance ignores unknown keys.
        assertEquals(3.0, json.a(serializer, "{\"time\":3.0,\"other\":1}").time, 0.0);
        try {
            // Without "time" the read must throw; reaching fail() would mean a default was filled
            // in.
            json.a(serializer, "{\"other\":1}");
            fail("a TimeChanged without time was accepted");
        } catch (SerializationException expected) {
            // The message must name the missing field.
            assertTrue(expected.getMessage(), expected.getMessage().contains("time"));
        }
    }
}
