/*
 * Value type for ad settings: an optional list of companion containers, a casting flag and an IMA
 * config, all three used for comparing, hashing and printing. ImaAdsManager reads the list to
 * build companion slots and reads the IMA config for its settings callback.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.CompanionAdContainer;

import java.util.List;
import java.util.Objects;

public final class InternalAdConfig {
    public final List<CompanionAdContainer> companionAdContainers;
    public final boolean discardAdsWhileCasting;
    public final ImaConfig2 imaConfig;

    public InternalAdConfig(List<CompanionAdContainer> list, boolean z, ImaConfig2 imaConfig) {
        this.companionAdContainers = list;
        this.discardAdsWhileCasting = z;
        this.imaConfig = imaConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalAdConfig)) {
            return false;
        }
        InternalAdConfig internalAdConfig = (InternalAdConfig) obj;
        if (!Objects.equals(this.companionAdContainers, internalAdConfig.companionAdContainers) || this.discardAdsWhileCasting != internalAdConfig.discardAdsWhileCasting || !Objects.equals(this.imaConfig, internalAdConfig.imaConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<CompanionAdContainer> list = this.companionAdContainers;
        // A null list hashes to 0, the flag adds 1 or 0, and the IMA config's hash is added last.
        // For example, a null list, a true flag and a config hash h give (0*31 + 1)*31 + h = 31 +
        // h.
        int hashCode2 = (list == null ? 0 : list.hashCode()) * 31;
        boolean z = this.discardAdsWhileCasting;
        if (z) {
            z = true;
        }
        return this.imaConfig.hashCode() + ((hashCode2 + (z ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InternalAdConfig(companionAdContainers=");
        sb.append(this.companionAdContainers);
        sb.append(", discardAdsWhileCasting=");
        sb.append(this.discardAdsWhileCasting);
        sb.append(", imaConfig=");
        sb.append(this.imaConfig);
        sb.append(')');
        return sb.toString();
    }
}
