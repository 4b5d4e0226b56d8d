package gesture;

import com.swmansion.gesturehandler.core.GestureHandler;

/** Stand-in: the gesture library's long-press handler, whose delayed activation runs GestureHandler.m. */
public class ConfigService extends GestureHandler {
}
