package com.bitmovin.player.core.factories;

public abstract class Placeholders {
  public static final Marker marker = new Marker(null);

  public static final class Marker {
    /**
     * The argument is ignored, so passing null, as the shared marker does, is accepted.
     */
    public Marker(jl.f_2 constructorMarker) {
      this();
    }

    private Marker() {
    }
  }
}
