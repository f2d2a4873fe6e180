// Stand-in for JEI's recipe transfer registration: keeps every handler with its recipe type.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import mezz.jei.library.load.BasicRecipeTransferHandler;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public class RecipeTransferRegistration implements IRecipeTransferRegistration {
    public record Registered(IRecipeTransferHandler<?, ?> handler, IRecipeType<?> recipeType) {
    }

    public final List<Registered> handlers = new ArrayList<>();
    private final IRecipeTransferHandlerHelper helper = BasicRecipeTransferHandler::new;

    @Override
    public IRecipeTransferHandlerHelper getTransferHelper() {
        return helper;
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> containerClass, MenuType<C> menuType, IRecipeType<R> recipeType,
            int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
        addRecipeTransferHandler(new IRecipeTransferInfo<C, R>() {
            @Override
            public Class<? extends C> getContainerClass() {
                return containerClass;
            }

            @Override
            public Optional<MenuType<C>> getMenuType() {
                return Optional.ofNullable(menuType);
            }

            @Override
            public IRecipeType<R> getRecipeType() {
                return recipeType;
            }

            @Override
            public boolean canHandle(C container, R recipe) {
                return true;
            }

            @Override
            public List<Slot> getRecipeSlots(C container, R recipe) {
                return range(container, recipeSlotStart, recipeSlotCount);
            }

            @Override
            public List<Slot> getInventorySlots(C container, R recipe) {
                return range(container, inventorySlotStart, inventorySlotCount);
            }
        });
    }

    private static List<Slot> range(AbstractContainerMenu menu, int start, int count) {
        return new ArrayList<>(menu.slots.subList(start, start + count));
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferInfo<C, R> info) {
        handlers.add(new Registered(new BasicRecipeTransferHandler<>(info), info.getRecipeType()));
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferHandler<C, R> handler, IRecipeType<R> recipeType) {
        handlers.add(new Registered(handler, recipeType));
    }

    /** The handlers JEI would try for this menu and recipe type, in registration order. */
    @SuppressWarnings("unchecked")
    public List<IRecipeTransferHandler<AbstractContainerMenu, Object>> getHandlers(AbstractContainerMenu menu, IRecipeType<?> recipeType) {
        List<IRecipeTransferHandler<AbstractContainerMenu, Object>> list = new ArrayList<>();
        for (Registered r : handlers) {
            // RecipeType in these stubs has no equals of its own, so two types match here only
            // when they are the same object; JEI's RecipeType compares uid and recipe class.
            if (r.recipeType().equals(recipeType) && r.handler().getContainerClass().isInstance(menu)) {
                list.add((IRecipeTransferHandler<AbstractContainerMenu, Object>) r.handler());
            }
        }
        return list;
    }
}
