// Stand-in for Tom's Storage's TerminalItemStack: a stored stack as the terminal's grid shows it.
package com.tom.storagemod.inventory;

public class TerminalItemStack {
}
