// Stand-in for AE2's ITerminalHost: a terminal's grid storage, its stored energy, and whether the grid is online.
package appeng.api.storage;

import appeng.api.networking.energy.IEnergySource;

public class ITerminalHost implements IEnergySource {
    public final MEStorage storage;
    public double energy;
    public boolean online = true;

    public ITerminalHost(MEStorage storage, double energy) {
        this.storage = storage;
        this.energy = energy;
    }

    @Override
    public double extractAEPower(double amount, boolean simulate) {
        double n = Math.min(amount, energy);
        if (!simulate) energy -= n;
        return n;
    }
}
