// Stand-in for Forge's Configuration: categories of typed entries in Forge's text format, read when created and
// written by save(). A missing entry is added with its default and marks the configuration changed.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {

    private static final String RULE = "####################################################################################";

    private final File file;
    /**
     * Categories and their entries are written back in the order they were first met, while Forge
     * keeps both in sorted maps and writes them alphabetically.
     */
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private final Map<String, String> comments = new HashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        // A missing file is only created by save() here, while Forge creates it, empty, when the
        // configuration is made.
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            Property listed = null;
            List<String> values = new ArrayList<>();
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (listed != null) {
                    if (line.equals(">")) {
                        listed.list = values.toArray(new String[0]);
                        listed = null;
                        values.clear();
                    } else {
                        values.add(line);
                    }
                } else if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    int eq = line.indexOf('=');
                    if (line.endsWith("<")) {
                        listed = new Property(line.charAt(0), "", new String[0]);
                        category.put(line.substring(2, line.length() - 1).trim(), listed);
                    } else if (eq > 2) {
                        category.put(line.substring(2, eq), new Property(line.charAt(0), line.substring(eq + 1), null));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Property> category(String name) {
        // Category names keep their case here, while Forge lowercases them unless it is made
        // case-sensitive, so "General" and "general" stay two categories.
        return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    public void setCategoryComment(String category, String comment) {
        category(category);
        comments.put(category, comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Text that is neither true nor false reads as false here, while Forge's
        // Property.getBoolean gives the default then.
        return Boolean.parseBoolean(get(category, name, 'B', String.valueOf(defaultValue), null,
                comment + " [default: " + defaultValue + "]").value.trim());
    }

    public Property get(String category, String key, double defaultValue, String comment, double min, double max) {
        return get(category, key, 'D', String.valueOf(defaultValue), null,
                comment + " [range: " + min + " ~ " + max + ", default: " + defaultValue + "]");
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, 'S', defaultValue, null, comment + " [default: " + defaultValue + "]").value;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, name, 'S', "", defaultValues.clone(),
                comment + " [default: " + String.join(", ", defaultValues) + "]").list.clone();
    }

    private Property get(String category, String key, char type, String value, String[] list, String comment) {
        Map<String, Property> c = category(category);
        Property p = c.get(key);
        // an entry of another type or form is replaced by the default
        if (p == null || p.type != type || (p.list == null) != (list == null)) {
            p = new Property(type, value, list);
            c.put(key, p);
            changed = true;
        }
        p.comment = comment;
        return p;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder sb = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
            sb.append(RULE).append("\n# ").append(c.getKey()).append('\n');
            if (comments.containsKey(c.getKey())) {
                sb.append("#").append(RULE.substring(2).replace('#', '-')).append("#\n");
                comment(sb, "", comments.get(c.getKey()));
            }
            sb.append(RULE).append("\n\n").append(c.getKey()).append(" {\n");
            for (Map.Entry<String, Property> e : c.getValue().entrySet()) {
                Property p = e.getValue();
                if (p.comment != null) {
                    comment(sb, "    ", p.comment);
                }
                sb.append("    ").append(p.type).append(':').append(e.getKey());
                if (p.list == null) {
                    sb.append('=').append(p.value).append("\n\n");
                } else {
                    sb.append(" <\n");
                    for (String v : p.list) {
                        sb.append("        ").append(v).append('\n');
                    }
                    sb.append("     >\n\n");
                }
            }
            sb.append("}\n\n\n");
        }
        try {
            // A file with no parent folder throws here, while Forge skips creating folders in that
            // case.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private static void comment(StringBuilder sb, String indent, String comment) {
        for (String line : comment.split("\n")) {
            sb.append(indent).append("# ").append(line).append('\n');
        }
    }
}
