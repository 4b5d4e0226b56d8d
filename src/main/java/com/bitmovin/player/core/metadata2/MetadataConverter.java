/*
 * Turns a media3 Metadata into player API metadata paired with the tag "ID3" or "EMSG". The kind
 * is chosen from the first entry only. Every entry is then converted in order into a list, which
 * together with the given time builds the API Metadata. Empty metadata, or a first entry of
 * another type, yields null.
 */
package com.bitmovin.player.core.metadata2;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;
import com.bitmovin.media3.extractor.metadata.id3.Id3Frame;
import com.bitmovin.player.core.conversion.MetadataConversion;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Converts a media3 {@link Metadata} into the player API metadata, paired with its metadata type.
 */
public final class MetadataConverter {
    public static final Pair<com.bitmovin.player.api.metadata.Metadata, String> convert(Metadata metadata,
            double time) {
        Metadata.Entry[] entries = metadata.entries;
        if (entries.length == 0) {
            return null;
        }
        Metadata.Entry entry = entries[0];
        // Every entry is cast to Id3Frame below, so all entries must share the first entry's type;
        // a mixed array fails the cast.
        if (entry instanceof Id3Frame) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < metadata.entries.length; i++) {
                list.add(MetadataConversion.convert((Id3Frame) metadata.entries[i]));
            }
            com.bitmovin.player.api.metadata.Metadata converted =
                    new com.bitmovin.player.api.metadata.Metadata(list, time);
            return new Pair<>(converted, "ID3");
        }
        if (entry instanceof EventMessage) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < metadata.entries.length; i++) {
                // The same rule as for ID3 applies: each entry must be an EventMessage, or this
                // cast fails.
                EventMessage message = (EventMessage) metadata.entries[i];
                // Of the fields passed on, only this one is checked against the sentinel below; on
                // a match it becomes a null argument instead.
                long timeUs = message.L;
                // -9223372036854775807L marks an unset time
                com.bitmovin.player.api.metadata.emsg.EventMessage converted =
                        new com.bitmovin.player.api.metadata.emsg.EventMessage(message.J, message.K,
                                timeUs == -9223372036854775807L ? null : Long.valueOf(timeUs), message.M, message.N);
                list.add(converted);
            }
            com.bitmovin.player.api.metadata.Metadata converted =
                    new com.bitmovin.player.api.metadata.Metadata(list, time);
            return new Pair<>(converted, "EMSG");
        }
        // Any other first-entry type produces no conversion.
        return null;
    }
}
