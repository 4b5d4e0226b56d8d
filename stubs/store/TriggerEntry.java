package store;

/** Stand-in: the stored trigger row under a third name; see notifications.TriggerEntry. */
public class TriggerEntry extends util.TriggerEntry {
   public TriggerEntry(String id, byte[] notification, byte[] trigger, Boolean withAlarmManager) {
      super(id, notification, trigger, withAlarmManager);
   }
}
