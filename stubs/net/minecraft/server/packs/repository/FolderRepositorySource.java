// Stand-in for the game.
package net.minecraft.server.packs.repository;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.validation.DirectoryValidator;

public record FolderRepositorySource(Path folder, PackType type, PackSource source, DirectoryValidator validator)
        implements RepositorySource {
    @Override
    public void loadPacks(Consumer<Pack> consumer) {
        // Unlike the game, this ignores type, source and validator, and skips zip packs.
        File[] entries = folder.toFile().listFiles(entry -> new File(entry, "pack.mcmeta").exists());
        if (entries != null) {
            for (File entry : entries) {
                consumer.accept(new Pack(new PackLocationInfo("file/" + entry.getName()),
                        location -> new PackResources(entry.toPath()), new PackSelectionConfig(false, Pack.Position.TOP, false)));
            }
        }
    }
}
