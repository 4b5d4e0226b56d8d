package events;

/** Stand-in: the crash reporter's DisabledBreadcrumbSource (used until analytics arrives; keeps no handler). */
public class DeferredHandlerRegistry implements HandlerRegistry {
    @Override
    public void register(EventHandler handler) {
    }
}
