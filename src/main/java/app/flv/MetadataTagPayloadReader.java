/*
 * Parses FLV metadata payloads. A payload must begin with the string onMetaData followed by an
 * ECMA array, which is decoded recursively into maps, lists, strings, doubles, booleans and dates.
 * From that array it keeps a positive duration and a keyframe table of times paired with file
 * positions, both read back from the public fields, because c returns false on every path.
 */
package app.flv;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.DummyTrackOutput;
import com.bitmovin.media3.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetadataTagPayloadReader extends TagPayloadReader {

    /**
     * durationUs keeps its initial value unless a positive Double duration is found. The two
     * arrays stay empty until a keyframes entry is parsed.
     */
    public long durationUs = -9223372036854775807L;
    public long[] timesUs = new long[0];
    public long[] filePositions = new long[0];

    public MetadataTagPayloadReader() {
        super(new DummyTrackOutput());
    }

    @Nullable
    public static Object readAmfData(ParsableByteArray data, int type) {
        // Type codes are handled as follows: 0 gives a Double from the bits of data.p(), and 1
        // gives a Boolean that is true only when the next data.w() is 1. 2 gives a string, 3 a
        // keyed map, 8 an ECMA array, 10 a counted list and 11 a Date. Any other code returns
        // null, and null values are left out of the enclosing map or list.
        if (type != 0) {
            if (type == 1) {
                return data.w() == 1;
            }
            if (type == 2) {
                return readAmfString(data);
            }
            if (type != 3) {
                if (type == 8) {
                    return readEcmaArray(data);
                }
                if (type != 10) {
                    if (type != 11) {
                        return null;
                    }
                    // The double is truncated to a long and used as the Date's milliseconds since
                    // the epoch, then data.I(2) is called before returning.
                    Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(data.p())).doubleValue());

                    data.I(2);
                    return date;
                }
                int count = data.z();
                // The capacity is clamped between zero and data.c - data.b, so a huge count does
                // not preallocate a huge list. The loop still runs count times, and a negative
                // count gives an empty list.
                ArrayList list = new ArrayList(Math.max(0, Math.min(count, data.c - data.b)));
                for (int i = 0; i < count; i++) {
                    Object item = readAmfData(data, data.w());
                    if (item != null) {
                        list.add(item);
                    }
                }
                return list;
            }
            HashMap map = new HashMap();
            while (true) {
                String amfString = readAmfString(data);
                int valueType = data.w();
                // The key is read before the type code, so a type of 9 ends the map and that final
                // key is discarded.
                if (valueType == 9) {
                    break;
                }
                Object value = readAmfData(data, valueType);
                if (value != null) {
                    map.put(amfString, value);
                }
            }
            return map;
        }
        return Double.longBitsToDouble(data.p());
    }

    public static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
        int count = data.z();
        HashMap<String, Object> map = new HashMap<>(Math.max(0, Math.min(count, data.c - data.b)));
        for (int i = 0; i < count; i++) {
            String amfString = readAmfString(data);
            Object value = readAmfData(data, data.w());
            if (value != null) {
                map.put(amfString, value);
            }
        }
        return map;
    }

    /**
     * The start index data.b is captured before data.I(length) is called. The String is then built
     * from data.a at that index with the platform default charset.
     */
    public static String readAmfString(ParsableByteArray data) {
        int length = data.B();
        int i = data.b;
        data.I(length);
        return new String(data.a, i, length);
    }

    @Override
    public final boolean c(ParsableByteArray data, long timeUs) {
        if (data.w() != 2) {
            return false;
        }
        if (!"onMetaData".equals(readAmfString(data))) {
            return false;
        }
        if (data.c - data.b == 0) {
            return false;
        }
        if (data.w() != 8) {
            return false;
        }
        HashMap<String, Object> ecmaArray = readEcmaArray(data);
        Object durationValue = ecmaArray.get("duration");
        if (durationValue instanceof Double) {
            double doubleValue = (Double) durationValue;
            if (doubleValue > 0.0d) {
                // A duration of 12.5, for example, gives 12500000. Zero, negative and non-Double
                // values leave durationUs unchanged.
                this.durationUs = (long) (doubleValue * 1000000.0d);
            }
        }
        Object keyframes = ecmaArray.get("keyframes");
        if (keyframes instanceof Map) {
            Map map = (Map) keyframes;
            Object filePositionsValue = map.get("filepositions");
            Object timesValue = map.get("times");
            if ((filePositionsValue instanceof List) && (timesValue instanceof List)) {
                List filePositionList = (List) filePositionsValue;
                List timeList = (List) timesValue;
                // The pair count is the length of the shorter list, so 5 times and 4 positions
                // give 4 entries. A non-Double entry in either list resets both arrays to empty
                // and stops parsing.
                int size = Math.min(timeList.size(), filePositionList.size());
                this.timesUs = new long[size];
                this.filePositions = new long[size];
                for (int i = 0; i < size; i++) {
                    Object filePosition = filePositionList.get(i);
                    Object time = timeList.get(i);
                    if (!(time instanceof Double) || !(filePosition instanceof Double)) {
                        this.timesUs = new long[0];
                        this.filePositions = new long[0];
                        return false;
                    }
                    // Times are scaled by one million and truncated, so 1.2345678 becomes 1234567;
                    // positions are truncated by longValue.
                    this.timesUs[i] = (long) (((Double) time).doubleValue() * 1000000.0d);
                    this.filePositions[i] = ((Double) filePosition).longValue();
                }
            }
        }
        return false;
    }

    @Override
    public final boolean b(ParsableByteArray data) {
        return true;
    }
}
