// Stand-in for Minecraft 1.7.10's ItemStack (SRG names). In NBT the item is kept by its registry name.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    /** stackSize */
    public int field_77994_a;

    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.field_77994_a = count;
        this.damage = damage;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return damage;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(item, field_77994_a, damage);
        s.tag = tag == null ? null : (NBTTagCompound) tag.func_74737_b();
        return s;
    }

    /** splitStack */
    public ItemStack func_77979_a(int count) {
        ItemStack s = func_77946_l();
        s.field_77994_a = count;
        field_77994_a -= count;
        return s;
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", GameData.getItemRegistry().func_148750_c(item));
        // Count is stored as a short, where the game stores a byte, so counts above 127 come back
        // whole here but would wrap in the game.
        nbt.func_74777_a("Count", (short) field_77994_a);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag);
        }
        return nbt;
    }

    /** loadItemStackFromNBT: null when the tag names no registered item */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Object item = GameData.getItemRegistry().func_82594_a(nbt.func_74779_i("id"));
        if (!(item instanceof Item)) {
            return null;
        }
        ItemStack s = new ItemStack((Item) item, nbt.func_74762_e("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_74764_b("tag")) {
            s.tag = nbt.func_74775_l("tag");
        }
        return s;
    }

    /** isItemEqual */
    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        // A null stack throws here; the game's version counts two nulls as equal and one null
        // against a stack as unequal.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }
}
