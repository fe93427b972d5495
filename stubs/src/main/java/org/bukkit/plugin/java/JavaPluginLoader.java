// Stand-in for the Bukkit 1.8.8 host (not the real server): loads a plug-in from a jar or a classes folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private JavaPluginLoader() {}

    /**
     * Reads plugin.yml, creates the main class with its no-arg constructor and gives it its description
     * and data folder ({@code pluginsFolder/<name>}). A classes folder uses the current class loader
     * (falling back to a loader over the folder); a jar gets its own URLClassLoader.
     */
    public static JavaPlugin load(Server server, File file, File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        if (parent == null) parent = JavaPluginLoader.class.getClassLoader();
        ClassLoader loader;
        Class<?> main;
        if (file.isDirectory()) {
            try (InputStream in = new FileInputStream(new File(file, "plugin.yml"))) {
                description = new PluginDescriptionFile(in);
            }
            try {
                loader = parent;
                main = Class.forName(description.getMain(), true, loader);
            } catch (ClassNotFoundException e) {
                loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, parent);
                main = Class.forName(description.getMain(), true, loader);
            }
        } else {
            try (JarFile jar = new JarFile(file)) {
                if (jar.getEntry("plugin.yml") == null) throw new IllegalArgumentException(file + " has no plugin.yml");
                try (InputStream in = jar.getInputStream(jar.getEntry("plugin.yml"))) {
                    description = new PluginDescriptionFile(in);
                }
            }
            loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPluginLoader.class.getClassLoader());
            main = Class.forName(description.getMain(), true, loader);
        }
        // A main class that is not a JavaPlugin throws ClassCastException here, not Bukkit's
        // InvalidPluginException.
        JavaPlugin plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), file, loader);
        plugin.onLoad();
        return plugin;
    }

    /**
     * This only flips the state; Bukkit also fires PluginEnableEvent, and PluginDisableEvent on
     * disable.
     */
    public static void enable(JavaPlugin plugin) { plugin.setEnabled(true); }

    public static void disable(JavaPlugin plugin) { plugin.setEnabled(false); }
}
