package events;

/** Stand-in: the crash reporter's BreadcrumbSource (where a breadcrumb handler is registered). */
public interface HandlerRegistry {
    void register(EventHandler handler);
}
