package app.common;

/** Stand-in: the type of the media engine bandwidth meter's static lock object (DefaultBandwidthMeter.n). */
public final class Lock {
}
