/*
 * Gives the Draconic Evolution spawner tile, seen through the Fueled interface, a fuel slot at
 * index 0 and a charge counter. load reads the fuel item name and charges per item from config
 * once, and isFuel and chargesPerFuel depend on it. reload turns one fuel item into charges once
 * the counter reaches zero. register binds GUI_ID to ContainerFuel, and problem reports whether
 * the spawner class implements Fueled.
 */
package su.fm.finepatcher.patches.both;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.fm.finepatcher.core.Guis;
import su.fm.finepatcher.core.Patch;
import su.fm.finepatcher.core.PatchConfig;

/**
 * Слот топлива для спавнера Draconic Evolution: один предмет топлива даёт спавнеру
 * заданное в конфиге число выпусков мобов.
 */
public final class DeFuelSpawner {

  /**
   * GUI id passed to Guis.register; code that opens this screen must use the same value.
   */
  public static final int GUI_ID = 1;

  /** Имя предмета топлива в реестре (`namespace:name`). По умолчанию — AdditionalCraft «Сингулярное ядро». */
  private static volatile String fuelName;
  /** Сколько мобов выпускает одно топливо; -1 — конфиг ещё не прочитан. */
  private static volatile int chargesPerFuel = -1;
  private static volatile Item fuel;

  /**
   * Synchronized, with chargesPerFuel >= 0 as the loaded flag, so config is read only once even if
   * several threads call isFuel or chargesPerFuel first.
   */
  private static synchronized void load() {
    if (chargesPerFuel >= 0) {
      return;
    }
    fuelName = PatchConfig.text(
        Patch.Side.BOTH, "deFuelSpawnerFuel", "additionalcrafts:item028",
        "Топливо спавнера Draconic Evolution (имя предмета в реестре; по умолчанию \"Сингулярное ядро\" AdditionalCraft)"
    );
    // The config value is cast to int; with the default 1000, one fuel item gives 1000 charges.
    chargesPerFuel = (int) PatchConfig.real(
        Patch.Side.BOTH, "deFuelSpawnerCharges", 1000,
        1, 1_000_000,
        "Сколько мобов спавнер Draconic Evolution выпускает на одном топливе"
    );
  }

  public static boolean isFuel(ItemStack stack) {
    load();
    if (stack == null || stack.func_77973_b() == null) {
      return false;
    }
    // The lookup result is cached only once it is non-null, so while the name does not resolve,
    // every call queries the registry again.
    if (fuel == null) {
      fuel = (Item) GameData.getItemRegistry().func_82594_a(fuelName);
    }
    // Only the item is compared, so any stack of that item counts as fuel.
    return fuel != null && stack.func_77973_b() == fuel;
  }

  public static int chargesPerFuel() {
    load();
    return chargesPerFuel;
  }

  /**
   * Когда заряды кончились, забирает один предмет топлива из слота 0 и пополняет заряды.
   */
  public static void reload(Fueled tile) {
    // Refills only at zero or below, so remaining charges are never replaced or lost.
    if (tile.finepatcher$charges() > 0) {
      return;
    }
    ItemStack fuelStack = tile.func_70301_a(0);
    if (fuelStack == null || fuelStack.field_77994_a <= 0 || !isFuel(fuelStack)) {
      return;
    }
    // Takes one item from slot 0 before setting charges; with default config a stack of 3 becomes
    // 2 and the counter becomes 1000.
    tile.func_70298_a(0, 1);
    tile.finepatcher$setCharges(chargesPerFuel());
    ((TileEntity) tile).func_145831_w().func_147471_g(
        ((TileEntity) tile).field_145851_c,
        ((TileEntity) tile).field_145848_d,
        ((TileEntity) tile).field_145849_e);
  }

  public static void register() {
    // The factory returns null for tiles that do not implement Fueled; the client GUI is given by
    // class name.
    Guis.register(GUI_ID,
        (player, tile) -> tile instanceof Fueled
                          ? new DeFuelSpawner.ContainerFuel(player.field_71071_by, (Fueled) tile)
                          : null,
        "su.fm.finepatcher.patches.client.DeFuelSpawnerGui");
  }

  /**
   * null, если TileCustomSpawner получил слот топлива; иначе описание проблемы.
   */
  public static String problem() {
    try {
      Class<?> c = Class.forName(
          "com.brandon3055.draconicevolution.common.tileentities."
          + "TileCustomSpawner",
          false, DeFuelSpawner.class.getClassLoader());
      // Class.forName with initialize=false, so the check does not run the spawner's static
      // initialisation; null means the class implements Fueled.
      return Fueled.class.isAssignableFrom(c) ? null
          : "TileCustomSpawner without the fuel slot (other DE version?)";
    } catch (Throwable t) {
      return "check failed: " + t;
    }
  }

  /** Тайл спавнера со слотом топлива (слот 0) и счётчиком зарядов. */
  public interface Fueled extends IInventory {
    /**
     * Counter read by reload, which refills it from slot 0 when it reaches zero.
     */
    int finepatcher$charges();
    void finepatcher$setCharges(int charges);
  }

  /**
   * Slot order matters to func_82846_b: 0-8 hotbar, 9-35 main inventory, 36 the fuel slot.
   */
  public static final class ContainerFuel extends Container {

    public final Fueled tile;

    public ContainerFuel(InventoryPlayer inv, Fueled tile) {
      this.tile = tile;
      for (int x = 0; x < 9; x++) { // хотбар
        func_75146_a(new Slot(inv, x, 8 + 18 * x, 119));
      }
      for (int y = 0; y < 3; y++) { // инвентарь игрока
        for (int x = 0; x < 9; x++) {
          // Maps rows to inventory indices 9..35; for example y=2, x=8 gives 8 + 18 + 9 = 35.
          func_75146_a(new Slot(inv, x + y * 9 + 9, 8 + 18 * x, 61 + y * 18));
        }
      }
      func_75146_a(new Slot(tile, 0, 47, 15) { // слот топлива
        @Override
        public boolean func_75214_a(ItemStack stack) {
          // Only items accepted by isFuel can be placed in the fuel slot.
          return isFuel(stack);
        }
      });
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
      return tile.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
      Slot slot = func_75139_a(index);
      if (slot == null || !slot.func_75216_d()) {
        return null;
      }
      ItemStack stack = slot.func_75211_c();
      ItemStack result = stack.func_77946_l();
      // Index 36 is the fuel slot, moved into player slots 0..35; other slots move only fuel, into
      // the range 36..37 with the end exclusive.
      if (index >= 36) {
        if (!func_75135_a(stack, 0, 36, false)) {
          return null;
        }
      } else if (!isFuel(stack) || !func_75135_a(stack, 36, 37, false)) {
        return null;
      }
      if (stack.field_77994_a == 0) {
        slot.func_75215_d(null);
      } else {
        slot.func_75218_e();
      }
      slot.func_82870_a(player, stack);
      // Returns the copy taken before the move.
      return result;
    }
  }

  private DeFuelSpawner() {
  }
}
