package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's AdPodInfo: where an ad sits in its break. */
public class AdPodInfo {
    private final int adPosition;
    private final int totalAds;
    private final double timeOffset;
    private final double maxDuration;

    public AdPodInfo(int adPosition, int totalAds, double timeOffset, double maxDuration) {
        this.adPosition = adPosition;
        this.totalAds = totalAds;
        this.timeOffset = timeOffset;
        this.maxDuration = maxDuration;
    }

    public int getAdPosition() { return adPosition; }
    public int getTotalAds() { return totalAds; }
    public double getTimeOffset() { return timeOffset; }
    public double getMaxDuration() { return maxDuration; }
    /**
     * Every mid-roll gives 1; the SDK counts mid-roll pods up from 1.
     */
    public int getPodIndex() { return timeOffset == 0 ? 0 : timeOffset < 0 ? -1 : 1; }
    public boolean isBumper() { return false; }
}
