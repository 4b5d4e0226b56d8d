package app.subtitle;

import com.bitmovin.media3.extractor.text.cea.Cea708Decoder;

import java.util.Comparator;

/**
 * Comparator that orders CEA-708 cue entries by their integer key, highest first.
 */
public final class CaptionPriorityComparator implements Comparator {
    public static final CaptionPriorityComparator INSTANCE = new CaptionPriorityComparator();

    @Override
    public final int compare(Object a, Object b) {
        Cea708Decoder.a_2 first = (Cea708Decoder.a_2) a;
        return Integer.compare(((Cea708Decoder.a_2) b).b, first.b);
    }
}
