package notifications;

import android.os.Bundle;

/** Stand-in: the notifications library's channel model over its bundle (id, name, importance, groupId). */
public class ChannelDefinition {
   private final Bundle bundle;

   public ChannelDefinition(Bundle bundle) {
      this.bundle = bundle;
   }

   public String getId() {
      return bundle.getString("id");
   }

   public String getName() {
      return bundle.getString("name");
   }

   /** Importance as the platform counts it; 3 (default) when unset. */
   public int getImportance() {
      return bundle.getInt("importance", 3);
   }

   public String getGroupId() {
      return bundle.getString("groupId");
   }

   public String getDescription() {
      return bundle.getString("description");
   }
}
