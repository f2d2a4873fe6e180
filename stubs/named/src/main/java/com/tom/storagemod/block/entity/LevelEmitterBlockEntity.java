// Stand-in for Tom's Storage's level emitter block entity (named by the emitter menu).
package com.tom.storagemod.block.entity;

public class LevelEmitterBlockEntity {
}
