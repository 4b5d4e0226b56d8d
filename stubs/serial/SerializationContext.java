package serial;

import kotlinx.serialization.json.Json;

/**
 * Stand-in: a kotlinx.serialization Json instance as the JSON writer sees it; config.enabled is the
 * configuration's prettyPrint flag. Wraps the real Json (which Java cannot subclass).
 */
public final class SerializationContext {
    public final Json json;
    public final Config config;

    public SerializationContext(Json json) {
        this.json = json;
        this.config = new Config(json.getConfiguration().getPrettyPrint());
    }

    /** The part of JsonConfiguration the writer reads. */
    public static final class Config {
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
