/*
 * Gathers static helpers: logging wrappers gated by LogEngine.LogLevelHolder levels, checks for
 * null map entries and radices, character and object equality, a hash mixer, memory-based cache
 * sizing, a view-box matrix builder, and a probe that walks the leading atoms of a media stream
 * looking for a type atom with an accepted brand and for fragment atoms. No state is shared
 * between helpers except MEMORY_FRACTION, which computeCacheSize reads on every call. As a
 * ServiceValueSupplier, an instance's get reports the provider's maximum cache size as an int.
 */
package ads;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.ExtractorInput;

import java.util.Objects;

import application.AppContext;
import enums.OrdinalTable;
import ranges.NumberRange;
import runtime.NullChecks;
import serial.Handler;
import serial.SerializationContext;
import services.ServiceLocator;
import strategy.EncodedValue;
import writer.BaseWriter;
import writer.ExtendedWriter;
import writer.OutputSink;
import writer.Visitor;

public class MiscUtils implements ServiceValueSupplier {

    public static final int DEFAULT_MODE = 0;

    /**
     * Share of the memory budget that computeCacheSize returns; it is not final, so a change
     * affects every later call.
     */
    public static float MEMORY_FRACTION = 0.15f;

    /**
     * Three separate instances that behave the same, since get reads no instance state.
     */
    public static final MiscUtils PRIMARY = new MiscUtils();
    public static final MiscUtils SECONDARY = new MiscUtils();
    public static final MiscUtils TERTIARY = new MiscUtils();

    /**
     * Uses the class's simple name as the tag; as in the other helpers, String.format runs only
     * after isLoggable passes, and its null Locale means no localization is applied.
     */
    public static void warnWithClass(Class clazz, String message, Object... format) {
        if (isLoggable(5)) warn(clazz.getSimpleName(), String.format(null, message, format));
    }

    /**
     * Each brand word of a type atom in sniffFragmentedMp4 is compared against these entries; the
     * inner loop bound of 29 there equals this array's length.
     */
    public static final int[] KNOWN_BRANDS = { 1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686 };

    public static void warn(String tag, String message) {
        if (isLoggable(5)) LogEngine.LogLevelHolder.write(5, tag, message);
    }

    public static void warnWithThrowable(String tag, String message, Throwable exception) {
        if (isLoggable(5)) LogEngine.LogLevelHolder.writeThrowable(5, tag, message, exception);
    }

    public static void warnFormatted(String tag, String message, Object... format) {
        if (isLoggable(5)) LogEngine.LogLevelHolder.write(5, tag, String.format(null, message, format));
    }

    public static void warnThrowableFormatted(Throwable exception, String message, Object... format) {
        if (isLoggable(5)) {
            warnWithClassThrowable(reporting.ErrorReporter.class, String.format(null, message, format), exception);
        }
    }

    public static void errorFormatted(String tag, String message, Object... format) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.write(6, tag, String.format(null, message, format));
    }

    /**
     * The key is checked first, so when both are null the message reports the null key; a non-null
     * pair returns with no effect.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            Objects.toString(value);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns the radix unchanged when NumberRange(2, 36) contains it, otherwise throws
     * IllegalArgumentException naming both the value and the range.
     */
    public static final int checkRadix(int radix) {
        if (!new NumberRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new NumberRange(2, 36));
        }

        return radix;
    }

    public static void debug(String tag, String message) {
        if (isLoggable(3)) LogEngine.LogLevelHolder.write(3, tag, message);
    }

    public static void debugFormatted(String tag, String message, Object singleFormat) {
        if (isLoggable(3)) LogEngine.LogLevelHolder.write(3, tag, String.format(null, message, new Object[] { singleFormat }));
    }

    public static void debugFormattedPair(String tag, String message, Object format1, Object format2) {
        if (isLoggable(3)) LogEngine.LogLevelHolder.write(3, tag, String.format(null, message, new Object[] { format1, format2 }));
    }

    public static void error(Class clazz, String message) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.write(6, clazz.getSimpleName(), message);
    }

    public static void errorWithThrowable(Class clazz, String message, Throwable exception) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.writeThrowable(6, clazz.getSimpleName(), message, exception);
    }

    public static void errorWithClassFormatted(Class clazz, String message, Object... format) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.write(6, clazz.getSimpleName(), String.format(null, message, format));
    }

    public static void errorWithClassThrowable(Class clazz, Throwable exception, String message, Object... format) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.writeThrowable(6, clazz.getSimpleName(), String.format(null, message, format), exception);
    }

    public static void errorWithTag(String tag, String message) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.write(6, tag, message);
    }

    public static void errorWithTagThrowable(String tag, String message, Throwable exception) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.writeThrowable(6, tag, message, exception);
    }

    public static void errorFormattedTag(String tag, String message, Object... format) {
        if (isLoggable(6)) LogEngine.LogLevelHolder.write(6, tag, String.format(null, message, format));
    }

    /**
     * Picks ExtendedWriter when context.config.enabled, else a plain BaseWriter over the same
     * sink, then lets a fresh Visitor walk value as described by data; the handlers array is sized
     * from OrdinalTable.values(4) and starts with every slot null.
     */
    public static final void serialize(SerializationContext context, OutputSink e, EncodedValue data, Object value) {
        NullChecks.checkNotNullParameter(context, "<this>");
        Handler[] handlers = new Handler[OrdinalTable.values(4).length];
        BaseWriter builder;
        if (context.config.enabled) {
            builder = new ExtendedWriter(e, context);
        } else {
            builder = new BaseWriter(e);
        }
        new Visitor(builder, context, 1, handlers).visit(data, value);
    }

    /**
     * Equal chars match at once; with ignoreCase, the uppercase forms are compared and, if they
     * differ, their lowercase forms get a second check. For example 'a' and 'A' match only when
     * ignoreCase is true.
     */
    public static final boolean equalsIgnoreCaseOptional(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) return true;

        if (!ignoreCase) return false;

        final char upperChar1 = Character.toUpperCase(char1);
        final char upperChar2 = Character.toUpperCase(char2);

        if (upperChar1 != upperChar2) {
            final char lowerChar1 = Character.toLowerCase(upperChar1);
            final char lowerChar2 = Character.toLowerCase(upperChar2);

            if (lowerChar1 != lowerChar2) return false;
        }

        return true;
    }

    /**
     * Uses the large memory class when FLAG_LARGE_HEAP is set in the application info. Example: a
     * memory class of 256 gives 256 × 1048576 × 0.15, about 40265318 bytes. Without an app
     * context, the same fraction of Runtime.maxMemory is used instead.
     */
    public static int computeCacheSize() {
        final Context context = AppContext.getInstance().context;
        if (context != null) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final boolean largeHeap = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP) != 0;

            final int memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();

            return (int) ((memoryClass * 1048576L) * MEMORY_FRACTION);
        } else {
            return (int) (Runtime.getRuntime().maxMemory() * MEMORY_FRACTION);
        }
    }

    /**
     * Maps referenceRect onto candidateRect: each point becomes scale times the point plus a
     * translation, first set so the reference origin lands on the candidate origin. Work is done
     * in doubles and cast to float at the end; a zero reference width or height gives an infinite
     * or NaN scale rather than an exception.
     */
    public static Matrix computeViewBoxMatrix(
            RectF referenceRect,
            RectF candidateRect,
            String aspectRatio,
            int scaleMode
    ) {
        double scaleX;
        double scaleY;
        final double refLeft = referenceRect.left;
        final double refTop = referenceRect.top;
        final double refWidth = referenceRect.width();
        final double refHeight = referenceRect.height();
        final double candLeft = candidateRect.left;
        final double candTop = candidateRect.top;
        final double candWidth = candidateRect.width();
        final double candHeight = candidateRect.height();
        scaleX = candWidth / refWidth;
        scaleY = candHeight / refHeight;

        double translateX = candLeft - scaleX * refLeft;
        double translateY = candTop - scaleY * refTop;

        final int companionMode = 2;

        // Mode 2 always takes the smaller scale for both axes and ignores aspectRatio, shifting
        // the offsets by half the leftover size, measured in reference units when the scale
        // exceeds 1.
        if (scaleMode == companionMode) {
            scaleX = Math.min(scaleX, scaleY);
            scaleY = scaleX;

            if (scaleX > 1.0d) {
                translateX -= (candWidth / scaleX - refWidth) / (double)2;
                translateY -= (candHeight / scaleX - refHeight) / (double)2;
            } else {
                translateX -= (candWidth - (refWidth * scaleX)) / (double)2;
                translateY -= (candHeight - (refHeight * scaleX)) / (double)2;
            }
        } else {

            // For any aspectRatio except "none", mode 0 takes the smaller scale so the whole
            // reference fits, and mode 1 takes the larger so the candidate is filled; other modes
            // keep the two scales independent.
            if (!aspectRatio.equals("none") && scaleMode == 0) {
                scaleX = Math.min(scaleX, scaleY);
                scaleY = scaleX;
            } else if (!aspectRatio.equals("none") && scaleMode == 1) {
                scaleX = Math.max(scaleX, scaleY);
                scaleY = scaleX;
            }

            // Alignment tokens are matched case-sensitively by substring. Example: a 100×50
            // reference into a 200×200 candidate with mode 0 and "xMidYMid" gives scale 2, x
            // offset (200 − 200) / 2 = 0 and y offset (200 − 100) / 2 = 50.
            if (aspectRatio.contains("xMid")) {
                translateX += (candWidth - (refWidth * scaleX)) / (double)2;
            }
            if (aspectRatio.contains("xMax")) {
                translateX = translateX + (candWidth - (refWidth * scaleX));
            }
            if (aspectRatio.contains("YMid")) {
                translateY += (candHeight - (refHeight * scaleY)) / (double)2;
            }
            if (aspectRatio.contains("YMax")) {
                translateY = translateY + (candHeight - (refHeight * scaleY));
            }
        }

        final Matrix matrix = new Matrix();

        // A translate posted onto the identity and then a pre-applied scale make scaling happen
        // first: x' = scaleX·x + translateX.
        matrix.postTranslate((float)translateX, (float)translateY);
        matrix.preScale((float)scaleX, (float)scaleY);

        return matrix;
    }

    public static void info(String tag, String message) {
        if (isLoggable(4)) LogEngine.LogLevelHolder.write(4, tag, message);
    }

    /**
     * Expects 21 arguments in format-string order: the commit number, then a total, average,
     * median and max for each of five phases, with integral values for %d and floating values for
     * %.2f.
     */
    public static void logCommitStatistics(String tag, Object... args) {
        if (isLoggable(4)) LogEngine.LogLevelHolder.write(4, tag, String.format(null, "Statistics of Fabric commit #%d:\n - Total commit time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Layout time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Diffing time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - FinishTransaction (Diffing + JNI serialization): %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Mounting: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n", args));
    }

    /**
     * Reports true only when a type atom carried an accepted brand and isFragmented equals
     * requireKnownFileType. Returns false early when an atom's size is smaller than its own
     * header, when a type atom has under 8 data bytes, or when a type atom has no accepted brand.
     */
    public static boolean sniffFragmentedMp4(ExtractorInput extractorInput, boolean requireKnownFileType, boolean isQuickTimeCompatMode) throws java.io.IOException {
        long inputLength = extractorInput.getLength();
        long inputLong = 4096L;
        // The search covers 4096 bytes, or less when the length is known and smaller: a length of
        // -1 gives 4096, and a length of 1000 gives 1000.
        int bytesToSearch = (int) ((inputLength == -1 || inputLength > inputLong) ? inputLong : inputLength);

        final ParsableByteArray scratch = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean isFragmented = false;
        boolean foundValidBrand = false;

        while (bytesSearched < bytesToSearch) {
            // Read an atom header.
            scratch.E(8);
            if (!extractorInput.d(scratch.a, 0, 8, true))
                break;

            long atomSize = scratch.x();
            int atomType = scratch.g();
            int atomHeaderBytesRead = 8;

            // A size of 1 means the real size is read from the next 8 bytes, making the header 16
            // bytes long. A size of 0 is resolved from getLength and extractorInput.g() only when
            // the length is known.
            if (atomSize == 1L) {
                extractorInput.o(scratch.a, 8, 8);
                scratch.G(16);
                atomSize = scratch.p();
                atomHeaderBytesRead += 8;
            } else if (atomSize == 0L) {
                final long endPosition = extractorInput.getLength();
                if (endPosition != -1)
                    atomSize = endPosition - extractorInput.g() + atomHeaderBytesRead;
            }

            if (atomSize < atomHeaderBytesRead)
                return false;

            bytesSearched += atomHeaderBytesRead;

            // moov
            if (atomType == 1836019574) {
                // The movie atom's size is added to the search budget and its body is not skipped,
                // so the atoms nested inside it are scanned next.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1 && bytesToSearch > inputLength) {
                    // The moov atom size may exceed the file length. If the file length is known, set
                    // the search end length to the file length to account for this.
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }

            // moof or mvex
            if (atomType == 1836019558 || atomType == 1836475768) {
                // The movie is fragmented.
                isFragmented = true;
                break;
            }

            // Stop when the atom extends beyond the search limit.
            if (bytesSearched + atomSize - atomHeaderBytesRead >= bytesToSearch)
                break;

            // The body is counted as searched before it is read or skipped.
            int atomDataSize = (int) (atomSize - atomHeaderBytesRead);
            bytesSearched += atomDataSize;

            // ftyp
            if (atomType == 1718909296) {
                if (atomDataSize < 8)
                    return false;
                scratch.E(atomDataSize);
                extractorInput.o(scratch.a, 0, atomDataSize);
                // Count of whole 4-byte words in the body; 16 bytes gives words 0 to 3.
                final int atomDataPosition = atomDataSize / 4;
                for (int i = 0; i < atomDataPosition; i++) {
                    // Word 1 goes to scratch.I(4) and is never matched as a brand; every other
                    // word is tested, first by checking its top 24 bits, taken with an unsigned
                    // shift, against 3368816.
                    if (i == 1) {
                        scratch.I(4);
                    } else {
                        final int brand = scratch.g();
                        final boolean foundBrand;
                        if ((brand >>> 8) == 3368816 || ((brand == 1751476579 && isQuickTimeCompatMode))) {
                            foundBrand = true;
                        } else {
                            final int[] knownBrands = MiscUtils.KNOWN_BRANDS;
                            boolean foundKnownBrand = false;
                            for (int j = 0; j < 29; j++) {
                                if (knownBrands[j] == brand){
                                    foundKnownBrand = true;
                                    break;
                                }
                            }
                            foundBrand = foundKnownBrand;
                        }

                        // This break leaves only the word loop, so the scan goes on with the next
                        // atom.
                        if (foundBrand) {
                            foundValidBrand = true;
                            break;
                        }
                    }
                }

                if (!foundValidBrand)
                    return false;
            } else if (atomDataSize != 0) {
                extractorInput.h(atomDataSize);
            }
        }

        return foundValidBrand && requireKnownFileType == isFragmented;
    }

    public static void verboseWithClass(Class clazz, String message, Object format) {
        if (isLoggable(2)) LogEngine.LogLevelHolder.write(2, clazz.getSimpleName(), String.format(null, message, new Object[] { format }));
    }

    public static void verboseWithClassPair(Class clazz, String message, Object format1, Object format2) {
        if (isLoggable(2)) LogEngine.LogLevelHolder.write(2, clazz.getSimpleName(), String.format(null, message, new Object[] { format1, format2 }));
    }

    public static void verboseWithClassTriple(Class clazz, String message, Object format1, Object format2, Object format3) {
        if (isLoggable(2)) {
            final String formattedMessage = String.format(null, message, new Object[] { format1, format2, format3 });
            if (isLoggable(2)) LogEngine.LogLevelHolder.write(2, clazz.getSimpleName(), formattedMessage);
        }
    }

    public static void verboseWithClassQuad(Class clazz, String message, Object format1, Object format2, Object format3, Object format4) {
        if (isLoggable(2)) LogEngine.LogLevelHolder.write(2, clazz.getSimpleName(), String.format(null, message, new Object[] { format1, format2, format3, format4 }));
    }

    public static void warnWithClassMessage(Class clazz, String message) {
        if (isLoggable(5)) LogEngine.LogLevelHolder.write(5, clazz.getSimpleName(), message);
    }

    public static void warnWithClassThrowable(Class clazz, String message, Throwable exception) {
        if (isLoggable(5)) LogEngine.LogLevelHolder.writeThrowable(5, clazz.getSimpleName(), message, exception);
    }

    @Override
    public Object get() {
        // Reading the field makes sure the registry class is initialized first.
        final Registry registry = RegistryHolder.registry;

        // The provider's long maximum is narrowed to int and returned boxed as an Integer.
        final BaseProvider baseProvider = ServiceLocator.INSTANCE.getProvider();
        return (int) baseProvider.getMaxCacheSize();
    }

    /**
     * Multiplies by a constant, rotates left by 15 and multiplies by a second constant, each
     * product narrowed to a wrapping 32-bit int; an input of 0 gives 0.
     */
    public static int smearHash(int h) {
        int k1 = (int) (h * -862048943L);
        return (int) (Integer.rotateLeft(k1, 15) * 461845907L);
    }

    /**
     * True for the same reference, including two nulls, and false when only a is null; otherwise
     * a.equals(b) decides, so argument order matters if equals is not symmetric.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a != b) {
            if (a == null) {
                return false;
            }

            final boolean equals = a.equals(b);
            if (!equals) {
                return false;
            }
        }

        return true;
    }

    public static boolean isLoggable(int priority) {
        return LogEngine.LogLevelHolder.isEnabled(priority);
    }

    /**
     * Accepts both Character.isWhitespace and Character.isSpaceChar, so the no-break space U+00A0,
     * which isWhitespace rejects, also counts.
     */
    public static final boolean isWhitespaceChar(char c) {
        boolean isWhitespace = Character.isWhitespace(c) || Character.isSpaceChar(c);
        return isWhitespace;
    }
}
