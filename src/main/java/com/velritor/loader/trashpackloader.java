/*
 * Registers a NeoForge mod that adds the packs found in a config subdirectory to the server data
 * pack list. The constructor makes sure that directory exists and subscribes to the pack-finder
 * event on the mod bus. When the event fires for server data, a folder scan is wrapped so that
 * each pack it finds is rebuilt as a required pack placed at the top. The rebuilt pack reopens the
 * scanned pack's resources, and the scanned pack is passed on unchanged when rebuilding returns
 * null.
 */
package com.velritor.loader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.level.validation.DirectoryValidator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.AddPackFindersEvent;

@Mod("trashpackloader")
public class trashpackloader {
    /**
     * Resolved once when the class loads, under the game's config directory, so the constructor
     * and every later scan use the same folder.
     */
    private static final Path DATAPACK_DIR = FMLPaths.CONFIGDIR.get().resolve("velritor_datapacks");

    public trashpackloader(IEventBus modEventBus) {
        // A failure to create the folder is only logged, so the listener below is still
        // registered.
        try {
            if (!Files.exists(DATAPACK_DIR)) {
                Files.createDirectories(DATAPACK_DIR);
            }
        } catch (IOException e) {
            System.err.println("[Velritor Loader] Failed to initialize configuration directory: " + e.getMessage());
        }

        modEventBus.addListener(this::onAddPackFinders);
    }

    private void onAddPackFinders(AddPackFindersEvent event) {
        // Events for client resource packs fall through and add nothing.
        if (event.getPackType() == PackType.SERVER_DATA) {
            RepositorySource folderSource = new FolderRepositorySource(
                    DATAPACK_DIR,
                    PackType.SERVER_DATA,
                    PackSource.WORLD,
                    new DirectoryValidator(path -> true)
            );

            event.addRepositorySource(new RepositorySource() {
                @Override
                public void loadPacks(Consumer<Pack> consumer) {
                    // Each pack that the folder scan reports passes through this callback before
                    // it reaches the game's consumer.
                    folderSource.loadPacks(originalPack -> {

                        // Both open calls ignore the location and metadata passed to them and
                        // reopen the scanned pack, so the rebuilt pack reads the same files.
                        Pack.ResourcesSupplier resourceProxy = new Pack.ResourcesSupplier() {
                            @Override
                            public PackResources openPrimary(PackLocationInfo loc) {
                                return originalPack.open();
                            }
                            @Override
                            public PackResources openFull(PackLocationInfo loc, Pack.Metadata meta) {
                                return originalPack.open();
                            }
                        };

                        // Re-create the pack as required and placed on top; fall back to the original if that fails
                        Pack customForcedPack = Pack.readMetaAndCreate(
                                originalPack.location(),
                                resourceProxy,
                                PackType.SERVER_DATA,
                                new PackSelectionConfig(true, Pack.Position.TOP, false)
                        );


                        // Exactly one pack reaches the consumer for each scanned pack, whichever
                        // branch runs.
                        if (customForcedPack != null) {
                            consumer.accept(customForcedPack);
                        } else {
                            consumer.accept(originalPack);
                        }
                    });
                }
            });
        }
    }
}
