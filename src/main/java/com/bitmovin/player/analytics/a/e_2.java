/*
 * Plugin that ties a player to an analytics object. It hands the player to the analytics at
 * construction and then subscribes to player events. Each added source gets its analytics object
 * linked to the analytics, with its source and metadata forwarded. Removed sources have that link
 * cleared. Active, PlaylistTransition and Inactive all run a(), which re-attaches the player
 * unless it is destroyed, and Destroy detaches it by passing null.
 */
package com.bitmovin.player.analytics.a;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.plugin.Plugin;
import com.bitmovin.player.core.factory.PlayerImpl;

import il.l_2;

import jl.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class e_2 implements Plugin {
    public final a_2 c;
    public final Player b_4;

    /**
     * The analytics must be an h2.a_2 and the player a PlayerImpl, because both are cast here, or
     * a ClassCastException is thrown.
     */
    public e_2(Player player, a_2 analytics) {
        this.b_4 = player;
        this.c = analytics;
        ((h2.a_2) analytics).b(player);

        // Attaches the player's analytics to each source that is added
        final class SourceAddedHandler extends Lambda implements l_2 {
            public SourceAddedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PlayerEvent.SourceAdded sourceAdded = (PlayerEvent.SourceAdded) o;
                Intrinsics.checkNotNullParameter(sourceAdded, "<name for destructuring parameter 0>");
                // Reuses the source's existing analytics object, or creates one with empty
                // metadata.
                g_2 sourceAnalytics = h_2.a(sourceAdded.b_4);
                a_2 current = e_2.this.c;
                if (current != null) {
                    // Forwards the source and its current metadata to the analytics before the
                    // link is stored.
                    current.a(sourceAnalytics.b, sourceAnalytics.c);
                }
                // Storing the link is what lets the Load check in g_2 see that analytics exists,
                // so that no warning is raised.
                sourceAnalytics.d = current;
                return Unit.INSTANCE;
            }
        }

        // Active, PlaylistTransition and Inactive share one step, so each of them re-runs a().
        final class ActiveHandler extends Lambda implements l_2 {
            public ActiveHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                e_2.a(e_2.this);
                return Unit.INSTANCE;
            }
        }

        final class PlaylistTransitionHandler extends Lambda implements l_2 {
            public PlaylistTransitionHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                e_2.a(e_2.this);
                return Unit.INSTANCE;
            }
        }

        final class InactiveHandler extends Lambda implements l_2 {
            public InactiveHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                e_2.a(e_2.this);
                return Unit.INSTANCE;
            }
        }

        // Detaches the player from the analytics once it is destroyed
        final class DestroyHandler extends Lambda implements l_2 {
            public DestroyHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                e_2.this.c.b(null);
                return Unit.INSTANCE;
            }
        }

        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.SourceAdded.class), new SourceAddedHandler());
        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.SourceRemoved.class), e_2$b.J);
        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.Active.class), new ActiveHandler());
        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.PlaylistTransition.class), new PlaylistTransitionHandler());
        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.Inactive.class), new InactiveHandler());
        ((PlayerImpl) player).j0(c0_2.a(PlayerEvent.Destroy.class), new DestroyHandler());
    }

    // Makes sure the current source has its analytics, then hands the player to the analytics again;
    // a destroyed player stays detached (its session ends with Inactive after Destroy).
    public static final void a(e_2 plugin) {
        // After Destroy the flag makes this a no-op, so a late event cannot undo the null set by
        // the destroy handler.
        if (((PlayerImpl) plugin.b_4).destroyed) {
            return;
        }
        // With no current source only the re-attach below runs.
        Source currentSource = plugin.b_4.getSource();
        if (currentSource != null) {
            // The result is discarded, because the call only guarantees that the source has an
            // analytics object.
            h_2.a(currentSource);
        }
        // Passes the same player on every event, so repeated Active or transition events re-attach
        // the same instance.
        plugin.c.b(plugin.b_4);
    }
}
