package mediadrm;

import android.util.Base64;

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the Android MediaDrm device (android.media.MediaDrm behind the media engine's
 * FrameworkMediaDrm), which Robolectric does not run. Plays the ClearKey and Widevine schemes:
 * sessions, key requests for given key ids, key responses, offline key sets (kept device-wide, like
 * the device's own licence store), key restore and the key status query with the remaining licence
 * and playback durations. ClearKey requests and answers are the W3C ClearKey JSON
 * ({"kids":[..],"type":..} / {"keys":[{"kty":"oct","kid":..,"k":..}],"type":..}); Widevine ones are
 * this device's own bytes: "WVREQ" lines (type, kids) and "WVLIC" lines (license and playback
 * seconds, kid:key pairs). Init data is a PSSH box or the bare key ids, 16 bytes each.
 */
public final class DeviceMediaDrm implements ExoMediaDrm {
    public static final UUID CLEARKEY_UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    public static final int KEY_TYPE_STREAMING = 1;
    public static final int KEY_TYPE_OFFLINE = 2;
    public static final int KEY_TYPE_RELEASE = 3;
    public static final String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
    public static final String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

    /** Offline licences by key set id (hex), device-wide. */
    private static final Map<String, License> OFFLINE_LICENSES = new ConcurrentHashMap<>();
    private static int nextId;

    public final UUID uuid;
    private final Map<String, Session> sessions = new HashMap<>();
    private boolean released;

    private DeviceMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }

    public static boolean isCryptoSchemeSupported(UUID uuid) {
        return CLEARKEY_UUID.equals(uuid) || WIDEVINE_UUID.equals(uuid);
    }

    /** FrameworkMediaDrm.newInstance: the device for a scheme; an unknown scheme is unsupported. */
    public static DeviceMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        if (!isCryptoSchemeSupported(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new DeviceMediaDrm(uuid);
    }

    public synchronized byte[] openSession() {
        checkNotReleased();
        byte[] id = nextBytes();
        sessions.put(hex(id), new Session());
        return id;
    }

    public synchronized void closeSession(byte[] sessionId) {
        sessions.remove(hex(sessionId));
    }

    /** A key request for the key ids in initData (or, for KEY_TYPE_RELEASE, for the key set given as scope). */
    public synchronized ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] initData, int keyType, String licenseServerUrl) {
        checkNotReleased();
        String[] kids;
        if (keyType == KEY_TYPE_RELEASE) {
            License license = OFFLINE_LICENSES.get(hex(scope));
            if (license == null) {
                throw new IllegalStateException("unknown key set");
            }
            kids = license.keys.keySet().toArray(new String[0]);
        } else {
            session(scope);
            kids = keyIds(initData);
        }
        String type = keyType == KEY_TYPE_STREAMING ? "temporary" : keyType == KEY_TYPE_OFFLINE ? "persistent-license" : "release";
        byte[] data;
        if (CLEARKEY_UUID.equals(uuid)) {
            JSONObject request = new JSONObject();
            try {
                request.put("kids", new JSONArray(java.util.Arrays.asList(kids)));
                request.put("type", type);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            data = request.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            data = ("WVREQ\ntype=" + type + "\nkids=" + String.join(",", kids) + "\n").getBytes(StandardCharsets.UTF_8);
        }
        return new ExoMediaDrm.KeyRequest(data, licenseServerUrl, keyType);
    }

    /**
     * The key ids of init data: a PSSH box (as a manifest's cenc:pssh carries it) names them in its
     * key id list (version 1) or, for Widevine data, in the key_id fields (field 2) of its data;
     * bare init data is the key ids, 16 bytes each.
     */
    private static String[] keyIds(byte[] initData) {
        java.util.List<String> kids = new java.util.ArrayList<>();
        if (initData != null && initData.length >= 32 && initData[4] == 'p' && initData[5] == 's' && initData[6] == 's'
                && initData[7] == 'h') {
            java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(initData);
            int version = box.get(8) & 0xFF;
            int position = 28;
            if (version == 1) {
                int count = box.getInt(position);
                position += 4;
                for (int i = 0; i < count; i++, position += 16) {
                    kids.add(b64(java.util.Arrays.copyOfRange(initData, position, position + 16)));
                }
            }
            int size = box.getInt(position);
            position += 4;
            int end = Math.min(initData.length, position + size);
            if (version == 0) {
                // protobuf fields: the key ids are the length-delimited field 2
                while (position < end) {
                    int tag = initData[position++] & 0xFF;
                    int length = 0;
                    for (int shift = 0; position < end; shift += 7) {
                        int b = initData[position++] & 0xFF;
                        length |= (b & 0x7F) << shift;
                        if (b < 0x80) {
                            break;
                        }
                    }
                    if ((tag & 7) != 2) {
                        continue; // a varint field: its value was read as the length
                    }
                    if (tag >> 3 == 2 && length == 16) {
                        kids.add(b64(java.util.Arrays.copyOfRange(initData, position, position + 16)));
                    }
                    position += length;
                }
            }
            return kids.toArray(new String[0]);
        }
        int count = initData == null ? 0 : initData.length / 16;
        for (int i = 0; i < count; i++) {
            kids.add(b64(java.util.Arrays.copyOfRange(initData, i * 16, i * 16 + 16)));
        }
        return kids.toArray(new String[0]);
    }

    /**
     * Takes the licence server's answer. For an offline request it returns the new key set id; for a
     * release request (scope = key set id) it drops the stored licence; else it returns null.
     */
    public synchronized byte[] provideKeyResponse(byte[] scope, byte[] response) throws Exception {
        checkNotReleased();
        License license = parse(new String(response, StandardCharsets.UTF_8));
        if (OFFLINE_LICENSES.remove(hex(scope)) != null) {
            return null;
        }
        Session session = session(scope);
        if (license.keys.isEmpty()) {
            throw new IllegalStateException("the licence has no keys");
        }
        session.license = license;
        if (license.offline) {
            byte[] keySetId = nextBytes();
            OFFLINE_LICENSES.put(hex(keySetId), license);
            return keySetId;
        }
        return null;
    }

    public synchronized void restoreKeys(byte[] sessionId, byte[] keySetId) {
        License license = OFFLINE_LICENSES.get(hex(keySetId));
        if (license == null) {
            throw new IllegalStateException("unknown key set");
        }
        session(sessionId).license = license;
    }

    /** The session's key status; the durations are the seconds left, 0 once expired, Long.MAX_VALUE if unlimited. */
    public synchronized Map<String, String> queryKeyStatus(byte[] sessionId) {
        License license = session(sessionId).license;
        Map<String, String> status = new LinkedHashMap<>();
        if (license != null) {
            status.put(LICENSE_DURATION_REMAINING, String.valueOf(license.remaining(license.licenseSeconds)));
            status.put(PLAYBACK_DURATION_REMAINING, String.valueOf(license.remaining(license.playbackSeconds)));
        }
        return status;
    }

    /** The key (base64url) for a key id (base64url) of the session, if the session holds a licence. */
    public synchronized String getKey(byte[] sessionId, String kid) {
        License license = session(sessionId).license;
        return license == null ? null : license.keys.get(kid);
    }

    @Override
    public synchronized void release() {
        released = true;
        sessions.clear();
    }

    private Session session(byte[] sessionId) {
        Session session = sessionId == null ? null : sessions.get(hex(sessionId));
        if (session == null) {
            throw new IllegalStateException("no such session");
        }
        return session;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("released");
        }
    }

    private License parse(String text) throws JSONException {
        License license = new License();
        if (CLEARKEY_UUID.equals(uuid)) {
            JSONObject json = new JSONObject(text);
            JSONArray keys = json.getJSONArray("keys");
            for (int i = 0; i < keys.length(); i++) {
                JSONObject key = keys.getJSONObject(i);
                license.keys.put(key.getString("kid"), key.getString("k"));
            }
            license.offline = "persistent-license".equals(json.optString("type"));
            return license;
        }
        String[] lines = text.split("\n");
        if (lines.length == 0 || !lines[0].equals("WVLIC")) {
            throw new IllegalArgumentException("not a licence");
        }
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            if (line.startsWith("type=")) {
                license.offline = line.substring(5).equals("persistent-license");
            } else if (line.startsWith("license=")) {
                license.licenseSeconds = Long.parseLong(line.substring(8));
            } else if (line.startsWith("playback=")) {
                license.playbackSeconds = Long.parseLong(line.substring(9));
            } else if (line.indexOf(':') > 0) {
                int colon = line.indexOf(':');
                license.keys.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        return license;
    }

    private static synchronized byte[] nextBytes() {
        int id = ++nextId;
        return new byte[] {(byte) (id >> 24), (byte) (id >> 16), (byte) (id >> 8), (byte) id};
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static final class Session {
        License license;
    }

    /** A licence: keys by key id, whether it is offline, and its durations in seconds from when it was given. */
    private static final class License {
        final Map<String, String> keys = new LinkedHashMap<>();
        final long issuedAtMs = System.currentTimeMillis();
        boolean offline;
        long licenseSeconds = Long.MAX_VALUE;
        long playbackSeconds = Long.MAX_VALUE;

        long remaining(long seconds) {
            if (seconds == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long left = seconds - (System.currentTimeMillis() - issuedAtMs) / 1000;
            return Math.max(0, left);
        }
    }
}
