// Stand-in for Tom's Storage 1.20's level emitter block entity (old `tile` package).
package com.tom.storagemod.tile;

public class LevelEmitterBlockEntity {
}
