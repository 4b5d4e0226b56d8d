/*
 * Keeps one Token, created when the class initializes via the public constructor that delegates to
 * the private one; LowLatencyConfigProvider null-checks it.
 */
package com.bitmovin.player.core.factories;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Sentinels {
  public static final Token instance = new Token(null);

  public static final class Token {
    public Token(DefaultConstructorMarker constructorMarker) {
      this();
    }

    private Token() {
    }
  }
}
