// Stand-in for Tom's Storage's LevelEmitterBlockEntity: the level emitter's block.
package com.tom.storagemod.block.entity;

public class LevelEmitterBlockEntity {
}
