/*
 * A zero-argument function returning u0_2.a applied to SourceSerializerConfig.instance;
 * SerializerRegistry.sourceSerializer wraps its single instance through e1_2.d.
 */
package com.bitmovin.player.core.serialization;

import ads.u0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceSerializerLazy extends Lambda implements Function0 {
  public static final SourceSerializerLazy instance = new SourceSerializerLazy();

  public SourceSerializerLazy() {
    super(0);
  }

  @java.lang.Override
  public Object invoke() {
    return u0_2.a(SourceSerializerConfig.instance);
  }
}
