// Stand-in for DKPlayer's PlayerFactory (the video player needs native media code): names the
// playback engine a VideoView would use.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
