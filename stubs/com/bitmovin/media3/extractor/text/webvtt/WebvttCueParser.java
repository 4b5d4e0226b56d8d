package com.bitmovin.media3.extractor.text.webvtt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import subtitle.CueStartComparator;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.webvtt.WebvttCueParser (reads WebVTT cue text; tags
 * are dropped, and ruby text, an rt inside a ruby, is cut out with the elements in start order by CueStartComparator).
 * a_2 is one tagged element (a its start tag, b its end position); StartTag has a name and b its start position.
 */
public final class WebvttCueParser {
    /** A start tag: a name, b position in the text. */
    public static final class StartTag {
        public final String a;
        public final int b;

        public StartTag(String name, int position) {
            this.a = name;
            this.b = position;
        }
    }

    /** An element: a its start tag, b the position where it ends. */
    public static final class a_2 {
        public final StartTag a;
        public final int b;

        public a_2(StartTag startTag, int endPosition) {
            this.a = startTag;
            this.b = endPosition;
        }
    }

    private WebvttCueParser() {}

    /** The plain text of cue markup, entities decoded, without ruby text; the tagged elements are added to elements. */
    public static String parseCueText(String markup, List<a_2> elements) {
        StringBuilder out = new StringBuilder();
        List<StartTag> open = new ArrayList<>();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i);
                if (end == -1) end = markup.length() - 1;
                String tag = markup.substring(i + 1, end).trim();
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    for (int k = open.size() - 1; k >= 0; k--) {
                        if (open.get(k).a.equals(name)) {
                            elements.add(new a_2(open.remove(k), out.length()));
                            break;
                        }
                    }
                } else if (!tag.isEmpty() && Character.isLetter(tag.charAt(0))) {
                    String name = tag.split("[ .\t]")[0];
                    open.add(new StartTag(name, out.length()));
                }
                i = end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', i);
                String entity = end == -1 ? "" : markup.substring(i + 1, end);
                switch (entity) {
                    case "lt": out.append('<'); break;
                    case "gt": out.append('>'); break;
                    case "amp": out.append('&'); break;
                    case "nbsp": out.append(' '); break;
                    default: out.append('&'); end = i; break;
                }
                i = end + 1;
            } else {
                out.append(c);
                i++;
            }
        }
        for (StartTag t : open) elements.add(new a_2(t, out.length()));
        // Ruby text annotates the base text before it and is no part of the text: a ruby comes before its rt
        // elements in start order, and each cut moves the later ones back.
        Collections.sort(elements, CueStartComparator.INSTANCE);
        int rubyEnd = -1;
        int cut = 0;
        for (a_2 element : elements) {
            if ("ruby".equals(element.a.a)) {
                rubyEnd = element.b;
            } else if ("rt".equals(element.a.a) && element.a.b < rubyEnd) {
                out.delete(element.a.b - cut, element.b - cut);
                cut += element.b - element.a.b;
            }
        }
        return out.toString();
    }
}
