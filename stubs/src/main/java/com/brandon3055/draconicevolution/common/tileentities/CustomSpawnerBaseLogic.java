// Stand-in for Draconic Evolution's spawner logic: on the server it spawns one entity of its kind each update (the
// stand-in keeps no spawn delay).
package com.brandon3055.draconicevolution.common.tileentities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;

public abstract class CustomSpawnerBaseLogic {

    public String entityName = "Pig";

    public abstract World getSpawnerWorld();

    public abstract int getSpawnerX();

    public abstract int getSpawnerY();

    public abstract int getSpawnerZ();

    public void updateSpawner() {
        World world = getSpawnerWorld();
        if (world == null || world.field_72995_K) {
            return;
        }
        Entity e = EntityList.func_75620_a(entityName, world);
        if (e != null) {
            e.func_70107_b(getSpawnerX() + 0.5, getSpawnerY() + 1, getSpawnerZ() + 0.5);
            spawnEntity(e);
        }
    }

    public Entity spawnEntity(Entity entity) {
        getSpawnerWorld().func_72838_d(entity);
        return entity;
    }
}
