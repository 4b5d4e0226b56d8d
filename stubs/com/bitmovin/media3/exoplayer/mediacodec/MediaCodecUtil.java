/** Stand-in: the media engine's MediaCodecUtil: lists the device's decoders through android.media.MediaCodecList. */
package com.bitmovin.media3.exoplayer.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public final class MediaCodecUtil {
    /** PROFILE_PATTERN: a codec string's profile part. */
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    /** Decoders for the MIME type, best first. */
    public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        List<MediaCodecInfo> result = new ArrayList<>();
        try {
            for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        boolean hardware = info.isHardwareAccelerated();
                        result.add(new MediaCodecInfo(info.getName(), mimeType, type, hardware, info.isSoftwareOnly(), secure, tunneling));
                    }
                }
            }
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
        return result;
    }

    /** Sorts the list by the score of each item, highest first (stable). */
    public static <T> void sortByScore(List<T> list, e_2<T> scoreProvider) {
        list.sort(Comparator.comparingInt((T t) -> scoreProvider.b(t)).reversed());
    }

    /** ScoreProvider (b = getScore). */
    public interface e_2<T> {
        int b(T t);
    }
}
