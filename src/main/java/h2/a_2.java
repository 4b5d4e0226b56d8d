package h2;

import com.bitmovin.player.api.Player;

/** The player-facing side of the player's analytics: b(player) attaches a player (null detaches). */
public interface a_2 {
    void b(Player player);
}
