package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: WorkManager's Data (the key-value input of a work request). */
public final class Data {
   private final Map<String, Object> values;

   public Data(Map<String, ?> values) {
      this.values = new HashMap<>(values);
   }

   public String getString(String key) {
      Object value = values.get(key);
      return value instanceof String ? (String) value : null;
   }

   public Map<String, Object> getKeyValueMap() {
      return Collections.unmodifiableMap(values);
   }

   /** Builds a Data. */
   public static final class Builder {
      private final Map<String, Object> values = new HashMap<>();

      public Builder putString(String key, String value) {
         values.put(key, value);
         return this;
      }

      /**
       * No size check here, while WorkManager's build throws IllegalStateException when the
       * serialized data is over its limit.
       */
      public Data build() {
         return new Data(values);
      }
   }
}
