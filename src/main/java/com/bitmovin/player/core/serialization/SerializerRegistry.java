/*
 * Holds four serializer Lazy values, each made by e1_2.d from one of the single *Lazy function
 * instances. It also has a helper that repeats one polymorphic registration per base class.
 * JsonHolder reads cafSerializer through getValue.
 */
package com.bitmovin.player.core.serialization;

import ads.e1_2;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class SerializerRegistry {
  public static final Lazy fourthSerializer = (Lazy) e1_2.d(FourthSerializerLazy.instance);
  public static final Lazy offlineSerializer = (Lazy) e1_2.d(OfflineSerializerLazy.instance);
  public static final Lazy sourceSerializer = (Lazy) e1_2.d(SourceSerializerLazy.instance);
  public static final Lazy cafSerializer = (Lazy) e1_2.d(CafSerializerLazy.instance);

  // Registers the subclass with its serializer under every given base class
  public static final void registerPolymorphic(km.e_2 module, pl.c_2 subclass, KSerializer serializer, pl.c_2... baseClasses) {
    int length = baseClasses.length;
    int i = 0;
    // Each base class gets its own km.b_2 builder attached to module. With no base classes nothing
    // is registered, and two base classes give two registrations of the same subclass and
    // serializer.
    while (i < length) {
      pl.c_2 baseClass = baseClasses[i];
      km.b_2 builder = new km.b_2<>(baseClass);
      builder.b(subclass, serializer);
      builder.a(module);
      i++;
    }
  }
}
