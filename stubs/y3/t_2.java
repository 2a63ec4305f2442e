package y3;

/**
 * Stand-in for ExoPlayer's MediaSource under its obfuscated name (the myTarget SDK's shrunk copy
 * of ExoPlayer is not on Maven Central).
 */
public interface t_2 {
}
