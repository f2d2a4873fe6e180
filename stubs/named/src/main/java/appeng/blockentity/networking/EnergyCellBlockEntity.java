// Stand-in for AE2's energy cell: stored power that an ME network draws from.
package appeng.blockentity.networking;

import appeng.api.networking.energy.IEnergySource;

public class EnergyCellBlockEntity implements IEnergySource {
    private double stored;

    public EnergyCellBlockEntity(double stored) {
        this.stored = stored;
    }

    @Override
    public double extractAEPower(double amount, boolean simulate) {
        double given = Math.min(amount, stored);
        if (!simulate) stored -= given;
        return given;
    }

    public double getAECurrentPower() {
        return stored;
    }
}
