/*
 * Maps tags to added views; resolving an absent tag throws.
 */
package views;

import android.view.View;
import android.util.SparseArray;

/** Stand-in: React Native's native view hierarchy manager (views by tag). */
public class ViewHierarchyManager {
   private final SparseArray<View> views = new SparseArray<>();

   public void addView(int tag, View view) {
      views.put(tag, view);
   }

   public View resolveView(int tag) {
      View view = views.get(tag);
      if (view == null) {
         throw new IllegalArgumentException("Trying to resolve view with tag " + tag + " which doesn't exist");
      }
      return view;
   }
}
