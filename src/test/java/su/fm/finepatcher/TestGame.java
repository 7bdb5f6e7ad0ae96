package su.fm.finepatcher;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.Game;

/** Boots the stand-in game for one test class (each runs in a JVM of its own) in a game folder of its own. */
public final class TestGame {

    public static File dir;

    /** @param config the both { } entries of config/finepatcher.cfg to start with, or null */
    public static void boot(String name, Side side, Collection<String> mods, String config) {
        dir = new File("target/game/" + name);
        try {
            if (dir.exists()) {
                try (Stream<Path> s = Files.walk(dir.toPath())) {
                    s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            if (config != null) {
                File cfg = new File(dir, "config/finepatcher.cfg");
                cfg.getParentFile().mkdirs();
                Files.write(cfg.toPath(), ("both {\n" + config + "\n}\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Game.boot(side, mods, dir);
    }

    public static String file(String path) {
        try {
            return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** the last report line of the log */
    public static String report() {
        String log = file("logs/latest.log");
        String line = log.substring(log.lastIndexOf("FinePatcher " + Tags.VERSION + " ("));
        return line.substring(0, line.indexOf('\n'));
    }

    private TestGame() {}
}
