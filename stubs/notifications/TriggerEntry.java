package notifications;

/**
 * Stand-in: the notifications library's stored trigger row (its WorkDataEntity): the notification
 * id, the notification and trigger bundles as marshalled bytes, and whether an alarm (rather than
 * WorkManager) fires it. util.TriggerEntry and store.TriggerEntry are this class under its other
 * names; rows are made as store.TriggerEntry.
 */
public class TriggerEntry {
   public String id;
   public byte[] notification;
   public byte[] trigger;
   public Boolean withAlarmManager;

   public TriggerEntry(String id, byte[] notification, byte[] trigger, Boolean withAlarmManager) {
      this.id = id;
      this.notification = notification;
      this.trigger = trigger;
      this.withAlarmManager = withAlarmManager;
   }
}
