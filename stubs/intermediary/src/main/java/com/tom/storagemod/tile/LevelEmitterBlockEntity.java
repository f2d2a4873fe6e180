// Stand-in for Tom's Storage's LevelEmitterBlockEntity (old packages): the level emitter's block.
package com.tom.storagemod.tile;

public class LevelEmitterBlockEntity {
}
