// Stand-in for FML's FMLLaunchHandler: the side this game runs as.
package cpw.mods.fml.relauncher;

public class FMLLaunchHandler {

    /** Set by the game's start. */
    public static volatile Side side = Side.CLIENT;

    public static Side side() {
        return side;
    }
}
