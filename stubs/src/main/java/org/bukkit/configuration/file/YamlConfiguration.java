// Stand-in for the Bukkit 1.8.8 host (not the real server): a configuration read from and written to YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        options.setAllowUnicode(true);
        options.setSplitLines(false);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        Map<Object, Object> values = valuesToSave();
        return values.isEmpty() ? "" : yaml().dump(values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws IOException {
        Object data;
        try {
            data = yaml().load(contents);
        } catch (RuntimeException e) {
            // Bad YAML or a top level that is not a map is an IOException here, where Bukkit
            // throws InvalidConfigurationException.
            throw new IOException("invalid YAML: " + e.getMessage(), e);
        }
        root.clear();
        if (data instanceof Map) root.putAll((Map<Object, Object>) data);
        else if (data != null) throw new IOException("top level of the YAML is not a map");
    }

    /** An empty configuration when the file is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.isFile()) config.load(file);
        } catch (IOException e) {
            // The error is printed to System.err here rather than to Bukkit's logger.
            System.err.println("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try (reader) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
            config.loadFromString(sb.toString());
        } catch (IOException e) {
            System.err.println("Cannot load configuration: " + e.getMessage());
        }
        return config;
    }
}
