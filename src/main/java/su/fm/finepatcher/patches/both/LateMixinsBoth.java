/*
 * Late mixin loader, picked up through the LateMixin annotation, that passes Patch.Side.BOTH to
 * LateLoader.
 */
package su.fm.finepatcher.patches.both;

import com.gtnewhorizon.gtnhmixins.LateMixin;

import su.fm.finepatcher.core.LateLoader;
import su.fm.finepatcher.core.Patch;

/**
 * Загрузчик поздних миксинов для обеих сторон.
 */
@LateMixin
public class LateMixinsBoth extends LateLoader {
  public LateMixinsBoth() {
    super(Patch.Side.BOTH);
  }
}
