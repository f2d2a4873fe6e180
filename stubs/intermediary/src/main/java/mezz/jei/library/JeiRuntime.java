// Stand-in for JEI's runtime: registers every plugin's transfer/GUI handlers, keeps them; basic handler moves ingredients into recipe slots.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;
import net.minecraft.class_465;

import standin.loader.BootHook;
import standin.loader.Loader;

public class JeiRuntime implements BootHook, IRecipeTransferHandlerHelper {
    public record Transfer(IModPlugin plugin, IRecipeTransferHandler<?, ?> handler, RecipeType<?> recipeType) {
    }

    public record GuiHandler(IModPlugin plugin, Class<?> guiClass, IGuiContainerHandler<?> handler) {
    }

    public static final List<Transfer> TRANSFERS = new ArrayList<>();
    public static final List<GuiHandler> GUI_HANDLERS = new ArrayList<>();

    // JEI on Fabric finds its plugins through the "jei_mod_plugin" entrypoint
    @Override
    public void afterMods() {
        if (!Loader.isLoaded("jei")) {
            return;
        }
        for (Object entrypoint : Loader.entrypoints("jei_mod_plugin")) {
            IModPlugin plugin = (IModPlugin) entrypoint;
            int transfers = TRANSFERS.size();
            int guis = GUI_HANDLERS.size();
            Registration registration = new Registration(plugin, this);
            // Only these two registration hooks are called here, while JEI also calls a plugin's
            // other register methods, such as those for categories and recipes.
            plugin.registerRecipeTransferHandlers(registration);
            plugin.registerGuiHandlers(registration);
            List<String> names = TRANSFERS.subList(transfers, TRANSFERS.size()).stream()
                    .map(t -> t.handler().getContainerClass().getSimpleName() + "/" + t.recipeType().getUid().method_12832()).toList();
            Loader.report("JEI plugin " + plugin.getPluginUid() + ": transfer handlers " + names
                    + ", gui handlers " + (GUI_HANDLERS.size() - guis));
        }
    }

    public static List<Transfer> transfersFor(Class<?> containerClass, RecipeType<?> recipeType) {
        return TRANSFERS.stream().filter(t -> t.handler().getContainerClass() == containerClass && t.recipeType() == recipeType).toList();
    }

    @Override
    public <C extends class_1703, R> IRecipeTransferHandler<C, R> createUnregisteredRecipeTransferHandler(IRecipeTransferInfo<C, R> info) {
        return new BasicHandler<>(info);
    }

    private record Registration(IModPlugin plugin, IRecipeTransferHandlerHelper getTransferHelper)
            implements IRecipeTransferRegistration, IGuiHandlerRegistration {
        @Override
        public <C extends class_1703, R> void addRecipeTransferHandler(Class<? extends C> containerClass, class_3917<C> menuType, RecipeType<R> recipeType,
                int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
            addRecipeTransferHandler(new RangeInfo<C, R>(containerClass, Optional.ofNullable(menuType), recipeType,
                    recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
        }

        @Override
        public <C extends class_1703, R> void addRecipeTransferHandler(IRecipeTransferInfo<C, R> info) {
            addRecipeTransferHandler(getTransferHelper.createUnregisteredRecipeTransferHandler(info), info.getRecipeType());
        }

        @Override
        public <C extends class_1703, R> void addRecipeTransferHandler(IRecipeTransferHandler<C, R> handler, RecipeType<R> recipeType) {
            TRANSFERS.add(new Transfer(plugin, handler, recipeType));
        }

        @Override
        public <T extends class_465<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> handler) {
            GUI_HANDLERS.add(new GuiHandler(plugin, guiClass, handler));
        }
    }

    // the recipe slots and the inventory slots as [start, start + count) ranges of the menu's slots
    private record RangeInfo<C extends class_1703, R>(Class<? extends C> getContainerClass, Optional<class_3917<C>> getMenuType, RecipeType<R> getRecipeType,
            int recipeStart, int recipeCount, int inventoryStart, int inventoryCount) implements IRecipeTransferInfo<C, R> {
        public boolean canHandle(C container, R recipe) {
            return true;
        }

        public List<class_1735> getRecipeSlots(C container, R recipe) {
            return range(container, recipeStart, recipeCount);
        }

        public List<class_1735> getInventorySlots(C container, R recipe) {
            return range(container, inventoryStart, inventoryCount);
        }

        private static List<class_1735> range(class_1703 container, int start, int count) {
            return container.field_7761.subList(start, start + count);
        }
    }

    private record Error(IRecipeTransferError.Type getType) implements IRecipeTransferError {
    }

    private record BasicHandler<C extends class_1703, R>(IRecipeTransferInfo<C, R> info) implements IRecipeTransferHandler<C, R> {
        public Class<? extends C> getContainerClass() {
            return info.getContainerClass();
        }

        public Optional<class_3917<C>> getMenuType() {
            return info.getMenuType();
        }

        public RecipeType<R> getRecipeType() {
            return info.getRecipeType();
        }

        // one ingredient from the inventory slots into each recipe slot; a user-facing error when one is missing
        public IRecipeTransferError transferRecipe(C container, R recipe, IRecipeSlotsView recipeSlots, class_1657 player, boolean maxTransfer, boolean doTransfer) {
            if (!info.canHandle(container, recipe)) {
                return new Error(IRecipeTransferError.Type.INTERNAL);
            }
            List<class_1735> targets = info.getRecipeSlots(container, recipe);
            List<class_1735> sources = info.getInventorySlots(container, recipe);
            List<class_1799> needed = recipeSlots.getSlotViews();
            if (needed.size() > targets.size()) {
                return new Error(IRecipeTransferError.Type.INTERNAL);
            }
            Map<class_1735, Integer> taken = new HashMap<>();
            List<class_1735> picked = new ArrayList<>();
            for (class_1799 need : needed) {
                class_1735 found = null;
                if (!need.method_7960()) {
                    for (class_1735 source : sources) {
                        int left = source.method_7677().method_7947() - taken.getOrDefault(source, 0);
                        if (left > 0 && class_1799.method_31577(source.method_7677(), need)) {
                            found = source;
                            taken.merge(source, 1, Integer::sum);
                            break;
                        }
                    }
                    if (found == null) {
                        return new Error(IRecipeTransferError.Type.USER_FACING);
                    }
                }
                picked.add(found);
            }
            // Items go straight into empty recipe slots, one item per slot, and maxTransfer is
            // never read. JEI's own handler sends the move to the server, first clears occupied
            // grid slots back into the inventory, and with maxTransfer fills each slot as far as
            // the stacks allow.
            if (doTransfer) {
                for (int i = 0; i < picked.size(); i++) {
                    if (picked.get(i) != null && targets.get(i).method_7677().method_7960()) {
                        targets.get(i).method_7673(picked.get(i).method_7671(1));
                    }
                }
            }
            return null;
        }
    }
}
