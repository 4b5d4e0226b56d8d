package com.bitmovin.player.api.network;

/** The purpose of an HTTP request the player makes. */
public enum HttpRequestType {
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    ManifestSmooth,
    MediaProgressive,
    MediaAudio,
    MediaVideo,
    MediaSubtitles,
    MediaThumbnails,
    DrmLicenseWidevine,
    DrmLicenseClearKey,
    KeyHlsAes,
    Unknown
}
