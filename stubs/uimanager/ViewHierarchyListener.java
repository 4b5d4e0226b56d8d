package uimanager;

/** Stand-in: React Native's UIBlock under another name (the same as views.ViewHierarchyListener). */
public interface ViewHierarchyListener extends views.ViewHierarchyListener {
    void refreshNativeView(ViewHierarchyManager manager);

    @Override
    default void execute(views.ViewHierarchyManager manager) {
        refreshNativeView((ViewHierarchyManager) manager);
    }
}
