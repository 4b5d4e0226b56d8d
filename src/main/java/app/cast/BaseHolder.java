/*
 * An empty subclass that inherits everything from BaseHolderBase unchanged.
 */
package app.cast;

public class BaseHolder extends BaseHolderBase {
}
