// Stand-in for what Forge/FML and GTNHMixins do for a mod: the settings of the game, the Mixin boot, the late mixin
// loaders, the @Mod instance and its load events, and the work of the stand-in mods at the same phases.
package standin;

import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Game {

    /** Every stand-in mod under stubs/: the mods loaded unless the settings name others. */
    public static final List<String> ALL_MODS = Collections.unmodifiableList(Arrays.asList("TConstruct", "Avaritia",
            "DraconicEvolution", "NotEnoughItems", "AWWayofTime", "Baubles", "danknull", "chromatictooltips",
            "thaumcraftneipluginpatched", "neenergistics", "Mekanism"));

    private static boolean booted;

    private Game() {}

    /** Boots with the settings game.side, game.mods and game.dir (system properties, README). */
    public static void boot() {
        String mods = System.getProperty("game.mods", "all");
        boot(Side.valueOf(System.getProperty("game.side", "client").toUpperCase(Locale.ROOT)),
                "all".equals(mods) ? ALL_MODS
                        : Arrays.stream(mods.split(",")).map(String::trim).filter(m -> !m.isEmpty())
                                .collect(Collectors.toList()),
                new File(System.getProperty("game.dir", "target/game")));
    }

    /**
     * Starts the game once per JVM, as Forge and GTNHMixins would: what the program put into the world before
     * this call is there for the mods.
     */
    public static synchronized void boot(Side side, Collection<String> mods, File dir) {
        if (booted) {
            throw new IllegalStateException("the game runs already");
        }
        booted = true;
        dir.mkdirs();
        // read by log4j2.xml for logs/latest.log, so set before anything logs
        System.setProperty("game.dir", dir.getAbsolutePath());
        Launch.minecraftHome = dir;
        FMLLaunchHandler.side = side;
        Loader.mods.addAll(mods);
        try {
            List<Class<?>> modClasses = annotated("Lcpw/mods/fml/common/Mod;");
            for (Class<?> c : modClasses) {
                Loader.mods.add(c.getAnnotation(Mod.class).modid());
            }
            MixinBootstrap.init();
            // GTNHMixins' part: each late loader names its config and the mixins of it to apply
            for (Class<?> c : annotated("Lcom/gtnewhorizon/gtnhmixins/LateMixin;")) {
                ILateMixinLoader loader = (ILateMixinLoader) c.getDeclaredConstructor().newInstance();
                String config = loader.getMixinConfig();
                MixinService.LATE.put(config, loader.getMixins(Collections.unmodifiableSet(Loader.mods)));
                Mixins.addConfiguration(config);
            }
            MixinEnvironment.getDefaultEnvironment()
                    .setSide(side == Side.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            Agent.transformer = MixinService.factory.createTransformer();
            // FML's part: from here on the classes of the mods load through Mixin
            List<Object> instances = new ArrayList<>();
            for (Class<?> c : modClasses) {
                Object mod = c.getDeclaredConstructor().newInstance();
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Mod.Instance.class)) {
                        f.setAccessible(true);
                        f.set(null, mod);
                    }
                }
                instances.add(mod);
            }
            event(instances, new FMLPreInitializationEvent());
            Mods.preInit();
            event(instances, new FMLInitializationEvent());
            Mods.init();
            FMLPostInitializationEvent post = new FMLPostInitializationEvent();
            event(instances, post);
            Mods.postInit(post);
            event(instances, new FMLLoadCompleteEvent());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("the game cannot start", e);
        }
    }

    /** Calls the @Mod.EventHandler methods of the mods that take this event. */
    private static void event(List<Object> mods, Object event) throws ReflectiveOperationException {
        for (Object mod : mods) {
            for (Method m : mod.getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(mod, event);
                }
            }
        }
    }

    /** The classes of the class path folders that carry this annotation, found as FML does: without loading. */
    private static List<Class<?>> annotated(String descriptor)
            throws IOException, URISyntaxException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        for (URL root : Collections.list(Game.class.getClassLoader().getResources(""))) {
            if (!"file".equals(root.getProtocol())) {
                continue;
            }
            Path dir = Paths.get(root.toURI());
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path p : files) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(p)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                if (node.visibleAnnotations != null) {
                    for (AnnotationNode a : node.visibleAnnotations) {
                        if (a.desc.equals(descriptor)) {
                            found.add(Class.forName(node.name.replace('/', '.'), false, Game.class.getClassLoader()));
                        }
                    }
                }
            }
        }
        return found;
    }
}
