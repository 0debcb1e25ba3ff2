/*
 * Scans every jar in the mods directory for mod ids in mcmod.info and for class names, then loads
 * those classes without initializing them to find MixinConfig classes. Each such class's public
 * toggle fields are resolved against its properties file under config, that file is rewritten with
 * the resolved values, and qualifying toggles contribute their mixin JSON name. All jars are read
 * before any class is checked, so dependency checks see every mod id.
 */
package lorlerel.core;

import com.google.gson.Gson;
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.jar.*;
import lorlerel.api.*;

public class FermiumJarScanner {
    public static List<String> getToggleMixins() {
        try {
            Set<String> mods = new HashSet<>();
            List<String> classes = new ArrayList<>();
            List<URL> jars = new ArrayList<>();
            // listFiles returns null when mods is missing or unreadable; the loop then runs over
            // an empty array and the result is an empty list.
            File[] files = new File("mods").listFiles((dir, name) -> name.endsWith(".jar"));
            for (File file : files == null ? new File[0] : files) {
                jars.add(file.toURI().toURL());
                try (JarFile jar = new JarFile(file)) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String name = entry.getName();
                        // mcmod.info is parsed as a JSON array of objects, and each object's modid
                        // is collected.
                        if (name.equals("mcmod.info"))
                            for (Map mod : new Gson().fromJson(new InputStreamReader(jar.getInputStream(entry)), Map[].class))
                                mods.add((String) mod.get("modid"));
                        else if (name.endsWith(".class"))
                            classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
            ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), FermiumJarScanner.class.getClassLoader());
            List<String> mixins = new ArrayList<>();
            for (String name : classes) {
                Class<?> clazz;
                try {
                    // Passing false defers static initialization; classes that fail to load or
                    // link are skipped.
                    clazz = Class.forName(name, false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                MixinConfig config = clazz.getAnnotation(MixinConfig.class);
                if (config == null)
                    continue;
                File file = new File("config", config.fileName());
                Properties properties = new Properties();
                if (file.exists())
                    try (Reader in = new FileReader(file)) {
                        properties.load(in);
                    }
                file.getParentFile().mkdirs();
                // Opening the writer truncates the file, so it ends up holding only this class's
                // toggle fields.
                try (PrintWriter out = new PrintWriter(file)) {
                    for (Field field : clazz.getFields()) {
                        MixinToggle toggle = field.getAnnotation(MixinToggle.class);
                        if (toggle == null)
                            continue;
                        // A stored value wins over the field's static value; Boolean.valueOf
                        // yields true only for "true" ignoring case, so "yes" reads as false.
                        boolean value = Boolean.valueOf(properties.getProperty(field.getName(), "" + field.getBoolean(null)));
                        out.printf("# %s%n%s=%s%n", toggle.comment(), field.getName(), value);
                        if (value == toggle.enableWhen() && !mods.contains(toggle.disableWhen())
                                && Arrays.stream(toggle.dependencies()).allMatch(dependency -> mods.contains(dependency.modid())))
                            mixins.add(toggle.mixinJson());
                    }
                }
            }
            return mixins;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
