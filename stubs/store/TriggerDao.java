package store;

import java.util.List;

/** Stand-in: the notifications library's DAO of stored trigger rows (its WorkDataDao). */
public interface TriggerDao {
   List<TriggerEntry> getAll();

   TriggerEntry getById(String id);

   /** The rows whose alarm flag equals withAlarmManager. */
   List<TriggerEntry> getByFlag(Boolean withAlarmManager);

   /** Inserts, replacing a row of the same id. */
   void insert(TriggerEntry entry);

   void update(TriggerEntry entry);

   void deleteById(String id);

   void deleteByIds(List<String> ids);

   void deleteAll();
}
