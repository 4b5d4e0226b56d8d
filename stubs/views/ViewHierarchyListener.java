package views;

/** Stand-in: React Native's UIBlock (run with the view hierarchy manager on the UI thread). */
public interface ViewHierarchyListener {
   void execute(ViewHierarchyManager manager);
}
