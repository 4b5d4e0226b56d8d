package com.bitmovin.player.core.serialization;

public final class JsonHolder {
  public static final JsonHolder INSTANCE = new JsonHolder();
  /** The caf Json, as the Kotlin callers read it (JsonHolder.json). */
  public static final im.a_2 json = INSTANCE.getJson();

  private JsonHolder() {
  }

  /**
   * Only the entry built from CafSerializerConfig is reachable here; the other three registry
   * entries are not.
   */
  public final im.a_2 getJson() {
    return (im.a_2) SerializerRegistry.cafSerializer.getValue();
  }
}
