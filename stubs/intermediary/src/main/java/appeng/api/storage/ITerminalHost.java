// Stand-in for AE2's ITerminalHost: the terminal a menu is opened on: its grid's storage, the grid's stored
// energy, and whether the terminal is connected to a powered grid.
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
