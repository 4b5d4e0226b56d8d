/*
 * Comparable type that also reports a rank, a FieldKind target and whether it is active.
 */
package app.cast;

public interface Prioritized extends Comparable
{
    int getRank();

    FieldKind getTarget();

    boolean isActive();
}
