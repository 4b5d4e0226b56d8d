/*
 * Turns a Bundle into marshalled Parcel bytes and back; null bytes give null.
 */
package util;

import android.os.Bundle;
import android.os.Parcel;

/** Stand-in: the notifications library's bundle/bytes conversion (a marshalled Parcel). */
public final class NotificationBundles {
   private NotificationBundles() {
   }

   public static Bundle toBundle(byte[] bytes) {
      if (bytes == null) {
         return null;
      }
      Parcel parcel = Parcel.obtain();
      try {
         parcel.unmarshall(bytes, 0, bytes.length);
         parcel.setDataPosition(0);
         Bundle bundle = parcel.readBundle(NotificationBundles.class.getClassLoader());
         return bundle;
      } finally {
         parcel.recycle();
      }
   }

   public static byte[] toBytes(Bundle bundle) {
      Parcel parcel = Parcel.obtain();
      try {
         parcel.writeBundle(bundle);
         return parcel.marshall();
      } finally {
         parcel.recycle();
      }
   }
}
