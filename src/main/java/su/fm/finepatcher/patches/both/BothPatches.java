/*
 * Declares, as one fixed list, the patches that run on both server and client. Each entry carries
 * Side.BOTH, a config key, the mod it targets, a Russian description, a method reference that
 * returns null when its hook is in place or a problem string otherwise, and the mixin class names
 * it applies. The descriptions state that each patch must be enabled on both sides, and
 * deMagnetBauble also requires the same slot type on both.
 */
package su.fm.finepatcher.patches.both;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import su.fm.finepatcher.core.Patch;

/**
 * Holds nothing but LIST and cannot be instantiated.
 */
public final class BothPatches {

    /**
     * The list is wrapped as unmodifiable, so callers cannot add, remove or replace entries, and
     * its order follows the source. deFuelSpawner is the only entry with an init step
     * (DeFuelSpawner::register) and the only one naming three mixins. The two Avaritia entries
     * share a mod name but have separate keys and separate problem checks, so each can be switched
     * off alone. The Avaritia problem checks look for marker methods in CompressorRecipe and
     * Grinder.
     */
    public static final List<Patch> LIST = Collections.unmodifiableList(Arrays.asList(
            new Patch(Patch.Side.BOTH, "tconstructGears", "TConstruct",
                    "TConstruct 1.8.8, модуль шестерёнок (TinkerGears.postInit): пустые имена gear* в словаре руд (gearGold от Binnie Mods,\n" +
                            "gearLead от PowerUtils) пропускаются, а не роняют цикл. Без патча цикл останавливается на первом пустом имени\n" +
                            "с расплавом, и все шестерёнки после него остаются без литья, плавки и формы шестерёнки.\n" +
                            "Нужен и на сервере (настоящее литьё), и в клиенте (рецепты в NEI)",
                    TConstructGears::problem,
                    "tconstruct.MixinTinkerGears"),

            new Patch(Patch.Side.BOTH, "avaritiaCompressorCost", "Avaritia",
                    "GTNH Avaritia: цены компрессора нейтрония как на старом сервере: база сингулярностей из avaritiaCompressorBaseCosts\n" +
                            "(в GTNH база выше: железо 7296 вместо 400), цена = (int) ((база + avaritiaCompressorCostModifier) *\n" +
                            "avaritiaCompressorCostMultiplier), по умолчанию 1950 и 1.1 (железо: 2585 блоков). Нужен на сервере и в клиенте (NEI)",
                    AvaritiaCompressorCost::problem,
                    "avaritia.MixinCompressorRecipe"),

            new Patch(Patch.Side.BOTH, "avaritiaOreNames", "Avaritia",
                    "GTNH Avaritia: при регистрации рецептов не создаёт пустые имена словаря руд (blockEnderium без Thermal Expansion).\n" +
                            "Без патча BigReactors 0.4.3A роняет сервер и клиенты на пустом blockEnderium. Нужен на сервере и в клиенте",
                    AvaritiaOreNames::problem,
                    "avaritia.MixinGrinder"),

            new Patch(Patch.Side.BOTH, "deFuelSpawner", "DraconicEvolution",
                    "GTNH Draconic Evolution: спавнер DE работает на топливе, как на старом сервере: слот deFuelSpawnerFuel (\"Сингулярное\n" +
                            "ядро\"), одно топливо - deFuelSpawnerCharges мобов (1000), без зарядов спавнер стоит. ПКМ пустой рукой или топливом\n" +
                            "открывает окно, с Shift - сведения DE. Топливо и заряды старого сервера сохраняются (NBT Item0, Charges). Нужен на\n" +
                            "сервере и в клиенте (окно); если выключить, заряды пропадут при сохранении чанка, топливо останется в NBT",
                    DeFuelSpawner::problem,
                    "de.MixinTileCustomSpawner", "de.MixinCustomSpawnerBaseLogic", "de.MixinCustomSpawnerBlock")
                    .init(DeFuelSpawner::register),

            new Patch(Patch.Side.BOTH, "deMagnetBauble", "DraconicEvolution",
                    "GTNH Draconic Evolution: магнит - бижутерия типа UNIVERSAL из Baubles-Expanded, в нашем Baubles 1.0.1.10 такого типа\n" +
                            "нет: любая проверка слота с магнитом (надеть, Shift-клик в окне Baubles) - NoSuchFieldError, клиент падает, а\n" +
                            "дошедший до сервера клик уронил бы сервер. С патчем магнит надевается в слот deMagnetBaubleType (RING), с Baubles,\n" +
                            "где UNIVERSAL есть (Baubles Expanded), - как в GTNH. Нужен на сервере и в клиенте, тип слота должен совпадать.\n" +
                            "С Baubles Expanded проверка ещё следит, что загружен его API, а не старые копии из ExtraUtilities/TravellersGear",
                    DeMagnetBauble::problem,
                    "de.MixinMagnet")
    ));

    /**
     * The private constructor keeps callers from creating instances, so the class is used only
     * through its static LIST.
     */
    private BothPatches() {
    }
}
