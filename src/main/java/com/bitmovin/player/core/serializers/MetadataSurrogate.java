/*
 * Holds metadata entries and a start time in a plain serializable shape, together with the
 * serializer that encodes and decodes it as a two-element structure. The entries list is
 * serialized polymorphically by Metadata.Entry, so the concrete type of each entry is resolved
 * through the format. The start time is written as a primitive double. The serializer reads the
 * static childSerializers array of the outer class, and decoding passes its bitmask of seen
 * elements to a dedicated constructor that checks both elements are present. equals, hashCode and
 * toString cover both fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.Metadata;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class MetadataSurrogate {
  public static final Companion Companion = new Companion(null);
  // Element serializers by index; primitive elements have no entry
  public static final KSerializer[] childSerializers = {new ArrayListSerializer(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Metadata.Entry.class), new Annotation[0])), null};
  /**
   * The list is stored exactly as it was passed in; neither constructor makes a copy.
   */
  public final List<Metadata.Entry> entries;
  public final double startTime;

  /**
   * Constructor used by deserialize. It takes the bits of the elements that were actually decoded
   * and throws a missing-field error unless both bit 1 (entries) and bit 2 (startTime) are set.
   */
  public MetadataSurrogate(int seenMask, List entries, double startTime) {
    if (3 != (seenMask & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, MetadataSurrogateSerializer.descriptor);
      throw null;
    }
    this.entries = entries;
    this.startTime = startTime;
  }

  /**
   * Direct constructor, with no presence check. The cast only changes the wildcard list type to
   * the field's type.
   */
  public MetadataSurrogate(List<? extends Metadata.Entry> entries, double startTime) {
    this.entries = (List<Metadata.Entry>) entries;
    this.startTime = startTime;
  }

  @Override
  public final String toString() {
    return new StringBuilder("MetadataSurrogate(entries=").append(entries).append(", startTime=").append(startTime).append(')').toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MetadataSurrogate)) {
      return false;
    }
    MetadataSurrogate metadataSurrogate = (MetadataSurrogate) other;
    if (!Intrinsics.areEqual(entries, metadataSurrogate.entries)) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which agrees with
    // hashCode because hashCode uses the raw bits.
    return Double.compare(startTime, metadataSurrogate.startTime) == 0;
  }

  @Override
  public final int hashCode() {
    // The hash is the list hash times 31 plus the standard Double hash of startTime, which XORs
    // the high 32 bits of its raw bits with the low 32 bits.
    int result = entries.hashCode() * 31;
    long doubleToLongBits = Double.doubleToLongBits(startTime);
    return result + (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
  }

  public static final class MetadataSurrogateSerializer implements GeneratedSerializer {
    public static final MetadataSurrogateSerializer INSTANCE = new MetadataSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // INSTANCE is already assigned here because its field initializer comes before this block.
      // Passing it lets the descriptor get each element's serializer through childSerializers().
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.MetadataSurrogate", INSTANCE, 2);
      pluginGeneratedSerialDescriptor.addElement("entries", false);
      pluginGeneratedSerialDescriptor.addElement("startTime", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private MetadataSurrogateSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
      MetadataSurrogate metadataSurrogate = (MetadataSurrogate) obj;
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
      // Uses the shared polymorphic list serializer, the same instance that deserialize reads
      // with.
      compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, MetadataSurrogate.childSerializers[0], metadataSurrogate.entries);
      compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, metadataSurrogate.startTime);
      compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = MetadataSurrogate.childSerializers;
      compositeDecoder.decodeSequentially();
      Object entries = null;
      double startTime = 0.0d;
      boolean decoding = true;
      int seenMask = 0;
      while (decoding) {
        int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          decoding = false;
        } else if (decodeElementIndex == 0) {
          // serializers[0] is the same polymorphic list serializer that is used when encoding.
          entries = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], entries);
          seenMask |= 1;
        } else if (decodeElementIndex == 1) {
          startTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
          seenMask |= 2;
        } else {
          throw new UnknownFieldException(decodeElementIndex);
        }
      }
      compositeDecoder.endStructure(serialDescriptor);
      // The presence check is done by the bitmask constructor rather than here.
      return new MetadataSurrogate(seenMask, (List) entries, startTime);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      // Returns a new array in which DoubleSerializer fills the null slot of childSerializers, so
      // there is one serializer for each element.
      return new KSerializer<?>[]{MetadataSurrogate.childSerializers[0], DoubleSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    // The surrogate has no type parameters
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      return new KSerializer<?>[0];
    }
  }

  /**
   * Stateless companion. The public constructor that takes a DefaultConstructorMarker only
   * delegates to the private one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }
  }
}
