/*
 * A zero-argument function whose invoke returns u0_2.a applied to CafSerializerConfig.instance;
 * SerializerRegistry.cafSerializer holds it through e1_2.d.
 */
package com.bitmovin.player.core.serialization;

import ads.u0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CafSerializerLazy extends Lambda implements Function0 {
  public static final CafSerializerLazy instance = new CafSerializerLazy();

  public CafSerializerLazy() {
    super(0);
  }

  @java.lang.Override
  public Object invoke() {
    return u0_2.a(CafSerializerConfig.instance);
  }
}
