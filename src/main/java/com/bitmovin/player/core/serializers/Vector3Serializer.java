/*
 * Converts a Vector3 to and from a structure of three double elements, x at index 0, y at 1 and z
 * at 2, through the single INSTANCE and its static descriptor; deserialize accepts the elements in
 * any order and builds the vector once the structure ends.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.orientation.Vector3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Vector3 as {"x": .., "y": .., "z": ..}, all three required; the web UI's viewing-direction moves
 * (PlayerUiJavaScriptInterface.moveViewingDirection) are read with it.
 */
public final class Vector3Serializer implements KSerializer {
    public static final Vector3Serializer INSTANCE = new Vector3Serializer();
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.vr.orientation.Vector3", null, 3);

    static {
        // Listed in the order of the indices 0, 1, 2 that serialize and deserialize use for x, y
        // and z, so the orders must be kept together.
        descriptor.j("x", false);
        descriptor.j("y", false);
        descriptor.j("z", false);
    }

    private Vector3Serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        Vector3 value = (Vector3) o;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0, value.x);
        output.encodeDoubleElement(descriptor, 1, value.y);
        output.encodeDoubleElement(descriptor, 2, value.z);
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        double[] xyz = new double[3];
        int seenMask = 0;
        // -1 ends the loop; any other index outside 0..2 is rejected, and a repeated field
        // overwrites its earlier value.
        for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
            if (index < 0 || index > 2) {
                throw new UnknownFieldException(index);
            }
            xyz[index] = input.decodeDoubleElement(descriptor, index);
            seenMask |= 1 << index;
        }
        input.endStructure(descriptor);
        // Each field read sets one bit, so 7 (binary 111) means all three came; with only x and z
        // the mask is 5, which goes to ad.k0_2.c with the expected 7.
        if (seenMask != 7) {
            ad.k0_2.c(seenMask, 7, descriptor);
        }
        return new Vector3(xyz[0], xyz[1], xyz[2]);
    }
}
