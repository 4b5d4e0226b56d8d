/*
 * Models a thumbnail outcome as either Failure, carrying a message, or Success, carrying a
 * Thumbnail. The private constructor means only these nested classes can extend it, so callers can
 * branch on the two cases with instanceof. Each case gives value equality and hashing on its
 * single field.
 */
package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.util.Objects;

public abstract class ThumbnailResult {
   private ThumbnailResult() {
   }

   public static final class Failure extends ThumbnailResult {
      public final String message;

      public Failure(String message) {
         this.message = message;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         // Renders, for example, Failure(message=timeout), or Failure(message=null) for a null
         // message.
         builder.append("Failure(message=").append(this.message).append(')');
         return builder.toString();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Failure)) {
            return false;
         } else {
            Failure failure = (Failure) other;
            return Objects.equals(this.message, failure.message);
         }
      }

      @Override
      public final int hashCode() {
         // A null message hashes to 0, consistent with equals treating two null messages as equal;
         // two Failure("x") share "x".hashCode().
         return this.message == null ? 0 : this.message.hashCode();
      }
   }

   public static final class Success extends ThumbnailResult {
      public final Thumbnail thumbnail;

      public Success(Thumbnail thumbnail) {
         this.thumbnail = thumbnail;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Success(thumbnail=").append(this.thumbnail).append(')');
         return builder.toString();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Success)) {
            return false;
         } else {
            Success success = (Success) other;
            // Equality delegates to Thumbnail.equals, so it is only as strict as that class is.
            return Objects.equals(this.thumbnail, success.thumbnail);
         }
      }

      @Override
      public final int hashCode() {
         // A null thumbnail hashes to 0, consistent with Objects.equals treating two nulls as
         // equal.
         return this.thumbnail == null ? 0 : this.thumbnail.hashCode();
      }
   }
}
