// Stand-in for Tom's Storage's TerminalItemStack: a terminal's display entry for one stored stack.
package com.tom.storagemod.inventory;

public class TerminalItemStack {
    public final StoredItemStack stored;

    public TerminalItemStack(StoredItemStack stored) {
        this.stored = stored;
    }
}
