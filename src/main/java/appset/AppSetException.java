/*
 * Checked exception for app set failures that carries only a message.
 */
package appset;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
