package events;

/** Stand-in: the crash reporter's BreadcrumbHandler (takes one breadcrumb line). */
public interface EventHandler {
    void handleBreadcrumb(String breadcrumb);
}
