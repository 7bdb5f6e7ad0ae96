// Stand-in for GTNHMixins' ILateMixinLoader: a mod's late mixin config and the mixins of it to apply.
package com.gtnewhorizon.gtnhmixins;

import java.util.List;
import java.util.Set;

public interface ILateMixinLoader {

    String getMixinConfig();

    List<String> getMixins(Set<String> loadedMods);
}
