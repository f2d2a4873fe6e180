// Stand-in for AE2's IEnergySource: something that gives AE energy; answers how much it gave.
package appeng.api.networking.energy;

public interface IEnergySource {
    double extractAEPower(double amount, boolean simulate);
}
