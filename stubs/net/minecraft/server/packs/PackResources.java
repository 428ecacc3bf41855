// Stand-in for the game.
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PackResources(Path root) {}
