package unnamed;

/** Stand-in: the video player library's media player interface (IMediaPlayer). */
public interface PlayerBase {
}
