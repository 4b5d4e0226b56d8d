package persistence;

/** Stand-in: a data-transport store action run inside the guard's critical section (perform gives its result). */
public interface StateHolder {
    Object perform();
}
