// Stand-in for DKPlayer (com.dueeeke.videoplayer): makes the decoder a video view plays through.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
