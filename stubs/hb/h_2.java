package hb;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the obfuscated name hb.h_2 for Cast's RemoteMediaClient of the stand-in device. It keeps
 * what the code sends (the loaded queue, the current item, position, play state, playback rate,
 * volume, active tracks) and answers every change with a status update to its listeners. Field a =
 * the client lock, c = the media channel (c.p() = approximate stream position in ms), L = whether a
 * media session is reachable, g = media status, s/r = play/pause, y = seek, z = set active tracks,
 * static D = a failed result, static M = send a request, load = load a queue; nested d_2 =
 * ProgressListener, c_2 = MediaChannelResult. A live item (stream type LIVE) has a seekable range, which a
 * receiver reads from the stream; this one reads no media, so the range is given to it like its tracks
 * (setLiveSeekableRange). A subclass of the real-name stand-in RemoteMediaClient.
 */
public class h_2 extends com.google.android.gms.cast.framework.media.RemoteMediaClient {
    public final Object a = new Object();
    public final MediaChannel c = new MediaChannel();

    private final List<Runnable> statusListeners = new CopyOnWriteArrayList<>();
    private final List<d_2> progressListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private final hb.d_2 mediaQueue = new hb.d_2();
    private final List<MediaTrack> mediaTracks = new CopyOnWriteArrayList<>();

    /** Stand-in: RemoteMediaClient.MediaChannelResult. */
    public interface c_2 extends pb.c_2, com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult {
    }

    /** Status codes. */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_NOT_CONNECTED = 17;
    public static final int STATUS_FAILED = 2100;

    static final class Result implements c_2 {
        final int statusCode;
        final com.google.android.gms.cast.MediaError mediaError;

        Result(int statusCode) {
            this(statusCode, null);
        }

        Result(int statusCode, com.google.android.gms.cast.MediaError mediaError) {
            this.statusCode = statusCode;
            this.mediaError = mediaError;
        }

        @Override
        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public com.google.android.gms.cast.MediaError getMediaError() {
            return mediaError;
        }
    }

    /** A result that failed at once (no media session). */
    public static pb.a_2 D() {
        pb.a_2 result = new pb.a_2();
        result.setResult(new Result(STATUS_NOT_CONNECTED));
        return result;
    }

    /** Runs the request on its client; the stand-in receiver answers at once. */
    public static void M(v_2 request) {
        int status;
        com.google.android.gms.cast.MediaError mediaError = null;
        try {
            request.run(request.client);
            status = STATUS_SUCCESS;
        } catch (RuntimeException e) {
            status = STATUS_FAILED;
            // The receiver refuses a request it cannot carry out as an invalid one.
            mediaError = new com.google.android.gms.cast.MediaError(com.google.android.gms.cast.MediaError.ERROR_TYPE_INVALID_REQUEST,
                    com.google.android.gms.cast.MediaError.ERROR_REASON_INVALID_PARAMS, null);
        }
        request.setResult(new Result(status, mediaError));
    }

    private pb.a_2 send(Runnable action) {
        if (!connected) {
            return D();
        }
        v_2 request = new v_2(this) {
            @Override
            public void run(h_2 client) {
                action.run();
            }
        };
        M(request);
        return request;
    }

    public hb.d_2 getMediaQueue() {
        return mediaQueue;
    }

    /**
     * load: the receiver replaces its queue by the request's queue items (or its one media), starts at
     * the queue's start index and the request's time (ms; -1 = the item's start), plays if autoplay
     * is not false, and takes the tracks of the item it starts with. A start index outside the queue
     * fails the request. The pending result gets the status.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public com.google.android.gms.common.api.PendingResult<MediaChannelResult> load(com.google.android.gms.cast.MediaLoadRequestData loadRequestData) {
        com.google.android.gms.cast.MediaQueueData queueData = loadRequestData.getQueueData();
        List<cast.client.MediaQueueItem> items = new ArrayList<>();
        int startIndex = 0;
        if (queueData != null) {
            items.addAll(queueData.getItems());
            startIndex = queueData.getStartIndex();
        } else if (loadRequestData.getMediaInfo() != null) {
            items.add(new cast.client.MediaQueueItem.Builder(loadRequestData.getMediaInfo()).build());
        }
        int start = startIndex;
        boolean autoplay = !Boolean.FALSE.equals(loadRequestData.getAutoplay());
        return (com.google.android.gms.common.api.PendingResult) send(() -> {
            if (start < 0 || start >= items.size()) {
                throw new IllegalArgumentException("No queue item at index " + start);
            }
            com.google.android.gms.cast.MediaInfo media = items.get(start).getMedia();
            setMediaTracks(media != null ? media.getMediaTracks() : new ArrayList<>());
            c.live = media != null && media.getStreamType() == com.google.android.gms.cast.MediaInfo.STREAM_TYPE_LIVE;
            queueLoadItems(items, start, loadRequestData.getCurrentTime(), autoplay, loadRequestData.getPlaybackRate());
        });
    }

    /** getMediaStatus: null while no media is loaded. */
    public cast.client.p_2 g() {
        synchronized (c) {
            if (!connected || c.queueItemIds.isEmpty()) {
                return null;
            }
            int state = c.playing ? fb.p_2.PLAYER_STATE_PLAYING : fb.p_2.PLAYER_STATE_PAUSED;
            return new cast.client.p_2(c.activeTrackIds.clone(), new ArrayList<>(mediaTracks), state, c.positionMs,
                    c.playbackRate, c.volume, c.muted, c.currentItemId);
        }
    }

    public pb.a_2 s() {
        return send(this::play);
    }

    public pb.a_2 r() {
        return send(this::pause);
    }

    public pb.a_2 y(cast.client.o_2 options) {
        return send(() -> seek(options.seekToInfinite && isLiveStream() ? getApproximateLiveSeekableRangeEnd() : options.position));
    }

    public pb.a_2 z(long[] trackIds) {
        return send(() -> setActiveMediaTracks(trackIds));
    }

    /** The tracks of the loaded media. */
    public void setMediaTracks(List<MediaTrack> tracks) {
        mediaTracks.clear();
        mediaTracks.addAll(tracks);
    }

    /** Stand-in: Cast's RemoteMediaClient.ProgressListener; a = onProgressUpdated(position ms). */
    public interface d_2 {
        void a(long positionMs);
    }

    /** The media channel state of the receiver. */
    public static final class MediaChannel {
        final List<Integer> queueItemIds = new ArrayList<>();
        int currentItemId;
        long positionMs;
        boolean playing;
        double playbackRate = 1.0d;
        double volume = 1.0d;
        boolean muted;
        long[] activeTrackIds = new long[0];
        volatile boolean live;
        long liveRangeStartMs;
        long liveRangeEndMs;

        /** getApproximateStreamPosition in ms. */
        public synchronized long p() {
            return positionMs;
        }
    }

    /** Whether the loaded item is a live stream. */
    public boolean isLiveStream() {
        return c.live;
    }

    /** The live stream's seekable range (ms): its start and its end, the live edge. */
    public long getApproximateLiveSeekableRangeStart() {
        synchronized (c) {
            return c.liveRangeStartMs;
        }
    }

    public long getApproximateLiveSeekableRangeEnd() {
        synchronized (c) {
            return c.liveRangeEndMs;
        }
    }

    public void setLiveSeekableRange(long startMs, long endMs) {
        synchronized (c) {
            c.liveRangeStartMs = startMs;
            c.liveRangeEndMs = endMs;
        }
        statusUpdated();
    }

    public boolean L() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        if (!connected) {
            synchronized (c) {
                c.queueItemIds.clear();
                c.currentItemId = 0;
                c.positionMs = 0;
                c.playing = false;
            }
            mediaTracks.clear();
            mediaQueue.reloadIds(new ArrayList<>());
        }
    }

    public void addListener(Runnable statusListener) {
        statusListeners.add(statusListener);
    }

    public void removeListener(Runnable statusListener) {
        statusListeners.remove(statusListener);
    }

    public void addProgressListener(d_2 listener) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(d_2 listener) {
        progressListeners.remove(listener);
    }

    private void statusUpdated() {
        long position = c.p();
        for (Runnable listener : statusListeners) {
            listener.run();
        }
        for (d_2 listener : progressListeners) {
            listener.a(position);
        }
    }

    private void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("No media session on the receiver");
        }
    }

    /** Loads a queue of item ids (items without media) and starts at startIndex, startPositionMs. */
    public void queueLoad(List<Integer> itemIds, int startIndex, long startPositionMs, boolean autoplay, double playbackRate) {
        List<cast.client.MediaQueueItem> items = new ArrayList<>();
        for (Integer itemId : itemIds) {
            items.add(new cast.client.MediaQueueItem(itemId, null, true));
        }
        load(items, startIndex, startPositionMs, autoplay, playbackRate);
    }

    /**
     * Loads a queue of items (the receiver numbers them 1, 2, ...) and starts at startIndex,
     * startPositionMs.
     */
    public void queueLoadItems(List<cast.client.MediaQueueItem> items, int startIndex, long startPositionMs, boolean autoplay, double playbackRate) {
        List<cast.client.MediaQueueItem> numbered = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            numbered.add(items.get(i).withItemId(i + 1));
        }
        load(numbered, startIndex, startPositionMs, autoplay, playbackRate);
    }

    private void load(List<cast.client.MediaQueueItem> items, int startIndex, long startPositionMs, boolean autoplay, double playbackRate) {
        checkConnected();
        List<Integer> itemIds = new ArrayList<>();
        for (cast.client.MediaQueueItem item : items) {
            itemIds.add(item.getItemId());
        }
        synchronized (c) {
            c.queueItemIds.clear();
            c.queueItemIds.addAll(itemIds);
            c.currentItemId = itemIds.isEmpty() ? 0 : itemIds.get(Math.max(0, Math.min(startIndex, itemIds.size() - 1)));
            c.positionMs = Math.max(0L, startPositionMs);
            c.playing = autoplay;
            c.playbackRate = playbackRate;
        }
        mediaQueue.reload(items);
        statusUpdated();
    }

    public List<Integer> getQueueItemIds() {
        synchronized (c) {
            return Collections.unmodifiableList(new ArrayList<>(c.queueItemIds));
        }
    }

    public int getCurrentItemId() {
        synchronized (c) {
            return c.currentItemId;
        }
    }

    /** Ends the loaded media: the queue is emptied and playback stops. */
    public void stop() {
        checkConnected();
        synchronized (c) {
            c.queueItemIds.clear();
            c.currentItemId = 0;
            c.positionMs = 0;
            c.playing = false;
        }
        mediaQueue.reloadIds(new ArrayList<>());
        statusUpdated();
    }

    public void play() {
        checkConnected();
        synchronized (c) {
            c.playing = true;
        }
        statusUpdated();
    }

    public void pause() {
        checkConnected();
        synchronized (c) {
            c.playing = false;
        }
        statusUpdated();
    }

    public boolean isPlaying() {
        synchronized (c) {
            return c.playing;
        }
    }

    public void seek(long positionMs) {
        checkConnected();
        synchronized (c) {
            c.positionMs = Math.max(0L, positionMs);
        }
        statusUpdated();
    }

    /** Jumps to the queue item with the given id, at positionMs. */
    public void queueJumpToItem(int itemId, long positionMs) {
        checkConnected();
        synchronized (c) {
            if (!c.queueItemIds.contains(itemId)) {
                throw new IllegalArgumentException("No queue item " + itemId);
            }
            c.currentItemId = itemId;
            c.positionMs = Math.max(0L, positionMs);
        }
        statusUpdated();
    }

    public void setPlaybackRate(double rate) {
        checkConnected();
        synchronized (c) {
            c.playbackRate = rate;
        }
        statusUpdated();
    }

    public double getPlaybackRate() {
        synchronized (c) {
            return c.playbackRate;
        }
    }

    public void setStreamVolume(double volume) {
        checkConnected();
        synchronized (c) {
            c.volume = Math.max(0.0d, Math.min(1.0d, volume));
        }
        statusUpdated();
    }

    public double getStreamVolume() {
        synchronized (c) {
            return c.volume;
        }
    }

    public void setStreamMute(boolean muted) {
        checkConnected();
        synchronized (c) {
            c.muted = muted;
        }
        statusUpdated();
    }

    public boolean isMuted() {
        synchronized (c) {
            return c.muted;
        }
    }

    public void setActiveMediaTracks(long[] trackIds) {
        checkConnected();
        synchronized (c) {
            c.activeTrackIds = trackIds.clone();
        }
        statusUpdated();
    }

    public long[] getActiveTrackIds() {
        synchronized (c) {
            return c.activeTrackIds.clone();
        }
    }

    /** Moves the receiver's clock on by elapsedMs while playing (the receiver plays on its own). */
    public void advance(long elapsedMs) {
        synchronized (c) {
            if (!c.playing) {
                return;
            }
            c.positionMs += (long) (elapsedMs * c.playbackRate);
        }
        statusUpdated();
    }
}
