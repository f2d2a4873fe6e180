// The stand-in mod loader (plays Fabric Loader and FML): reads the descriptors, starts the mods, keeps the report.
package standin.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Loader {
    private static final String NEO_MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String FORGE_MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final Pattern TOML_ENTRY = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\".*");

    private record Mod(String id, String kind, Path root, Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    private record Scanned(String name, List<AnnotationNode> annotations) {
    }

    private static List<Mod> mods;
    private static final Set<String> excluded = new HashSet<>();
    private static final Map<String, List<Object>> entrypoints = new HashMap<>();
    private static final Map<Path, List<Scanned>> scans = new HashMap<>();
    private static final List<Object> buses = new ArrayList<>();
    private static final List<String> lines = new ArrayList<>();
    private static boolean booted;
    private static String report;

    private Loader() {
    }

    public static synchronized void without(String... modIds) {
        excluded.addAll(Arrays.asList(modIds));
    }

    public static synchronized String boot() {
        if (booted) return report;
        booted = true;
        List<String> ids = new ArrayList<>();
        for (Mod mod : active()) if (!ids.contains(mod.id())) ids.add(mod.id());
        report("mods: " + String.join(", ", ids));
        report("stand-in mods: " + String.join(", ", standinMods()));
        try {
            Class<?> main = load("net.fabricmc.api.ModInitializer"), client = load("net.fabricmc.api.ClientModInitializer");
            for (Object entrypoint : entrypoints("main")) {
                main.getMethod("onInitialize").invoke(entrypoint);
                report("main entrypoint: " + entrypoint.getClass().getName());
            }
            for (Object entrypoint : entrypoints("client")) {
                client.getMethod("onInitializeClient").invoke(entrypoint);
                report("client entrypoint: " + entrypoint.getClass().getName());
            }
            Set<String> constructed = new HashSet<>();
            for (Mod mod : active()) {
                if (mod.kind().equals("fabric")) continue;
                for (Scanned s : scan(mod.root())) {
                    for (AnnotationNode a : s.annotations()) {
                        boolean neo = a.desc.equals(NEO_MOD);
                        if ((neo || a.desc.equals(FORGE_MOD)) && mod.id().equals(value(a)) && constructed.add(s.name())) {
                            construct(s.name(), mod.id(), neo);
                        }
                    }
                }
            }
            post(load("net.neoforged.neoforge.registries.RegisterEvent").getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
        report("mixin configs: " + String.join(", ", mixinConfigs()));
        for (BootHook hook : ServiceLoader.load(BootHook.class, ClassLoader.getSystemClassLoader())) hook.afterMods();
        report("config files:" + (configFiles().isEmpty() ? " none" : ""));
        for (String file : configFiles()) report("  " + file);
        report = String.join(System.lineSeparator(), lines) + System.lineSeparator();
        return report;
    }

    public static synchronized boolean isLoaded(String id) {
        if (excluded.contains(id)) return false;
        for (Mod mod : mods()) if (mod.id().equals(id)) return true;
        return standinMods().contains(id);
    }

    public static Path configDir() {
        Path dir = Path.of(System.getProperty("standin.config", "run/config"));
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized List<Object> entrypoints(String key) {
        List<Object> list = entrypoints.get(key);
        if (list != null) return list;
        list = new ArrayList<>();
        try {
            for (Mod mod : active()) {
                for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                    // Each name must be a class with a no-argument constructor; Fabric Loader also
                    // accepts Class::field and Class::method references and other language
                    // adapters, which this stub does not.
                    list.add(load(name).getDeclaredConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
        list = Collections.unmodifiableList(list);
        entrypoints.put(key, list);
        return list;
    }

    public static synchronized List<Class<?>> annotated(String annotationClassName) {
        String desc = "L" + annotationClassName.replace('.', '/') + ";";
        Set<Path> roots = new LinkedHashSet<>();
        for (Mod mod : active()) roots.add(mod.root());
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) {
            for (Scanned s : scan(root)) {
                if (s.annotations().stream().anyMatch(a -> a.desc.equals(desc))) classes.add(load(s.name()));
            }
        }
        return classes;
    }

    public static synchronized void post(Object event) {
        try {
            for (Object bus : buses) bus.getClass().getMethod("post", Object.class).invoke(bus, event);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    public static synchronized void report(String line) {
        lines.add(line);
    }

    // The mixin configs named by every descriptor on the class path (read by the class loader at Mixin's boot).
    static synchronized List<String> mixinConfigs() {
        Set<String> configs = new LinkedHashSet<>();
        for (Mod mod : mods()) configs.addAll(mod.mixins());
        return new ArrayList<>(configs);
    }

    private static void construct(String name, String id, boolean neo) throws ReflectiveOperationException {
        Class<?> type = load(name);
        Object bus = load(neo ? "net.neoforged.bus.EventBus" : "net.minecraftforge.eventbus.EventBus")
                .getConstructor().newInstance();
        buses.add(bus);
        if (!neo) {
            Field current = load("net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext").getDeclaredField("bus");
            current.setAccessible(true);
            current.set(null, bus);
        }
        Constructor<?> constructor = null;
        // Only a two-parameter constructor (bus first, then container) or a no-argument one is
        // used; NeoForge's mod container also accepts these arguments in any order, any subset of
        // them, and a Dist argument.
        for (Constructor<?> c : type.getDeclaredConstructors()) if (c.getParameterCount() == 2) constructor = c;
        if (constructor != null) {
            constructor.setAccessible(true);
            constructor.newInstance(bus, load("net.neoforged.fml.ModContainer").getConstructor(String.class).newInstance(id));
        } else {
            Constructor<?> plain = type.getDeclaredConstructor();
            plain.setAccessible(true);
            plain.newInstance();
        }
        report("@Mod " + id + ": " + name);
    }

    private static List<Mod> active() {
        List<Mod> list = new ArrayList<>();
        for (Mod mod : mods()) if (!excluded.contains(mod.id())) list.add(mod);
        return list;
    }

    private static List<String> standinMods() {
        List<String> ids = new ArrayList<>();
        for (String id : System.getProperty("standin.mods", "").split(",")) {
            if (!id.isBlank() && !excluded.contains(id.strip())) ids.add(id.strip());
        }
        return ids;
    }

    private static List<Mod> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            read("fabric.mod.json", "fabric");
            read("META-INF/neoforge.mods.toml", "neoforge");
            read("META-INF/mods.toml", "forge");
        } catch (IOException | RuntimeException e) {
            mods = null;
            throw new IllegalStateException("cannot read the mod descriptors", e);
        }
        return mods;
    }

    private static void read(String resource, String kind) throws IOException {
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources(resource))) {
            String text;
            try (InputStream in = url.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path root = root(url, resource);
            if (kind.equals("fabric")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                Map<String, List<String>> entry = new HashMap<>();
                if (json.has("entrypoints")) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
                        entry.put(e.getKey(), names(e.getValue(), "value"));
                    }
                }
                // Mixin entries keep only their config name, so an entry that Fabric Loader would
                // skip on this side because of its environment field is still applied here.
                add(new Mod(json.get("id").getAsString(), kind, root, entry,
                        json.has("mixins") ? names(json.get("mixins"), "config") : List.of()));
                continue;
            }
            String section = "";
            List<String> ids = new ArrayList<>(), mixins = new ArrayList<>();
            for (String line : text.split("\\R")) {
                line = line.strip();
                if (line.startsWith("[")) section = line.replaceAll("#.*|\\s", "");
                // Only key = "value" lines with a double-quoted string match; literal
                // single-quoted strings, multi-line strings and inline tables, which TOML also
                // allows, are skipped.
                Matcher m = TOML_ENTRY.matcher(line);
                if (!m.matches()) continue;
                if (section.equals("[[mods]]") && m.group(1).equals("modId")) ids.add(m.group(2));
                if (section.equals("[[mixins]]") && m.group(1).equals("config")) mixins.add(m.group(2));
            }
            for (String id : ids) add(new Mod(id, kind, root, Map.of(), mixins));
        }
    }

    private static void add(Mod mod) {
        for (Mod m : mods) if (m.id().equals(mod.id()) && m.root().equals(mod.root()) && m.kind().equals(mod.kind())) return;
        mods.add(mod);
    }

    private static List<String> names(JsonElement array, String field) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            names.add(e.isJsonObject() ? e.getAsJsonObject().get(field).getAsString() : e.getAsString());
        }
        return names;
    }

    // The class path root holding a descriptor: the jar, or the folder above the descriptor's path.
    private static Path root(URL url, String resource) {
        String s = url.toString();
        if (s.startsWith("jar:")) return Path.of(URI.create(s.substring(4, s.lastIndexOf("!/"))));
        Path path = Path.of(URI.create(s));
        for (String ignored : resource.split("/")) path = path.getParent();
        return path;
    }

    // The classes of a class path root with their annotations, read with ASM (not loaded).
    private static List<Scanned> scan(Path root) {
        List<Scanned> list = scans.get(root);
        if (list != null) return list;
        List<Scanned> found = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        if (isClass(root.relativize(file).toString())) found.add(scan(Files.readAllBytes(file)));
                    }
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (!isClass(entry.getName())) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            found.add(scan(in.readAllBytes()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        scans.put(root, found);
        return found;
    }

    private static boolean isClass(String path) {
        return path.endsWith(".class") && !path.endsWith("-info.class") && !path.startsWith("META-INF");
    }

    private static Scanned scan(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        List<AnnotationNode> annotations = new ArrayList<>();
        if (node.visibleAnnotations != null) annotations.addAll(node.visibleAnnotations);
        if (node.invisibleAnnotations != null) annotations.addAll(node.invisibleAnnotations);
        return new Scanned(node.name.replace('/', '.'), annotations);
    }

    private static Object value(AnnotationNode annotation) {
        List<Object> values = annotation.values != null ? annotation.values : List.of();
        for (int i = 0; i + 1 < values.size(); i += 2) if ("value".equals(values.get(i))) return values.get(i + 1);
        return null;
    }

    private static List<String> configFiles() {
        Path dir = configDir();
        List<String> files = new ArrayList<>();
        try (Stream<Path> all = Files.walk(dir)) {
            all.filter(Files::isRegularFile).forEach(f -> files.add(dir.relativize(f).toString().replace('\\', '/')));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Collections.sort(files);
        return files;
    }

    // Mod and game classes load through the system class loader (the stand-in loader), never through this one.
    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException r) throw r;
        if (cause instanceof Error r) throw r;
        throw new IllegalStateException(cause);
    }
}
