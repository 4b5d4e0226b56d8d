package com.google.ads.interactivemedia.v3.api;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in part of the IMA SDK: reads the inline ads of a VAST document (ids, title, linear
 * creative duration and skip offset, first media file, click-through; non-linear size). Wrappers
 * and VMAP are not followed.
 */
final class VastParser {
    private VastParser() {
    }

    static List<Ad> parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        if (root == null || !"VAST".equals(root.getTagName())) {
            throw new IllegalArgumentException("not a VAST document");
        }
        List<Ad> ads = new ArrayList<>();
        NodeList adNodes = root.getElementsByTagName("Ad");
        for (int i = 0; i < adNodes.getLength(); i++) {
            Element adEl = (Element) adNodes.item(i);
            // An Ad without an InLine, such as a Wrapper, is dropped here and so does not count
            // toward the pod size set below; the IMA SDK instead loads the ad that the wrapper's
            // tag URI points to.
            Element inline = first(adEl, "InLine");
            if (inline == null) {
                continue;
            }
            Ad ad = new Ad();
            ad.adId = adEl.getAttribute("id");
            ad.title = text(first(inline, "AdTitle"));
            ad.description = text(first(inline, "Description"));
            ad.adSystem = text(first(inline, "AdSystem"));
            ad.advertiserName = text(first(inline, "Advertiser"));
            Element creative = first(inline, "Creative");
            if (creative != null) {
                ad.creativeId = creative.getAttribute("id");
                ad.creativeAdId = creative.getAttribute("adId");
            }
            Element linear = first(inline, "Linear");
            if (linear != null) {
                ad.linear = true;
                ad.duration = parseTime(text(first(linear, "Duration")), -1.0);
                String skip = linear.getAttribute("skipoffset");
                ad.skipTimeOffset = skip.isEmpty() ? -1.0 : parseTime(skip, -1.0);
                // Only the first MediaFile is taken, whatever its type or bitrate, while the IMA
                // SDK chooses among all media files using the rendering settings' mime types and
                // bitrate.
                Element media = first(linear, "MediaFile");
                if (media != null) {
                    ad.mediaUrl = text(media);
                    ad.contentType = media.getAttribute("type");
                    ad.vastMediaWidth = parseInt(media.getAttribute("width"));
                    ad.vastMediaHeight = parseInt(media.getAttribute("height"));
                    ad.vastMediaBitrate = parseInt(media.getAttribute("bitrate"));
                    ad.width = ad.vastMediaWidth;
                    ad.height = ad.vastMediaHeight;
                }
                String click = text(first(linear, "ClickThrough"));
                ad.clickThroughUrl = click.isEmpty() ? null : click;
            } else {
                Element nonLinear = first(inline, "NonLinear");
                ad.linear = false;
                if (nonLinear != null) {
                    ad.width = parseInt(nonLinear.getAttribute("width"));
                    ad.height = parseInt(nonLinear.getAttribute("height"));
                    String click = text(first(nonLinear, "NonLinearClickThrough"));
                    ad.clickThroughUrl = click.isEmpty() ? null : click;
                }
            }
            ads.add(ad);
        }
        for (int i = 0; i < ads.size(); i++) {
            ads.get(i).adPodInfo = new AdPodInfo(i + 1, ads.size(), 0, -1);
        }
        return ads;
    }

    /** "hh:mm:ss[.mmm]" to seconds; a percentage or anything else unreadable gives the fallback. */
    static double parseTime(String value, double fallback) {
        String[] parts = value.trim().split(":");
        if (parts.length != 3) {
            return fallback;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Element first(Element parent, String tag) {
        NodeList list = parent.getElementsByTagName(tag);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    private static String text(Node node) {
        return node == null ? "" : node.getTextContent().trim();
    }
}
