/*
 * Configures the builder passed in as jsonBuilder. A fresh km.e_2 module gets
 * CafSourceOptionsSerializer for CafSourceOptions, module.a() is stored in field m, and fields a,
 * j and c are set. CafSerializerLazy hands this single instance to u0_2.a.
 */
package com.bitmovin.player.core.serialization;

import com.bitmovin.player.casting.data.caf.CafSourceOptions;
import com.bitmovin.player.core.serializers.CafSourceOptionsSerializer;

import il.l_2;

import jl.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CafSerializerConfig extends Lambda implements l_2 {
  public static final CafSerializerConfig instance = new CafSerializerConfig();

  public CafSerializerConfig() {
    super(1);
  }

  @java.lang.Override
  public Object invoke(Object o) {
    im.d_2 jsonBuilder = (im.d_2) o;
    // A null receiver fails here, before any builder field is changed.
    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
    km.e_2 module = new km.e_2();
    module.b(c0_2.a(CafSourceOptions.class), CafSourceOptionsSerializer.INSTANCE);
    jsonBuilder.m = module.a();
    jsonBuilder.a = true;
    jsonBuilder.j = "jvmType";
    jsonBuilder.c = true;
    return Unit.INSTANCE;
  }
}
