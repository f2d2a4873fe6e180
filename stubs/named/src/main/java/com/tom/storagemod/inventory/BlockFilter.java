// Stand-in for Tom's Storage's block filter (named by the inventory configurator menu).
package com.tom.storagemod.inventory;

public class BlockFilter {
}
