package com.bitmovin.media3.extractor;

import com.bitmovin.media3.extractor.flac.FlacExtractor;
import com.bitmovin.media3.extractor.flv.FlvExtractor;
import com.bitmovin.media3.extractor.mp3.Mp3Extractor;
import com.bitmovin.media3.extractor.mp4.FragmentedMp4Extractor;
import com.bitmovin.media3.extractor.ts.Ac3Extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.DefaultExtractorsFactory (the extractors of the stand-in,
 * in order; M = the order of file types tried; FLAC's come from FlacExtractor.FACTORY). ExtensionLoader loads an
 * optional extension extractor through a ConstructorSupplier.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
    /** File types (FileTypes constants) in the order they are tried: AC3 0, FLAC 4, FLV 5, MP3 7, MP4 8. */
    public static final int[] M = {4, 5, 8, 7, 0};

    /** Loads an extension extractor's constructor once. */
    public static final class ExtensionLoader {
        /** Gives the constructor (the caller loads classes by name). */
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor()
                    throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException;
        }

        private final ConstructorSupplier constructorSupplier;
        private boolean loaded;
        private Constructor<? extends Extractor> constructor;

        public ExtensionLoader(ConstructorSupplier constructorSupplier) {
            this.constructorSupplier = constructorSupplier;
        }

        public Extractor getExtractor(Object... constructorParams) {
            Constructor<? extends Extractor> c = getConstructor();
            if (c == null) return null;
            try {
                return c.newInstance(constructorParams);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
        }

        private synchronized Constructor<? extends Extractor> getConstructor() {
            if (!loaded) {
                loaded = true;
                try {
                    constructor = constructorSupplier.getConstructor();
                } catch (ClassNotFoundException e) {
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
            return constructor;
        }
    }

    public DefaultExtractorsFactory() {}

    @Override public synchronized Extractor[] createExtractors() {
        List<Extractor> extractors = new ArrayList<>();
        for (int fileType : M) {
            switch (fileType) {
                case 0: extractors.add(new Ac3Extractor()); break;
                case 4: extractors.addAll(Arrays.asList(FlacExtractor.FACTORY.createExtractors())); break;
                case 5: extractors.add(new FlvExtractor()); break;
                case 7: extractors.add(new Mp3Extractor()); break;
                case 8: extractors.add(new FragmentedMp4Extractor()); break;
                default: break;
            }
        }
        return extractors.toArray(new Extractor[0]);
    }
}
