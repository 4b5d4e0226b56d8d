/*
 * Contract for a chain of links, each exposing its entries, a type and the next link.
 */
package hooks;

import entries.Entry;

public interface Link {
   Entry[] getEntries();

   Class<?> getType();

   Link getNext();
}
