// Stand-in for Minecraft's HandledScreen (class_465): renders background (method_2389), widgets, hovered slot; clicks reach widgets, then slots.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = method_64240(mouseX, mouseY);
    }

    private class_1735 method_64240(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            if (method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        class_1735 slot = method_64240(mouseX, mouseY);
        if (slot == null) {
            return false;
        }
        class_1713 action = method_25442() ? class_1713.field_7794 : class_1713.field_7790;
        // Calls the handler directly; Minecraft's screen goes through the client's interaction
        // manager, which also tells the server, and first handles drags, double clicks and clicks
        // outside the window.
        field_2797.method_7593(slot.field_7874, button, action, field_22787.field_1724);
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public T method_17577() {
        return field_2797;
    }
}
