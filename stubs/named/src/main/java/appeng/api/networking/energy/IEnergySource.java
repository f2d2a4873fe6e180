// Stand-in for AE2's IEnergySource: gives up to the asked power, returns what it gave.
package appeng.api.networking.energy;

public interface IEnergySource {
    double extractAEPower(double amount, boolean simulate);
}
