package com.bitmovin.player.base.b;

import com.bitmovin.player.base.internal.util.ScopeProvider;

/** The short name under which some files refer to ScopeProvider. */
public interface b_2 extends ScopeProvider {
}
