package com.bitmovin.player.core.factories;

public abstract class Sentinels {
  public static final Token instance = new Token(null);

  public static final class Token {
    /**
     * The argument is ignored, so the shared instance can pass null.
     */
    public Token(jl.f_2 constructorMarker) {
      this();
    }

    private Token() {
    }
  }
}
