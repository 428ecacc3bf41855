// Stand-in for the game.
package net.minecraft.server.packs.repository;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;

public record Pack(PackLocationInfo location, ResourcesSupplier resources, PackSelectionConfig selectionConfig) {
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type,
            PackSelectionConfig config) {
        // Unlike the game, this reads no metadata, ignores type and never returns null.
        return new Pack(location, resources, config);
    }

    public PackResources open() {
        return resources.openPrimary(location);
    }

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);

        default PackResources openFull(PackLocationInfo location, Metadata metadata) {
            return openPrimary(location);
        }
    }

    public record Metadata() {}

    public enum Position { TOP }
}
