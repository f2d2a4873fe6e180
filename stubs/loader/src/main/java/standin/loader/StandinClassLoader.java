// The stand-in loader's class loader (plays Knot / FML's loader): defines game, mod and test classes through Mixin.
package standin.loader;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

public class StandinClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.llamalad7.mixinextras.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.", "standin.loader.", "com.google.", "org.slf4j.", "org.apache.logging.",
            "org.jetbrains.annotations.", "org.jspecify.", "org.lwjgl."};
    private static IMixinTransformer transformer;
    private static boolean booting;

    public StandinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        if (c != null) return c;
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return getParent().loadClass(name);
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || url.getProtocol().equals("jrt")) return getParent().loadClass(name);
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        bytes = transform(name, bytes);
        c = defineClass(name, bytes, 0, bytes.length);
        if (resolve) resolveClass(c);
        return c;
    }

    private static byte[] transform(String name, byte[] bytes) {
        if (transformer == null) {
            if (booting) return bytes;
            booting = true;
            bootMixin();
        }
        return transformer.transformClassBytes(name, name, bytes);
    }

    // Boots Mixin once: the service, every mod's mixin config, the transformer, MixinExtras, then the INIT and DEFAULT phases.
    private static void bootMixin() {
        MixinBootstrap.init();
        for (String config : Loader.mixinConfigs()) Mixins.addConfiguration(config);
        transformer = StandinMixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        // Always CLIENT here, whereas Fabric's Knot sets the side from the environment it
        // launches.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
