/*
 * Works out how many columns and rows of images a DASH Representation packs into each tile. It
 * uses the first descriptor whose scheme is one of two known tile identifiers and returns the
 * result as a columns, rows Pair.
 */
package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.media3.exoplayer.dash.manifest.Descriptor;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.player.core.thumbnail.ImagePlaylistAttributesKt;

import collections.IntrinsicsUtil;
import lists.ListUtilsKt;
import tuples.Pair;

import java.util.Iterator;
import java.util.List;

public final class ThumbnailTileParser {
   /**
    * Either identifier counts as a match; List.contains compares them by exact string equality.
    */
   public static final List<String> DASH_TILE_SCHEMES = IntrinsicsUtil.listOf(new String[]{"http://dashif.org/thumbnail_tile", "http://dashif.org/guidelines/thumbnail_tile"});

   // Reads the tile grid from the first essential property with a tile scheme; defaults to 1x1
   public static final Pair<Integer, Integer> getTileLayout(Representation representation) {
      Iterable<Descriptor> essentialProperties = representation.O;
      Iterator<Descriptor> iterator = essentialProperties.iterator();

      Descriptor tileDescriptor = null;
      while (iterator.hasNext()) {
         Descriptor descriptor = iterator.next();
         // Only the first matching descriptor is used; later ones are ignored even if they carry a
         // different layout.
         if (DASH_TILE_SCHEMES.contains(descriptor.a)) {
            tileDescriptor = descriptor;
            break;
         }
      }

      String layout;
      if (tileDescriptor == null) {
         layout = null;
      } else {
         layout = tileDescriptor.b;
      }

      // 1x1 stands when no descriptor matches or its b is null. Otherwise columns come from the
      // first part and rows from the last, so parts 10 and 5 give Pair(10, 5). A part that is not
      // an integer makes parseInt throw NumberFormatException.
      int columns = 1;
      int rows = 1;
      if (layout != null) {
         List<String> parts = ImagePlaylistAttributesKt.splitLayout(layout);
         columns = Integer.parseInt(ListUtilsKt.first(parts));
         rows = Integer.parseInt(ListUtilsKt.last(parts));
      }

      return new Pair<>(columns, rows);
   }
}
