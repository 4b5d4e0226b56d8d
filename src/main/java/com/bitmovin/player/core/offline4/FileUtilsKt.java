/*
 * Recursively totals the byte size of a file or of a whole directory tree.
 */
package com.bitmovin.player.core.offline4;

import app.bridge2.InteropUtils;

import java.io.File;

public final class FileUtilsKt {
   // Size of a file, or of a directory together with everything below it.
   public static final long calculateSize(File file) {
      // Missing paths count as zero.
      if (file.exists()) {
         long childrenSize = 0L;
         long size;
         if (!file.isDirectory()) {
            size = file.length();
         } else {
            size = file.length();
            // listFiles gives null on an I/O error, which is treated as no children. Example: a
            // directory of length 4096 holding files of 100 and 200 bytes totals 4396.
            File[] children = file.listFiles();
            if (children != null) {
               int count = children.length;

               for(int index = 0; index < count; ++index) {
                  File child = children[index];
                  InteropUtils.requireNonNullNamed(child, "it");
                  childrenSize += calculateSize(child);
               }
            }

            size += childrenSize;
         }

         return size;
      } else {
         return 0L;
      }
   }
}
