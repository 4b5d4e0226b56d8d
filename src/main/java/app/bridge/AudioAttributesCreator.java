/*
 * Stateless singletons serve three roles. One is an ID3 frame filter that accepts two frame kinds.
 * Another rebuilds AudioAttributes from whichever of five int keys a Bundle holds. The third is a
 * JSON adapter that reads an object with a file name and base64 contents into a FileEntry.
 */
package app.bridge;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;
import com.bitmovin.media3.extractor.mp3.Mp3Extractor;

import config.ConfigService;

import payload.FileEntry;

import serialization.ObjectEncoder;

import java.io.IOException;
import java.util.Objects;

public final class AudioAttributesCreator implements Bundleable.Creator, Id3Decoder.FramePredicate, ConfigService.JsonAdapter {

    public static final AudioAttributesCreator INSTANCE = new AudioAttributesCreator();
    public static final AudioAttributesCreator SECOND_INSTANCE = new AudioAttributesCreator();

    @Override // com.bitmovin.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        AudioAttributesCreator predicate = Mp3Extractor.u;
        // Accepts COMM and MLLT frames, or their three-letter forms in ID3v2.2.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override // com.bitmovin.media3.common.Bundleable.Creator
    public final Bundleable e(Bundle bundle) {
        AudioAttributes audioAttributes = AudioAttributes.P;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        if (bundle.containsKey(AudioAttributes.Q)) {
            builder.a = bundle.getInt(AudioAttributes.Q);
        }
        if (bundle.containsKey(AudioAttributes.R)) {
            builder.b = bundle.getInt(AudioAttributes.R);
        }
        if (bundle.containsKey(AudioAttributes.S)) {
            builder.c = bundle.getInt(AudioAttributes.S);
        }
        if (bundle.containsKey(AudioAttributes.T)) {
            builder.d = bundle.getInt(AudioAttributes.T);
        }
        if (bundle.containsKey(AudioAttributes.U)) {
            builder.e = bundle.getInt(AudioAttributes.U);
        }
        return new AudioAttributes(builder.a, builder.b, builder.c, builder.d, builder.e);
    }

    @Override // config.ConfigService.JsonAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        ObjectEncoder encoder = ConfigService.DEFAULT_ENCODER;
        FileEntry.Builder builder = new FileEntry.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                }
            } else {
                builder.setFilename(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.build();
    }
}
