package uimanager;

/** Stand-in: React Native's native view hierarchy manager under another name (the same as views.ViewHierarchyManager). */
public class ViewHierarchyManager extends views.ViewHierarchyManager {}
