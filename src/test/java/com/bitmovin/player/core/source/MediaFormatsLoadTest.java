package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.LoopbackPlayerTest;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Progressive MP3, FLAC and FLV files and an AES-128 HLS stream, served on loopback and loaded through the public
 * API behind the licence check: the engine reads their bytes with the app's seekers, script-data reader and
 * decrypting data source.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFormatsLoadTest extends LoopbackPlayerTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /** The requests the server got: path and Range header. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private Player player;

    @After
    public void destroyPlayer() {
        if (player != null) {
            player.destroy();
        }
    }

    private void serveRecorded(String path, byte[] body) {
        media.createContext(path, exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            requests.add(path + (range == null ? "" : " " + range));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private Player loaded(String path, SourceType type) throws InterruptedException {
        return loaded(new SourceConfig(url(path), type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Player loaded(SourceConfig source) throws InterruptedException {
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        for (Class<? extends Event> event : List.of(SourceEvent.Loaded.class, PlayerEvent.Ready.class,
                PlayerEvent.Seeked.class, SourceEvent.Warning.class, SourceEvent.Error.class, PlayerEvent.CueEnter.class)) {
            player.on((Class) event, events::add);
        }
        player.load(source);
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));
        return player;
    }

    /**
     * MPEG-1 layer III, 128 kbit/s, 48 kHz, stereo (frames of 384 bytes, 24 ms): a Xing frame (50 frames, the data
     * size, a linear table of contents) and 50 frames of silence.
     */
    private static byte[] mp3() {
        ByteBuffer data = ByteBuffer.allocate(51 * 384);
        for (int frame = 0; frame <= 50; frame++) {
            data.putInt(frame * 384, 0xFFFB9400);
        }
        data.position(36);
        data.put("Xing".getBytes(StandardCharsets.US_ASCII)).putInt(7).putInt(50).putInt(51 * 384);
        for (int i = 0; i < 100; i++) {
            data.put((byte) (i * 256 / 100));
        }
        return data.array();
    }

    /** "fLaC" and STREAMINFO (10 blocks of 4096 samples at 44.1 kHz, mono, 16 bits), then frames of 200 bytes. */
    private static byte[] flac() {
        ByteBuffer data = ByteBuffer.allocate(42 + 10 * 200);
        data.put("fLaC".getBytes(StandardCharsets.US_ASCII)).putInt(0x80000022)
                .putShort((short) 4096).putShort((short) 4096).put(new byte[6])
                .putLong(44_100L << 44 | 15L << 36 | 10 * 4096).put(new byte[16]);
        for (int frame = 0; frame < 10; frame++) {
            data.putShort(42 + frame * 200, (short) 0xFFF8);
        }
        return data.array();
    }

    /** An FLV header and a script tag: onMetaData with a duration of 7.5 s. */
    private static byte[] flv() {
        ByteBuffer body = ByteBuffer.allocate(40);
        body.put((byte) 2).putShort((short) 10).put("onMetaData".getBytes(StandardCharsets.US_ASCII))
                .put((byte) 8).putInt(1).putShort((short) 8).put("duration".getBytes(StandardCharsets.US_ASCII))
                .put((byte) 0).putDouble(7.5).putShort((short) 0).put((byte) 9);
        ByteBuffer data = ByteBuffer.allocate(9 + 4 + 11 + 40 + 4);
        data.put("FLV".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 5).putInt(9).putInt(0)
                .putInt(18 << 24 | 40).putInt(0).put(new byte[3]).put(body.array()).putInt(11 + 40);
        return data.array();
    }

    /** A segment of less than one AES block, encrypted as HLS AES-128 does it: AES-CBC with PKCS7 padding. */
    private static byte[] segment(String text, byte[] key, long iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(ByteBuffer.allocate(16).putLong(8, iv).array()));
        return cipher.doFinal(text.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void anMp3SourceHasItsXingDurationAndASeekReadsFromTheTableOfContents() throws Exception {
        serveRecorded("/audio.mp3", mp3());
        loaded("/audio.mp3", SourceType.Progressive);
        assertEquals(1.2, player.getDuration(), 0.001);

        player.seek(0.6);
        // Half the duration is half the data (entry 50 of the table is 128 of 256): byte 9792.
        await(() -> requests.contains("/audio.mp3 bytes=9792-"));
        assertTrue(requests.contains("/audio.mp3 bytes=9792-"));
    }

    @Test
    public void anMp3SourceWithASideLoadedWebVttTrackShowsItsCue() throws Exception {
        serveRecorded("/audio.mp3", mp3());
        serve("/subs.vtt", "WEBVTT\n\n00:00:00.000 --> 00:00:01.000\nHello\n");
        loaded(new SourceConfig(url("/audio.mp3"), SourceType.Progressive, null, null, null, false,
                List.of(new SubtitleTrack(url("/subs.vtt"), "text/vtt", "English", "subs-en", false, "en", false)),
                null, null, null, null, null, null, null, null));
        player.getSource().setSubtitleTrack("subs-en");
        awaitOnClock(() -> saw(PlayerEvent.CueEnter.class));
        assertEquals("Hello", ((PlayerEvent.CueEnter) events.stream().filter(PlayerEvent.CueEnter.class::isInstance)
                .findFirst().get()).cue.text);
        // The file is read once.
        assertEquals(List.of("/audio.mp3"), requests);
    }

    @Test
    public void aFlacSourceHasTheDurationOfItsStreamInfo() throws Exception {
        serve("/audio.flac", flac());
        loaded("/audio.flac", SourceType.Progressive);
        assertEquals(40_960 / 44_100.0, player.getDuration(), 0.001);
    }

    @Test
    public void anFlvSourceHasTheDurationOfItsOnMetaData() throws Exception {
        serve("/video.flv", flv());
        loaded("/video.flv", SourceType.Progressive);
        assertEquals(7.5, player.getDuration(), 0.001);
    }

    @Test
    public void aes128SegmentsAreReadDecryptedAndAWrongKeyFailsTheLoad() throws Exception {
        serveRecorded("/aes/right.key", KEY);
        serveRecorded("/aes/wrong.key", "fedcba9876543210".getBytes(StandardCharsets.US_ASCII));
        // The first segment's IV is its media sequence number (7), the second's is given.
        serveRecorded("/aes/a.ts", segment("segment seven", KEY, 7));
        serveRecorded("/aes/b.ts", segment("segment eight", KEY, 0x1234));
        serveRecorded("/aes/c.ts", segment("segment nine", KEY, 9));
        serve("/aes/media.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:7\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"right.key\"\n#EXTINF:4.0,\na.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"right.key\",IV=0x1234\n#EXTINF:4.0,\nb.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"wrong.key\"\n#EXTINF:4.0,\nc.ts\n#EXT-X-ENDLIST\n");
        loaded("/aes/media.m3u8", SourceType.Hls);
        // The load retries on its own thread.
        awaitOnClock(() -> saw(SourceEvent.Error.class));

        // A segment is loaded after the one before it was read: a and b decrypted (a wrong IV would break the
        // padding of these one-block segments), the key read once; c failed with the wrong key, each try a warning,
        // and the last the source's error.
        assertEquals(1, Collections.frequency(requests, "/aes/right.key"));
        assertEquals(1, Collections.frequency(requests, "/aes/a.ts"));
        assertEquals(1, Collections.frequency(requests, "/aes/b.ts"));
        assertTrue(requests.contains("/aes/c.ts"));
        assertTrue(events.stream().anyMatch(e -> e instanceof SourceEvent.Warning
                && ((SourceEvent.Warning) e).message.contains("BadPaddingException")));
        assertTrue(saw(SourceEvent.Error.class));
    }
}
