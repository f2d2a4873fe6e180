// Stand-in for Minecraft's ClickableWidget (class_339): position, size, visible, click when over it.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    protected int field_22758;
    protected int field_22759;
    private int field_22760;
    private int field_22761;
    public boolean field_22764 = true;
    private final class_2561 field_22756;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22756 = message;
    }

    public int method_46426() {
        return field_22760;
    }

    public int method_46427() {
        return field_22761;
    }

    public void method_46421(int x) {
        field_22760 = x;
    }

    public void method_46419(int y) {
        field_22761 = y;
    }

    public class_2561 method_25369() {
        return field_22756;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only visibility and button 0 gate the click here; Minecraft's widget also requires its
        // active flag and plays the press sound before method_25348.
        if (button == 0 && method_25405(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
