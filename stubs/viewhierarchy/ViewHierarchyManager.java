package viewhierarchy;

/** Stand-in: React Native's native view hierarchy manager under a third name (the same as views.ViewHierarchyManager). */
public class ViewHierarchyManager extends uimanager.ViewHierarchyManager {}
