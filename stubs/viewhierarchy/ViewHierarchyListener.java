package viewhierarchy;

/** Stand-in: React Native's UIBlock under a third name (the same as views.ViewHierarchyListener). */
public interface ViewHierarchyListener extends views.ViewHierarchyListener {
    void run(ViewHierarchyManager manager);

    @Override
    default void execute(views.ViewHierarchyManager manager) {
        run((ViewHierarchyManager) manager);
    }
}
