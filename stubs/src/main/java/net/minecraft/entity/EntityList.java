// Stand-in for Minecraft 1.7.10's EntityList (SRG names): entity classes by name.
package net.minecraft.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.World;

public class EntityList {

    private static final Map<String, Class<? extends Entity>> BY_NAME = new ConcurrentHashMap<>();

    /** addMapping */
    public static void func_75618_a(Class<? extends Entity> type, String name, int id) {
        BY_NAME.put(name, type);
    }

    /** createEntityByName: null for an unknown name */
    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> type = BY_NAME.get(name);
        try {
            return type == null ? null : type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
