package entries;

/** Stand-in: the entry type held by a hooks.Link node (an unidentified library type; no member is called). */
public interface Entry {
}
