// Stand-in for the game's class loading (FML's LaunchClassLoader): a java agent that hands every class of the
// game and its mods to the real Mixin transformer as it loads, once the boot has created that transformer.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent implements ClassFileTransformer {

    /** Set by {@link Game#boot}; until then classes load unchanged. */
    static volatile IMixinTransformer transformer;

    /** The JDK, the libraries and the host itself never pass through Mixin. */
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "org/apache/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
            "standin/"};

    public static void premain(String args, Instrumentation inst) {
        inst.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        IMixinTransformer t = transformer;
        if (t == null || loader == null || name == null) {
            return null;
        }
        for (String s : SKIP) {
            if (name.startsWith(s)) {
                return null;
            }
        }
        try {
            String dotted = name.replace('/', '.');
            return t.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable e) {
            // The JVM would drop the error silently and load the class unchanged.
            e.printStackTrace();
            return null;
        }
    }
}
