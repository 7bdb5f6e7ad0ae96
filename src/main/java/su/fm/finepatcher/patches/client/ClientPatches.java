/*
 * Declares the fixed, ordered set of client-side patches as one shared list. Each entry is a Patch
 * built from the client side, an identifier, a target mod name, a Russian description and a
 * problem check. Most entries also pass one or more class-name strings, and three chain init to
 * attach a register method from the patch's own class.
 */
package su.fm.finepatcher.patches.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import su.fm.finepatcher.core.Patch;

/**
 * All client-side patches.
 */
public final class ClientPatches {

    /**
     * Arrays.asList already fixes the size, and the unmodifiable wrapper also blocks set, so
     * callers can only read. The order follows the entries as written, and adding a patch means
     * adding one constructor call here. The problem and register arguments are method references
     * that are bound here; calling them is left to the code that uses the list.
     */
    public static final List<Patch> LIST = Collections.unmodifiableList(Arrays.asList(

            new Patch(Patch.Side.CLIENT, "avaritiaNeiOverlay", "Avaritia",
                    "Shift + \"+\" из NEI в ужасающем верстаке Avaritia: рецепт раскладывается в сетку 9x9 "
                            + "(в Avaritia оверлей не\nзарегистрирован). Предметы переносятся обычными кликами, серверу ничего не нужно",
                    AvaritiaNeiOverlay::problem).init(AvaritiaNeiOverlay::register),

            new Patch(Patch.Side.CLIENT, "avaritiaOrbOwner", "Avaritia",
                    "GTNH Avaritia, кровавый шар Армока (с Blood Magic): подсказка строится методом GTNH BloodMagic 1.8, которого нет в\n"
                            + "нашем BloodMagic 1.3.3, и клиент падает при наведении на шар (NoSuchMethodError addBindingInformation). С патчем\n"
                            + "в подсказке строка владельца, как у шаров BloodMagic 1.3.3. Серверу не нужен",
                    AvaritiaOrbOwner::problem, "avaritia.MixinItemOrbArmok"),

            new Patch(Patch.Side.CLIENT, "dankNullChromatic", "danknull",
                    "Dank/Null с Chromatic Tooltips: в окне Dank/Null его собственная подсказка (рисовалась из обработчика NEI) больше не\n"
                            + "рисуется под подсказкой Chromatic и не мигает; то, что она показывала, пишется в подсказку Chromatic: настоящее\n"
                            + "количество (строка количества, страница Shift), режимы размещения, извлечения и словаря руд, клавиши кликов\n"
                            + "(страница Alt). Без Chromatic Dank/Null рисует свою подсказку как раньше",
                    DankNullChromatic::problem, "danknull.MixinDankNeiTooltip")
                    .init(DankNullChromatic::register),

            new Patch(Patch.Side.CLIENT, "tcNeiPatchedOrder", "thaumcraftneipluginpatched",
                    "Thaumcraft NEI Plugin : Patched: обработчики Thaumcraft в NEI подменяются после загрузки всех плагинов NEI, а не\n"
                            + "вместе с ними. NEI грузит плагины параллельно и в случайном порядке: патченые обработчики то не регистрировались\n"
                            + "(ConcurrentModificationException в логе), то оставались рядом с исходными (\"removed 7/8\", \"0/8\")",
                    TcNeiPatchedOrder::problem, "tcneiplugin.MixinNEITCConfig", "nei.MixinPluginLoader")
                    .init(TcNeiPatchedOrder::register),

            new Patch(Patch.Side.CLIENT, "neeMekanismGases", "neenergistics",
                    "NotEnoughEnergistics: \"+\" из рецепта Mekanism в NEI кладёт в шаблон AE2 не только предметы, но и газы рецепта (как\n"
                            + "жидкости, 1 мБ газа = 1 мБ жидкости, количества как в рецепте) и жидкости рецепта. Газ без жидкости (шламы руд) не\n"
                            + "кладётся. Инжекционная и очистительная камеры получают 200 мБ газа на операцию вместо предмета-топлива; в список\n"
                            + "NEE добавлен химический кристаллизатор. Нужны NEI 2.9 (на сервере тоже) и Mekanism FM7 (газ = его жидкость)",
                    NeeMekanismGases::problem, "nee.MixinMekanismRecipeProcessor"),

            new Patch(Patch.Side.CLIENT, "neeFluidScale", "neenergistics",
                    "NotEnoughEnergistics: шаблон обработки из NEI (\"+\") с жидкостью меньше neeFluidMinAmount (1000 мБ) умножается целиком -\n"
                            + "предметы и жидкости, входы и выходы - на наименьшее целое, которое поднимает самую малую жидкость до порога, но так,\n"
                            + "чтобы предметов было не больше 64 в слоте. Инфузор 1 + 1 -> 1 мБ становится 1000 + 1000 -> 1000, окислитель\n"
                            + "1 сера -> 100 мБ - 10 серы -> 1000 мБ. Рецепт без жидкостей не меняется. Любые моды, жидкости NEI 2.9",
                    NeeFluidScale::problem, "nee.MixinNEEPatternTerminalHandler")
    ));

    /**
     * Private constructor, because the class only holds the static list.
     */
    private ClientPatches() {}
}
