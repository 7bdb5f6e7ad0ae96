// Stand-in for NotEnoughEnergistics' network channel.
package com.github.vfyjxf.nee.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NEENetworkHandler {

    private static final SimpleNetworkWrapper INSTANCE = new SimpleNetworkWrapper("neenergistics");

    public static SimpleNetworkWrapper getInstance() {
        return INSTANCE;
    }
}
