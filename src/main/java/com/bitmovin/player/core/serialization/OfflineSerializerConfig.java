/*
 * Configures the jsonBuilder argument for offline data. A fresh km.e_2 module gets serializers for
 * OfflineContent, SourceConfig, OfflineSourceConfig, ThumbnailTrack, VrConfig and
 * VrViewingWindowConfig, then a polymorphic registration under SourceConfig. Only after that is
 * module.a() stored in m, alongside the flags a, j and c. In its registrations it differs from
 * SourceSerializerConfig by adding OfflineContent and lacking SubtitleTrack. OfflineSerializerLazy
 * passes the single instance to u0_2.a.
 */
package com.bitmovin.player.core.serialization;

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.core.serializers.SourceConfigSerializer;
import com.bitmovin.player.core.serializers.VrConfigSerializer;
import com.bitmovin.player.core.serializers.ThumbnailTrackSerializer;
import com.bitmovin.player.core.serializers.VrViewingWindowConfigSerializer;
import com.bitmovin.player.core.serializers.OfflineContentSerializer;
import com.bitmovin.player.core.serializers.OfflineSourceConfigSerializer;
import com.bitmovin.player.offline.OfflineContent;

import il.l_2;

import jl.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineSerializerConfig extends Lambda implements l_2 {
  public static final OfflineSerializerConfig instance = new OfflineSerializerConfig();

  public OfflineSerializerConfig() {
    super(1);
  }

  @java.lang.Override
  public Object invoke(Object o) {
    im.d_2 jsonBuilder = (im.d_2) o;
    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
    km.e_2 module = new km.e_2();
    module.b(c0_2.a(OfflineContent.class), OfflineContentSerializer.INSTANCE);
    module.b(c0_2.a(SourceConfig.class), SourceConfigSerializer.INSTANCE);
    pl.c_2 offlineSourceConfigClass = c0_2.a(OfflineSourceConfig.class);
    // The same serializer instance serves both the direct registration and the polymorphic one
    // below.
    OfflineSourceConfigSerializer offlineSourceConfigSerializer = OfflineSourceConfigSerializer.INSTANCE;
    module.b(offlineSourceConfigClass, offlineSourceConfigSerializer);
    module.b(c0_2.a(ThumbnailTrack.class), ThumbnailTrackSerializer.INSTANCE);
    module.b(c0_2.a(VrConfig.class), VrConfigSerializer.INSTANCE);
    module.b(c0_2.a(VrViewingWindowConfig.class), VrViewingWindowConfigSerializer.INSTANCE);
    // OfflineSourceConfig is also serialized polymorphically as a SourceConfig
    pl.c_2 sourceConfigClass = c0_2.a(SourceConfig.class);
    // These three steps match SerializerRegistry.registerPolymorphic called with SourceConfig as
    // the only base class.
    km.b_2 polymorphicBuilder = new km.b_2<>(sourceConfigClass);
    polymorphicBuilder.b(c0_2.a(OfflineSourceConfig.class), offlineSourceConfigSerializer);
    polymorphicBuilder.a(module);
    // module.a() is called only after every registration above, including the polymorphic one.
    jsonBuilder.m = module.a();
    jsonBuilder.a = true;
    jsonBuilder.j = "jvmType";
    jsonBuilder.c = true;
    return Unit.INSTANCE;
  }
}
