package codec;

/** Stand-in: a metadata packet of a media library. */
public class MetadataPacket {}
