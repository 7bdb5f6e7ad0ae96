// Stand-in for Minecraft 1.7.10's NBTTagCompound (SRG names): named values; a number reads back at any width, a
// missing one as 0, a missing string as "" and a missing compound as a new empty one, as in the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {

    private final Map<String, Object> map = new LinkedHashMap<>();

    /** getKeySet */
    public Set func_150296_c() {
        return map.keySet();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        map.put(key, tag);
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        map.put(key, value);
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        map.put(key, value);
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    /** getShort */
    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    /** getString */
    public String func_74779_i(String key) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            copy.map.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).func_74737_b() : v);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    private Number number(String key) {
        Object v = map.get(key);
        return v instanceof Number ? (Number) v : 0;
    }
}
