// Stand-in for launchwrapper's Launch: the game folder, and the start of the stand-in game.
package net.minecraft.launchwrapper;

import java.io.File;

import standin.Game;

public class Launch {

    /** The game folder; config/ lies under it. */
    public static File minecraftHome;

    public static void main(String[] args) {
        Game.boot();
    }
}
