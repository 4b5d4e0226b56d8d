package views;

/** Stand-in: a React Native native view that can be refreshed. */
public interface RefreshableChild {
    void refresh();
}
