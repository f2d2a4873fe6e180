// Stand-in for AE2's AEKey: the type of a stored resource.
package appeng.api.stacks;

public abstract class AEKey {
}
