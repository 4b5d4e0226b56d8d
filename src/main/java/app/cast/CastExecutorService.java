/*
 * Extends ExecutorService and adds no methods, so its contract is exactly that of ExecutorService.
 */
package app.cast;

import java.util.concurrent.ExecutorService;

public interface CastExecutorService extends ExecutorService {}
