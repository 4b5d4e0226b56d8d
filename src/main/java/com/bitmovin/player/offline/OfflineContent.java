package com.bitmovin.player.offline;

import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;

/**
 * One piece of offline content: its ID, the root folder its files sit under (rootFolder/contentID),
 * the source config it was downloaded from and the optional callback naming stored resources.
 * Built through Companion.create(root, id, config, callback) or FACTORY.create(id, root, config,
 * callback). The short names J and M are the same values as sourceConfig and
 * resourceIdentifierCallback, and contentId the same as contentID.
 */
public final class OfflineContent {
    public static final Companion Companion = new Companion();
    public static final Factory FACTORY = new Factory();

    public final String contentID;
    public final String contentId;
    public final String rootFolder;
    public final SourceConfig sourceConfig;
    public final SourceConfig J;
    public final ResourceIdentifierCallback resourceIdentifierCallback;
    public final ResourceIdentifierCallback M;

    private OfflineContent(String contentID, String rootFolder, SourceConfig sourceConfig,
                           ResourceIdentifierCallback resourceIdentifierCallback) {
        this.contentID = contentID;
        this.contentId = contentID;
        this.rootFolder = rootFolder;
        this.sourceConfig = sourceConfig;
        this.J = sourceConfig;
        this.resourceIdentifierCallback = resourceIdentifierCallback;
        this.M = resourceIdentifierCallback;
    }

    public String getContentID() {
        return contentID;
    }

    public String getRootFolder() {
        return rootFolder;
    }

    public SourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public static final class Companion {
        private Companion() {
        }

        public OfflineContent create(String rootFolder, String contentID, SourceConfig sourceConfig,
                                     ResourceIdentifierCallback resourceIdentifierCallback) {
            return new OfflineContent(contentID, rootFolder, sourceConfig, resourceIdentifierCallback);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public OfflineContent create(String contentID, String rootFolder, SourceConfig sourceConfig,
                                     ResourceIdentifierCallback resourceIdentifierCallback) {
            return new OfflineContent(contentID, rootFolder, sourceConfig, resourceIdentifierCallback);
        }
    }
}
