/*
 * Checks the work of each of the 11 patches in one client game booted with all mods and the
 * default config: TConstruct gears, Avaritia compressor costs and ore names, the Avaritia NEI
 * overlay and orb tooltip, the fueled Draconic Evolution spawner and its window, the magnet
 * bauble, Dank Null data in Chromatic Tooltips, the Thaumcraft NEI load order and NEE's gases and
 * fluid scaling. The @BeforeAll setup fills the ore dictionary, fluid, item and entity registries
 * before the boot, so the patched mods build their state from them, and every test then reads that
 * one shared game.
 */
package su.fm.finepatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import codechicken.nei.PositionedStack;
import codechicken.nei.item.ItemFluidDisplay;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.RecipeInfo;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.brandon3055.draconicevolution.common.ModItems;
import com.github.vfyjxf.nee.processor.MekanismRecipeProcessor;
import com.slprime.chromatictooltips.api.TooltipTarget;
import com.slprime.chromatictooltips.event.ContextInfoEnricherEvent;
import com.slprime.chromatictooltips.event.HotkeyEnricherEvent;
import com.slprime.chromatictooltips.event.StackSizeEnricherEvent;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import fox.spiteful.avaritia.crafting.CompressorRecipe;
import fox.spiteful.avaritia.crafting.Grinder;
import fox.spiteful.avaritia.gui.GUIExtremeCrafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mekanism.api.gas.Gas;
import mekanism.api.gas.GasStack;
import mekanism.client.nei.ChemicalInfuserRecipeHandler;
import mekanism.common.recipe.inputs.ChemicalPairInput;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import p455w0rd.danknull.api.DankNullItemModes;
import p455w0rd.danknull.client.gui.GuiDankNull;
import p455w0rd.danknull.client.gui.NEITooltipHandler;
import p455w0rd.danknull.inventory.DankNullHandler;
import p455w0rd.danknull.inventory.container.ContainerDankNull;

import standin.Game;

import su.fm.finepatcher.core.Guis;
import su.fm.finepatcher.patches.both.DeFuelSpawner;
import su.fm.finepatcher.patches.client.DeFuelSpawnerGui;
import su.fm.finepatcher.patches.client.TcNeiPatchedOrder;

import tconstruct.plugins.gears.TinkerGears;

import thaumcraftneipluginpatched.nei.NEITCConfig;

/** The jobs in one client game with every stand-in mod, set up as a modpack would before it starts. */
class GameJobsTest {

    /**
     * FUEL is registered below as additionalcrafts:item028, the spawner's default fuel; OTHER is
     * an item that no patch treats as special.
     */
    static final Item FUEL = new Item();
    static final Item OTHER = new Item();

    /** a mob of the spawner's kind */
    public static class Pig extends Entity {
        public Pig(World world) {
            super(world);
        }
    }

    @BeforeAll
    static void boot() {
        // In Forge's ore dictionary, looking a name up creates it, so gearGold exists with no
        // items, the case the gears patch has to skip.
        OreDictionary.getOres("gearGold");
        OreDictionary.registerOre("gearIron", new ItemStack(new Item()));
        OreDictionary.registerOre("gearCopper", new ItemStack(new Item()));
        OreDictionary.registerOre("blockCopper", new ItemStack(new Item()));
        // One molten fluid for each of the three gear metals, so the loop's ".molten" lookup finds
        // a fluid for each; hydrogen and chlorine back the Mekanism gases further down.
        for (String f : new String[]{"gold.molten", "iron.molten", "copper.molten", "hydrogen", "chlorine"}) {
            FluidRegistry.registerFluid(new Fluid(f));
        }
        GameRegistry.registerItem(FUEL, "item028", "additionalcrafts");
        // Registers Pig under the name "Pig" with the id 90; it is the mob the spawner test
        // expects to find in the world after a tick.
        EntityList.func_75618_a(Pig.class, "Pig", 90);
        // A null config makes every setting start at its default, with the file written fresh.
        TestGame.boot("jobs", Side.CLIENT, Game.ALL_MODS, null);
    }

    @Test
    void lateMixinsApplyEveryPatchWhoseModIsLoaded() {
        // All mods are present on the client and the config holds defaults, so every patch is in
        // applied and the other groups are empty.
        assertEquals("FinePatcher 1.6.4 (client jar): applied [both.tconstructGears, both.avaritiaCompressorCost, "
                + "both.avaritiaOreNames, both.deFuelSpawner, both.deMagnetBauble, client.avaritiaNeiOverlay, "
                + "client.avaritiaOrbOwner, client.dankNullChromatic, client.tcNeiPatchedOrder, "
                + "client.neeMekanismGases, client.neeFluidScale]; off []; skipped, mod absent []; not working []",
                TestGame.report());
        assertTrue(TestGame.file("config/finepatcher.cfg").contains("    B:deFuelSpawner=true"));
    }

    @Test
    void tconstructGearsSkipsEmptyGearNames() {
        // gearGold, left empty by the setup, is skipped; gearIron and gearCopper, which have
        // items, are registered in that order.
        assertEquals(Arrays.asList("gearIron", "gearCopper"), new ArrayList<>(TinkerGears.registered.keySet()));
        assertTrue(TestGame.file("logs/latest.log").contains("FinePatcher: TConstruct gears: 3 gear names, 2 with "
                + "items, skipped empty: gearGold (unpatched TConstruct would stop at gearGold)"));
    }

    @Test
    void avaritiaCompressorCostUsesTheConfiguredBases() {
        Item singularity = GameRegistry.findItem("Avaritia", "Singularity");
        // The same singularity and cost give 2585 when the last argument is false and 400 when it
        // is true, both taken from the default bases.
        assertEquals(2585, new CompressorRecipe(new ItemStack(singularity, 1, 0), 7296, "blockIron", false).getCost());
        assertEquals(400, new CompressorRecipe(new ItemStack(singularity, 1, 0), 7296, "blockIron", true).getCost());
        // An item that is no singularity gets (100 + 1950) * 1.1, which is 2255 after the int
        // cast, not the 100 passed in.
        assertEquals((int) ((100 + 1950) * 1.1), new CompressorRecipe(new ItemStack(OTHER), 100, "x", false).getCost());
        // Singularity metadata 20 with the last argument true keeps the 7296 it was given.
        assertEquals(7296, new CompressorRecipe(new ItemStack(singularity, 1, 20), 7296, "x", true).getCost());
    }

    @Test
    void avaritiaOreNamesCreatesNoEmptyNames() {
        // Grinder looked this name up through AvaritiaOreNames.ores, so the name was never
        // created.
        assertFalse(OreDictionary.doesOreNameExist("blockEnderium"));
        // Only the name that has registered items ends up as a catalyst.
        assertEquals(Arrays.asList("blockCopper"), Grinder.catalyst);
    }

    @Test
    void deFuelSpawnerRunsOnFuel() {
        World world = new World(false);
        Block spawner = GameRegistry.findBlock("DraconicEvolution", "customSpawner");
        world.func_147465_d(0, 64, 0, spawner, 0, 3);
        // The tile of the placed block is the patch's fueled tile.
        DeFuelSpawner.Fueled tile = (DeFuelSpawner.Fueled) world.func_147438_o(0, 64, 0);
        EntityPlayer player = new EntityPlayer(world);
        ItemStack[] inv = player.field_71071_by.field_70462_a;

        // right-click: an empty hand opens the window; another item or sneaking is left to DE
        inv[0] = new ItemStack(OTHER);
        assertFalse(spawner.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        inv[0] = null;
        player.func_70095_a(true);
        // Sneaking with an empty hand is also passed on: the call is not handled and no window
        // opens.
        assertFalse(spawner.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        assertNull(player.field_71070_bA);
        player.func_70095_a(false);
        // An empty hand without sneaking is handled, and a ContainerFuel for this tile is open.
        assertTrue(spawner.func_149727_a(world, 0, 64, 0, player, 1, 0, 0, 0));
        DeFuelSpawner.ContainerFuel window = (DeFuelSpawner.ContainerFuel) player.field_71070_bA;
        assertSame(tile, window.tile);

        // shift-click moves fuel into slot 36, nothing else
        inv[4] = new ItemStack(FUEL, 2);
        inv[5] = new ItemStack(OTHER);
        // Slot 5 holds OTHER, which is not fuel, so the transfer returns null and moves nothing.
        assertNull(window.func_82846_b(player, 5));
        // Both fuel items from slot 4 move into the tile's slot 0, and slot 4 is emptied.
        assertEquals(2, window.func_82846_b(player, 4).field_77994_a);
        assertEquals(2, tile.func_70301_a(0).field_77994_a);
        assertNull(inv[4]);

        // a tick takes one fuel for 1000 charges, a spawn takes one charge, and with none no mob comes
        world.func_72939_s();
        // One tick: the fuel goes from 2 to 1 for 1000 charges and the spawn uses one, leaving 999
        // charges and one mob in the world.
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        assertEquals(999, tile.finepatcher$charges());
        assertEquals(1, world.field_72996_f.size());
        // With an empty fuel slot and no charges, the next tick adds no mob, so the count stays at
        // 1.
        tile.func_70299_a(0, null);
        tile.finepatcher$setCharges(0);
        world.func_72939_s();
        assertEquals(1, world.field_72996_f.size());

        // NBT keeps the fuel and the charges
        tile.func_70299_a(0, new ItemStack(FUEL, 3));
        // 40000 is saved, but the copy reads back 32767, the largest value a Java short can hold.
        tile.finepatcher$setCharges(40000);
        NBTTagCompound nbt = new NBTTagCompound();
        ((TileEntity) tile).func_145841_b(nbt);
        // A new tile made by the block and loaded from the same NBT.
        TileEntity copy = spawner.createTileEntity(world, 0);
        copy.func_145839_a(nbt);
        assertEquals(3, ((DeFuelSpawner.Fueled) copy).func_70301_a(0).field_77994_a);
        assertEquals(32767, ((DeFuelSpawner.Fueled) copy).finepatcher$charges());

        // breaking the block drops the fuel
        world.func_147468_f(0, 64, 0);
        // Index 1, because the pig spawned by the tick is at index 0.
        EntityItem drop = (EntityItem) world.field_72996_f.get(1);
        assertSame(FUEL, drop.func_92059_d().func_77973_b());

        // the client's half of the window, with its texts from the lang file
        World client = new World(true);
        client.func_147465_d(0, 64, 0, spawner, 0, 3);
        ((DeFuelSpawner.Fueled) client.func_147438_o(0, 64, 0)).finepatcher$setCharges(7);
        Guis.open(DeFuelSpawner.GUI_ID, new EntityPlayer(client), client, 0, 64, 0);
        DeFuelSpawnerGui gui = (DeFuelSpawnerGui) Minecraft.func_71410_x().field_71462_r;
        gui.func_73863_a(0, 0, 0);
        // The texts drawn, in order: the charge count, then the fuel item's name from the lang
        // file.
        assertEquals(Arrays.asList("Charges: 7", "Stabilized Spawner Fuel"), Minecraft.func_71410_x().field_71466_p.drawn);
    }

    @Test
    void guisOpenNothingForAnUnknownIdOrAPlaceWithoutTile() {
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        // Guis.open needs both a known id and a tile at the spot: this call finds no tile and the
        // next one uses the unknown id 99, so only the third, which has both, opens the window.
        Guis.open(DeFuelSpawner.GUI_ID, player, world, 1, 2, 3);
        world.func_147465_d(1, 2, 3, GameRegistry.findBlock("DraconicEvolution", "customSpawner"), 0, 3);
        Guis.open(99, player, world, 1, 2, 3);
        assertNull(player.field_71070_bA);
        Guis.open(DeFuelSpawner.GUI_ID, player, world, 1, 2, 3);
        assertTrue(player.field_71070_bA instanceof DeFuelSpawner.ContainerFuel);
    }

    @Test
    void deMagnetBaubleIsARing() {
        // With the default config the magnet is a RING bauble.
        assertEquals(BaubleType.RING, ((IBauble) (Object) ModItems.magnet).getBaubleType(new ItemStack(ModItems.magnet)));
    }

    @Test
    void avaritiaNeiOverlayFillsTheExtremeGrid() {
        EntityPlayer player = new EntityPlayer(new World(true));
        Item a = new Item(), b = new Item();
        player.field_71071_by.field_70462_a[0] = new ItemStack(a, 5);
        player.field_71071_by.field_70462_a[9] = new ItemStack(b, 5);
        GUIExtremeCrafting gui = new GUIExtremeCrafting(player.field_71071_by);
        TemplateRecipeHandler recipe = new TemplateRecipeHandler();
        recipe.arecipes.add(new TemplateRecipeHandler.CachedRecipe() {
            @Override
            public List<PositionedStack> getIngredients() {
                // The overlay adds (9, 5) to NEI's positions, so (-1, 13) lands on grid slot 0 at
                // (8, 18) and (17, 31) on (26, 36), one slot to the right and one row down, which
                // is slot 10 in rows of 9.
                return Arrays.asList(new PositionedStack(new ItemStack(a), -1, 13, false),
                        new PositionedStack(new ItemStack(b), 17, 31, false));
            }
        });
        RecipeInfo.getOverlayHandler(gui, "extreme").overlayRecipe(gui, recipe, 0, true);
        // grid slot 0 is at (8, 18), slot 10 at (26, 36)
        assertSame(a, gui.field_147002_h.func_75139_a(0).func_75211_c().func_77973_b());
        assertSame(b, gui.field_147002_h.func_75139_a(10).func_75211_c().func_77973_b());
        // One of b's five items has left slot 9 of the inventory for the grid.
        assertEquals(4, player.field_71071_by.field_70462_a[9].field_77994_a);
    }

    @Test
    void avaritiaOrbOwnerShowsTheOwner() {
        Item orb = GameRegistry.findItem("Avaritia", "Orb_Armok");
        ItemStack stack = new ItemStack(orb);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("ownerName", "Steve");
        List<String> tooltip = new ArrayList<>();
        orb.func_77624_a(stack, null, tooltip, false);
        // The owner name from the stack's NBT follows the tooltip key, which this game does not
        // translate.
        assertEquals(Arrays.asList("tooltip.owner.currentowner Steve"), tooltip);
    }

    @Test
    void dankNullChromaticFeedsChromaticsTooltip() {
        Item cobble = new ItemBlock(new Block());
        // Cobblestone is registered in the ore dictionary so that the ore line can name it.
        OreDictionary.registerOre("cobblestone", new ItemStack(cobble));
        DankNullHandler handler = new DankNullHandler(9);
        // 5000 items, far more than the 64 that the size event starts with below.
        handler.func_70299_a(0, new ItemStack(cobble, 5000));
        handler.placement[0] = DankNullItemModes.ItemPlacementMode.KEEP1;
        handler.extraction[0] = DankNullItemModes.ItemExtractionMode.KEEPALL;
        handler.ore[0] = true;
        handler.selected = 3;
        GuiDankNull gui = new GuiDankNull(new ContainerDankNull(new EntityPlayer(new World(true)).field_71071_by,
                handler), false);
        Minecraft.func_71410_x().func_147108_a(gui);
        // hover slot 0 at (8, 18) of the window, which is centred in 854x480
        gui.func_73863_a((854 - 176) / 2 + 9, (480 - 166) / 2 + 19, 0);
        ItemStack shown = gui.field_147006_u.func_75211_c();

        List<String> tip = new ArrayList<>();
        // Dank Null's own NEI tooltip handler returns the same list and leaves it empty; the data
        // comes through the three Chromatic Tooltips events below.
        assertSame(tip, new NEITooltipHandler().handleItemTooltip(gui, shown, 0, 0, tip));
        assertTrue(tip.isEmpty());
        TooltipTarget target = new TooltipTarget(shown);
        StackSizeEnricherEvent size = new StackSizeEnricherEvent(target, 64);
        ContextInfoEnricherEvent context = new ContextInfoEnricherEvent(target, new ArrayList<>());
        HotkeyEnricherEvent hotkeys = new HotkeyEnricherEvent(target, new HashMap<>());
        MinecraftForge.EVENT_BUS.post(size);
        MinecraftForge.EVENT_BUS.post(context);
        MinecraftForge.EVENT_BUS.post(hotkeys);
        // The event's 64 is replaced by the 5000 stored in the slot.
        assertEquals(5000, size.stackAmount);
        assertEquals(Arrays.asList("dn.placement_mode.desc: dn.place.desc dn.keep1.desc",
                "dn.extract_mode.desc: dn.extract.desc dn.keepall.desc",
                "dn.ore_dictionary.desc: dn.enabled.desc\u00a77 (cobblestone)"), context.tooltip);
        assertEquals(4, hotkeys.hotkeys.size());
    }

    @Test
    void tcNeiPatchedOrderLoadsThePatchedHandlersOnceAfterAllPlugins() {
        // Exactly one ArcaneShapedHandler, so the patched handlers were registered only once.
        assertEquals(1, GuiCraftingRecipe.craftinghandlers.stream()
                .filter(h -> h instanceof NEITCConfig.ArcaneShapedHandler).count());
        String log = TestGame.file("logs/latest.log");
        String line = "Thaumcraft NEI Plugin : Patched loaded after all NEI plugins (1, parallel false)";
        // The patch's line comes after the plugin's own load line and appears only once in the
        // log.
        assertTrue(log.indexOf("Loaded thaumcraftneipluginpatched.nei.NEITCConfig") < log.indexOf(line));
        assertEquals(log.indexOf(line), log.lastIndexOf(line));
        // a load that fails is the patch's problem, not a success
        TcNeiPatchedOrder.defer(() -> {
            throw new IllegalStateException("broken");
        });
        TcNeiPatchedOrder.runPending("at the test");
        assertEquals("failed at the test: java.lang.IllegalStateException: broken", TcNeiPatchedOrder.problem());
    }

    @Test
    void neeMekanismGasesPutsGasesIntoThePattern() {
        // Each gas is tied to a fluid registered in boot, so the processor can show the gas as a
        // fluid.
        Gas hydrogen = new Gas("hydrogen").registerFluid(FluidRegistry.getFluid("hydrogen"));
        Gas chlorine = new Gas("chlorine").registerFluid(FluidRegistry.getFluid("chlorine"));
        ChemicalInfuserRecipeHandler handler = new ChemicalInfuserRecipeHandler();
        handler.arecipes.add(new ChemicalInfuserRecipeHandler.CachedIORecipe(
                new ChemicalPairInput(new GasStack(hydrogen, 1), new GasStack(chlorine, 2)), null));
        // The second recipe pairs hydrogen with a gas "slurry" that has no fluid, so only the
        // hydrogen reaches the pattern.
        handler.arecipes.add(new ChemicalInfuserRecipeHandler.CachedIORecipe(
                new ChemicalPairInput(new GasStack(hydrogen, 5), new GasStack(new Gas("slurry"), 5)), null));
        MekanismRecipeProcessor processor = new MekanismRecipeProcessor();
        assertTrue(processor.getAllOverlayIdentifier().contains("chemicalcrystallizer"));
        assertEquals(Arrays.asList("hydrogen 1", "chlorine 2"), fluids(processor.getRecipeInput(handler, 0, "x")));
        assertEquals(Arrays.asList("hydrogen 5"), fluids(processor.getRecipeInput(handler, 1, "x")));
    }

    /**
     * Reads each positioned stack as an NEI fluid display stack and writes it as "name amount",
     * such as "hydrogen 1".
     */
    private static List<String> fluids(List<PositionedStack> stacks) {
        List<String> out = new ArrayList<>();
        for (PositionedStack p : stacks) {
            FluidStack f = ItemFluidDisplay.ITEM.getFluid(p.item);
            out.add(f.getFluid().getName() + " " + f.amount);
        }
        return out;
    }

    @Test
    void neeFluidScaleRaisesSmallFluidsToTheMinimum() throws ReflectiveOperationException {
        // The fluid result of 100 is below the default minimum, so the whole recipe is scaled by
        // 10: sulfur goes from 1 to 10 and the fluid to 1000.
        IMessage p = TestGame.transfer(1, TestGame.fluid(100), new ItemStack(TestGame.SULFUR));
        assertEquals(10, TestGame.tag(p, "input").func_74775_l("#0").func_74762_e("Count"));
        assertEquals(1000, TestGame.amount(TestGame.tag(p, "output")));
        // the fluids are multiplied first, then the whole recipe scaled
        p = TestGame.transfer(2, TestGame.fluid(1), TestGame.fluid(1), TestGame.fluid(1));
        assertEquals(1000, TestGame.amount(TestGame.tag(p, "input")));
        assertEquals(1000, TestGame.amount(TestGame.tag(p, "output")));
        // no fluid: as sent
        p = TestGame.transfer(3, new ItemStack(TestGame.SULFUR), new ItemStack(TestGame.SULFUR));
        assertEquals(3, TestGame.tag(p, "input").func_74775_l("#0").func_74762_e("Count"));
    }
}
