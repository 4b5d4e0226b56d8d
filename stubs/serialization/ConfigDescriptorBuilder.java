package serialization;

import java.util.Collections;

import com.bitmovin.player.api.casting.RemoteControlConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: serialization.ConfigDescriptorBuilder, the builder action that
 * RemoteControlConfigSerializer passes to kotlinx buildClassSerialDescriptor (guess from that
 * caller): one String element "receiverStylesheetUrl" first when asked for, then one String element
 * per key of customReceiverConfig, in the map's order, which is the order and indexing the serializer
 * writes them with.
 */
public final class ConfigDescriptorBuilder implements Function1<ClassSerialDescriptorBuilder, Unit> {

    private final boolean includeStylesheetUrl;
    private final RemoteControlConfig config;

    public ConfigDescriptorBuilder(boolean includeStylesheetUrl, RemoteControlConfig config) {
        this.includeStylesheetUrl = includeStylesheetUrl;
        this.config = config;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        SerialDescriptor string = kotlinx.serialization.internal.StringSerializer.INSTANCE.getDescriptor();
        if (includeStylesheetUrl) {
            builder.element("receiverStylesheetUrl", string, Collections.emptyList(), false);
        }
        for (Object key : config.customReceiverConfig.keySet()) {
            builder.element((String) key, string, Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
