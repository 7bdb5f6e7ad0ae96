/*
 * Makes the spawner logic spend charges held by a fueled tile. Before each entity is created, the
 * tile at the spawner's position is looked up, and on the server creation is refused once it has
 * no charges. After each spawn the world accepts, one charge is taken and the tile is marked
 * dirty. The logic object keeps no state of its own: both redirects fetch the tile afresh through
 * the same lookup, and the count lives on the tile. The client side passes through unchanged, and
 * require = 0 lets either redirect be skipped when its call is not found.
 */
package su.fm.finepatcher.patches.both.mixins.de;

import com.brandon3055.draconicevolution.common.tileentities.CustomSpawnerBaseLogic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import su.fm.finepatcher.patches.both.DeFuelSpawner;

@Mixin(value = CustomSpawnerBaseLogic.class, remap = false)
public abstract class MixinCustomSpawnerBaseLogic
{
    /** The spawner tile, if it is the fueled one. */
    private DeFuelSpawner.Fueled finepatcher$tile()
    {
        // The cast through Object is needed because the mixin class is not statically a
        // CustomSpawnerBaseLogic.
        CustomSpawnerBaseLogic self = (CustomSpawnerBaseLogic) (Object) this;
        World w = self.getSpawnerWorld();
        // With no world there is no tile, so callers get null and keep the plain behaviour.
        TileEntity te = w == null ? null : w.func_147438_o(self.getSpawnerX(), self.getSpawnerY(),
                self.getSpawnerZ());
        // Any tile that does not implement Fueled also yields null, so unfueled spawners are left
        // as they were.
        return te instanceof DeFuelSpawner.Fueled ? (DeFuelSpawner.Fueled) te : null;
    }

    /** No charges, no spawn: on the server no entity is created while the tile has no charges left. */
    @Redirect(
            method = "updateSpawner",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/entity/EntityList;"
                             + "createEntityByName(Ljava/lang/String;Lnet/minecraft/world/World;)"
                             + "Lnet/minecraft/entity/Entity;",
                     remap = true),
            require = 0)
    private Entity finepatcher$deFuelGate(String name, World world)
    {
        DeFuelSpawner.Fueled t = finepatcher$tile();
        // On the server with 0 charges this returns null instead of an entity. With 3 charges, or
        // on the client, the original call runs.
        if (t != null && !world.field_72995_K && t.finepatcher$charges() <= 0)
            return null;
        // This is the call the redirect replaced, with the same arguments.
        return EntityList.func_75620_a(name, world);
    }

    /** One charge per successful spawn; using up the last one marks the block for an update. */
    @Redirect(
            method = "spawnEntity",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/world/World;spawnEntityInWorld"
                             + "(Lnet/minecraft/entity/Entity;)Z",
                     remap = true),
            require = 0)
    private boolean finepatcher$deFuelUse(World world, Entity e)
    {
        // The spawn happens first, so a charge is taken only when the world accepted the entity.
        boolean spawned = world.func_72838_d(e);
        DeFuelSpawner.Fueled t = finepatcher$tile();
        if (spawned && t != null && !world.field_72995_K)
        {
            // The setter clamps at zero, so the count never goes below 0.
            t.finepatcher$setCharges(t.finepatcher$charges() - 1);
            ((TileEntity) t).func_70296_d();
            // Only the step from 1 to 0 sends the block update. At 0 the gate above stops further
            // server spawns, so this fires once per run-out.
            if (t.finepatcher$charges() == 0)
                world.func_147471_g(((TileEntity) t).field_145851_c,
                        ((TileEntity) t).field_145848_d, ((TileEntity) t).field_145849_e);
        }
        // Returns the world's own result so the caller sees the same outcome as before.
        return spawned;
    }
}
