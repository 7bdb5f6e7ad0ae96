// Stand-in for Forge's Property: one typed entry of a Configuration (B boolean, D double, S string), a value or a
// list of values.
package net.minecraftforge.common.config;

public class Property {

    final char type;
    String value;
    String[] list;
    String comment;

    Property(char type, String value, String[] list) {
        this.type = type;
        this.value = value;
        this.list = list;
    }

    /** the value, or the default when it is no number */
    public double getDouble(double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
