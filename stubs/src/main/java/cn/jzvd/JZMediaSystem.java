// Stand-in for the JiaoZi video player's JZMediaSystem, the engine over the system MediaPlayer. The
// player stand-in only records which engine it was given.
package cn.jzvd;

public class JZMediaSystem {
}
