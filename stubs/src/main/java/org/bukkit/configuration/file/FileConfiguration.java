// Stand-in for the Bukkit 1.8.8 host (not the real server): a tree of values addressed by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    /** Nested maps as read from YAML; keys may be non-strings (compared as strings). */
    protected final Map<Object, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private FileConfigurationOptions options;

    public FileConfigurationOptions options() {
        if (options == null) options = new FileConfigurationOptions(this);
        return options;
    }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    /** The value at the path, else the default's, else null. */
    public Object get(String path) {
        // An empty path finds nothing here, so get("") gives null or the defaults' value, where
        // Bukkit returns the section itself.
        Object v = find(root, path);
        return v == null && defaults != null ? defaults.get(path) : v;
    }

    public Object get(String path, Object def) {
        // Here the defaults' value wins over def, because get(path) already falls back to it.
        // Bukkit's get(path, def) returns def when the path is unset and ignores the defaults.
        // getString(path, def) below works the same way as this method.
        Object v = get(path);
        return v == null ? def : v;
    }

    public boolean contains(String path) { return get(path) != null; }

    /** Scalars as text (String.valueOf); sections, lists and missing paths give null. */
    public String getString(String path) {
        Object v = get(path);
        // Sections and lists give null here, where Bukkit returns their toString().
        return v == null || v instanceof Map || v instanceof Iterable ? null : String.valueOf(v);
    }

    public String getString(String path, String def) {
        String v = getString(path);
        return v == null ? def : v;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<Object, Object> map = root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object key = keyOf(map, parts[i]);
            Object child = key == null ? null : map.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<>();
                map.put(key == null ? parts[i] : key, child);
            }
            map = (Map<Object, Object>) child;
        }
        Object key = keyOf(map, parts[parts.length - 1]);
        if (value == null) {
            if (key != null) map.remove(key);
        } else {
            map.put(key == null ? parts[parts.length - 1] : key, value);
        }
    }

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    public void load(File file) throws IOException {
        loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws IOException;

    /** The values to write: the tree plus, with copyDefaults on, every default key it lacks. */
    protected Map<Object, Object> valuesToSave() {
        Map<Object, Object> out = deepCopy(root);
        if (options().copyDefaults() && defaults != null) mergeMissing(out, defaults.root);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object find(Map<Object, Object> map, String path) {
        Object v = map;
        for (String part : path.split("\\.")) {
            if (!(v instanceof Map)) return null;
            Map<Object, Object> m = (Map<Object, Object>) v;
            Object key = keyOf(m, part);
            if (key == null) return null;
            v = m.get(key);
        }
        return v;
    }

    private static Object keyOf(Map<Object, Object> map, String part) {
        if (map.containsKey(part)) return part;
        for (Object k : map.keySet()) if (String.valueOf(k).equals(part)) return k;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> deepCopy(Map<Object, Object> map) {
        Map<Object, Object> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(k, v instanceof Map ? deepCopy((Map<Object, Object>) v) : v));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void mergeMissing(Map<Object, Object> into, Map<Object, Object> from) {
        from.forEach((k, v) -> {
            Object key = keyOf(into, String.valueOf(k));
            if (key == null) {
                into.put(k, v instanceof Map ? deepCopy((Map<Object, Object>) v) : v);
            } else if (v instanceof Map && into.get(key) instanceof Map) {
                mergeMissing((Map<Object, Object>) into.get(key), (Map<Object, Object>) v);
            }
        });
    }
}
