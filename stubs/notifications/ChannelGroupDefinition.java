package notifications;

import android.os.Bundle;

/** Stand-in: the notifications library's channel group model over its bundle (id, name). */
public class ChannelGroupDefinition {
   private final Bundle bundle;

   public ChannelGroupDefinition(Bundle bundle) {
      this.bundle = bundle;
   }

   public String getId() {
      return bundle.getString("id");
   }

   public String getName() {
      return bundle.getString("name");
   }
}
