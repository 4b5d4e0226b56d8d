package util;

/** Stand-in: the stored trigger row under a second name; see notifications.TriggerEntry. */
public class TriggerEntry extends notifications.TriggerEntry {
   public TriggerEntry(String id, byte[] notification, byte[] trigger, Boolean withAlarmManager) {
      super(id, notification, trigger, withAlarmManager);
   }
}
