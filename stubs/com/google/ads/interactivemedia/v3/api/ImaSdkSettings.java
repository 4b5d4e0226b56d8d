package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's ImaSdkSettings (player type/version, auto play of ad breaks, debug mode, language). */
public class ImaSdkSettings {
    private String playerType;
    private String playerVersion;
    private boolean autoPlayAdBreaks = true;
    private boolean debugMode;
    private String language = "en";

    public String getPlayerType() { return playerType; }
    public void setPlayerType(String playerType) { this.playerType = playerType; }
    public String getPlayerVersion() { return playerVersion; }
    public void setPlayerVersion(String playerVersion) { this.playerVersion = playerVersion; }
    public boolean getAutoPlayAdBreaks() { return autoPlayAdBreaks; }
    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) { this.autoPlayAdBreaks = autoPlayAdBreaks; }
    public boolean isDebugMode() { return debugMode; }
    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
}
