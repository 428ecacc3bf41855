// Stand-in for the game.
package net.minecraft.world.level.validation;

import java.nio.file.PathMatcher;

public record DirectoryValidator(PathMatcher allowed) {}
